/*
 * A frame that holds the content part of a message row, so that part can be shown or hidden as
 * one.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The content part of a chat message row.
 */
public class MessageContentView extends FrameLayout {
    public MessageContentView(Context context) {
        super(context);
    }
}
