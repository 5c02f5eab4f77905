/*
 * Applies values emitted to the search result screen to its SearchResultFragment, and the
 * constructor's mode fixes which value type is expected. Mode 0 sets the title text from a
 * resource id. Mode 1 redraws the list, shimmer, count header and error dialog from a
 * PriceUiState. Other modes open a clicked product. Every path returns Unit.INSTANCE without
 * suspending, so the continuation is never used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.List;

import pribedor.carrot.fragment.search.SearchResultFragment;
import pribedor.carrot.production.R;

/**
 * Collects the search screen flows: 0 updates the title, 1 renders the result list state,
 * anything else opens a clicked product.
 */
public final class SearchResultCollector implements FlowCollector {
    public final int mode;
    public final SearchResultFragment fragment;

    public SearchResultCollector(SearchResultFragment searchResultFragment, int i) {

        this.mode = i;
        this.fragment = searchResultFragment;
    }


    @Override
    public final Object emit(Object obj, Continuation continuation) {


        Unit unit = Unit.INSTANCE;
        SearchResultFragment searchResultFragment = this.fragment;
        switch (this.mode) {
            case 0:
                SearchTitleState titleState = (SearchTitleState) obj;
                FragmentProperty[] fragmentPropertyArr = SearchResultFragment.properties;
                SearchResultBinding binding = searchResultFragment.getBinding4();
                String string = searchResultFragment.getString(titleState.titleResId);
                binding.titleText.setText(string);
                return unit;
            case 1:
                PriceUiState priceUiState = (PriceUiState) obj;
                FragmentProperty[] fragmentPropertyArr2 = SearchResultFragment.properties;
                SearchResultBinding binding2 = searchResultFragment.getBinding4();
                binding2.refreshLayout.setRefreshing(priceUiState.isRefreshing);
                List list = priceUiState.products;
                boolean showSkeleton = priceUiState.isLoading;
                boolean showContent = priceUiState.isRefreshing;
                boolean showList;
                // The list is shown while refreshing, or when not loading and the list is
                // non-empty; for example, isLoading true with isRefreshing false gives showList
                // false.
                if (!showContent && (showSkeleton || list.isEmpty())) {
                    showList = false;
                } else {
                    showList = true;
                }
                // 0 is VISIBLE, 8 is GONE.
                View countView = searchResultFragment.getBinding4().countText;
                countView.setVisibility(showList ? 0 : 8);

                // The title also needs showTitle, so it is hidden whenever the list is.
                searchResultFragment.getBinding4().titleText.setVisibility(showList && priceUiState.showTitle ? 0 : 8);

                boolean showShimmer;
                // Refreshing wins over loading: with isLoading and isRefreshing both true, the
                // shimmer stays off and the refresh layout stays visible.
                if ((showSkeleton && !showContent)) {
                    showShimmer = true;
                } else {
                    showShimmer = false;
                }
                if (showShimmer) {
                    searchResultFragment.getBinding4().shimmerLayout.startShimmer();
                } else {
                    searchResultFragment.getBinding4().shimmerLayout.stopShimmer();
                }
                // The shimmer and refresh layouts are exclusive, so exactly one of them is
                // visible.
                searchResultFragment.getBinding4().shimmerLayout.setVisibility(showShimmer ? 0 : 8);
                searchResultFragment.getBinding4().refreshLayout.setVisibility(!showShimmer ? 0 : 8);
                long totalCount = priceUiState.totalCount;
                String totalCountText = searchResultFragment.getString(R.string.section_header_default_product_list_total_count, new Long(totalCount));


                SearchResultBinding binding3 = searchResultFragment.getBinding4();
                String highlightedHeaderText = String.valueOf(totalCount);
                // Bold the count inside the header text.
                SpannableString textSpannable = new SpannableString(totalCountText);
                // Finds the count's decimal text inside the formatted header; for totalCount 42
                // and a header of "42 products", index is 0 and endIndex is 2. If the digits are
                // not found, index is -1, no span is set and endIndex goes unused.
                int index = StringUtilsLite.indexOf(totalCountText, highlightedHeaderText, 0, false, 6);
                int endIndex = highlightedHeaderText.length() + index;
                if (index >= 0) {
                    // StyleSpan(1) is bold and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span
                    // does not widen at its edges.
                    textSpannable.setSpan(new StyleSpan(1), index, endIndex, 33);
                }
                binding3.countText.setText(textSpannable);
                ProductList productList = searchResultFragment.adapter;
                // When the adapter is null, submitting the list and logging the section header are
                // both skipped.
                if (productList != null) {
                    productList.submitList(list);
                }
                PriceInfoEventCallback priceInfoEventCallback = searchResultFragment.adapter;
                if (priceInfoEventCallback != null) {
                    priceInfoEventCallback.logSectionHeader(priceUiState.sectionHeader);
                }
                ErrorInfo errorInfo = priceUiState.error;
                // The dialog needs an attached fragment; when the context is null, the error is
                // not shown.
                if (errorInfo != null) {
                    Context context = searchResultFragment.getContext();
                    if (context != null) {
                        String string2 = searchResultFragment.getString(R.string.close);
                        AppUtils.showMessageDialog(context, errorInfo.message, string2);
                        return unit;
                    }
                    return unit;
                }
                return unit;
            default:
                // The attribute's value carries the product id as a Number and its key holds a
                // fallback URI string.
                AnnotationAttribute annotationAttribute = (AnnotationAttribute) obj;

                try {
                    FragmentProperty[] fragmentPropertyArr3 = SearchResultFragment.properties;
                    // The click is logged with the current query only when that query is
                    // non-empty.
                    if (searchResultFragment.getViewModel().query.length() > 0) {
                        Context context = searchResultFragment.getContext();
                        String query = searchResultFragment.getViewModel().query;
                        Analytics.trackEvent(context, "pickup_app_click", CollectionsLite.mapOf(new AnnotationAttribute("product_name", query)));
                    }
                    LaunchHelper.prepare();
                    long productId = ((Number) annotationAttribute.value).longValue();
                    String url;
                    // An id of -1 gives the bare product URI with no id appended.
                    if (productId != -1L) {
                        url = "partnerapp://product/" + annotationAttribute.value;
                    } else {
                        url = "partnerapp://product/";
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(268435456);
                    searchResultFragment.startActivity(intent);
                } catch (Exception e) {
                    // Any exception above, including a value that is not a Number or a failed
                    // startActivity, falls back to viewing the key as a URI; this intent has no
                    // new-task flag.
                    Uri uri2 = Uri.parse((String) annotationAttribute.key);
                    Intent fallbackIntent = new Intent("android.intent.action.VIEW", uri2);
                    searchResultFragment.startActivity(fallbackIntent);
                }
                return unit;
        }
    }
}
