/*
 * Switches a message row's content frame between shown and removed.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;

/**
 * The view holder of a chat message row: shows or hides the row's content part.
 */
public final class BaseMessageHolder {
    private BaseMessageHolder() {
    }

    public static void showContent(MessageContentView view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideContent(MessageContentView view) {
        // GONE, unlike INVISIBLE, also frees the frame's space, so the row shrinks around what
        // remains.
        view.setVisibility(View.GONE);
    }
}
