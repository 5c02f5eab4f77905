/*
 * Makes routing of the starting deep link wait on READ_PHONE_STATE. onCreate stores the intent's
 * data, a subclass calls startPermissionCheck, and routing runs either straight away or from the
 * permission-result callback. Subclasses supply the reactions to a grant and to a denial, and the
 * routing itself.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Entry screens (splash, deep links) that take the starting intent's deep link and route it with
 * handleInitialIntent once the phone state permission is settled.
 */
public abstract class BasePermissionActivity extends BaseActivity2 {
    /**
     * The request code that ties the permission answer back to this check; answers with other
     * codes are left to the superclass alone.
     */
    public static final int REQUEST_PHONE_STATE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept until a screen routes it; handleInitialIntent clears it.
        delegate.pendingDeepLink = getIntent().getData();
    }

    /**
     * Routes at once when the permission is held; otherwise asks for it and waits for the answer.
     */
    public final void startPermissionCheck() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            handleInitialIntent();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
    }

    /**
     * A grant is reported and then the intent is routed; a denial is only reported, the screen
     * stays until the user acts on it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PHONE_STATE) {
            return;
        }
        // An empty result array, which the platform sends when the request is interrupted, counts
        // as a denial; on a grant, the reaction runs before the routing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
            handleInitialIntent();
        } else {
            onPermissionDenied();
        }
    }

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied();

    /**
     * Routes the starting intent (its deep link) to the screen it names.
     */
    public abstract void handleInitialIntent();
}
