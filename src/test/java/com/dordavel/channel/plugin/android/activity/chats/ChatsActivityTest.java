package com.dordavel.channel.plugin.android.activity.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.channel.stub.ChatServer;

/** The legacy chat list (started directly: nothing routes to it) lists the user's chats; a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatsActivityTest {
    private ChatServer server;

    @Before
    public void start() throws Exception {
        server = new ChatServer();
        server.addChannel("carrot-chat", "Carrot", "mon,tue,wed,thu,fri", 540, 1080, "Support");
        server.start(18081);
        AtomicReference<BootStatus> status = new AtomicReference<>();
        ChannelIO.boot(BootConfig.create("carrot-chat").setMemberId("9001"), status::set);
        await(() -> status.get() != null);
        assertEquals(BootStatus.SUCCESS, status.get());
    }

    @After
    public void stop() {
        ChannelIO.shutdown();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void listsTheUsersChatAndATapOpensIt() throws Exception {
        String chatId = server.addChat("carrot-chat", "9001", "Your order has shipped");
        ChatsActivity activity = Robolectric.buildActivity(ChatsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ch_recyclerViewChats);
        await(() -> list.getChildCount() == 1);
        List<String> row = texts(list.getChildAt(0), new ArrayList<>());
        assertTrue(row.toString(), row.contains("Your order has shipped") && row.contains("Carrot"));

        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(chatId, opened.getStringExtra("chatId"));
    }
}
