/*
 * Mutable holder for an event's fields. Callers assign the public fields directly and finish with
 * build(), which passes the whole builder to the EventPayload constructor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the fields of an EventPayload; build() checks the required ones.
 */
public final class EventBuilder {
    public String transportName;
    public EncodedPayload encodedPayload;
    public long eventMillis;
    public long uptimeMillis;
    public String code;
    public Integer productId;
    public Integer pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;
    /**
     * Starts empty rather than null, so addMetadata works on a fresh builder. EventPayload copies
     * it at build time.
     */
    public Map metadata = new HashMap();

    /**
     * Adds one metadata entry; a null value is stored as an empty string.
     */
    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value == null ? "" : value);
        return this;
    }

    public EventPayload build() {
        // transportName is the only required field; every other field may stay null or zero.
        if (transportName == null) {
            throw new IllegalStateException("Missing required properties: transportName");
        }
        return new EventPayload(this);
    }
}
