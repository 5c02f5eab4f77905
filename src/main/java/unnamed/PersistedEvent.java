/*
 * Immutable value that pairs an event id with its transport context and event payload. Equality
 * needs all three to match, and the hash combines all three, so both fields must be non-null.
 */
package unnamed;

public final class PersistedEvent {
    public final long eventId;
    public final TransportContext transportContext;
    public final EventPayload event;

    public PersistedEvent(long eventId, TransportContext transportContext, EventPayload event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent pe = (PersistedEvent) o;
            return this.eventId == pe.eventId
                    && this.transportContext.equals(pe.transportContext)
                    && this.event.equals(pe.event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The long id is folded to 32 bits by XORing its two halves. Each later step multiplies by
        // the prime 1000003 and XORs in the next field's hash, first the transport context and
        // then the event.
        return (((1000003 * (1000003
                    ^ (int)(eventId ^ (eventId >>> 32)))) ^ this.transportContext.hashCode()))
                    * 1000003 ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.eventId
                + ", transportContext=" + this.transportContext
                + ", event=" + this.event + "}";
    }
}
