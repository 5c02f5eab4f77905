/*
 * Three flash settings as enum constants: on, off and automatic.
 */
package unnamed;

public enum FlashMode {
    On,
    Off,
    Auto,
}
