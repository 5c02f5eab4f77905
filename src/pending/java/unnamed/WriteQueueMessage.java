/*
 * Immutable value pairing an integer message type with an optional payload, with equality, hashing
 * and text built from both fields. Type 1 prints as EVENT, 2 as FLUSH, and any other value as
 * null.
 */
package unnamed;

public final class WriteQueueMessage {
    public final Payload event;
    public final int type;

    public WriteQueueMessage(int type, Payload event) {
        HashUtils.checkEnumParameter(type, "type");
        this.type = type;
        this.event = event;
    }

    @Override
    public final boolean equals(Object others) {
        boolean z = true;
        if (this == others) {
            return true;
        }
        if (!(others instanceof WriteQueueMessage)) {
            return false;
        }
        if (this.type != ((WriteQueueMessage) others).type) {
            return false;
        }
        // Payloads compare with a null-aware equality, so two messages of the same type with null
        // events are equal.
        if (!NullChecks.areEqual(this.event, ((WriteQueueMessage) others).event)) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hash is ordinalOf(type) times 31 plus the payload hash, or 0 for a null payload; e.g. if
        // ordinalOf returns 1 and event is null, the hash is 31.
        return (StringFormatter.ordinalOf(this.type) * 31) + (this.event == null ? 0 : this.event.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder r0 = new StringBuilder("WriteQueueMessage(type=");
        String str;
        switch (this.type) {
            case 1:
                str = "EVENT";
                break;
            case 2:
                str = "FLUSH";
                break;
            default:
                str = "null";
        }
        r0.append(str);
        r0.append(", event=");
        r0.append(this.event);
        r0.append(')');
        return r0.toString();
    }
}
