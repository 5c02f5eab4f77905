/*
 * Immutable record of one analytics event. It is made only from an EventBuilder and turned back
 * into one by toBuilder, so changing an event means copy, edit, build. Equality compares every
 * field, with the byte arrays compared by content. Hashing uses a subset of the fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One stored analytics event: its transport name, encoded payload, times, optional codes and
 * string metadata. Immutable; toBuilder() gives a builder holding a copy.
 */
public final class EventPayload {
    public final String transportName;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final String code;
    public final Integer productId;
    public final Integer pseudonymousId;
    /**
     * The two arrays are the builder's own arrays, not copies; equals compares them by content.
     */
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;
    public final Map metadata;

    public EventPayload(EventBuilder builder) {
        this.transportName = builder.transportName;
        this.encodedPayload = builder.encodedPayload;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.code = builder.code;
        this.productId = builder.productId;
        this.pseudonymousId = builder.pseudonymousId;
        this.experimentIdsClear = builder.experimentIdsClear;
        this.experimentIdsEncrypted = builder.experimentIdsEncrypted;
        // Copying before wrapping makes the map independent of the builder. Wrapping alone would
        // let later addMetadata calls on the same builder show up in this event.
        this.metadata = Collections.unmodifiableMap(new HashMap(builder.metadata));
    }

    /**
     * A builder with every field of this event; its metadata map is a copy, so adding entries
     * leaves this event unchanged.
     */
    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.transportName = transportName;
        builder.encodedPayload = encodedPayload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.code = code;
        builder.productId = productId;
        builder.pseudonymousId = pseudonymousId;
        builder.experimentIdsClear = experimentIdsClear;
        builder.experimentIdsEncrypted = experimentIdsEncrypted;
        // A fresh HashMap is needed because the stored map is unmodifiable and the builder's
        // addMetadata must be able to write.
        builder.metadata = new HashMap(metadata);
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventPayload)) {
            return false;
        }
        EventPayload that = (EventPayload) o;
        // transportName is dereferenced without a null check because build() refuses to create an
        // event without it.
        return transportName.equals(that.transportName)
                && (encodedPayload == null ? that.encodedPayload == null : encodedPayload.equals(that.encodedPayload))
                && eventMillis == that.eventMillis
                && uptimeMillis == that.uptimeMillis
                && (code == null ? that.code == null : code.equals(that.code))
                && (productId == null ? that.productId == null : productId.equals(that.productId))
                && (pseudonymousId == null ? that.pseudonymousId == null : pseudonymousId.equals(that.pseudonymousId))
                && Arrays.equals(experimentIdsClear, that.experimentIdsClear)
                && Arrays.equals(experimentIdsEncrypted, that.experimentIdsEncrypted)
                && metadata.equals(that.metadata);
    }

    @Override
    public int hashCode() {
        // Only the name, payload, the two times, code and metadata feed the hash. Equal events
        // agree on all of these, so the hash stays consistent with equals. Each long is folded to
        // an int by XOR of its high and low halves: eventMillis 2^32 + 5 gives 1 ^ 5 = 4.
        int h = transportName.hashCode();
        h = h * 31 + (encodedPayload == null ? 0 : encodedPayload.hashCode());
        h = h * 31 + (int) (eventMillis ^ (eventMillis >>> 32));
        h = h * 31 + (int) (uptimeMillis ^ (uptimeMillis >>> 32));
        h = h * 31 + (code == null ? 0 : code.hashCode());
        h = h * 31 + metadata.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The text leaves out the payload, code, ids and arrays; it prints only the name, the
        // times and the metadata.
        return "EventPayload{transportName=" + transportName + ", eventMillis=" + eventMillis
                + ", uptimeMillis=" + uptimeMillis + ", metadata=" + metadata + "}";
    }
}
