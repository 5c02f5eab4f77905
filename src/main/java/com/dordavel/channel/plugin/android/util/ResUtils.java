/*
 * All text lookups funnel into getString(Context, String). The language overload first swaps the
 * context for one configured with that locale, and the key-only overload uses the plugin's
 * application context. Colors and dimensions are thin wrappers over the context's resources.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.option.Language;

import java.util.Locale;

/**
 * The plugin's texts and resources. A text is named by a translation key ("ch.common.yes"): it is
 * the string resource of that name with dots as underscores (ch_common_yes), in the app's
 * language; a key without a resource gives the key itself.
 */
public class ResUtils {

    public static String getString(Context context, String key) {
        if (context == null || key == null) {
            return key;
        }
        // getIdentifier returns 0 when no resource has the name, so a missing key falls back to
        // itself; "ch.unknown" looks up ch_unknown.
        int id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }

    /** The text of a key in the given language (null: the app's language). */
    public static String getString(Context context, Language language, String key) {
        if (context == null || language == null) {
            return getString(context, key);
        }
        // The configuration is copied so the given context keeps its own locale;
        // createConfigurationContext then resolves resources in the new locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language.getCode()));
        return getString(context.createConfigurationContext(config), key);
    }

    /** The text of a key, from the plugin's application context. */
    public static String getString(String key) {
        // With no application context, the key itself comes back.
        return getString(ChannelIO.getAppContext(), key);
    }

    /** The "unknown" text shown for a missing name. */
    public static String getUnknown(Context context) {
        return getString(context, "ch.unknown");
    }

    /** A dimension in whole pixels. */
    public static int getDimen(Context context, @DimenRes int resId) {
        // getDimensionPixelSize rounds to whole pixels and gives at least one pixel for any size
        // that is not zero.
        return context.getResources().getDimensionPixelSize(resId);
    }

    /** The color of a color resource in the context's theme. */
    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /** The color of a color resource, from the plugin's application context. */
    public static int getColor(@ColorRes int resId) {
        return getColor(ChannelIO.getAppContext(), resId);
    }
}
