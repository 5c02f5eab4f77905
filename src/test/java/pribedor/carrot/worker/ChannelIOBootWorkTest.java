/*
 * Runs ChannelIOBootWork directly against a local chat server. It checks that the work boots the
 * ChannelIO plugin for the user passed in its input, and that it fails when the server is down.
 * run() builds that input the way the app enqueues it: a UserInfoParcelable marshalled to bytes
 * under "d.u.i", passed through a work request and then through Data's byte form. The worker's
 * single is subscribed with test(), and the main looper is idled between waits so callbacks posted
 * there can run. ChannelIO keeps its boot state statically, so stop() shuts it down after every
 * test.
 */
package pribedor.carrot.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import io.channel.stub.ChatServer;
import io.reactivex.rxjava3.observers.TestObserver;
import unnamed.UserInfoParcelable;

/** The chat boot job: the worker boots the plugin for the signed-in user on the chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChannelIOBootWorkTest {
    /**
     * A new server for each test, so members registered by one test don't reach the next.
     */
    private ChatServer server;

    @Before
    public void start() throws Exception {
        server = new ChatServer();
        server.addChannel("carrot-chat", "Carrot", "mon,tue,wed,thu,fri", 540, 1080, "Support");
        server.start(18081); // the plugin's channel_api_endpoint setting
    }

    @After
    public void stop() {
        // Without this the plugin would stay booted, and a later test's isBooted() check could see
        // an earlier boot.
        ChannelIO.shutdown();
        server.stop();
    }

    /** Enqueues the work as MainActivity does (the user parcelled into "d.u.i") and runs it. */
    private ListenableWorker.Result run() throws Exception {
        // The user id 9001 becomes the member key "9001" that the first test looks up on the
        // server.
        Parcel parcel = Parcel.obtain();
        new UserInfoParcelable("Kim Minji", "Carrot Kitchen", "12 Market Road", "0212345678", "Seoul", 9001L)
                .writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // marshall() returns the bytes as a separate array, so the parcel can be recycled before
        // they are used.
        parcel.recycle();
        Map<String, Object> values = new HashMap<>();
        values.put("d.u.i", Data.convertPrimitiveByteArray(bytes));
        // Building a real request and reading its work spec's input gives the same Data the app
        // would enqueue.
        Data input = new OneTimeWorkRequest.Builder(ChannelIOBootWork.class)
                .setInputData(new Data(values)).build().getWorkSpec().input;
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                Data.fromByteArray(Data.toByteArrayInternal(input)), // as WorkManager stores it
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, direct,
                new WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), null, null);
        TestObserver<ListenableWorker.Result> work =
                new ChannelIOBootWork(ApplicationProvider.getApplicationContext(), params).createWork().test();
        // Waits up to 200 rounds of 50 ms and stops as soon as the single emits.
        for (int i = 0; i < 200 && work.values().isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<ListenableWorker.Result> results = work.values();
        // A single emits at most once; no result here means the boot did not finish within the
        // wait.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void bootsThePluginForTheSignedInMember() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run());
        JsonObject member = server.member("carrot-chat", "9001");
        assertNotNull(member);
        assertEquals("Kim Minji", member.get("name").getAsString());
        assertEquals("Carrot Kitchen", member.getAsJsonObject("profile").get("company").getAsString());
        assertTrue(ChannelIO.isBooted());
    }

    @Test
    public void failsWhenTheChatServerCannotBeReached() throws Exception {
        server.stop();
        // With no server the work must fail and leave the plugin unbooted.
        assertEquals(ListenableWorker.Result.failure(), run());
        assertFalse(ChannelIO.isBooted());
    }
}
