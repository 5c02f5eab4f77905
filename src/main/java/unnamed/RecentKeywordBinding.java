/*
 * Plain holder for views that were already found in a recent keyword row. It looks up nothing
 * itself, so the caller must pass the row's root, the remove icon and the label, plus the kind it
 * bound from.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/recent_search_child_item: the keyword (labelView) and its remove icon
 * (actionView); kind tells which row layout it was bound from.
 */
public final class RecentKeywordBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final View actionView;
    public final TextView labelView;
    public final int kind;

    public RecentKeywordBinding(ViewGroup rootView, View actionView, TextView labelView, int kind) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.labelView = labelView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
