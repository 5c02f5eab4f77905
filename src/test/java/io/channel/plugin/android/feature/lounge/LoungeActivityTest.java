package io.channel.plugin.android.feature.lounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.ChannelIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView;

/** Opening the messenger: the lounge opens and its chats tab lists the user's chats from the chat server. */
@RunWith(RobolectricTestRunner.class)
public class LoungeActivityTest extends BootedPluginTest {
    @Test
    public void messengerOpensTheLoungeWithTheUsersChats() throws Exception {
        server.addChat("carrot-chat", "9001", "Your order has shipped");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelIO.showMessenger(host);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LoungeActivity.class.getName(), opened.getComponent().getClassName());
        LoungeActivity lounge = Robolectric.buildActivity(LoungeActivity.class, opened).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the pager's first layout

        lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(1).view.performClick();
        ChatsScreenView chats = (ChatsScreenView) lounge.getBinding().chPagerScreen.getChildAt(1);
        RecyclerView list = chats.getBinding().chRecyclerChats;
        await(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0), new ArrayList<>()).contains("Your order has shipped"));
    }
}
