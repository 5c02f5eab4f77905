package io.channel.plugin.android.feature.lounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.ChannelIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView;

/** Opening the messenger: the lounge opens and its chats tab lists the user's chats from the chat server. */
@RunWith(RobolectricTestRunner.class)
public class LoungeActivityTest extends BootedPluginTest {
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // requests answer on other threads; layout passes are frames on the looper's clock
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
