/*
 * Holds a price option row's binding together with the listener its taps go to, and both are fixed
 * when the holder is created.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One price option row (condition and sale price); listener takes the taps on rows with an
 * action.
 */
public final class PriceOptionViewHolder extends RecyclerView.ViewHolder {
    public final PriceOptionBinding binding;
    public final PriceOptionListener listener;

    public PriceOptionViewHolder(PriceOptionBinding binding, PriceOptionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
