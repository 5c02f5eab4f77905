/*
 * Value holder that pairs a nullable session id and a timestamp with a map of additional custom
 * keys, with equals, hashCode and toString covering all three fields.
 */
package unnamed;

import java.util.Map;

public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestamp, Map additionalCustomKeys) {
        // The map must be non-null, while sessionId may be null; hashCode substitutes 0 for a null
        // id.
        KotlinChecks.checkParameterNotNull(additionalCustomKeys, "additionalCustomKeys");
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof EventMetadata)) {
            return false;
        }
        if(!KotlinChecks.areEqual(this.sessionId, ((EventMetadata)other).sessionId)) {
            return false;
        }
        // Timestamps are compared as primitives, so equal instants stored as the same long match
        // exactly.
        if(this.timestamp != ((EventMetadata)other).timestamp) {
            return false;
        }
        return KotlinChecks.areEqual(this.additionalCustomKeys, ((EventMetadata)other).additionalCustomKeys);
    }

    @Override
    public final int hashCode() {
        // Passes the session id hash (0 when null) times 31, the timestamp and 31 to mixLongHash,
        // then adds the map's hash, so objects that are equal under equals get equal hashes.
        return this.additionalCustomKeys.hashCode() + StringFormatter.mixLongHash((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 0x1F, this.timestamp, 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventMetadata(sessionId=");
        builder.append(this.sessionId);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", additionalCustomKeys=");
        // The helper receives the builder holding everything up to the custom keys label, the map
        // and the closing ')' to finish the string.
        return StringFormatter.appendWithSuffix(builder, this.additionalCustomKeys, ')');
    }
}
