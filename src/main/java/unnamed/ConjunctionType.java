/*
 * Two enum constants, AND and NULL, naming a conjunction kind.
 */
package unnamed;

public enum ConjunctionType {
    AND,
    NULL
}
