/*
 * Holds a recent-keyword row's binding and the search home fragment that owns the row. The
 * binding's root becomes the recycled item view, and the host reference lets click handling reach
 * the fragment.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.fragment.search.SearchHomeFragment;

/**
 * One recent keyword of the search home (RecentSearchAdapter in keyword mode); its clicks go
 * through SearchClickListener to the fragment's view model.
 */
public final class KeywordViewHolder extends RecyclerView.ViewHolder {
    public final RecentKeywordBinding binding;
    public final SearchHomeFragment host;

    public KeywordViewHolder(RecentKeywordBinding binding, SearchHomeFragment host) {
        super(binding.getRoot());
        this.binding = binding;
        this.host = host;
    }
}
