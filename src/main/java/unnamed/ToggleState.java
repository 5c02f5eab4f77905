/*
 * A mutable holder for one boolean flag, read and written directly.
 */
package unnamed;

public final class ToggleState {

    public boolean enabled;
}
