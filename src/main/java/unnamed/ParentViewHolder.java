/*
 * Builds the recent-searches row once per holder: it points the row's nested list at a keyword
 * adapter that shares the fragment as its host.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.fragment.search.SearchHomeFragment;

/**
 * The recent-searches row of the search home: the keywords in a nested horizontal list (a
 * RecentSearchAdapter in keyword mode) and a clear-all button (ViewClickHandler kind 17).
 */
public final class ParentViewHolder extends RecyclerView.ViewHolder {
    public final ParentItemBinding binding;
    public final SearchHomeFragment host;
    public final RecentSearchAdapter keywordAdapter;

    public ParentViewHolder(ParentItemBinding binding, SearchHomeFragment host) {
        super(binding.getRoot());
        this.binding = binding;
        this.host = host;
        // Mode 0 selects keyword mode, and this one adapter serves the row for as long as the
        // holder lives.
        this.keywordAdapter = new RecentSearchAdapter(host, 0);
        // Horizontal and not reversed, so the keywords run left to right on one line.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(keywordAdapter);
    }
}
