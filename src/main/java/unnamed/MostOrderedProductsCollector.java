/*
 * Handles values emitted by the product screen's flows, and the index chosen at construction picks
 * which handler runs in emit. Each instance therefore serves one flow and casts the emitted value
 * to the type that flow carries. The handlers update the activity's binding views and product
 * adapter, show toasts and dialogs, or start activities. Each branch finishes synchronously and
 * returns Unit without using the continuation.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.production.R;

public final class MostOrderedProductsCollector implements FlowCollector {
    /**
     * Selects the branch in emit. Values 0 to 6 have their own cases, and any other value falls to
     * the default branch, which opens a product link.
     */
    public final int index;
    public final MostOrderedProductsActivity activity;

    public MostOrderedProductsCollector(MostOrderedProductsActivity mostOrderedProductsActivity, int i) {
        this.index = i;
        this.activity = mostOrderedProductsActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str;
        LayerDrawable layerDrawable;
        Unit unit = Unit.INSTANCE;
        MostOrderedProductsActivity mostOrderedProductsActivity = this.activity;
        switch (this.index) {
            case 0:
                // Case 0 expects a Number. The long count is narrowed to int for the badge, so a
                // count beyond int range wraps.
                long longValue = ((Number) obj).longValue();
                BadgeDrawable drawable = BadgeDrawable.create(mostOrderedProductsActivity);
                drawable.setNumber((int) longValue);
                Drawable drawable2 = ContextCompat.getDrawable(mostOrderedProductsActivity, R.drawable.ic_cart);
                // The cart icon comes first in the layer array so the badge is drawn on top of it.
                layerDrawable = new LayerDrawable(new Drawable[]{drawable2, drawable});
                int i2 = MostOrderedProductsActivity.DEFAULT_VALUE;
                mostOrderedProductsActivity.getBinding().cartButton.setImageDrawable(layerDrawable);
                return unit;
            case 1:
                // A count of zero or less shows the empty-cart message instead of opening the cart
                // confirmation screen.
                if (((Number) obj).intValue() <= 0) {
                    CallHelper toast = new CallHelper(mostOrderedProductsActivity);
                    String string = mostOrderedProductsActivity.getString(R.string.label_for_empty_cart);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    toast.showMessage(string);
                } else {
                    mostOrderedProductsActivity.startActivity(CartConfirmActivity.createIntent(mostOrderedProductsActivity));
                }
                return unit;
            case 2:
                str = (String) obj;
                int i = MostOrderedProductsActivity.DEFAULT_VALUE;
                // The emitted string is not used here; the search is rerun for the activity's
                // product id.
                mostOrderedProductsActivity.getViewModel().search(mostOrderedProductsActivity.getProductId(), false);
                return unit;
            case 3:
                ProductFilterType title = (ProductFilterType) obj;
                int i3 = MostOrderedProductsActivity.DEFAULT_VALUE;
                // The title text comes from the string resource stored in the ProductFilterType's
                // titleRes.
                mostOrderedProductsActivity.getBinding().titleText.setText(mostOrderedProductsActivity.getString(title.titleRes));
                return unit;
            case 4:
                ProductListState state = (ProductListState) obj;
                int i4 = MostOrderedProductsActivity.DEFAULT_VALUE;
                // The refresh spinner follows isRefreshing, and the overlay shows only while the
                // next page is loading.
                mostOrderedProductsActivity.getBinding().refreshLayout.setRefreshing(state.isRefreshing);
                mostOrderedProductsActivity.getBinding().overlayView.setVisibility(state.isLoadingNext ? View.VISIBLE : View.GONE);
                boolean z = state.isLoading;
                // A load that is not a refresh shows the shimmer placeholder in place of the list
                // and disables the action button. During a refresh the list stays visible with its
                // own spinner.
                boolean z2 = z && !state.isRefreshing;
                if (z2) {
                    mostOrderedProductsActivity.getBinding().shimmerLayout.startShimmer();
                } else {
                    mostOrderedProductsActivity.getBinding().shimmerLayout.stopShimmer();
                }
                mostOrderedProductsActivity.getBinding().shimmerLayout.setVisibility(z2 ? View.VISIBLE : View.GONE);
                mostOrderedProductsActivity.getBinding().refreshLayout.setVisibility(z2 ? View.GONE : View.VISIBLE);
                // The empty view appears only when isEmpty is true and isLoading is false.
                mostOrderedProductsActivity.getBinding().emptyView.setVisibility((!state.isEmpty || z) ? View.GONE : View.VISIBLE);
                mostOrderedProductsActivity.getBinding().actionButton.setEnabled(!z2);
                mostOrderedProductsActivity.getBinding().subtitleText.setText(state.title);
                long j = state.totalCount;
                // The count is formatted into the header, then the first occurrence of its digits
                // is found so only that range gets the StyleSpan. For example, a count of 42 spans
                // the first "42" in the header. If the digits are not found, start is -1 and the
                // text is shown without a span.
                String string2 = mostOrderedProductsActivity.getString(R.string.section_header_default_product_list_total_count, new Long(j));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                TextView textView = mostOrderedProductsActivity.getBinding().totalCountText;
                String valueOf = String.valueOf(j);
                Intrinsics.checkNotNullParameter(valueOf, "boldText");
                SpannableString spannableString = new SpannableString(string2);
                int start = StringsKt.indexOf(string2, valueOf, 0, false);
                int length = valueOf.length() + start;
                if (start >= 0) {
                    spannableString.setSpan(new StyleSpan(1), start, length, 33);
                }
                textView.setText(spannableString);
                // The same productAdapter serves as list adapter and footer holder, and both
                // updates are skipped while it is null.
                BaseListAdapter2 adapter = mostOrderedProductsActivity.productAdapter;
                if (adapter != null) {
                    adapter.submitList(state.items);
                }
                FooterStateAware footerAware = mostOrderedProductsActivity.productAdapter;
                if (footerAware != null) {
                    footerAware.setFooterState(state.isLoadingNext);
                }
                // Every emission that carries a non-null error opens an alert with the error
                // message and a close button.
                ErrorInfo error = state.error;
                if (error != null) {
                    String string3 = mostOrderedProductsActivity.getString(R.string.close);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    DialogHelper.showAlertDialog(mostOrderedProductsActivity, null, error.message, null, false, -1, string3);
                }
                return unit;
            case 5:
                Pair result = (Pair) obj;
                // Case 5 expects a Pair of a Boolean success flag and a String message.
                boolean booleanValue = ((Boolean) result.getFirst()).booleanValue();
                str = (String) result.getSecond();
                if (booleanValue) {
                    // On success the CartState changed flag is set before the success toast shows.
                    CartState.setChanged(true);
                    CallHelper successToast = new CallHelper(mostOrderedProductsActivity);
                    String string4 = mostOrderedProductsActivity.getString(R.string.added_cart_success_message);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    successToast.showToast(string4, false, 500L, ToastPosition.CENTER);
                } else {
                    CallHelper failureToast = new CallHelper(mostOrderedProductsActivity);
                    // An empty failure message is replaced by the generic add-to-cart failure
                    // text.
                    if (str.length() == 0) {
                        str = mostOrderedProductsActivity.getString(R.string.added_cart_failure_message);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    }
                    failureToast.showToast(str, false, 500L, ToastPosition.CENTER);
                }
                return unit;
            case 6:
                Unit t = (Unit) obj;
                // Case 6 ignores its Unit value and shows the sign-up dialog. The dialog body
                // joins the first description string, a clickable span and the formatted contact
                // text.
                DialogHelper.showMessage(mostOrderedProductsActivity, R.string.request_sign_up_title, TextUtils.concat(mostOrderedProductsActivity.getString(R.string.request_sign_up_desc_0), SpanHelper.clickableText(new IntLambda(19), "\ucc44\ud305\uc0c1\ub2f4"), TextFormatter.format(R.string.request_sign_up_desc_2, new IntLambda(19), mostOrderedProductsActivity.getString(R.string.contact))), new Command2(19));
                return unit;
            default:
                Pair link = (Pair) obj;
                try {
                    int i5 = MostOrderedProductsActivity.DEFAULT_VALUE;
                    // When the view model's last query is non-empty, it is logged as the product
                    // name before the link opens.
                    if (mostOrderedProductsActivity.getViewModel().getLastQuery().length() > 0) {
                        str = mostOrderedProductsActivity.getViewModel().getLastQuery();
                        Analytics.trackEvent(mostOrderedProductsActivity, "pickup_app_click", MapsKt.mapOf(new Pair("product_name", str)));
                    }
                    // A second value of -1 gives the product URI with no id, and any other value
                    // is appended to it. For example, 57 gives a URI ending in "/57".
                    if (((Number) link.getSecond()).longValue() != -1) {
                        str = "partnerapp://product/" + link.getSecond();
                    } else {
                        str = "partnerapp://product/";
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent.addFlags(268435456);
                    mostOrderedProductsActivity.startActivity(intent);
                } catch (Exception e) {
                    mostOrderedProductsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) link.getFirst())));
                }
                return unit;
        }
    }
}
