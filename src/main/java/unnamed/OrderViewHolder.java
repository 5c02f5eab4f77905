/*
 * Ties an order row's binding to the listener that handles the row's actions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One order row of ListAdapter2's order list; listener handles the row's requests.
 */
public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final OrderItemBinding binding;
    public final OrderClickListener listener;

    public OrderViewHolder(OrderItemBinding binding, OrderClickListener listener) {
        // The binding's root becomes the holder's itemView, so the views RecyclerView recycles are
        // the bound ones.
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
