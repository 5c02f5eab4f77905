/*
 * Untyped: the database and the result are both plain Objects, so callers cast them.
 */
package unnamed;

/**
 * A step run against the open database (inside a transaction or a read); returns its result.
 */
public interface DatabaseFunction {

    Object apply(Object database);
}
