/*
 * Exercises the messenger's lounge in Robolectric against the chat server: its pager holds home at
 * position 0, chats at 1 and settings at 2, and tapping a tab of the navigation bar switches
 * between them. The tests seed chats on the server, open the lounge, and poll with await until the
 * views reflect the server's data. The helpers count the rows whose alert shows, find the chats
 * tab's badge, and find a view by its text. prepare registers a push token, so a server reply's
 * push can be taken by that token and fed back through receivePushNotification.
 */
package io.channel.plugin.android.feature.lounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.open.config.BootConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.stub.ChatServer;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView;
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView;
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView;

/** Opening the messenger: the lounge opens and its chats tab lists the user's chats from the chat server. */
@RunWith(RobolectricTestRunner.class)
public class LoungeActivityTest extends BootedPluginTest {
    @Test
    public void messengerOpensTheLoungeWithTheUsersChats() throws Exception {
        // One chat whose last message the row must show.
        server.addChat("carrot-chat", "9001", "Your order has shipped");

        LoungeActivity lounge = openLounge();
        ChatsScreenView chats = chatsTab(lounge);
        RecyclerView list = chats.getBinding().chRecyclerChats;
        // The list has children only once its data has arrived and its rows are laid out.
        await(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0), new ArrayList<>()).contains("Your order has shipped"));
    }

    @Override
    protected void prepare(ChatServer server) {
        // The token ties the server's pushes to this device; pushCountsShowUntilReadAllOnTheHome
        // takes a push by it.
        ChannelIO.initPushToken("lounge-device");
    }

    /** Read all on the chats tab: its rows' alerts, its bar and its tab's badge go, and the home's unread cards. */
    @Test
    public void readAllOnTheChatsTabClearsBothScreensAndTheCounts() throws Exception {
        server.addChat("carrot-chat", "9001", "First");
        server.addChat("carrot-chat", "9001", "Second");
        boot(BootConfig.create("carrot-chat").setMemberId("9001")); // the user's counts come with a boot
        LoungeActivity lounge = openLounge();
        // The home's unread-chats stack is read from pager child 0 before the tab switch, so it
        // can be checked while the chats tab is in front.
        ViewGroup unread = ((HomeScreenView) lounge.getBinding().chPagerScreen.getChildAt(0)).getBinding().chStackHomeScreenUnreadChats;
        ChatsScreenView chats = chatsTab(lounge);
        RecyclerView list = chats.getBinding().chRecyclerChats;
        View bar = chats.getBinding().chLayoutReadChats;
        View badge = badge(lounge);
        // Both chats start unread: two rows show an alert and the home's unread stack shows.
        await(() -> alerts(list) == 2 && unread.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, badge.getVisibility());

        chats.getBinding().chButtonReadChats.performClick();
        // The wait also needs two children, because alerts returns 0 for a list that is briefly
        // empty while it rebinds.
        await(() -> list.getChildCount() == 2 && alerts(list) == 0 && unread.getVisibility() == View.GONE);
        assertEquals(0, alerts(list));
        assertEquals(View.GONE, unread.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** A reply's push brings its counts to the chats tab's bar and badge; read all on the home clears them and the rows' alerts. */
    @Test
    public void pushCountsShowUntilReadAllOnTheHome() throws Exception {
        // The first chat's id is kept so that the server can reply in it.
        String first = server.addChat("carrot-chat", "9001", "First");
        server.addChat("carrot-chat", "9001", "Second");
        LoungeActivity lounge = openLounge();
        ChatsScreenView chats = chatsTab(lounge);
        RecyclerView list = chats.getBinding().chRecyclerChats;
        await(() -> alerts(list) == 2);
        assertEquals(View.GONE, chats.getBinding().chLayoutReadChats.getVisibility()); // none when booted

        server.reply("carrot-chat", first, "It arrives at noon");
        // The reply queues one push for lounge-device, taken at index 0.
        ChannelIO.receivePushNotification(lounge, server.takePushes("lounge-device").get(0));
        await(() -> chats.getBinding().chLayoutReadChats.getVisibility() == View.VISIBLE);
        // After the one reply the bar's text holds the number 3 while the tab's badge holds 2.
        assertEquals("읽지 않은 대화 3개", chats.getBinding().chTextReadChats.getText().toString());
        assertEquals("2", ((TextView) badge(lounge)).getText().toString());

        // Tab 0 brings the home screen to the front.
        lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(0).view.performClick();
        ViewGroup unread = ((HomeScreenView) lounge.getBinding().chPagerScreen.getChildAt(0)).getBinding().chStackHomeScreenUnreadChats;
        await(() -> unread.getVisibility() == View.VISIBLE);
        // The read-all control is found by its label; if no view showed that label, withText would
        // return null and the click would throw.
        withText(unread, "모두 읽음").performClick();
        // Two children are needed for the same reason as in the read-all test above.
        await(() -> list.getChildCount() == 2 && alerts(list) == 0 && unread.getVisibility() == View.GONE);
        assertEquals(0, alerts(list));
        assertEquals(View.GONE, chats.getBinding().chLayoutReadChats.getVisibility());
        assertEquals(View.GONE, badge(lounge).getVisibility());
    }

    /** A new chat from the chats tab: once its first message is sent, the tab and the legacy chat list hold it. */
    @Test
    public void newChatIsListedOnceItsFirstMessageIsSent() throws Exception {
        LoungeActivity lounge = openLounge();
        ChatsScreenView chats = chatsTab(lounge);
        chats.getBinding().chButtonChatsStartNewChat.performClick();
        // The chat's intent is only recorded by Robolectric, so it is built below into a real
        // ChatActivity.
        Intent opened = Shadows.shadowOf(lounge).getNextStartedActivity();
        // The legacy ChatsActivity is built before the message is sent, so its list has to pick up
        // the new chat afterwards.
        RecyclerView legacy = Robolectric.buildActivity(ChatsActivity.class).setup().get().findViewById(R.id.ch_recyclerViewChats);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        ((EditText) chat.findViewById(R.id.ch_editChatInput)).setText("Where is my order?");
        chat.findViewById(R.id.ch_buttonChatInputSend).performClick();

        RecyclerView list = chats.getBinding().chRecyclerChats;
        // Both lists must hold exactly one row: the new chat.
        await(() -> list.getChildCount() == 1 && legacy.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0), new ArrayList<>()).contains("Where is my order?"));
        assertTrue(texts(legacy.getChildAt(0), new ArrayList<>()).contains("Where is my order?"));
    }

    /** The messenger opened on a chat (a push's notification): back from the chat, the home shows the lounge's data. */
    @Test
    public void homeInitializedAfterTheLoungeDataCameShowsIt() throws Exception {
        String chatId = server.addChat("carrot-chat", "9001", "Your order has shipped");
        // The chatId and handleOpenChat extras make the lounge start the chat for a result.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), LoungeActivity.class)
                .putExtra("chatId", chatId).putExtra("handleOpenChat", true);
        LoungeActivity lounge = Robolectric.buildActivity(LoungeActivity.class, open).setup().get();
        // The chat is started once the lounge has its data, so the test polls for it.
        await(() -> Shadows.shadowOf(lounge).peekNextStartedActivityForResult() != null);
        Intent chat = Shadows.shadowOf(lounge).getNextStartedActivityForResult().intent;
        assertEquals(chatId, chat.getStringExtra("chatId"));
        // A cancelled result stands for going back from the chat.
        Shadows.shadowOf(lounge).receiveResult(chat, Activity.RESULT_CANCELED, null);

        View home = lounge.getBinding().chPagerScreen.getChildAt(0);
        // The home, pager child 0, must show the chat's message once the chat has closed.
        await(() -> texts(home, new ArrayList<>()).contains("Your order has shipped"));
        assertTrue(texts(home, new ArrayList<>()).contains("Your order has shipped"));
    }

    /** The settings tab names its toggles, and a start shows the translation and sound choices saved before it. */
    @Test
    public void settingsTabLabelsItsTogglesAndShowsTheSavedChoices() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Both choices are saved as false before the boot, so the unchecked switches below show
        // the saved values.
        PrefSupervisor.setTranslateOption(context, false);
        PrefSupervisor.setPopupAlarm(context, false);
        boot(BootConfig.create("carrot-chat").setMemberId("9001"));

        LoungeActivity lounge = openLounge();
        // Tab 2 brings the settings screen to the front.
        lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(2).view.performClick();
        SettingsScreenView settings = (SettingsScreenView) lounge.getBinding().chPagerScreen.getChildAt(2);
        // The test waits for one label, then checks all four.
        await(() -> texts(settings, new ArrayList<>()).contains("메시지 번역"));
        assertTrue(texts(settings, new ArrayList<>()).containsAll(Arrays.asList("메시지 번역", "소리 및 진동", "문자 수신 거부", "이메일 수신 거부")));
        assertFalse(settings.getBinding().chSwitchSettingsTranslation.isChecked());
        assertFalse(settings.getBinding().chSwitchSettingsSoundVibrate.isChecked());
    }

    /** The chat server unreachable when the messenger opens: the lounge shows its error and retry, and the app runs on. */
    @Test
    public void unreachableServerShowsTheLoungeError() throws Exception {
        // The server is stopped before the lounge opens, so its requests cannot reach it.
        server.stop();
        // What would end the app's process: an exception no one caught on the main thread.
        Thread main = Thread.currentThread();
        // The old handler is kept so that the finally block can restore it; otherwise later tests
        // on this thread would keep the recording handler.
        Thread.UncaughtExceptionHandler processEnd = main.getUncaughtExceptionHandler();
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        // An uncaught error is recorded instead of ending the run, so the test can check that none
        // happened.
        main.setUncaughtExceptionHandler((thread, error) -> uncaught.set(error));
        try {
            LoungeActivity lounge = openLounge();
            View screen = lounge.getWindow().getDecorView();
            // Waits for the lounge's error text, then checks it together with the retry label.
            await(() -> texts(screen, new ArrayList<>()).contains("문제가 발생했습니다"));
            assertTrue(texts(screen, new ArrayList<>()).containsAll(Arrays.asList("문제가 발생했습니다", "다시 시도")));
            assertNull(uncaught.get());
        } finally {
            main.setUncaughtExceptionHandler(processEnd);
        }
    }

    /** The chats tab, tapped open. */
    private static ChatsScreenView chatsTab(LoungeActivity lounge) {
        // The pager's child index matches the tab's index.
        lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(1).view.performClick();
        return (ChatsScreenView) lounge.getBinding().chPagerScreen.getChildAt(1);
    }

    /** The chats tab's alert badge. */
    private static View badge(LoungeActivity lounge) {
        // The badge is looked up inside tab 1's own view, so it belongs to the chats tab.
        return lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(1).view.findViewById(R.id.ch_textAlert);
    }

    /** The rows whose alert count shows. */
    private static int alerts(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows laid out as children are counted.
            if (list.getChildAt(i).findViewById(R.id.ch_textChatItemAlert).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    /** The first view in the tree that shows the text. */
    private static View withText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too; the
        // search is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
