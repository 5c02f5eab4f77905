/*
 * Three parsing modes, with ordinals 0 to 2 in the order STRICT, SMART, LENIENT.
 */
package unnamed;

public enum ParsingMode {
    STRICT,
    SMART,
    LENIENT,
}
