/*
 * A single static entry point that returns Glide's request manager for a context, so image loads
 * go through one place.
 */
package com.dordavel.channel.plugin.android.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The chat plugin's image loading: Glide's request manager for a context.
 */
public final class GlideManager {
    private GlideManager() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
