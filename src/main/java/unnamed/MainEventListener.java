/*
 * Applies payloads arriving on the main screen's action bus to the main layout, with one handler
 * per kind. Each call first casts the presenter's binding and reads the dispatcher's activity,
 * then switches on kind. Reactive payloads (kinds 1 and 3) are subscribed here and their
 * Disposables are handed to the activity through addCallback, while the other kinds write straight
 * into views. Each kind expects its own payload type, so a payload of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import pribedor.carrot.network.rest.model.office.Office;
import pribedor.carrot.network.rest.model.other.UserInfo;
import pribedor.carrot.network.rest.model.product.ProductCategory;
import pribedor.carrot.production.R;

/**
 * The main screen presenter's handlers on the activity's bus, by kind: 0 ON_LOGO_PRESSED (back to
 * the first category), 1 ON_REQUEST_CART_LIST (a cart request chain; the cart icon shows whether
 * the cart holds lines), 2 REQUEST_PRODUCT_VIEWED_RECORD (records the shown category's products as
 * viewed), 3 ON_UPLOAD_REQUEST_COMPLETE (runs the photo order's upload chain; a failure is shown),
 * 4 ON_CHANGED_LOCAL_OFFICE_INFO (the office's name), 5 ON_REQUEST_USER_INFO (the my page icon
 * shows a signed-in member), 6 ON_CHANGED_SETTING_PRICE_RANGE_VISIBILITY (the price range row).
 */
public final class MainEventListener implements Consumer<Object> {
    public final ViewPresenter presenter;
    public final int kind;

    public MainEventListener(ViewPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object payload) {
        // The cast runs for every kind, even those that never touch the views, so this listener
        // only works with a presenter whose binding came from the main layout.
        final MainViewBinding binding = (MainViewBinding) presenter.binding;
        final BaseActivity2 activity = presenter.dispatcher.activity;
        switch (kind) {
            case 0:
                binding.mainPager.setCurrentItem(0, true);
                return;
            case 1: {
                // The payload must be a Single of CartState; the cart icon is activated only for a
                // count above zero, so a cart of 0 lines shows it plain, and a load error is only
                // logged.
                Disposable cart = ((Single<?>) payload).subscribe(
                        state -> binding.imvCart.setActivated(((CartState) state).summary.count > 0),
                        error -> Logger2.error(error, "cannot load the cart"));
                activity.addCallback(cart);
                return;
            }
            case 2: {
                CategoryPagerAdapter adapter = presenter.categoryAdapter;
                int page = presenter.currentPage;
                // A page index outside the adapter, such as -1 or an index at or past
                // items.size(), returns at once and no event is logged.
                if (page < 0 || page >= adapter.items.size()) {
                    return;
                }
                ProductCategory category = (ProductCategory) adapter.items.get(page);
                // viewMap may hold nothing for this page; null fails the instanceof below, so only
                // the category name is sent.
                Object shown = adapter.viewMap.get(page);
                Map<String, Object> params = new HashMap<>();
                params.put("category", category.getName());
                // Only product list pages hold products; a leaflet page records the category alone.
                if (shown instanceof ProductListPresenter) {
                    params.put("count", ((ProductListPresenter) shown).adapter.getCurrentList().size());
                }
                AppContext.instance.eventTracker.logEvent("product_viewed_record", params);
                return;
            }
            case 3: {
                Disposable upload = ((Single<?>) payload).subscribe(
                        pickupId -> Logger2.debug("photo order %s uploaded", pickupId),
                        error -> {
                            ErrorInfo2 info = new ErrorInfo2(error, presenter.model);
                            // The dialog's title is the generic unknown error label; its message
                            // comes from ErrorInfo2, built from the error and the presenter's
                            // model.
                            DialogHelper.showInfoDialog(activity, activity.getString(R.string.label_for_unknown_error),
                                    info.getDisplayMessage());
                        });
                activity.addCallback(upload);
                return;
            }
            case 4: {
                Office office = (Office) payload;
                // fullName wins over name; when both are null the label is set to an empty string,
                // so an earlier office name does not stay shown.
                String name = office.getFullName() != null ? office.getFullName() : office.getName();
                binding.localOfficeName.setText(name == null ? "" : name);
                return;
            }
            case 5: {
                UserInfo userInfo = (UserInfo) payload;
                binding.imvMyPage.setActivated(userInfo.getMemberId() != null);
                return;
            }
            default: {
                PriceRangeVisibility visibility = (PriceRangeVisibility) payload;
                // GONE, not INVISIBLE, so the hidden row takes no space; the label, its button and
                // the divider always switch together.
                int shown = visibility.visible ? View.VISIBLE : View.GONE;
                binding.tvSelectedPriceRange.setVisibility(shown);
                binding.btnSelectPriceRange.setVisibility(shown);
                binding.vPriceRangeSettingDivider.setVisibility(shown);
                // When hidden, the label's text is not touched and keeps whatever range it showed
                // last.
                if (!visibility.visible) {
                    return;
                }
                DecimalFormat amount = new DecimalFormat(activity.getString(R.string.comma_price));
                // A lower bound reads "over min", otherwise the range reads "under max".
                String text;
                // The lower bound takes precedence: with min 10000 and max 50000 only the over
                // format with the min is shown, and with neither set the label becomes empty.
                if (visibility.minPrice != null) {
                    text = activity.getString(R.string.setting_price_range_selected_range_over_format, amount.format(visibility.minPrice));
                } else if (visibility.maxPrice != null) {
                    text = activity.getString(R.string.setting_price_range_selected_range_under_format, amount.format(visibility.maxPrice));
                } else {
                    text = "";
                }
                binding.tvSelectedPriceRange.setText(TextUtils.isEmpty(text) ? "" : text);
                return;
            }
        }
    }
}
