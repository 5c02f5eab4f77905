/*
 * RecyclerView view holder for a product grid item; it uses the binding's root view as the item
 * view and keeps the binding and a listener as public fields.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ProductGridHolder extends RecyclerView.ViewHolder {
    public final SearchProductGridItemBinding binding;
    public final SearchHomeListener listener;

    public ProductGridHolder(SearchProductGridItemBinding binding, SearchHomeListener listener) {
        super(binding.getRoot());
        // Only the listener is checked; the binding has already been dereferenced by getRoot() in
        // the super call.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }
}
