/*
 * Handles a pick in a filter popup list: it dismisses the popup and applies the chosen filter only
 * if it differs from the current one. Kind 0 serves a MostOrderedProductsActivity. It looks the
 * filter up by position in the activity's popupListener list, stores it in the view model's filter
 * state and reruns the search for the activity's product id. Any other kind serves a
 * SearchResultFragment. It maps the position to a SearchFilterType constant and passes it to the
 * view model's changeFilter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.fragment.search.SearchResultFragment;

public final class OnItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final ListPopupWindow popupWindow;

    public OnItemClickHandler(Object obj, ListPopupWindow listPopupWindow, int i) {
        this.kind = i;
        this.owner = obj;
        this.popupWindow = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Object obj;
        ListPopupWindow listPopupWindow;
        switch (this.kind) {
            case 0: {
                obj = this.owner;
                listPopupWindow = this.popupWindow;
                MostOrderedProductsActivity mostOrderedProductsActivity = (MostOrderedProductsActivity) obj;
                // The popup rows must be in the same order as this list; position 2 picks the
                // list's third entry.
                ProductFilterType filterType = (ProductFilterType) ((List) mostOrderedProductsActivity.popupListener).get(i);
                listPopupWindow.dismiss();
                ProductListViewModel productListViewModel = mostOrderedProductsActivity.getViewModel();
                String str = mostOrderedProductsActivity.getProductId();
                Intrinsics.checkNotNullParameter(filterType, "type");
                MutableStateFlow mutableStateFlow = productListViewModel.getFilters();
                // Choosing the filter that is already active only closes the popup and avoids a
                // redundant search.
                if (mutableStateFlow.getValue() != filterType) {
                    mutableStateFlow.setValue(filterType);
                    productListViewModel.search(str, false);
                }
                return;
            }
            default: {
                obj = this.owner;
                listPopupWindow = this.popupWindow;
                SearchResultFragment searchResultFragment = (SearchResultFragment) obj;
                // The position indexes the enum's declaration order, so the popup rows must follow
                // it. A position past the last constant throws ArrayIndexOutOfBoundsException.
                SearchFilterType filterType = SearchFilterType.values()[i];
                listPopupWindow.dismiss();
                if (searchResultFragment.getViewModel().getSearchFilterState().getValue() != filterType) {
                    SearchViewModel viewModel = searchResultFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(filterType, "type");
                    viewModel.changeFilter(filterType);
                }
                return;
            }
        }
    }
}
