/*
 * Lists three signing modes: DEFAULT, SIGNED and FIXED, in that order.
 */
package unnamed;

public enum SigningMode {

    DEFAULT,
    SIGNED,
    FIXED;
}
