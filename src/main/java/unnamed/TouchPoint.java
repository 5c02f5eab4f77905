/*
 * Mutable holder pairing a pointer id with its x and y coordinates.
 */
package unnamed;

public final class TouchPoint {
    public int pointerId;
    public float x, y;
}
