/*
 * Builds a bottom sheet whose whole layout is made in code in the constructor: a vertical column
 * of close control, name and description. The close control's click goes through ViewClickHandler
 * to onCloseClick, which dismisses the sheet.
 */
package io.channel.plugin.android.feature.chat.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.ViewClickHandler;

/**
 * A bottom sheet with a manager's profile (name and description) and a close button
 * (ViewClickHandler kind 6).
 */
public class ManagerProfileBottomSheet extends BottomSheetDialog {

    public ManagerProfileBottomSheet(Context context, CharSequence name, CharSequence description) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Centers each row horizontally in the column.
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView nameView = new TextView(context);
        nameView.setText(name);
        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        TextView closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setOnClickListener(new ViewClickHandler(6, this));
        // Added first so the close control sits above the name and description.
        content.addView(closeView);
        content.addView(nameView);
        content.addView(descriptionView);
        setContentView(content);
    }

    public void onCloseClick(View v) {
        dismiss();
    }
}
