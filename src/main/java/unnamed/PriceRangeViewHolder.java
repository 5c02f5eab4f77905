/*
 * Holds one price range row's binding and the listener that receives the tapped range, both kept
 * for the row's tap handler to reach.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One price range row of the price range sheet. adapter receives the range the user taps
 * (ClickHandler kind 15).
 */
public final class PriceRangeViewHolder extends RecyclerView.ViewHolder {
    public final SingleViewBinding binding;
    public final PriceRangeListener adapter;

    public PriceRangeViewHolder(SingleViewBinding binding, PriceRangeListener adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }
}
