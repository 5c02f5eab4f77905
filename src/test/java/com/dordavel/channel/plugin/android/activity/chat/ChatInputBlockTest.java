/*
 * Robolectric test that a closed chat swaps its input for the closed notice and a new-chat button,
 * and that pressing the button ends the chat screen with a result the lounge turns into a new
 * chat. The lounge's side is driven by hand: the chat's result code is passed back to the lounge's
 * shadow, which then starts the next screen.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dordavel.channel.plugin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.plugin.android.feature.lounge.LoungeActivity;
import io.channel.stub.ChatServer;

/**
 * A closed chat (opened from the lounge) takes no messages: the input gives way to the closed notice and a button
 * that starts a new chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputBlockTest extends BootedPluginTest {
    /**
     * prepare runs after start has added carrot-chat with weekday hours and before the server
     * starts, so this definition is in place when the plugin boots.
     */
    @Override
    protected void prepare(ChatServer server) {
        // Open all week, so the channel takes new chats whenever the test runs.
        server.addChannel("carrot-chat", "Carrot", "mon,tue,wed,thu,fri,sat,sun", 0, 1440, "Support");
    }

    @Test
    public void closedChatOffersANewChatThroughTheLounge() throws Exception {
        // addChat returns the new chat's id, which closeChat takes.
        server.closeChat(server.addChat("carrot-chat", "9001", "Thanks, we are done here."));
        LoungeActivity lounge = openLounge();
        Intent opened = openChatFromLounge(lounge, 1, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        View button = chat.findViewById(R.id.ch_buttonChatInputBlockStartNewChat);
        // The block appears only once the chat has loaded, so the test waits for the button before
        // checking the other views.
        await(button::isShown);
        assertTrue(button.isShown());
        assertTrue(chat.findViewById(R.id.ch_textChatInputBlockClosed).isShown());
        assertFalse(chat.findViewById(R.id.ch_viewChatTextInput).isShown());

        button.performClick();
        ShadowActivity shadow = Shadows.shadowOf(chat);
        assertTrue(chat.isFinishing());
        // The test passes this result code to the lounge unchanged, with no data intent.
        assertEquals(22, shadow.getResultCode());
        // receiveResult delivers the result to the lounge as the answer to the intent it used to
        // open the chat.
        Shadows.shadowOf(lounge).receiveResult(opened, shadow.getResultCode(), null);
        Intent next = Shadows.shadowOf(lounge).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // No chatId extra means the next chat screen is not opened on the closed chat.
        assertNull(next.getStringExtra("chatId"));
    }
}
