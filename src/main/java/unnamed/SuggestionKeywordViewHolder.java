/*
 * Recycler view holder for one suggestion keyword row, keeping its binding and listener, with the
 * binding's layout as the item view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionKeywordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SuggestionKeywordBinding binding;
    public final SuggestionListener listener;

    public SuggestionKeywordViewHolder(SuggestionKeywordBinding binding, SuggestionListener searchSuggestionListener) {
        super(binding.layout);
        // A null listener throws here; a null binding fails earlier, at binding.layout.
        Intrinsics.checkNotNullParameter(searchSuggestionListener, "listener");
        this.binding = binding;
        this.listener = searchSuggestionListener;
    }

}
