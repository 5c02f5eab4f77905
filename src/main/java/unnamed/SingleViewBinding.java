/*
 * Wraps an already inflated view as a ViewBinding; getRoot returns the view given to the
 * constructor, and kind is only stored for callers to read.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout that is a single view (e.g. the price range row, a TextView); kind
 * tells which layout it was bound from.
 */
public final class SingleViewBinding implements ViewBinding {
    public final int kind;
    private final View rootView;

    public SingleViewBinding(int kind, View rootView) {
        this.kind = kind;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
