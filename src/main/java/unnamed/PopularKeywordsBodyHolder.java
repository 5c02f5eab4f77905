/*
 * Holds a list row's view binding together with the fragment that reacts to it, using the
 * binding's root layout as the item view.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import pribedor.carrot.fragment.search.SearchEmptyResultFragment;

public final class PopularKeywordsBodyHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public final LocalOfficeSelectorBinding binding;
    public final SearchEmptyResultFragment listener;

    public PopularKeywordsBodyHolder(final LocalOfficeSelectorBinding binding, final SearchEmptyResultFragment listener) {
        super((ConstraintLayout)binding.rootView);
        // A null listener fails here; a null binding already fails at the super call.
        Intrinsics.checkNotNullParameter((Object)listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }
}
