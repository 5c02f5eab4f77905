/*
 * Holds an inflated layout's root and two of its child views, so callers can reach them without
 * looking them up again. getRoot hands the root to ViewBinding users, and kind tells which layout
 * the two views belong to.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A layout's binding that keeps its root and two child views; kind tells which layout it is
 * (1 = the PDF preview: the viewer, then the toolbar).
 */
public final class ChildItemBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;
    /**
     * Callers need it before casting firstView and secondView to their concrete view types.
     */
    public final int kind;

    public ChildItemBinding(ViewGroup rootView, View firstView, View secondView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
