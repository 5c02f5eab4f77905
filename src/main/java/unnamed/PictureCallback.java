/*
 * Lets one callback serve both gallery and camera picture requests.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of a picture request: a picked image's Uri from the gallery or a
 * CameraResult from the camera. As an activity-result callback it can be given straight to
 * registerForActivityResult.
 */
public interface PictureCallback extends ActivityResultCallback<Object> {
    void onPictureResult(Object result);

    /**
     * Forwards the activity result to onPictureResult, so implementers only write that method and
     * must tell a Uri from a CameraResult themselves.
     */
    @Override
    default void onActivityResult(Object result) {
        onPictureResult(result);
    }
}
