/*
 * Collects key-value properties in a LinkedHashMap through chained setters that return the same
 * instance. Setting a key again replaces its value but keeps its first position, because a
 * LinkedHashMap keeps insertion order when a key is re-inserted.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * User properties to send to the event tracker in one identify call (EventTracker.identify), in
 * the order they were set.
 */
public class PropertyUpdate {
    public final Map<String, Object> properties;

    /**
     * capacity only sizes the map at first; it does not limit how many properties it holds.
     */
    public PropertyUpdate(int capacity) {
        this.properties = new LinkedHashMap<>(capacity);
    }

    public final PropertyUpdate setProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Sets a property; operation 1 is "set" (the only one the app uses), any other is refused.
     */
    public final PropertyUpdate addProperty(String key, int operation, Object value) {
        if (operation != 1) {
            throw new IllegalArgumentException("unsupported property operation " + operation);
        }
        return setProperty(key, value);
    }
}
