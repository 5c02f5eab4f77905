/*
 * Uses DividerItemDecoration's vertical orientation, so each line runs horizontally between rows
 * and is drawn with the theme's list divider.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The thin line between the rows of a vertical selection list.
 */
public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
