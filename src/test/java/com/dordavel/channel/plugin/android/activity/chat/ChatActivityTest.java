/*
 * Robolectric tests of the chat screen against the server that BootedPluginTest starts. The first
 * test opens a new chat through the intent ChatUtils builds, checks the header title, sends a
 * typed message and checks both the server's record and the single row left in the list. The
 * second adds two channels and boots each in turn, reading the operation line in the header of a
 * new chat opened after the lounge.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.open.config.BootConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.plugin.android.feature.lounge.LoungeActivity;

/** The chat screen: a new chat opened from the lounge names the channel in its header and sends the typed text to the chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends BootedPluginTest {
    @Test
    public void typedTextIsSentAndShown() throws Exception {
        ChatUtils.createChatActivityIntent(ApplicationProvider.getApplicationContext(), "lounge").startActivity();
        // The intent is started from the application context, so it is taken from the
        // application's shadow rather than from an activity.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The title is the name the base class gives carrot-chat in start.
        assertEquals("Carrot", ((TextView) activity.findViewById(R.id.ch_textChatTitleTitle)).getText().toString());

        ((EditText) activity.findViewById(R.id.ch_editChatInput)).setText("Is my order on its way?");
        activity.findViewById(R.id.ch_buttonChatInputSend).performClick();
        // Sending happens off the main thread, so the server is polled until it holds a message
        // from member 9001 in carrot-chat.
        await(() -> !server.messageTexts("carrot-chat", "9001").isEmpty());

        assertEquals(Collections.singletonList("Is my order on its way?"), server.messageTexts("carrot-chat", "9001"));
        // Twenty rounds of 50 ms real sleep, each followed by draining the looper, give about one
        // second with no condition to wait on.
        for (int i = 0; i < 20; i++) { // the server's answer replaces the row being sent
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.ch_recyclerViewChat);
        // measure(0, 0) passes unspecified size specs; the layout at a fixed screen size is what
        // makes the RecyclerView create its rows so getChildAt can read them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // One item, not two, confirms the sent row was replaced rather than joined by a second
        // copy.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Is my order on its way?", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void headerTellsWhetherTheChannelOperatesNow() throws Exception {
        // open-chat lists every day with the same 0 to 1440 range as the all-week channel in
        // ChatInputBlockTest; closed-chat lists no days and an empty range.
        server.addChannel("open-chat", "Open", "mon,tue,wed,thu,fri,sat,sun", 0, 1440);
        server.addChannel("closed-chat", "Closed", "", 0, 0);
        // The expected text is passed in so the helper waits for it; this assertEquals is what
        // reports a mismatch once the helper's wait has run out.
        assertEquals("보통 몇 분 내 답변해요", operationTimeAfterLounge("open-chat", "보통 몇 분 내 답변해요"));
        assertEquals("운영시간이 아닙니다", operationTimeAfterLounge("closed-chat", "운영시간이 아닙니다"));
    }

    /** Boots the channel, opens the messenger's lounge, then a new chat; its header's operation line once it reads as expected. */
    private static String operationTimeAfterLounge(String pluginKey, String expected) throws Exception {
        // Boots again with the given plugin key for member 9001, after the boot already done in
        // start.
        boot(BootConfig.create(pluginKey).setMemberId("9001"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelIO.showMessenger(host);
        // The lounge is built straight from the intent showMessenger started, without the
        // assertion and extra looper time that openLounge adds.
        Robolectric.buildActivity(LoungeActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup();
        ChatUtils.createChatActivityIntent(ApplicationProvider.getApplicationContext(), "lounge").startActivity();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TextView line = Robolectric.buildActivity(ChatActivity.class, intent).setup().get()
                .findViewById(R.id.ch_textChatTitleOperationTime);
        // await ends silently after ten seconds, so the text returned is whatever the line shows
        // then.
        await(() -> expected.equals(line.getText().toString()));
        return line.getText().toString();
    }
}
