/*
 * Collector for a search screen, where the kind fixed at construction decides what each emitted
 * value does: dispatch a view-model event, navigate, check the cart, show a dialog or start an
 * activity. The value is cast to the type that kind expects, so pairing a kind with the wrong
 * value throws ClassCastException. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Arrays;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.activity.PopularProductsActivity;
import pribedor.carrot.activity.SearchActivity;
import pribedor.carrot.network.rest.model.search.SearchHomeKeyType;
import pribedor.carrot.production.R;

public final  class ServiceAction implements ValueCollector {
    public final int kind;
    public final SearchActivity activity;

    public ServiceAction(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override
    public final Object emit(Object obj, Resumable continuation) {
        boolean isDirect = true;
        UnitValue unit = UnitValue.INSTANCE;
        SearchActivity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                KeywordSelection selection = (KeywordSelection) obj;
                KeywordSource source = selection.source;
                // Selections from the DIRECT or INPUT_DIRECT sources are not dispatched; those
                // from any other source are sent as fixed-keyword changes.
                if (!(source == KeywordSource.DIRECT || source == KeywordSource.INPUT_DIRECT)) {
                    isDirect = false;
                }
                if (!isDirect) {
                    searchActivity.viewModel.dispatch(SearchEvent.ON_CHANGED_FIXED_SEARCH_KEYWORD, selection);
                }
                return unit;
            case 1:
                int cartItemCount = ((Number) obj).intValue();
                // A count of zero or less shows the empty-cart toast instead of opening cart
                // confirmation.
                if (cartItemCount <= 0) {
                    CallHelper callHelper = new CallHelper(searchActivity);
                    String string = this.activity.getString(R.string.label_for_empty_cart);
                    Checks.checkExpressionNotNull(string, "getString(...)");
                    CallHelper.showToast(callHelper, string, false, 0L, null, 14);
                } else {
                    searchActivity.startActivity(CartConfirmActivity.createIntent(searchActivity));
                }
                return unit;
            case 2:
                SearchScreen screen = (SearchScreen) obj;
                // Each of the three screens is handled the same way: nothing happens if the
                // current back-stack entry is already that destination. Otherwise the back stack
                // is popped to it, and a fresh navigate call is made when popTo returns false. Any
                // other screen throws UnmatchedBranchException.
                if (Checks.areEqual(screen, SearchScreens.HOME)) {
                    BackStackEntry entry = SearchActivity.navigationOf(searchActivity).controller.currentEntry();
                    if (entry == null || entry.destination.id != R.id.search_home) {
                        LazyRef navigatorRef = searchActivity.state;
                        if (!((Navigator) navigatorRef.getValue()).backStack.popTo(R.id.search_home, false)) {
                            ((Navigator) navigatorRef.getValue()).navigate(R.id.search_home, new NavigateOptions(true, true, R.id.search_home, false, true, -1, -1, -1, -1));
                        }
                    }
                } else if (Checks.areEqual(screen, SearchScreens.RESULT)) {
                    BackStackEntry entry = SearchActivity.navigationOf(searchActivity).controller.currentEntry();
                    if (entry == null || entry.destination.id != R.id.search_result) {
                        LazyRef navigatorRef = searchActivity.state;
                        if (!((Navigator) navigatorRef.getValue()).backStack.popTo(R.id.search_result, false)) {
                            ((Navigator) navigatorRef.getValue()).navigate(R.id.search_result, new NavigateOptions(true, true, R.id.search_result, false, true, -1, -1, -1, -1));
                        }
                    }
                } else if (Checks.areEqual(screen, SearchScreens.EMPTY_RESULT)) {
                    BackStackEntry entry = SearchActivity.navigationOf(searchActivity).controller.currentEntry();
                    if (entry == null || entry.destination.id != R.id.search_empty_result) {
                        LazyRef navigatorRef = searchActivity.state;
                        if (!((Navigator) navigatorRef.getValue()).backStack.popTo(R.id.search_empty_result, false)) {
                            ((Navigator) navigatorRef.getValue()).navigate(R.id.search_empty_result, new NavigateOptions(true, true, R.id.search_empty_result, false, true, -1, -1, -1, -1));
                        }
                    }
                } else {
                    throw new UnmatchedBranchException(0);
                }
                return unit;
            case 3:
                long cartCount = ((Number) obj).longValue();
                // The count is widened to long and boxed before dispatch.
                searchActivity.viewModel.dispatch(SearchEvent.ON_REQUEST_CART_COUNT, new Long(cartCount));
                return unit;
            case 4:
                RelatedKeywordsRequest request = (RelatedKeywordsRequest) obj;
                searchActivity.viewModel.dispatch(SearchEvent.ON_REQUEST_RELATED_SEARCH_KEYWORDS, request);
                return unit;
            case 5:
                UnitValue signal = (UnitValue) obj;
                // The dialog body joins three parts: plain text, a span with a click handler, and
                // a styled span built around the contact string.
                CharSequence[] parts = new CharSequence[3];
                parts[0] = searchActivity.getString(R.string.request_sign_up_desc_0);
                parts[1] = TextFormatter.withClickSpan(new ViewClickHandler(18, searchActivity), "채팅상담");
                parts[2] = TextFormatter.withStyledSpan(R.string.request_sign_up_desc_2, new IntLambda(26), searchActivity.getString(R.string.contact));
                // A copy of the parts array is what is passed to TextUtils.concat.
                DialogHelper.showMessage(searchActivity, R.string.request_sign_up_title, TextUtils.concat(Arrays.copyOf(parts, parts.length)), new Command2(19));
                return unit;
            case 6:
                AnnotationAttribute annotationAttribute = (AnnotationAttribute) obj;
                searchActivity.viewModel.dispatch(SearchEvent.REQUEST_ADD_CART, annotationAttribute);
                return unit;
            default:
                SearchHomeKeyType searchHomeKeyType = (SearchHomeKeyType) obj;
                Intent intent;
                // The USER key type opens most-ordered products and any other type opens popular
                // products; both intents carry the type's name under "s.h.k.t".
                if (searchHomeKeyType == SearchHomeKeyType.USER) {
                    int i = MostOrderedProductsActivity.DEFAULT_VALUE;
                    Checks.checkParameterNotNull(searchActivity, "context");
                    intent = new Intent(searchActivity, MostOrderedProductsActivity.class);
                } else {
                    int i2 = PopularProductsActivity.DEFAULT_VALUE;
                    Checks.checkParameterNotNull(searchActivity, "context");
                    intent = new Intent(searchActivity, PopularProductsActivity.class);
                }
                intent.putExtra("s.h.k.t", searchHomeKeyType.name());
                searchActivity.startActivity(intent);
                return unit;
        }
    }
}
