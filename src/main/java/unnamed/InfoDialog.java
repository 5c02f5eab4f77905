/*
 * Builds the whole dialog in its constructor: it sets the layout, then fills the title and
 * description views and makes them visible. After that, callers only need to show it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import pribedor.carrot.production.R;

/**
 * A dialog that only informs: a title and a description on the common_dialog layout. A tap on
 * the dialog's body closes it (ViewClickHandler kind 16).
 */
public final class InfoDialog extends AppCompatDialog {

    public InfoDialog(Context context, CharSequence title, CharSequence message) {
        super(context);
        setContentView(R.layout.common_dialog);
        TextView titleView = findViewById(R.id.dialog_title);
        TextView descView = findViewById(R.id.dialog_desc);
        // A null title leaves the title view as the layout defines it. Views missing from the
        // layout are skipped rather than causing a crash.
        if (title != null && titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setText(message);
            descView.setVisibility(View.VISIBLE);
            ((View) descView.getParent()).setOnClickListener(new ViewClickHandler(16, this));
        }
        // A tap outside the dialog cancels it as well, in addition to the tap on the body.
        setCanceledOnTouchOutside(true);
    }
}
