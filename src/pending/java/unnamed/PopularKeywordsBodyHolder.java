package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import pribedor.carrot.fragment.search.SearchEmptyResultFragment;

public final class PopularKeywordsBodyHolder extends androidx.recyclerview.widget.o
{
    public final LocalOfficeSelectorBinding binding;
    public final SearchEmptyResultFragment listener;

    public PopularKeywordsBodyHolder(final LocalOfficeSelectorBinding binding, final SearchEmptyResultFragment listener) {
        super((ConstraintLayout)binding.rootView);
        Intrinsics.checkNotNullParameter((Object)listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }
}
