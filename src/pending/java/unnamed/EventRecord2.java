/*
 * Immutable event value holding a required event type and four optional maps of event, user, group
 * and group properties. Its equality, hashing and text form are all built from all five fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EventRecord2 {
    public final String eventType;
    public final LinkedHashMap eventProperties;
    public final LinkedHashMap userProperties;
    public final LinkedHashMap groups;
    public final LinkedHashMap groupProperties;

    /**
     * The maps are stored by reference, not copied, so changing one afterwards changes equals and
     * hashCode results. hashCode calls eventType.hashCode() directly, so it depends on the type
     * being non-null.
     */
    public EventRecord2(String eventType, LinkedHashMap eventProperties, LinkedHashMap userProperties, LinkedHashMap groups, LinkedHashMap groupProperties) {
        ValueChecks.checkParameterNotNull(eventType, "eventType");
        this.eventType = eventType;
        this.eventProperties = eventProperties;
        this.userProperties = userProperties;
        this.groups = groups;
        this.groupProperties = groupProperties;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EventRecord2)) {
            return false;
        }

        EventRecord2 event = (EventRecord2) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ValueChecks.areEqual(this.eventType, event.eventType)) {
            return false;
        }

        if (!ValueChecks.areEqual(this.eventProperties, event.eventProperties)) {
            return false;
        }

        if (!ValueChecks.areEqual(this.userProperties, event.userProperties)) {
            return false;
        }

        if (!ValueChecks.areEqual(this.groups, event.groups)) {
            return false;
        }

        if (!ValueChecks.areEqual(this.groupProperties, event.groupProperties)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in which a null map counts as 0, with int overflow wrapping
        // silently. With all maps null, the result is eventType.hashCode() * 31^4, that is times
        // 923521.
        int hash = this.eventType.hashCode() * 31;
        LinkedHashMap map = this.eventProperties;
        int hashCode = (hash + (map == null ? 0 : map.hashCode())) * 31;
        LinkedHashMap map2 = this.userProperties;
        int hashCode2 = (hashCode + (map2 == null ? 0 : map2.hashCode())) * 31;
        LinkedHashMap map3 = this.groups;
        int hashCode3 = (hashCode2 + (map3 == null ? 0 : map3.hashCode())) * 31;
        LinkedHashMap map4 = this.groupProperties;
        return hashCode3 + (map4 != null ? map4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads Event rather than the class name.
        return "Event(eventType=" + this.eventType + ", eventProperties=" + this.eventProperties + ", userProperties=" + this.userProperties + ", groups=" + this.groups + ", groupProperties=" + this.groupProperties + ')';
    }
}
