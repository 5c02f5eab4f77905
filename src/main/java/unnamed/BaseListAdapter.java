/*
 * Holds the rows in a public mutable list and reports its size to RecyclerView; subclasses supply
 * the view holders.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list of rows; subclasses create and bind their own holders and
 * report row actions through config.listener.
 */
public abstract class BaseListAdapter<T, A> extends RecyclerView.Adapter<BaseViewHolder> {
    public final ListConfig<A> config;
    /**
     * Callers that change this list must notify the adapter themselves, since the count reads the
     * list directly.
     */
    public final List<T> items = new ArrayList<>();

    public BaseListAdapter(ListConfig<A> config) {
        this.config = config;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
