/*
 * Recycler view holder that keeps a binding and uses the binding's root view as its item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class UserInfoItemViewHolder extends RecyclerView.ViewHolder {
    public final UserInfoBinding binding;

    public UserInfoItemViewHolder(UserInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
