/*
 * Starts the camera or the gallery picker, depending on the row chosen in a picture source dialog.
 */
package unnamed;

import android.content.DialogInterface;

import pribedor.carrot.activity.MainActivity;

/**
 * Item listener of the main screen's choice dialogs. Kind 2 is the photo order's source chooser
 * (R.array.pick_picture_lists): row 0 takes a picture with the camera, asking for the camera
 * permission first (request 61443, answered in MainActivity.onRequestPermissionsResult); row 1
 * picks an image from the gallery.
 */
public final class OnItemClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public OnItemClickAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the row index decides here; kind is not read, and any row other than 0 goes to the
        // gallery.
        if (which == 0) {
            // The camera starts at once only when the camera permissions are already granted;
            // otherwise this click only starts a permission request.
            if (Permissions.hasPermissions(activity, MainActivity.CAMERA_PERMISSIONS)) {
                activity.launchCamera();
            } else {
                ConditionChecker.requestPermissions(activity, MainActivity.CAMERA_PERMISSIONS, 61443);
            }
        } else {
            Analytics.logEvent("사진 주문중", "앨범에서 선택");
            activity.permissionLauncher.launch("image/*");
        }
    }
}
