/*
 * Holds the camera's result code and data intent exactly as the activity result delivered them,
 * for a later reader.
 */
package unnamed;

import android.content.Intent;

/**
 * What the camera app returned: the activity result code (-1 = RESULT_OK) and its data intent,
 * which may be null; the picture itself is in the shared photo file.
 */
public final class CameraResult {
    public final int resultCode;
    public final Intent data;

    public CameraResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
