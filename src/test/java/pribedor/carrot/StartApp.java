/*
 * Runs the app end to end in Robolectric with native graphics. start runs the REST server on 18080
 * and the chat server with one channel on 18081. launch then resolves and builds the launcher
 * activity, follows up to five started activities, and grants any permission the last one asks
 * for. The last screen is laid out at 1080x1920, drawn into a bitmap saved as a PNG, and its texts
 * are printed. settle is the wait between steps: it advances the main looper's clock while real
 * sleeps let the servers' answers come back.
 */
package pribedor.carrot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.channel.stub.ChatServer;
import pribedor.carrot.stub.RestServer;

/**
 * The README's start command: runs the stand-in REST and chat servers on 127.0.0.1, launches the
 * manifest's launcher activity in Robolectric, follows the activities it opens, then prints the
 * texts the last screen shows and draws it into target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Launches the launcher activity and follows started activities; returns the last one, shown.
     * The system's permission dialog that the last one asks for (notifications) covers it until
     * the user allows it.
     */
    public static Activity launch() throws Exception {
        // The launcher query is limited to this app's own package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ResolveInfo launcher = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(main, 0);
        // The activity class is loaded by name from the resolved info; setup drives it through
        // create, start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup();
        Activity activity = controller.get();
        // Five hops at most, so activities that keep starting one another cannot loop forever.
        for (int hops = 0; hops < 5; hops++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as an implicit one, is not followed and the chain
            // stops.
            if (next == null || next.getComponent() == null) {
                break;
            }
            controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            activity = controller.get();
        }
        settle();
        // Only the last permission request is answered.
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(asked.requestedPermissions);
            // The activity is paused and then resumed around the result, as happens when the
            // system's dialog covers it.
            controller.pause();
            // all granted (PERMISSION_GRANTED is 0)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            controller.resume();
            settle();
        }
        return activity;
    }

    /** Runs the main looper's delayed work and waits for the servers' answers to arrive. */
    public static void settle() throws InterruptedException {
        // Forty rounds advance the looper by 10 s in all and sleep about 2 s of real time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    /** The texts of the shown text views under view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or invisible view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        RestServer rest = new RestServer();
        ChatServer chat = new ChatServer();
        rest.start(18080);
        // Opening days are Monday to Friday, with hours given as 9*60 and 18*60, that is 540 and
        // 1080.
        chat.addChannel("carrot-chat", "Carrot", "mon,tue,wed,thu,fri", 9 * 60, 18 * 60, "Support");
        chat.start(18081);
        try {
            Activity shown = launch();
            View root = shown.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // The bitmap is the same size as the layout, so the whole window is drawn.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Shown: " + shown.getClass().getName() + " " + texts(root));
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            // The servers are stopped even when the launch fails, so their ports are free for the
            // next run.
            chat.stop();
            rest.stop();
        }
    }
}
