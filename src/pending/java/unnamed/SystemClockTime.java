/*
 * Wraps a time value and bases equality, hashing and text on it: two instances are equal when
 * their times are equal, the hash is the time's hash plus one, and toString gives
 * SystemClock[time].
 */
package unnamed;

import java.io.Serializable;

public final class SystemClockTime extends ClockBase implements Serializable {
    private static final long serialVersionUID = 6740630888130243051L;
    public final TimeValue time;

    public SystemClockTime(TimeValue timeValue) {
        this.time = timeValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SystemClockTime) {
            return this.time.equals(((SystemClockTime) obj).time);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.time.hashCode() + 1;
    }

    @Override
    public final String toString() {
        return "SystemClock[" + this.time + "]";
    }
}
