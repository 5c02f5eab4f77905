/*
 * Builds a context whose theme is a private copy of another context's theme.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

public class ContextUtils {

    /**
     * A context with its own copy of the given context's theme, so resources resolved through it
     * see the same theme attributes without changing the original theme.
     */
    public static Context copyThemedContextFrom(Context context) {
        Resources.Theme theme = context.getResources().newTheme();
        // setTo copies the attributes, so styles applied to the copy later do not reach the
        // original.
        theme.setTo(context.getTheme());
        return new ContextThemeWrapper(context, theme);
    }
}
