/*
 * Keeps the views of one recent search parent row so that a holder can reach them. The constructor
 * receives the views already found and looks nothing up itself, and getRoot returns the row's
 * root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/recent_search_parent_item: the nested keyword list and the clear-all
 * text (actionView); kind tells which row layout it was bound from.
 */
public final class ParentItemBinding implements ViewBinding {
    /**
     * Private; a holder reaches it only through getRoot.
     */
    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView actionView;
    public final int kind;

    public ParentItemBinding(View rootView, RecyclerView recyclerView, TextView actionView, int kind) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.actionView = actionView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
