/*
 * A value type naming where events go: backendName and priority are required, extras may be null,
 * and equals and hashCode compare the extras by content.
 */
package unnamed;

import java.util.Arrays;

/**
 * Where stored events go: the backend's name, its optional extras and the priority they are sent
 * with. Equal contexts share one transport_contexts row.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        // Null name or priority fails at construction, so equals and hashCode can call methods on
        // them without checks.
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * The same backend and extras with another priority.
     */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, extras, priority);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportContext) {
            TransportContext that = (TransportContext) o;
            return backendName.equals(that.backendName)
                    && Arrays.equals(extras, that.extras)
                    && priority.equals(that.priority);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes by content and gives 0 for null, matching equals.
        return ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003
                ^ priority.hashCode();
    }

    @Override
    public String toString() {
        // Extras are left out of the text.
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
