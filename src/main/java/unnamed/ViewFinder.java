/*
 * Only swaps the argument order around ViewBindings.findChildViewById so the id comes first. The
 * private constructor leaves it a static helper.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks a view up by id under a layout's root, as the generated view bindings do.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Searches the root's children (not the root itself); null when no child has the id.
     */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
