/*
 * Keeps one device id for the install: the scheduler Single reads it from the TagDatabase and,
 * when nothing readable is stored, makes and stores a new one, so every subscriber sees the same
 * id after the first.
 */
package unnamed;

import java.util.UUID;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The app's install-wide settings kept in the TagDatabase: the device id, a random UUID made on
 * first use and stored (as 32 hex digits) under key 4026531888.
 */
public final class Settings {
    private static final long DEVICE_ID_KEY = 4026531888L;

    public final TagDatabase tagDatabase;
    /**
     * The device id. Read from the store on each subscription; when none is stored yet a new one
     * is made and stored, so every later read gives the same id.
     */
    public final Single<String> scheduler;

    public Settings(TagDatabase tagDatabase) {
        this.tagDatabase = tagDatabase;
        // Nothing is read or written until a subscriber arrives, and each subscription reads the
        // store again.
        this.scheduler = Maybe.fromCallable(this::storedId)
                .switchIfEmpty(Single.fromCallable(this::newId))
                .map(UUID::toString);
    }

    /** The stored id, or null (an empty Maybe) when none or an unreadable one is stored. */
    private UUID storedId() {
        String hex = tagDatabase.getString(DEVICE_ID_KEY);
        if (hex == null || hex.length() != 32) {
            return null;
        }
        try {
            // parseUnsignedLong is needed because a half such as "ffffffffffffffff" is above
            // Long.MAX_VALUE; it becomes -1.
            return new UUID(Long.parseUnsignedLong(hex.substring(0, 16), 16),
                    Long.parseUnsignedLong(hex.substring(16), 16));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private synchronized UUID newId() {
        // Another caller may have stored one meanwhile.
        UUID stored = storedId();
        if (stored != null) {
            return stored;
        }
        UUID uuid = UUID.randomUUID();
        // %016x zero-pads each half, so the stored text is always 32 digits and passes the length
        // check in storedId.
        tagDatabase.putValue(DEVICE_ID_KEY,
                String.format("%016x%016x", uuid.getMostSignificantBits(), uuid.getLeastSignificantBits()));
        return uuid;
    }
}
