/*
 * A stateless singleton whose toString reports fixed backoff settings; all instances are equal, so
 * equals checks only the type.
 */
package unnamed;

public final class DefaultBackoffPolicy {
    public static final DefaultBackoffPolicy INSTANCE;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DefaultBackoffPolicy)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Constant, so it agrees with equals, under which every instance matches.
        return 1323275800;
    }

    @Override
    public String toString() {
        return "policy=0 initial_backoff=30 maximum_backoff=3600";
    }

    static {
        INSTANCE = new DefaultBackoffPolicy();
    }
}
