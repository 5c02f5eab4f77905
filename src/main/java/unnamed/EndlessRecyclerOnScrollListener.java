/*
 * Scroll-driven paging for one RecyclerView. Each downward scroll compares the adapter's item
 * count with the count recorded at the last request. When the last visible rows come near the end,
 * it calls the subclass's onLoadMore with the next page number. previousTotal, loading and
 * currentPage belong to a single list, so one listener should serve one list only.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled down to within VISIBLE_THRESHOLD rows of its end;
 * asks again only once the list has grown since the last ask.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final RecyclerView.LayoutManager layoutManager;
    private int previousTotal = 0;
    /**
     * Starts true, so the first downward scroll with items records their count as previousTotal
     * before any request. The same call may then already ask for page 2.
     */
    private boolean loading = true;
    /**
     * Starts at 1, so the first onLoadMore receives 2.
     */
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward or sideways scrolls, and layout managers that are not linear, never trigger a
        // load.
        if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int visibleCount = recyclerView.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // A smaller total means the list was replaced (e.g. refreshed): paging starts again.
        if (totalCount < previousTotal) {
            previousTotal = totalCount;
            currentPage = 1;
            loading = false;
        }
        if (loading && totalCount > previousTotal) {
            loading = false;
            previousTotal = totalCount;
        }
        // Example: 20 items, 6 on screen, first visible row 9 gives 20 - 6 = 14 <= 9 + 5, so a
        // page is requested. loading then stays true until the item count grows.
        if (!loading && totalCount - visibleCount <= firstVisible + VISIBLE_THRESHOLD) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
