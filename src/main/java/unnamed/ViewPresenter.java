/*
 * Drives the main screen: it builds and checks the main layout's binding, wires its buttons to
 * MainClickListener and the category pager to a SmartTabLayout, and registers dispatcher events.
 * As a CategoryPageObserver it receives ProductCategory items one by one through onNext and adds
 * them to the adapter. On onComplete it refreshes the pager and tabs and announces the first page,
 * while onError shows an error dialog. Page callbacks track position and scroll state and, on
 * selection, log the category and post page events. clearCategories disposes the load subscription
 * and empties the adapter.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import pribedor.carrot.network.rest.model.product.ProductCategory;
import pribedor.carrot.production.R;

public final class ViewPresenter extends BasePresenter implements CategoryPageObserver {

    /**
     * Holds items, the loaded categories with one page each, and viewMap, the page views keyed by
     * position; the methods below read both directly.
     */
    public final CategoryPagerAdapter categoryAdapter;

    public final TabPresenter tabPresenter;

    public final Moshi model;

    /**
     * Position of the page last selected, or last scrolled to while its view exists in viewMap;
     * starts at 0.
     */
    public int currentPage = 0;

    /**
     * Last state seen by onPageScrollStateChanged, starting at SCROLL_STATE_IDLE, kept so the
     * drag-to-settle change can be detected.
     */
    public int scrollState = ViewPager.SCROLL_STATE_IDLE;

    /**
     * True only right after the pager went from DRAGGING to SETTLING; any later state change
     * clears it.
     */
    public boolean pageJustSettled = false;

    public ViewPresenter(ActionDispatcher contract, Moshi model) {
        super(contract);
        this.model = model;
        this.categoryAdapter = new CategoryPagerAdapter(contract, model);
        this.tabPresenter = new TabPresenter(contract.activity);
        // The cast relies on createBinding, which only ever returns a MainViewBinding.
        MainViewBinding binding = (MainViewBinding) this.binding;
        // Each click target gets a MainClickListener bound to this presenter with its own index
        // from 0 to 6, and that index is what tells the listeners apart.
        binding.mainCameraFab.setOnClickListener(new MainClickListener(this, 0));
        SmartTabLayout tabStrip = binding.mainTopBarStrip;
        // The presenter receives page callbacks through the tab strip, which forwards them from
        // the pager it is attached to.
        tabStrip.setOnPageChangeListener(this);
        binding.imvLogo.setOnClickListener(new MainClickListener(this, 1));
        binding.imvSearch.setOnClickListener(new MainClickListener(this, 2));
        binding.imvMyPage.setOnClickListener(new MainClickListener(this, 3));
        binding.imvCart.setOnClickListener(new MainClickListener(this, 4));
        binding.btnSelectPriceRange.setOnClickListener(new MainClickListener(this, 5));
        binding.localOfficeName.setOnClickListener(new MainClickListener(this, 6));
        ViewPager pager = binding.mainPager;
        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter at that call.
        pager.setAdapter(categoryAdapter);
        tabStrip.setViewPager(pager);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root must be a MotionLayout for the cast when the binding
        // is built.
        View view = inflater.inflate(R.layout.main_layout, null, false);
        // id always holds the id about to be looked up, so when a lookup returns null the code
        // falls out of the nested ifs and the exception names that view; for example, if imv_cart
        // is missing, id is R.id.imv_cart when the throw is reached.
        int id = R.id.btn_select_price_range;
        Button btnSelectPriceRange = (Button) ViewBindings.findChildViewById(view, R.id.btn_select_price_range);
        if (btnSelectPriceRange != null) {
            id = R.id.cl_local_office_view;
            // Container views such as this one, main_content_area and toolbar are checked for
            // presence but are not passed to MainViewBinding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_local_office_view) != null) {
                id = R.id.cl_price_range_setting_view;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_price_range_setting_view) != null) {
                    id = R.id.cl_tab_view;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_tab_view) != null) {
                        id = R.id.cl_util_view;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_util_view) != null) {
                            id = R.id.imv_cart;
                            ImageView imvCart = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_cart);
                            if (imvCart != null) {
                                id = R.id.imv_logo;
                                ImageView imvLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_logo);
                                if (imvLogo != null) {
                                    id = R.id.imv_my_page;
                                    ImageView imvMyPage = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_my_page);
                                    if (imvMyPage != null) {
                                        id = R.id.imv_search;
                                        ImageView imvSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_search);
                                        if (imvSearch != null) {
                                            id = R.id.local_office_name;
                                            TextView localOfficeName = (TextView) ViewBindings.findChildViewById(view, R.id.local_office_name);
                                            if (localOfficeName != null) {
                                                id = R.id.main_camera_fab;
                                                FloatingActionButton mainCameraFab = (FloatingActionButton) ViewBindings.findChildViewById(view,
                                                        R.id.main_camera_fab);
                                                if (mainCameraFab != null) {
                                                    id = R.id.main_content_area;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.main_content_area) != null) {
                                                        id = R.id.main_footer;
                                                        FrameLayout mainFooter = (FrameLayout) ViewBindings.findChildViewById(view, R.id.main_footer);
                                                        if (mainFooter != null) {
                                                            id = R.id.main_pager;
                                                            ViewPager mainPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.main_pager);
                                                            if (mainPager != null) {
                                                                id = R.id.main_top_bar_strip;
                                                                SmartTabLayout mainTopBarStrip = (SmartTabLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.main_top_bar_strip);
                                                                if (mainTopBarStrip != null) {
                                                                    id = R.id.toolbar;
                                                                    if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                                        id = R.id.tv_selected_price_range;
                                                                        TextView tvSelectedPriceRange = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tv_selected_price_range);
                                                                        if (tvSelectedPriceRange != null) {
                                                                            id = R.id.v_price_range_setting_divider;
                                                                            View vPriceRangeSettingDivider = ViewBindings.findChildViewById(view,
                                                                                    R.id.v_price_range_setting_divider);
                                                                            if (vPriceRangeSettingDivider != null) {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // twelve of the found views plus the root go into
                                                                                // the binding.
                                                                                return new MainViewBinding((MotionLayout) view, btnSelectPriceRange,
                                                                                        imvCart, imvLogo, imvMyPage, imvSearch, localOfficeName,
                                                                                        mainCameraFab, mainFooter, mainPager, mainTopBarStrip, tvSelectedPriceRange,
                                                                                        vPriceRangeSettingDivider);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void registerEventListeners() {
        ActionDispatcher dispatcher = (ActionDispatcher) this.dispatcher;
        ActionDispatcher logoTarget = (ActionDispatcher) dispatcher;
        ActivityRequestType logoEvent = ActivityRequestType.ON_LOGO_PRESSED;
        // Six of the seven events go straight to register with a MainEventListener, each with its
        // own index, and the index is what selects the listener's handling.
        logoTarget.register(new MainEventListener(this, 0), logoEvent);
        ActionDispatcher cartTarget = (ActionDispatcher) dispatcher;
        ActivityRequestType cartEvent = ActivityRequestType.ON_REQUEST_CART_LIST;
        cartTarget.register(new MainEventListener(this, 1), cartEvent);
        ActionDispatcher recordTarget = (ActionDispatcher) dispatcher;
        ActivityRequestType recordEvent = ActivityRequestType.REQUEST_PRODUCT_VIEWED_RECORD;
        recordTarget.register(new MainEventListener(this, 2), recordEvent);
        ActionDispatcher uploadTarget = (ActionDispatcher) dispatcher;
        ActivityRequestType uploadEvent = ActivityRequestType.ON_UPLOAD_REQUEST_COMPLETE;
        EventMapper uploadMapper = new EventMapper(26);
        MainEventListener uploadListener = new MainEventListener(this, 3);
        // The upload-complete event alone goes through addListener with an EventFilter and an
        // EventMapper as well as its listener, instead of a plain register.
        uploadTarget.addListener(new EventFilter(1), uploadMapper, uploadListener, uploadEvent);
        ActionDispatcher officeTarget = (ActionDispatcher) dispatcher;
        ActivityRequestType officeEvent = ActivityRequestType.ON_CHANGED_LOCAL_OFFICE_INFO;
        officeTarget.register(new MainEventListener(this, 4), officeEvent);
        ActionDispatcher userInfoTarget = (ActionDispatcher) dispatcher;
        ActivityRequestType userInfoEvent = ActivityRequestType.ON_REQUEST_USER_INFO;
        userInfoTarget.register(new MainEventListener(this, 5), userInfoEvent);
        ActionDispatcher priceRangeTarget = (ActionDispatcher) dispatcher;
        ActivityRequestType priceRangeEvent = ActivityRequestType.ON_CHANGED_SETTING_PRICE_RANGE_VISIBILITY;
        priceRangeTarget.register(new MainEventListener(this, 6), priceRangeEvent);
    }

    @Override
    public final void onNext(Object o) {
        // Each emitted item must be a ProductCategory; the cast fails for anything else.
        ProductCategory category = (ProductCategory) o;
        // Codes LEAFLET and ALL are left out of the Intrinsics_Kt.record call, which gets 0 here
        // and 1 in onPageSelected, but they are still added as pages.
        if (!category.getCode().equals("LEAFLET") && !category.getCode().equals("ALL")) {
            Intrinsics_Kt.record(0, category.getName());
        }
        // Only the list grows here; the pager is told of the change in onComplete.
        categoryAdapter.items.add(category);
    }

    @Override
    public final void onError(Throwable e) {
        // ErrorInfo2 gets the Moshi instance along with the throwable and provides the display
        // message used below.
        ErrorInfo2 info = new ErrorInfo2(e, model);
        BaseActivity2 contract = ((ActionDispatcher) dispatcher).activity;
        // The dialog body is the error's display message, a newline, then the contact text that
        // TextFormatter builds from R.string.error_message_contact and the contact string.
        DialogHelper.showInfoDialog(contract, contract.getString(R.string.label_for_unknown_error), TextUtils.concat(info.getDisplayMessage(), "\n", TextFormatter.format(R.string.error_message_contact, new IntLambda(18), getString(R.string.contact))));
    }

    @Override
    public final void onComplete() {
        CategoryPagerAdapter adapter = this.categoryAdapter;
        // Notifying first gives the pager the new count before the tab strip is re-attached and
        // rebuilds its tabs from it.
        adapter.notifyDataSetChanged();
        MainViewBinding binding = (MainViewBinding) this.binding;
        binding.mainTopBarStrip.setViewPager(binding.mainPager);
        // Keeps every category page alive; for example, 8 categories keep all 8 pages instead of
        // only one on each side.
        binding.mainPager.setOffscreenPageLimit(adapter.getCount());
        ArrayList items = adapter.items;
        // ViewPager does not call onPageSelected for its initial page, so the first category is
        // posted here; an empty list posts nothing.
        if (items != null && !items.isEmpty()) {
            ProductCategory category = (ProductCategory) items.get(0);
            ((ActionDispatcher) dispatcher).post(ActivityRequestType.ON_PAGE_SELECTED, category);
        }
    }

    @Override
    public final void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost page on screen; it is stored only once the adapter has a view
        // for it in viewMap.
        Object page = categoryAdapter.viewMap.get(position);
        if (page == null) {
            return;
        }
        currentPage = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // For example, DRAGGING then SETTLING sets it true, while SETTLING then IDLE, or a settle
        // with no drag before it, sets it false.
        pageJustSettled = scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING;
        scrollState = state;
    }

    @Override
    public final void onPageSelected(int position) {
        currentPage = position;
        // position indexes items directly, so items must stay in the adapter's page order.
        ProductCategory category = (ProductCategory) categoryAdapter.items.get(position);
        if (!category.getCode().equals("LEAFLET") && !category.getCode().equals("ALL")) {
            Intrinsics_Kt.record(1, category.getName());
        }
        // Logs an item_list_view event with the category name under the key "category" for every
        // selection, LEAFLET and ALL included, and then posts REQUEST_PRODUCT_VIEWED_RECORD before
        // ON_PAGE_SELECTED with the category.
        EventTracker tracker = AppContext.instance.eventTracker;
        String name = category.getName();
        Map params = Collections.singletonMap("category", name);
        tracker.logEvent("item_list_view", params);
        ((ActionDispatcher) dispatcher).post(ActivityRequestType.REQUEST_PRODUCT_VIEWED_RECORD);
        ((ActionDispatcher) dispatcher).post(ActivityRequestType.ON_PAGE_SELECTED, category);
    }

    @Override
    public final void clearCategories(Disposable subscription) {
        // Disposing first stops further onNext calls from adding categories to the lists being
        // cleared.
        subscription.dispose();
        CategoryPagerAdapter adapter = this.categoryAdapter;
        // Both the page views and the category list are emptied, and then the pager is notified so
        // it drops its pages.
        adapter.viewMap.clear();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }
}
