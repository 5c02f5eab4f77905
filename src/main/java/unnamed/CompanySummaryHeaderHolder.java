/*
 * Row holder for the header: the binding's root becomes the item view, and the binding stays
 * reachable for filling the header on bind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The company balance header of ListAdapter2's transaction list.
 */
public final class CompanySummaryHeaderHolder extends RecyclerView.ViewHolder {
    public final UserInfoBinding binding;

    public CompanySummaryHeaderHolder(UserInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
