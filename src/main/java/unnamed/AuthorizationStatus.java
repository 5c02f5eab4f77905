/*
 * Two authorization outcomes, each holding a fixed integer code: DENIED 0, AUTHORIZED 1.
 */
package unnamed;

public enum AuthorizationStatus {
    DENIED(0),
    AUTHORIZED(1);

    private final int value;

    private AuthorizationStatus(int i) { this.value = i; }

    public final int getValue() { return this.value; }
}
