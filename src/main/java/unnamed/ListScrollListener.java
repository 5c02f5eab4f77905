/*
 * A scroll listener that drives paging through flags on the shared presenter. It sets loading and
 * reads endReached, but the presenter clears them.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads a category's next page when the list is scrolled down to within threshold rows of its
 * end, unless a page is loading or the last page has come.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final ProductListPresenter presenter;
    public final LinearLayoutManager layoutManager;
    public final int threshold;

    public ListScrollListener(ProductListPresenter presenter, LinearLayoutManager layoutManager, int threshold) {
        this.presenter = presenter;
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and scrolls with no vertical movement (dy of zero or less) never trigger
        // a load.
        if (dy <= 0 || presenter.loading || presenter.endReached) {
            return;
        }
        int last = layoutManager.findLastVisibleItemPosition();
        // For example, with threshold 5 and 40 rows, loading starts once row 35 is the last
        // visible one, since 35 + 5 is not below 40.
        if (last + threshold < layoutManager.getItemCount()) {
            return;
        }
        // Set before the request goes out, so further scroll callbacks return early until the
        // presenter clears the flag.
        presenter.loading = true;
        // Posted so the progress row is not inserted while the list is being laid out.
        recyclerView.post(() -> presenter.adapter.setLoading(true));
        // Passes loadedCount, the number of rows already loaded, with the request for the next
        // page.
        presenter.loadProducts(Boolean.TRUE, presenter.loadedCount);
    }
}
