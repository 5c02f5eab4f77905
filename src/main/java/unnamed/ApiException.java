/*
 * Abstract checked exception with no members; it can only be thrown through a subclass.
 */
package unnamed;

public abstract class ApiException extends Exception {
}
