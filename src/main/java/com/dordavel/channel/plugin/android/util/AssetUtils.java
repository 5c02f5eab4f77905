/*
 * Checks asset names and urls for text.
 */
package com.dordavel.channel.plugin.android.util;

import android.text.TextUtils;

/**
 * Helpers for the chat's asset names and urls.
 */
public final class AssetUtils {
    private AssetUtils() {
    }

    /** Whether the name or url has any text, so that an asset can be looked up for it. */
    public static boolean hasText(String value) {
        // TextUtils.isEmpty checks only length: null and empty give false, while a blank " " gives
        // true.
        return !TextUtils.isEmpty(value);
    }
}
