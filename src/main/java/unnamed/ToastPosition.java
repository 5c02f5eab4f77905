/*
 * Two placement choices whose ordinals, not names, carry the mapping, so new values go last.
 */
package unnamed;

/**
 * Where CallHelper places its toast window. The order matters: CallHelper maps BOTTOM (ordinal 0)
 * to bottom gravity with an offset above the navigation bar and CENTER (ordinal 1) to the middle.
 */
public enum ToastPosition {
    BOTTOM,
    CENTER
}
