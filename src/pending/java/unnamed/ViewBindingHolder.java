/*
 * RecyclerView holder whose item view is the binding's root, keeping the binding for later binds.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindingHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ViewBindingHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
