package com.dordavel.channel.plugin.android.activity.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.channel.plugin.android.BootedPluginTest;

/** The chat's handling: the buttons of the step it waits on show after the last message; a tap answers with the button's name. */
@RunWith(RobolectricTestRunner.class)
public class ChatHandlingTest extends BootedPluginTest {
    @Test
    public void tappedHandlingButtonIsSentAndTheButtonsHide() throws Exception {
        String chatId = server.addChat("carrot-chat", "9001", "How was your delivery?");
        server.addHandling(chatId, "Good", "Bad");
        ChatsActivity chats = Robolectric.buildActivity(ChatsActivity.class).setup().get();
        RecyclerView chatList = chats.findViewById(R.id.ch_recyclerViewChats);
        await(() -> chatList.getChildCount() == 1);
        chatList.getChildAt(0).performClick();
        RecyclerView list = Robolectric.buildActivity(ChatActivity.class, Shadows.shadowOf(chats).getNextStartedActivity())
                .setup().get().findViewById(R.id.ch_recyclerViewChat);
        List<String> shown = Arrays.asList("How was your delivery?", "[Good][Bad]");
        await(() -> rows(list).equals(shown));
        assertEquals(shown, rows(list));

        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        List<String> answered = Arrays.asList("How was your delivery?", "Bad", "(hidden)");
        await(() -> rows(list).equals(answered));
        assertEquals(answered, rows(list));
        assertEquals(answered.subList(0, 2), server.messageTexts("carrot-chat", "9001"));
    }

    /** The rows as the user sees them: a message's text, the buttons of a row of buttons, "(hidden)" for a row not shown. */
    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder text = new StringBuilder(row.getVisibility() == View.VISIBLE ? "" : "(hidden)");
            if (row instanceof TextView) text.append(((TextView) row).getText());
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                text.append('[').append(((TextView) ((ViewGroup) row).getChildAt(j)).getText()).append(']');
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
