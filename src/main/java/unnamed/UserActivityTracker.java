/*
 * volatile makes a write from one thread visible to readers on other threads.
 */
package unnamed;

/**
 * When the user last left a screen with HOME or a similar action (onUserLeaveHint).
 */
public final class UserActivityTracker {
    public static volatile long lastLeaveHintTime;
}
