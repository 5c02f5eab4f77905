/*
 * Runs ApplicationInitializingWork directly, outside WorkManager, against the inherited server. It
 * checks which local broadcast the worker sends: the complete action when the server answers, and
 * the failure action when the server is stopped. A receiver registered in start() records every
 * action it gets, in order, into received. run() builds WorkerParameters by hand with a direct
 * executor and waits on the worker's single. It then idles the main looper so the broadcast is
 * delivered before the assertions.
 */
package pribedor.carrot.worker;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.activity.MyPageActivity;
import pribedor.carrot.production.R;

/** The init job: the worker fetches the initial data and announces the outcome. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInitializingWorkTest extends ServedAppTest {
    /**
     * These action names must match the ones the worker sends; the receiver's filter takes both.
     */
    private static final String COMPLETE = "pribedor.carrot.application.NOTIFICATION_INITIALIZE_COMPLETE";
    private static final String FAILURE = "pribedor.carrot.application.NOTIFICATION_INITIALIZE_FAILURE";
    private final List<String> received = new ArrayList<>();

    @Before
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        IntentFilter filter = new IntentFilter(COMPLETE);
        filter.addAction(FAILURE);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
    }

    /**
     * Runnable::run makes the worker's executors run each task on the calling thread, so
     * blockingGet() returns with the work done.
     */
    private ListenableWorker.Result run() {
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, direct,
                new WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker.Result result = new ApplicationInitializingWork(
                ApplicationProvider.getApplicationContext(), params).createWork().blockingGet();
        // LocalBroadcastManager.sendBroadcast queues delivery on the main looper, so received
        // stays empty until this idle.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void announcesCompleteWhenTheServerAnswers() {
        assertEquals(ListenableWorker.Result.success(), run());
        assertEquals(Collections.singletonList(COMPLETE), received);
    }

    @Test
    public void announcesFailureWhenTheServerCannotBeReached() {
        server.stop();
        // An activity set up before the run gives the failure a screen to show its dialog on.
        MyPageActivity front = Robolectric.buildActivity(MyPageActivity.class).setup().get();
        assertEquals(ListenableWorker.Result.failure(), run());
        assertEquals(Collections.singletonList(FAILURE), received);
        // the screen in front shows the failure's message
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_desc);
        assertEquals(front.getString(R.string.label_for_unknown_error), desc.getText().toString());
    }
}
