/*
 * Builds the intent that opens the chat screen and tags it with the page it came from; callers
 * finish the returned builder and start the activity.
 */
package com.dordavel.channel.plugin.android.activity.chat.utils;

import android.content.Context;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.util.IntentUtils;

/** Opening the chat screen. */
public final class ChatUtils {
    private ChatUtils() {
    }

    /**
     * The chat screen's intent from the given page (the screen it was opened on); callers add the
     * chat id ("chatId"), or none for a new chat, and start it.
     */
    public static IntentUtils createChatActivityIntent(Context context, String page) {
        // The page travels under the extra key "page"; no other extra is set here.
        return IntentUtils.setNextActivity(context, ChatActivity.class).putExtra("page", page);
    }
}
