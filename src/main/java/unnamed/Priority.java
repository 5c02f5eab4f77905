/*
 * Ranks the sending urgency of stored events, and adding a level anywhere but the end shifts the
 * stored values.
 */
package unnamed;

/**
 * How urgently stored events are sent. The order matters: the stored value of each priority is
 * its position (DEFAULT 0, VERY_LOW 1, HIGHEST 2).
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
