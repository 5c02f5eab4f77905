/*
 * Robolectric tests of the rows the chat screen adds below the last message. One test gives a chat
 * a handling step with two buttons, taps one and checks that its name is sent as a message and the
 * button row hides. The other picks a language in the language selector, boots again and follows
 * the note's change action until the server records the new language. Both open the chat through
 * the lounge with openChat and read the list through rows, which flattens each row into one
 * comparable string.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.store.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.channel.plugin.android.BootedPluginTest;

/**
 * Rows after a chat's last message: the buttons of the step its handling waits on (a tap answers with the button's
 * name), and the note that the chat is held in another language than the messenger's (its action changes it).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHandlingAndLanguageTest extends BootedPluginTest {
    @Test
    public void tappedHandlingButtonIsSentAndTheButtonsHide() throws Exception {
        String chatId = server.addChat("carrot-chat", "9001", "How was your delivery?");
        // The buttons are given in order, so the row reads [Good][Bad].
        server.addHandling(chatId, "Good", "Bad");
        RecyclerView list = openChat();
        List<String> shown = Arrays.asList("How was your delivery?", "[Good][Bad]");
        await(() -> rows(list).equals(shown));
        assertEquals(shown, rows(list));

        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        // Child 1 of row 1, the button row, is Bad. After the tap the rows must show Bad as a sent
        // message and the button row still present but hidden, contributing no text of its own.
        List<String> answered = Arrays.asList("How was your delivery?", "Bad", "(hidden)");
        // Waiting on the server as well, for two messages (the question and the answer), keeps the
        // assertions from running before the send has arrived.
        await(() -> rows(list).equals(answered) && server.messageTexts("carrot-chat", "9001").size() == 2);
        assertEquals(answered, rows(list));
        assertEquals(answered.subList(0, 2), server.messageTexts("carrot-chat", "9001"));
    }

    @Test
    public void languageNoteChangesTheUsersLanguageToTheMessengers() throws Exception {
        server.addChat("carrot-chat", "9001", "Hello");
        // The list is found by position, the second child of the content view's first child, so
        // this lookup depends on the selector layout's order.
        ListView languages = (ListView) ((ViewGroup) ((ViewGroup) Robolectric.buildActivity(LanguageSelectorActivity.class)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        await(() -> languages.getCount() == 3);
        languages.performItemClick(null, 0, 0); // Korean, in the settings' language selector
        // The choice is stored asynchronously, so the test waits until the user store reports ko
        // before booting again.
        await(() -> "ko".equals(UserStore.get().getUser().get().getLanguage()));
        boot(BootConfig.create("carrot-chat").setMemberId("9001")); // a new run: the messenger's language is the device's
        RecyclerView list = openChat();
        // The note is a single TextView row whose text ends with the action words.
        List<String> proposed = Arrays.asList("Hello", "상담 언어가 한국어입니다. 바꿀 언어: English 변경하기");
        await(() -> rows(list).equals(proposed));
        assertEquals(proposed, rows(list));

        TextView note = (TextView) list.getChildAt(1);
        Spanned text = (Spanned) note.getText();
        // Only the span covering exactly the action words is clicked, with the note passed as its
        // view.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals("변경하기")) span.onClick(note);
        }
        List<String> changed = Arrays.asList("Hello", "상담 언어가 English(으)로 변경되었습니다.");
        await(() -> rows(list).equals(changed));
        assertEquals(changed, rows(list));
        // The member record on the server shows the change was sent, not only shown in the list.
        assertEquals("en", server.member("carrot-chat", "9001").get("language").getAsString());
    }

    /** Opens the user's one chat from the lounge's chats tab; the chat screen's rows. */
    private RecyclerView openChat() throws Exception {
        // One chat in the lounge's list, opened at position 0.
        return Robolectric.buildActivity(ChatActivity.class, openChatFromLounge(openLounge(), 1, 0))
                .setup().get().findViewById(R.id.ch_recyclerViewChat);
    }

    /** The rows as the user sees them: a message's text, the buttons of a row of buttons, "(hidden)" for a row not shown. */
    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out at a fixed size makes the RecyclerView attach its rows before
        // they are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A hidden row is kept in the list, marked at the front, so the list length stays
            // comparable; any text or children it still holds follow the mark.
            StringBuilder text = new StringBuilder(row.getVisibility() == View.VISIBLE ? "" : "(hidden)");
            if (row instanceof TextView) text.append(((TextView) row).getText());
            // Every child of a group row is cast to TextView, so a group holding other views
            // throws ClassCastException.
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                text.append('[').append(((TextView) ((ViewGroup) row).getChildAt(j)).getText()).append(']');
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
