/*
 * Holds one transaction row's binding and the activity. The row's view is the binding's root,
 * which RecyclerView.ViewHolder keeps as itemView while the row is recycled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.activity.TxListActivity;

/**
 * One transaction row of ListAdapter2's transaction list; a tap on a row with an order opens
 * that order in activity (ClickListener kind 8).
 */
public final class TxListItemViewHolder extends RecyclerView.ViewHolder {
    public final SearchSectionHorizontalBinding binding;
    public final TxListActivity activity;

    public TxListItemViewHolder(SearchSectionHorizontalBinding binding, TxListActivity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }
}
