/*
 * View holder whose item view is the given SuggestionKeywordBinding's layout, with the binding
 * kept in a public field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PopularKeywordsHeaderHolder extends RecyclerView.ViewHolder {
    public final SuggestionKeywordBinding binding;

    public PopularKeywordsHeaderHolder(SuggestionKeywordBinding binding) {
        super(binding.layout);
        this.binding = binding;
    }
}
