/*
 * Pairs a caller-supplied MessageDigest with a DigestState created with 0, and exposes that state
 * through the StateProvider contract; both fields are fixed at construction.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestWrapper implements StateProvider {
    public final MessageDigest digest;
    public final DigestState state;

    public DigestWrapper(MessageDigest messageDigest) {
        DigestState initialState = new DigestState(0);

        this.state = initialState;
        this.digest = messageDigest;
    }

    @Override
    public final DigestState getState() {
        DigestState current = this.state;
        return current;
    }
}
