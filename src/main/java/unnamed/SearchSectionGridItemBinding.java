/*
 * Gives a search home grid section's views to its holder. inflate creates the section's view, the
 * private constructor finds each child by id once, and callers then read the public final fields
 * instead of looking views up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * View binding of layout/search_section_grid_item: a search home section as a product grid.
 */
public final class SearchSectionGridItemBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final ImageView imvQuestion;
    public final TextView tvSeeAll;
    /**
     * SectionGridHolder gives this nested list a two-column grid and its own SearchHomeAdapter.
     */
    public final RecyclerView rvProducts;
    public final TextView tvShowMore;

    private SearchSectionGridItemBinding(View rootView) {
        this.rootView = rootView;
        // requireViewById throws IllegalArgumentException for a missing id, so a layout lacking
        // any of these views fails at inflate.
        this.tvTitle = rootView.requireViewById(R.id.tv_title);
        this.imvQuestion = rootView.requireViewById(R.id.imv_question);
        this.tvSeeAll = rootView.requireViewById(R.id.tv_see_all);
        this.rvProducts = rootView.requireViewById(R.id.rv_products);
        this.tvShowMore = rootView.requireViewById(R.id.tv_show_more);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchSectionGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; addView then attaches it,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.search_section_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchSectionGridItemBinding(root);
    }
}
