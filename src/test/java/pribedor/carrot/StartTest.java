/*
 * End-to-end start checks against stub servers. One test starts a chat stub, launches the app and
 * follows it through the main screen, the start-up work, the chat profile and the chat button's
 * click. The other hands a push token to the messaging service and polls the inherited REST stub
 * until the token is stored under the phone number. The chat stub is stopped in a finally block,
 * so a failed assertion does not leave port 18081 bound for the tests that follow.
 */
package pribedor.carrot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import io.channel.stub.ChatServer;
import pribedor.carrot.service.MessagingService;
import pribedor.carrot.worker.ApplicationInitializingWork;
import unnamed.AnalyticsService;

/**
 * The program's start: the launcher opens the main screen, which shows the user's office and its
 * products from the server and the chat plugin's launcher button.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServedAppTest {

    @Test
    public void launcherOpensTheMainScreenWithTheOfficesProductsRunsTheStartsWorkAndOffersTheChat() throws Exception {
        // The chat stub must be running before launch, because the assertions later read the
        // member that the app registered in channel carrot-chat.
        ChatServer chat = new ChatServer();
        chat.addChannel("carrot-chat", "Carrot", "mon", 540, 1080, "Support");
        chat.start(18081);
        try {
            Activity shown = StartApp.launch();
            assertEquals("pribedor.carrot.activity.MainActivity", shown.getClass().getName());
            List<String> texts = StartApp.texts(shown.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Seoul East Office"));
            assertTrue(texts.toString(), texts.contains("Carrot 1kg"));
            // the splash's start-up data work ran, and the chat plugin was booted with the user's profile
            List<WorkInfo> init = WorkManager.getInstance(shown).getWorkInfosByTag(ApplicationInitializingWork.class.getName()).get();
            // Only the first WorkInfo under the worker's class-name tag is checked, so exactly one
            // queued run is expected; an empty list throws here instead of failing the assertion.
            assertEquals(WorkInfo.State.SUCCEEDED, init.get(0).getState());
            assertEquals("Kim Minji", chat.member("carrot-chat", "9001").get("name").getAsString());
            // the plugin's launcher button on the main screen opens the messenger's lounge
            shown.findViewById(com.dordavel.channel.plugin.android.R.id.ch_channelButton).performClick();
            assertEquals("io.channel.plugin.android.feature.lounge.LoungeActivity",
                    Shadows.shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
            // The click's event is read as the last one logged, so any event logged after it would
            // hide it.
            List<AnalyticsService.Event> logged = AnalyticsService.getInstance(shown).loggedEvents();
            assertEquals("chat_click", logged.get(logged.size() - 1).name);
        } finally {
            chat.stop();
        }
    }

    @Test
    public void pushTokenOnAColdStartReachesTheServer() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The line number is stubbed with dashes, but the server is queried with +821012345678, so
        // the assertion depends on the number reaching the server in that form.
        Shadows.shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("010-1234-5678");
        Robolectric.setupService(MessagingService.class).onNewToken("cold-token");
        // The token upload does not finish within onNewToken, so this polls at most 40 times and
        // settles the app between checks. It stops as soon as the server returns a non-null token,
        // and the assertion below reports it if the token never arrives.
        for (int i = 0; i < 40 && server.notifyToken("+821012345678") == null; i++) {
            StartApp.settle();
        }
        assertEquals("cold-token", server.notifyToken("+821012345678"));
    }
}
