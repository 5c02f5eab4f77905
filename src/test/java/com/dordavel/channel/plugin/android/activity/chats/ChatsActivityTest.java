/*
 * Robolectric test that starts the chat list screen directly, waits for the one chat the server
 * holds and checks that its row shows the last message and the channel name, then taps the row and
 * checks that the started intent carries that chat's id.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import io.channel.plugin.android.BootedPluginTest;

/** The legacy chat list (started directly: nothing routes to it) lists the user's chats; a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatsActivityTest extends BootedPluginTest {
    @Test
    public void listsTheUsersChatAndATapOpensIt() throws Exception {
        String chatId = server.addChat("carrot-chat", "9001", "Your order has shipped");
        ChatsActivity activity = Robolectric.buildActivity(ChatsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ch_recyclerViewChats);
        // await keeps draining the looper until the list has laid out exactly one row.
        await(() -> list.getChildCount() == 1);
        List<String> row = texts(list.getChildAt(0), new ArrayList<>());
        // The row's visible texts serve as the failure message, so a mismatch shows what the row
        // held.
        assertTrue(row.toString(), row.contains("Your order has shipped") && row.contains("Carrot"));

        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(chatId, opened.getStringExtra("chatId"));
    }
}
