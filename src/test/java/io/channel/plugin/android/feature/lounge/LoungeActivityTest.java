package io.channel.plugin.android.feature.lounge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.open.config.BootConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView;
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView;

/** Opening the messenger: the lounge opens and its chats tab lists the user's chats from the chat server. */
@RunWith(RobolectricTestRunner.class)
public class LoungeActivityTest extends BootedPluginTest {
    @Test
    public void messengerOpensTheLoungeWithTheUsersChats() throws Exception {
        server.addChat("carrot-chat", "9001", "Your order has shipped");

        LoungeActivity lounge = openLounge();
        lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(1).view.performClick();
        ChatsScreenView chats = (ChatsScreenView) lounge.getBinding().chPagerScreen.getChildAt(1);
        RecyclerView list = chats.getBinding().chRecyclerChats;
        await(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0), new ArrayList<>()).contains("Your order has shipped"));
    }

    /** The settings tab names its toggles, and a start shows the translation and sound choices saved before it. */
    @Test
    public void settingsTabLabelsItsTogglesAndShowsTheSavedChoices() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PrefSupervisor.setTranslateOption(context, false);
        PrefSupervisor.setPopupAlarm(context, false);
        boot(BootConfig.create("carrot-chat").setMemberId("9001"));

        LoungeActivity lounge = openLounge();
        lounge.getBinding().chNavigationTab.getBinding().chNavigationTab.getTabAt(2).view.performClick();
        SettingsScreenView settings = (SettingsScreenView) lounge.getBinding().chPagerScreen.getChildAt(2);
        await(() -> texts(settings, new ArrayList<>()).contains("메시지 번역"));
        assertTrue(texts(settings, new ArrayList<>()).containsAll(Arrays.asList("메시지 번역", "소리 및 진동", "문자 수신 거부", "이메일 수신 거부")));
        assertFalse(settings.getBinding().chSwitchSettingsTranslation.isChecked());
        assertFalse(settings.getBinding().chSwitchSettingsSoundVibrate.isChecked());
    }

    /** The chat server unreachable when the messenger opens: the lounge shows its error and retry, and the app runs on. */
    @Test
    public void unreachableServerShowsTheLoungeError() throws Exception {
        server.stop();
        // What would end the app's process: an exception no one caught on the main thread.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler processEnd = main.getUncaughtExceptionHandler();
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        main.setUncaughtExceptionHandler((thread, error) -> uncaught.set(error));
        try {
            LoungeActivity lounge = openLounge();
            View screen = lounge.getWindow().getDecorView();
            await(() -> texts(screen, new ArrayList<>()).contains("문제가 발생했습니다"));
            assertTrue(texts(screen, new ArrayList<>()).containsAll(Arrays.asList("문제가 발생했습니다", "다시 시도")));
            assertNull(uncaught.get());
        } finally {
            main.setUncaughtExceptionHandler(processEnd);
        }
    }
}
