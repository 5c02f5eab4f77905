// Stand-in for material-dialogs 0.9's GravityEnum (com.afollestad.materialdialogs): the alignment of a
// dialog's title and content. The served 0.9.6.0 AAR needs the pre-androidx support library, which is
// not served, so this plain stand-in takes its place.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START, CENTER, END;

    /** The android.view.Gravity value for this alignment. */
    public int getGravityInt() {
        switch (this) {
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            case END:
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }
}
