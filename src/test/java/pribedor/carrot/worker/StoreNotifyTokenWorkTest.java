/*
 * Runs StoreNotifyTokenWork directly, with input from the class's own buildWorkRequest. It checks
 * the token both on the inherited server and in the app's TagDatabase. start() gives the device a
 * line number, and the server stores the token under that number in international form:
 * "010-1234-5678" is looked up as "+821012345678".
 */
package pribedor.carrot.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.AppContext;
import unnamed.TagDatabase;
import pribedor.carrot.ServedAppTest;

/** The push token job: the worker keeps the token pending and registers it with the server. */
@RunWith(RobolectricTestRunner.class)
public class StoreNotifyTokenWorkTest extends ServedAppTest {
    private Context context;

    @Before
    public void start() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number("010-1234-5678");
    }

    /**
     * The work request's input becomes the worker's input, so the test follows whatever
     * buildWorkRequest puts there.
     */
    private ListenableWorker.Result run(String token) {
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                StoreNotifyTokenWork.buildWorkRequest(token, true).getWorkSpec().input,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, direct,
                new WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), null, null);
        return new StoreNotifyTokenWork(context, params).createWork().blockingGet();
    }

    @Test
    public void newTokenIsRegisteredForTheMembersPhone() {
        assertEquals(ListenableWorker.Result.success(), run("token-1"));
        assertEquals("token-1", server.notifyToken("+821012345678"));
    }

    @Test
    public void tokenStaysPendingUntilTheServerTakesIt() {
        server.stop();
        // An unreachable server gives retry, not failure, so WorkManager would run the job again.
        assertEquals(ListenableWorker.Result.retry(), run("token-2"));
        TagDatabase tags = (TagDatabase) AppContext.instance.application.serviceLocator.tagDatabase.get();
        // Until the server takes it, the token is kept in the TagDatabase under this key.
        assertEquals("token-2", tags.getString(4026531872L));
        assertNull(server.notifyToken("+821012345678"));
    }
}
