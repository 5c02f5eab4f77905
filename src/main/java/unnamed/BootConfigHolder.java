/*
 * Wraps one boot config in a final field so it can travel as a single value.
 */
package unnamed;

import com.dordavel.channel.plugin.android.open.config.BootConfig;

/**
 * A chat plugin boot config carried as one value through a boot chain.
 */
public final class BootConfigHolder {
    public final BootConfig config;

    public BootConfigHolder(BootConfig config) {
        this.config = config;
    }
}
