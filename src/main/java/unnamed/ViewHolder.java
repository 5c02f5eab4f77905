/*
 * RecyclerView holder that makes the binding's root, cast to ConstraintLayout, its item view and
 * keeps the binding for reaching the row's views.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public final LocalOfficeSelectorBinding binding;

    public ViewHolder(LocalOfficeSelectorBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
