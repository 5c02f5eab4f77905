/*
 * Abstract subclass of Delay that adds no members of its own.
 */
package unnamed;

public abstract class BaseDelay extends Delay {
}
