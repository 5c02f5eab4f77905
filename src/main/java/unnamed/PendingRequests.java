/*
 * Holds one untyped map of running requests, and because ArrayMap does no locking itself, callers
 * synchronize on this holder.
 */
package unnamed;

import androidx.collection.ArrayMap;

/**
 * Requests still running, keyed by their request key, so a second caller with the same key
 * shares the running one. Callers lock on this object while they read or change the map.
 */
public final class PendingRequests {
    public final ArrayMap requests = new ArrayMap();
}
