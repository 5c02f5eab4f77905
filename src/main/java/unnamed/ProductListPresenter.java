/*
 * Shows a paged, pull-to-refresh list of products for one category, and switches between an empty
 * view, an error view and the list. The constructor wires the recycler view, the refresh control,
 * a scroll listener and the clickable text in the error and empty views. onCategorySelected and
 * onRefresh both go through loadProducts, which posts a request for 10 items with this object as
 * the result observer. Each onNext call adds a batch, and then onComplete or onError stops the
 * spinner and picks the visible state. refreshPending is set before each request and decides
 * whether the next batch replaces the shown list or is appended to it.
 */
package unnamed;

import co.ab180.airbridge.Airbridge;

import com.squareup.moshi.Moshi;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import pribedor.carrot.network.rest.model.product.Product;
import pribedor.carrot.network.rest.model.product.ProductCategory;
import pribedor.carrot.production.R;

public final class ProductListPresenter extends BasePresenter implements SwipeRefreshLayout.OnRefreshListener, ResultObserver, ProductActionListener, CategoryPage {
    public final ProductAdapter adapter;
    public final ScrollHandler scrollHandler;
    /**
     * Cleared by onComplete together with the adapter's loading indicator; nothing in this class
     * sets it to true.
     */
    public boolean loading;
    /**
     * Set by onComplete when a request returned fewer than 10 items, and cleared again by
     * onRefresh.
     */
    public boolean endReached;
    /**
     * Reset to 0 before each request, so a request that finishes without any onNext call counts as
     * a short page.
     */
    public int lastPageSize;
    /**
     * Grows by 10 for every completed request, whatever the batch size was, and returns to 0 on
     * pull-to-refresh.
     */
    public int loadedCount;
    /**
     * The last item given to onPriceOptionClick; onPickupClick reads its product name, so it must
     * be set before a pickup click arrives.
     */
    public ProductItem selectedItem;
    public ProductCategory category;
    /**
     * True means the next result must replace the list; onNext and onError each consume it at most
     * once with compareAndSet.
     */
    public final AtomicBoolean refreshPending;
    /**
     * Only passed to ErrorInfo2 when onError builds the error text.
     */
    public final Moshi navigator;
    /**
     * Starts at -1 and is sent unchanged with every pickup request unless it is assigned from
     * outside.
     */
    public Long pickupStoreId;

    public ProductListPresenter(ActionDispatcher actionDispatcher, Moshi session2) {
        super(actionDispatcher);
        this.loading = false;
        this.endReached = false;
        this.lastPageSize = 0;
        this.loadedCount = 0;
        this.pickupStoreId = -1L;
        this.scrollHandler = new ScrollHandler(this);
        this.refreshPending = new AtomicBoolean();
        this.navigator = session2;
        ProductAdapter productAdapter = new ProductAdapter(this);
        this.adapter = productAdapter;
        ProductListBinding productListBinding = (ProductListBinding) this.binding;
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(actionDispatcher.activity, 1, false);
        productListBinding.rvProductList.setLayoutManager(linearLayoutManager);
        productListBinding.rvProductList.addItemDecoration(new DividerDecoration(actionDispatcher.activity));
        // With no item animator, a submitted list (for example a collapsed price option) replaces
        // rows without change animations.
        productListBinding.rvProductList.setItemAnimator(null);
        productListBinding.rvProductList.setHasFixedSize(true);
        productListBinding.rvProductList.setAdapter(productAdapter);
        productListBinding.srlRefresh.setOnRefreshListener(this);
        productListBinding.srlRefresh.setColorSchemeResources(R.color.branding_color1, R.color.branding_color2, R.color.branding_color3, R.color.branding_color4, R.color.branding_color5);
        productListBinding.rvProductList.addOnScrollListener(new ListScrollListener(this, linearLayoutManager, 3));
        ErrorViewBinding errorViewBinding = productListBinding.incErrorView;
        // The error view's button uses listener kind 1; the empty-view link uses kind 2 and the
        // contact link built in onError uses kind 0.
        errorViewBinding.button.setOnClickListener(new ActionClickListener(this, 1));
        // Lets the clickable spans that onError puts into this text respond to taps.
        errorViewBinding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        Object[] args = {getString(R.string.contact)};
        ((TextView) productListBinding.incEmptyView.contentView).setText(TextFormatter.format(R.string.empty_product_message_sub, new ActionClickListener(this, 2), args));
    }

    @Override
    public void onRefresh() {
        // Reads the category name, so onCategorySelected must have set the category before the
        // first pull-to-refresh.
        Analytics.logAction(this.category.getName() + " 카테고리 상품 목록 새로고침", "리스트 Pull to Refresh");
        this.endReached = false;
        this.loadedCount = 0;
        // Passing FALSE makes loadProducts set refreshPending, so the first batch replaces the
        // list instead of being appended to it.
        loadProducts(Boolean.FALSE, 0);
    }

    public void loadProducts(Boolean refresh, Integer offset) {
        // The flag is the inverse of the argument: onRefresh passes FALSE, so its result replaces
        // the list; onCategorySelected passes TRUE, so its result is appended to the rows already
        // shown.
        this.refreshPending.set(!refresh);
        this.lastPageSize = 0;
        // Requests 10 items, the same page size onComplete compares against to detect the last
        // page.
        this.dispatcher.post(ActivityRequestType.REQUEST_PRODUCT_LIST, new ProductPageRequest(this, this.category.getCode(), refresh, offset, 10));
    }

    @Override
    public void onNext(Object obj) {
        List list = (List) obj;
        // Only the first batch after a replacing request starts from an empty list, because the
        // flag is cleared here; any later batch is appended to what is shown.
        boolean compareAndSet = this.refreshPending.compareAndSet(true, false);
        BaseListAdapter2 productAdapter = this.adapter;
        // Builds a new list instead of changing the adapter's current one in place, then submits
        // it whole.
        ArrayList arrayList = compareAndSet ? new ArrayList() : new ArrayList(productAdapter.getCurrentList());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new ProductItem((Product) it.next()));
        }
        productAdapter.submitList(arrayList);
        // For example, a batch of 7 products stores 7 here, and onComplete then sets endReached.
        this.lastPageSize = list.size();
    }

    @Override
    public void onComplete() {
        // A full page of 10 leaves more pages possible; any smaller count, including 0 when no
        // onNext arrived, ends paging.
        if (this.lastPageSize < 10) {
            this.endReached = true;
        }
        this.loadedCount += 10;
        this.loading = false;
        this.adapter.setLoading(false);
        ((ProductListBinding) this.binding).srlRefresh.setRefreshing(false);
        // State 1 shows the empty view when no rows are loaded; otherwise state 3 shows the list.
        showState(this.adapter.getCurrentList().isEmpty() ? 1 : 3);
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed replacing request still empties the list, while a failed append keeps the rows
        // already loaded.
        if (this.refreshPending.compareAndSet(true, false)) {
            this.adapter.submitList(new ArrayList());
        }
        ErrorInfo2 errorInfo2 = new ErrorInfo2(throwable, this.navigator);
        TextView textView = ((ProductListBinding) this.binding).incErrorView.textView;
        ActionClickListener actionClickListener = new ActionClickListener(this, 0);
        // The text is built from three lines: the message resource from ErrorInfo2, its display
        // message, and the contact line whose link uses listener kind 0.
        textView.setText(TextUtils.concat((this.dispatcher.activity).getString(errorInfo2.messageResId), "\n", errorInfo2.getDisplayMessage(), "\n", TextFormatter.format(R.string.error_message_contact, actionClickListener, AppContext.instance.application.getString(R.string.contact))));
        this.adapter.setLoading(false);
        ((ProductListBinding) this.binding).srlRefresh.setRefreshing(false);
        showState(2);
    }

    /**
     * State 1 shows only the empty view, 2 only the error view and 3 only the list; any other
     * value hides all three.
     */
    public void showState(int state) {
        ((RelativeLayout) ((ProductListBinding) this.binding).incEmptyView.rootView).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        ((ProductListBinding) this.binding).incErrorView.root.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        ((ProductListBinding) this.binding).rvProductList.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPriceOptionClick(ProductItem productItem) {
        ActionDispatcher actionDispatcher = (ActionDispatcher) this.dispatcher;
        BaseActivity2 baseActivity2 = actionDispatcher.activity;
        Long id = productItem.product.getId();
        String name = productItem.product.getName();
        // The two distinct keys go into a map of size 2, so the duplicate-key check below cannot
        // fire for them; both trackers receive the same unmodifiable view.
        Map.Entry[] entries = new Map.Entry[]{new AbstractMap.SimpleEntry("product_id", id), new AbstractMap.SimpleEntry("product_name", name)};
        HashMap hashMap = new HashMap(2);
        for (int i = 0; i < 2; i++) {
            Map.Entry entry = entries[i];
            Object key = entry.getKey();
            Object obj = hashMap.put(key, entry.getValue());
            if (obj != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }
        Analytics.trackEvent(baseActivity2, "click_price_option", Collections.unmodifiableMap(hashMap));
        Airbridge.trackEvent("click_price_option", Collections.unmodifiableMap(hashMap));
        // Remembered so that onPickupClick can log which product the pickup came from.
        this.selectedItem = productItem;
        // An expanded item is collapsed locally, with no request: the copy at the same index has
        // expand off and an empty option list. indexOf must find the item, because an index of -1
        // would make set throw.
        if (productItem.isExpand) {
            BaseListAdapter2 productAdapter = this.adapter;
            int indexOf = productAdapter.getCurrentList().indexOf(productItem);
            ArrayList arrayList = new ArrayList(productAdapter.getCurrentList());
            List emptyList = Collections.emptyList();
            arrayList.set(indexOf, ProductItem.copyWithOptions(productItem, false, emptyList));
            productAdapter.submitList(arrayList);
            return;
        }
        // A collapsed item asks for its price options, and the result goes to scrollHandler rather
        // than to this presenter.
        actionDispatcher.post(ActivityRequestType.REQUEST_PRODUCT_PRICE_OPTIONS, new IdRequest(this.scrollHandler, productItem));
    }

    @Override
    public void onAddCartClick(ProductItem productItem) {
        this.dispatcher.post(ActivityRequestType.REQUEST_ADD_CART, new ProductEvent(productItem));
    }

    @Override
    public void onProductImageClick(ProductItem productItem) {
        this.dispatcher.post(ActivityRequestType.REQUEST_PRODUCT_IMAGE_POPUP, new ProductEvent(productItem));
    }

    @Override
    public void onPickupClick(String pickupStoreName) {
        ActionDispatcher actionDispatcher = (ActionDispatcher) this.dispatcher;
        BaseActivity2 baseActivity2 = actionDispatcher.activity;
        // Analytics is sent only while an activity is attached, but the pickup request below is
        // posted either way.
        if (baseActivity2 != null) {
            String name = this.selectedItem.product.getName();
            Map.Entry[] entries = new Map.Entry[]{new AbstractMap.SimpleEntry("product_name", name)};
            HashMap hashMap = new HashMap(1);
            Map.Entry entry = entries[0];
            Object key = entry.getKey();
            Object obj = hashMap.put(key, entry.getValue());
            if (obj != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
            Analytics.trackEvent(baseActivity2, "pickup_app_click", Collections.unmodifiableMap(hashMap));
            Airbridge.trackEvent("pickup_app_click", Collections.unmodifiableMap(hashMap));
        }
        // Sends the store name paired with pickupStoreId.
        actionDispatcher.post(ActivityRequestType.REQUEST_OPEN_PICKUP, new ValuePair(pickupStoreName, this.pickupStoreId));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.product_list, null, false);
        // id always holds the top-level view currently being checked, so the final throw can name
        // whichever one was missing.
        int id = R.id.inc_empty_view;
        View emptyView = ViewBindings.findChildViewById(view, R.id.inc_empty_view);
        // A missing top-level view leaves the block to the throw at the end, which names id. A
        // missing child of the empty or error view throws inside the block with that child's id
        // instead. For example, a missing recycler view sets id to rv_product_list and then breaks
        // out.
        missing:
        {
            if (emptyView != null) {
                int emptyChildId = R.id.empty_product_icon;
                // Some views, such as this icon, are only checked for presence and are not kept in
                // the binding.
                if (((ImageView) ViewBindings.findChildViewById(emptyView, R.id.empty_product_icon)) != null) {
                    emptyChildId = R.id.empty_product_text_main;
                    if (((TextView) ViewBindings.findChildViewById(emptyView, R.id.empty_product_text_main)) != null) {
                        emptyChildId = R.id.empty_product_text_view_sub;
                        TextView textView = (TextView) ViewBindings.findChildViewById(emptyView, R.id.empty_product_text_view_sub);
                        if (textView != null) {
                            // The empty view's root and sub-text are wrapped with kind 3; the
                            // constructor later sets the linked message on this wrapper's content
                            // view.
                            LocalOfficeSelectorBinding localOfficeSelectorBinding = new LocalOfficeSelectorBinding((RelativeLayout) emptyView, textView, 3);
                            id = R.id.inc_error_view;
                            View errorView = ViewBindings.findChildViewById(view, R.id.inc_error_view);
                            if (errorView != null) {
                                int errorChildId = R.id.error_product_icon;
                                if (((ImageView) ViewBindings.findChildViewById(errorView, R.id.error_product_icon)) != null) {
                                    errorChildId = R.id.error_product_refresh_btn;
                                    Button button = (Button) ViewBindings.findChildViewById(errorView, R.id.error_product_refresh_btn);
                                    if (button != null) {
                                        errorChildId = R.id.error_product_text_desc;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(errorView, R.id.error_product_text_desc);
                                        if (textView2 != null) {
                                            errorChildId = R.id.error_product_text_main;
                                            if (((TextView) ViewBindings.findChildViewById(errorView, R.id.error_product_text_main)) != null) {
                                                // Keeps the error root, its refresh button and its
                                                // description text, which the constructor and
                                                // onError use later.
                                                ErrorViewBinding errorViewBinding = new ErrorViewBinding((RelativeLayout) errorView, button, textView2, 1);
                                                id = R.id.ll_skeleton_view;
                                                // The skeleton layout must exist but is not kept.
                                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_skeleton_view)) != null) {
                                                    id = R.id.rv_product_list;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_product_list);
                                                    if (recyclerView != null) {
                                                        id = R.id.srl_refresh;
                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.srl_refresh);
                                                        if (swipeRefreshLayout != null) {
                                                            return new ProductListBinding((ConstraintLayout) view, localOfficeSelectorBinding, errorViewBinding, recyclerView, swipeRefreshLayout);
                                                        }
                                                    }
                                                }
                                                break missing;
                                            }
                                        }
                                    }
                                }
                                // Reached when the error view lacks a child; errorChildId holds
                                // the one that was checked last.
                                throw new NullPointerException("Missing required view with ID: ".concat(errorView.getResources().getResourceName(errorChildId)));
                            }
                            break missing;
                        }
                    }
                }
                // Reached when the empty view lacks a child; emptyChildId names it.
                throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(emptyChildId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onCategorySelected(ProductCategory category) {
        // The category is stored first, because loadProducts reads its code when building the
        // request.
        this.category = category;
        loadProducts(Boolean.TRUE, 0);
    }
}
