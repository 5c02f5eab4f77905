/*
 * ActivityResultContract whose fixed kind picks how the input becomes an Intent and how the
 * returned result is read. Kinds other than 0 and 2 throw in both methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The activity-result requests of the main screen; kind picks the request. Kind 0 picks content of
 * the mime type given as input (e.g. "image/*") and answers its Uri, null when nothing was picked.
 * Kind 2 starts the given intent (the camera) and answers a CameraResult.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
                // The input must be a String mime type, or the cast fails.
                return new Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType((String) input);
            case 2:
                return (Intent) input;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0:
                return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            case 2:
                // Both values are passed on, even when the user cancels, so the receiver checks
                // the result code itself.
                return new CameraResult(resultCode, intent);
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
