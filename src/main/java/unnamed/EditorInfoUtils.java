/*
 * Static helper that stores the given MIME type array on an EditorInfo, replacing whatever was set
 * before.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtils {
    public static void setContentMimeTypes(EditorInfo outAttrs, String[] contentMimeTypes) {
        outAttrs.contentMimeTypes = contentMimeTypes;
    }
}
