/*
 * Holds a kind code and three flags; isActive is true when enabled is set and started or paused is
 * set, for every kind value.
 */
package unnamed;

public final class StateFlags {
    public final int kind;
    public boolean enabled;
    public boolean started;
    public boolean paused;

    public boolean isActive() {
        switch (this.kind) {
            case 0: {
                return (this.paused || this.started) && this.enabled;
            }
            default: {
                return (this.paused || this.started) && this.enabled;
            }
        }
    }

    public StateFlags(final boolean enabled, final boolean started, final boolean paused) {
        // The three-flag constructor always fixes kind at 2.
        this.kind = 2;
        this.enabled = enabled;
        this.started = started;
        this.paused = paused;
    }

    public StateFlags(int kind) {
        this.kind = kind;
    }
}
