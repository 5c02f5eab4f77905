/*
 * Static helper that rebases a resources theme by calling Theme.rebase directly.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ThemeCompat {

    public static void rebase(Resources.Theme theme) {
        theme.rebase();
    }
}
