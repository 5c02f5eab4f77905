/*
 * Holds the conditions work needs before it runs: charging, idle, battery and storage state, a
 * network type code, and content URI triggers with their delays. Instances compare by value. The
 * no-argument constructor fills in defaults, but the int constructor leaves every field at its
 * Java zero value. The static block therefore uses the int constructor and assigns each field
 * itself to build the shared DEFAULT instance. equals and hashCode both read every field, so any
 * new field must be added to both.
 */
package unnamed;

import java.util.HashSet;

public final class Constraints {

    public static final Constraints DEFAULT;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public int requiredNetworkType;
    public boolean requiresStorageNotLow;
    public ContentUriTriggers contentUriTriggers;
    public long contentTriggerUpdateDelayMillis;
    public long contentTriggerMaxDelayMillis;

    public Constraints() {
        // A network type code of 1 and delays of -1 match the values the static block gives
        // DEFAULT.
        this.requiredNetworkType = 1;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new ContentUriTriggers();
    }

    static {
        final ContentUriTriggers contentUriTriggerSet = new ContentUriTriggers();
        final ContentUriTriggers contentUriTriggers = contentUriTriggerSet;
        // The int constructor sets nothing, so contentUriTriggers stays null and the network type
        // stays 0 until the assignments below.
        final Constraints constraints = new Constraints(0);
        constraints.requiredNetworkType = 1;
        constraints.contentTriggerUpdateDelayMillis = -1L;
        constraints.contentTriggerMaxDelayMillis = -1L;
        new HashSet<>();
        constraints.requiresCharging = false;
        constraints.requiresDeviceIdle = false;
        constraints.requiredNetworkType = 1;
        constraints.requiresBatteryNotLow = false;
        constraints.requiresStorageNotLow = false;
        constraints.contentUriTriggers = contentUriTriggers;
        constraints.contentTriggerUpdateDelayMillis = -1L;
        constraints.contentTriggerMaxDelayMillis = -1L;
        DEFAULT = constraints;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && Constraints.class == o.getClass()) {
            final Constraints constraints = (Constraints) o;
            if (this.requiresCharging != constraints.requiresCharging) {
                return false;
            }
            if (this.requiresDeviceIdle != constraints.requiresDeviceIdle) {
                return false;
            }
            if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow) {
                return false;
            }
            if (this.requiresStorageNotLow != constraints.requiresStorageNotLow) {
                return false;
            }
            if (this.contentTriggerUpdateDelayMillis != constraints.contentTriggerUpdateDelayMillis) {
                return false;
            }
            if (this.contentTriggerMaxDelayMillis != constraints.contentTriggerMaxDelayMillis) {
                return false;
            }
            if (this.requiredNetworkType != constraints.requiredNetworkType) {
                return false;
            }
            return this.contentUriTriggers.equals(constraints.contentUriTriggers);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // n holds the storage flag as 1 or 0: it starts at 1 and is cleared below when the flag is
        // false.
        int n = 1;
        int n2;
        if (this.requiresCharging) {
            n2 = 1;
        } else {
            n2 = 0;
        }
        int n3;
        if (this.requiresDeviceIdle) {
            n3 = 1;
        } else {
            n3 = 0;
        }
        int n4;
        if (this.requiresBatteryNotLow) {
            n4 = 1;
        } else {
            n4 = 0;
        }
        if (!this.requiresStorageNotLow) {
            n = 0;
        }
        final long contentTriggerUpdateDelayMillis = this.contentTriggerUpdateDelayMillis;
        // Each field is folded in with multiplier 31, and each long becomes an int by xoring its
        // two halves. The default -1 gives 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF =
        // 0xFFFFFFFF00000000, whose low 32 bits are 0, so a default delay adds nothing before the
        // next multiply.
        return ((((((StringFormatter.ordinalOf(this.requiredNetworkType) * 31 + n2) * 31 + n3) * 31 + n4) * 31 + n) * 31 + (int) (contentTriggerUpdateDelayMillis ^ contentTriggerUpdateDelayMillis >>> 32)) * 31 + (int) (this.contentTriggerMaxDelayMillis ^ this.contentTriggerMaxDelayMillis >>> 32)) * 31 + this.contentUriTriggers.triggers.hashCode();
    }

    /**
     * Leaves every field unset, so callers must assign contentUriTriggers before calling equals or
     * hashCode, which both dereference it.
     */
    public Constraints(final int n) {
    }
}
