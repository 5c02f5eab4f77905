/*
 * Turns a UUID into 32 hex digits. Each %016x prints one 64-bit half unsigned and zero-padded, so
 * a half of 1 gives 0000000000000001.
 */
package unnamed;

import java.util.UUID;

/**
 * The stored form of a UUID: its 128 bits as 32 lower-case hex digits, without dashes (the form
 * Settings reads back for the device id).
 */
public final class UuidCodec {
    private UuidCodec() {
    }

    public static String encode(UUID uuid) {
        return String.format("%016x%016x", uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
    }
}
