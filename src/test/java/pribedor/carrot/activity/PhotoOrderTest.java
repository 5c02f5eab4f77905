/*
 * Robolectric tests of the photo order that starts from the main screen's camera button, run with
 * native graphics so a real JPEG can be encoded. start() registers an activity for the
 * image-capture action, opens MainActivity, taps the camera button and picks the first chooser
 * entry, which leaves a camera permission request with code 61443 pending. Each test then answers
 * that request. A grant leads to a capture intent whose output uri the test fills before returning
 * RESULT_OK, then two dialogs and a new order on the stub. A denial leads to no capture and a
 * message on screen.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.StartApp;
import pribedor.carrot.production.R;

/** Photo order: the camera button, a picture from the camera app, the confirmation, and the server's new order with the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoOrderTest extends ServedAppTest {
    private Application app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE on the shadow package manager, so the
        // capture intent resolves in the test.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup().get();
        StartApp.settle();
        // The camera button, then "take a picture" in the chooser; the camera permission is asked for.
        main.findViewById(R.id.main_camera_fab).performClick();
        StartApp.settle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick is given the adapter's own view for position 0, the take-a-picture
        // entry.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        // Each test passes this same request code back to onRequestPermissionsResult.
        assertEquals(61443, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
    }

    private static byte[] get(String path) throws Exception {
        // The leading slash is stripped so that both relative paths and the server's /-prefixed
        // photo urls resolve against the stub root.
        try (InputStream in = new URL("http://127.0.0.1:18080/" + path.replaceFirst("^/", "")).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The next capture intent started for a result, skipping the permission requests; null if none. */
    private ShadowActivity.IntentForResult nextCameraLaunch() {
        ShadowActivity.IntentForResult next;
        // Consumes started-for-result intents until one carries the capture action, passing over
        // the permission requests queued with them; returns null when the queue runs out.
        do {
            next = shadowOf(main).getNextStartedActivityForResult();
        } while (next != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()));
        return next;
    }

    @Test
    public void cameraPictureBecomesAnOrderWithThePicture() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted on the shadow application before the callback, so a permission
        // check by the app agrees with the result passed in.
        main.onRequestPermissionsResult(61443, MainActivity.CAMERA_PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = nextCameraLaunch();

        // The camera app writes its picture into the output uri and answers OK.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 32 × 24 bitmap compressed at quality 90; these bytes are later compared with what the
        // server stored.
        Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(jpeg.toByteArray());
        }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        StartApp.settle();

        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.dialog_confirm_submit_photo_request), title(confirm));
        // Confirming submits the photo. The second dialog reports the submission, and its OK opens
        // the new order's detail with the id under b.i.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        StartApp.settle();

        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.done_submit_cart_details_title), title(done));
        done.getActionButton(DialogAction.POSITIVE).performClick();
        StartApp.settle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The stub's order, under content, is REQUESTED, and its first request photo url serves
        // exactly the bytes written, so the picture was uploaded unchanged.
        JsonObject order = JsonParser.parseString(new String(get("v1/order/" + detail.getLongExtra("b.i", -1))))
                .getAsJsonObject().getAsJsonObject("content");
        assertEquals("REQUESTED", order.get("status").getAsString());
        assertArrayEquals(jpeg.toByteArray(), get(order.getAsJsonArray("request_photo_urls").get(0).getAsString()));
    }

    @Test
    public void refusedPermissionOpensNoCamera() throws Exception {
        // Nothing is granted on the application here; only a denied result is passed in.
        main.onRequestPermissionsResult(61443, MainActivity.CAMERA_PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(nextCameraLaunch());
        List<String> shown = new ArrayList<>();
        // Texts are collected from every view the shadow window manager holds, so the denial
        // message is found whichever window shows it.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            shown.addAll(StartApp.texts(view));
        }
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.camera_permission_not_allowed)));
    }
}
