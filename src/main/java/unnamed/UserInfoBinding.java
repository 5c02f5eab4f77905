/*
 * Holds views the caller already looked up, so nothing here inflates or searches. One class serves
 * every row layout, and kind is the only way to tell them apart.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the user info list's rows: a root with a primary and a secondary text (the
 * company header's description and title, the footer's support link and version, an item's key
 * and value); kind tells which row layout it was bound from.
 */
public final class UserInfoBinding implements ViewBinding {
    private final View rootView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final int kind;

    public UserInfoBinding(View rootView, TextView primaryText, TextView secondaryText, int kind) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // The root is the view the adapter's holders pass to RecyclerView.ViewHolder.
        return rootView;
    }
}
