package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The plugin's bottom sheets (operation times, app messengers, app commands): one content view. */
public class BaseBottomSheetDialog extends BottomSheetDialog {
    public BaseBottomSheetDialog(Context context) {
        super(context);
    }

    /** The sheet's content. */
    public void addContentView(View view) {
        setContentView(view);
    }
}
