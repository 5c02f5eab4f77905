/*
 * Abstract class with no members, instantiable only through subclasses.
 */
package unnamed;

public abstract class EmptyBase {
}
