/*
 * Holds only the kind; nothing here reads a value.
 */
package unnamed;

/**
 * Names which value a version entry is read from; kind picks the value (21 target SDK, 22 minimum
 * SDK, 23 device type, any other the installer package).
 */
public final class ValueExtractor {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }
}
