/*
 * Base class for the plugin's Robolectric tests: before each test it starts a fresh chat server
 * with one default channel, lets a subclass add more through prepare and boots the plugin with the
 * config from config; after each test it shuts the plugin down and stops the server. The static
 * helpers drive asynchronous work by polling with await, which both sleeps in real time and
 * advances the main looper. openLounge and openChatFromLounge lead from a host screen to the
 * lounge and on to a chat.
 */
package io.channel.plugin.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.channel.plugin.android.feature.lounge.LoungeActivity;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView;
import io.channel.stub.ChatServer;

/**
 * Set-up shared by the plugin's tests: the chat stand-in on the plugin's channel_api_endpoint (18081) with the
 * channel "carrot-chat" (plus what {@link #prepare} adds), and user 9001 booted with {@link #config}.
 */
public abstract class BootedPluginTest {
    /**
     * A new server for each test, so data added in one test never reaches the next.
     */
    protected ChatServer server;

    /**
     * Hook run after the default channel is added and before the server starts.
     */
    protected void prepare(ChatServer server) {
    }

    /**
     * Hook that may change the boot config used by start; it receives carrot-chat for member 9001.
     */
    protected BootConfig config(BootConfig config) {
        return config;
    }

    @Before
    public void start() throws Exception {
        server = new ChatServer();
        server.addChannel("carrot-chat", "Carrot", "mon,tue,wed,thu,fri", 540, 1080, "Support");
        prepare(server);
        // The server starts only after prepare, so all channels are in place when boot contacts
        // it.
        server.start(18081);
        boot(config(BootConfig.create("carrot-chat").setMemberId("9001")));
    }

    /** Boots the plugin with the config and waits for it to succeed. */
    protected static void boot(BootConfig config) throws InterruptedException {
        AtomicReference<BootStatus> status = new AtomicReference<>();
        ChannelIO.boot(config, status::set);
        // If the callback never fires, await gives up after ten seconds and the assertion fails on
        // a null status.
        await(() -> status.get() != null);
        assertEquals(BootStatus.SUCCESS, status.get());
    }

    /** The messenger opened from a host screen: the lounge it starts, laid out. */
    protected static LoungeActivity openLounge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelIO.showMessenger(host);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LoungeActivity.class.getName(), opened.getComponent().getClassName());
        LoungeActivity lounge = Robolectric.buildActivity(LoungeActivity.class, opened).setup().get();
        // Advances the looper by 50 ms so the pager runs its first layout and its screens exist
        // for callers.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the pager's first layout
        return lounge;
    }

    @After
    public void stop() {
        ChannelIO.shutdown();
        server.stop();
    }

    /**
     * Runs the main looper until done holds, for at most ten seconds: requests answer on other threads, layout passes
     * are frames on the looper's clock.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs nothing.
        // Example: one that never holds gives 200 rounds of 50 ms, about ten seconds, and then the
        // method returns without failing, so callers assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Sleeping lets requests on other threads finish; idleFor moves the looper's clock so
            // posted and delayed main-thread work, such as layout frames, runs.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps the lounge's chats tab and, once it lists the count of chats, the row at the position: the chat screen's intent. */
    protected static Intent openChatFromLounge(LoungeActivity lounge, int count, int position) throws InterruptedException {
        // Tab 1 is the chats tab; tapping it shows pager child 1, which is cast to ChatsScreenView
        // and throws if the pager holds something else there.
        lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(1).view.performClick();
        RecyclerView list = ((ChatsScreenView) lounge.getBinding().chPagerScreen.getChildAt(1)).getBinding().chRecyclerChats;
        await(() -> list.getChildCount() == count);
        list.getChildAt(position).performClick();
        // The row's click starts the chat screen from the lounge, so the intent is read from the
        // lounge's shadow.
        return Shadows.shadowOf(lounge).getNextStartedActivity();
    }

    /** The visible texts in the view and its children, in layout order. */
    protected static List<String> texts(View view, List<String> into) {
        // Visibility is checked only on text views, so a visible text inside a hidden group is
        // still collected; the walk is depth first in child order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
