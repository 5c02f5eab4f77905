/*
 * Supplies ViewPager pages in one of two modes: mode 0, set by the Moshi constructor, shows
 * product categories, and mode 1 shows notices. instantiateItem builds a page wrapper for a
 * position, records it in viewMap, adds its root view to the container and returns that view as
 * the page key. destroyItem removes the view and the map entry. getItemPosition always reports
 * every page as gone, so notifyDataSetChanged, as called by releaseAll, makes the pager rebuild
 * all pages from items.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import pribedor.carrot.network.rest.model.other.NoticeResponse;
import pribedor.carrot.network.rest.model.product.ProductCategory;

public final class CategoryPagerAdapter extends PagerAdapter {
    /**
     * 0 selects category pages and 1 notice pages; any other value takes the notice path in
     * instantiateItem and getPageTitle but the mode 0 path in destroyItem.
     */
    public int mode;
    public final ActionDispatcher host;
    /**
     * Holds the Moshi given to the category constructor; each ProductListPresenter built in mode 0
     * receives it.
     */
    public Object listener;
    /**
     * Page wrapper per adapter position, written by instantiateItem and cleared by destroyItem and
     * releaseAll.
     */
    public SparseArray viewMap;
    public final ArrayList items;
    public CategoryPagerAdapter(ActionDispatcher host, Moshi listener) {
        // The shared constructor sets host and an empty items list; the byte argument only picks
        // that overload.
        this(host, (byte) 0);
        this.mode = 0;
        this.listener = listener;
        this.viewMap = new SparseArray(0);
    }

    public CategoryPagerAdapter(ActionDispatcher host) {
        this(host, (byte) 0);
        this.mode = 1;
    }

    /**
     * Every stored value must be a NoticePage, as mode 1 stores, or the cast throws
     * ClassCastException.
     */
    public void releaseAll() {
        int i;
        for (i = 0; i < viewMap.size(); ++i) {
            PageController binding = (NoticePage)viewMap.valueAt(i);
            // SparseArray can hold null values, so those entries are skipped.
            if (binding != null) {
                binding.release();
            }
        }

        viewMap.clear();

        // Combined with getItemPosition returning -2, this drops every current page and
        // re-instantiates from items.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Both branches do the same thing, so the mode makes no difference here.
        switch (mode) {
        case 0:
        default:
            container.removeView((View)object);
            // Removal marks the slot deleted instead of compacting; a position not in the map is
            // ignored.
            viewMap.remove(position);
            return;
        case 1:
            container.removeView((View)object);
            viewMap.remove(position);
            return;
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, meaning the page is no longer present, so every data
        // change recreates all pages.
        switch (mode) {
        case 0:
        default:
            return -2;
        case 1:
            return -2;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (mode) {
        case 0:
            return ((ProductCategory)items.get(position)).getName();
        default:
            // Notice pages have no title, and the PagerAdapter default is null.
            return super.getPageTitle(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (mode) {
        case 0:
            ProductCategory category = (ProductCategory)items.get(position);
            BasePresenter viewWrapper;
            CategoryPage page;
            // The code decides the page kind: "LEAFLET" gets a LeafletPage, every other code gets
            // a product list.
            if (category.getCode().equals("LEAFLET")) {
                LeafletPage leafletWrapper = new LeafletPage(host);
                viewWrapper = leafletWrapper;
                page = leafletWrapper;
                // A leaflet page starts on a blank page and is registered as its own callback.
                leafletWrapper.pageUrl = "about:blank";
                leafletWrapper.callback = leafletWrapper;
            } else {
                ProductListPresenter productPage = new ProductListPresenter(host, (Moshi)listener);
                viewWrapper = productPage;
                page = productPage;
            }

            // The category is handed to the page before its view joins the container.
            page.onCategorySelected(category);
            viewMap.put(position, viewWrapper);
            ViewBinding binding = viewWrapper.binding;
            container.addView(binding.getRoot());
            // The root view itself is the page key, which isViewFromObject matches by identity.
            return binding.getRoot();
        default:
            NoticeResponse notice = (NoticeResponse)items.get(position);
            NoticePage noticeWrapper = new NoticePage(host);
            String content = notice.getContent();
            notice.getHash();
            noticeWrapper.loadContent(content);
            // The callback is given this page's position, this adapter and the page wrapper.
            noticeWrapper.callback = new NoticeCallback(position, this, noticeWrapper);
            viewMap.put(position, noticeWrapper);
            container.addView(noticeWrapper.binding.getRoot());
            return noticeWrapper.binding.getRoot();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        switch (mode) {
        case 0:
            return view == object;
        default:
            return view == object;
        }
    }

    /**
     * Shared by both public constructors; mode, listener and viewMap are set by the caller.
     */
    public CategoryPagerAdapter(ActionDispatcher host, byte dummy) {
        this.host = host;
        this.items = new ArrayList();
    }
}
