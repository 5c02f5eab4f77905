/*
 * Eager singleton holding one InAppMessage created at class load, so every getInAppMessage call
 * returns that same object.
 */
package unnamed;

public final class InAppMessageHolder {
    public final static InAppMessageHolder INSTANCE = new InAppMessageHolder();

    private final static InAppMessage inAppMessage = new InAppMessage();

    public final InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    private InAppMessageHolder() {
    }
}
