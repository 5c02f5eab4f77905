/*
 * Hash key that matches by the identity of a KeyTarget plus an int index, and never calls the
 * target's own equals.
 */
package unnamed;

public final class IdentityKey {
    public final KeyTarget target;
    public final int index;

    public IdentityKey(int index, KeyTarget target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) {
            return false;
        }
        IdentityKey key = (IdentityKey)other;
        return this.target == key.target && this.index == key.index;
    }

    @Override
    public final int hashCode() {
        // For example, an identity hash of 2 and index 3 give 2*65535+3 = 131073; equal keys share
        // both parts, so their hashes agree.
        return System.identityHashCode(this.target) * 65535 + this.index;
    }
}
