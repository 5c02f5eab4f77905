/*
 * Wraps the Material bottom sheet dialog so a sheet can live under a binder owner. show(owner,
 * action) displays the sheet, then registers a throwaway Binder with the owner whose active state
 * is the sheet's showing state and whose unbind dismisses it. The sheet is therefore ended by the
 * same owner calls that end the owner's other work.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet;

import android.content.Context;
import android.view.View;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderOwner;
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

    /**
     * Shows the sheet for the owner under the action: unbinding the action (or the owner's
     * release) dismisses it, and a sheet shown again under the action replaces this one.
     */
    public void show(BinderOwner owner, BindAction action) {
        // Shown before the binder is built, so isActive (isShowing) already reads true when the
        // binder is handed to the owner.
        show();
        new Binder() {
            @Override
            public boolean isActive() {
                return isShowing();
            }

            @Override
            public void unbind() {
                dismiss();
            }
        }.bind(owner, action);
    }
}
