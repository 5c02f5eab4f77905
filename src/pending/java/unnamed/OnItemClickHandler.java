package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.fragment.search.SearchResultFragment;

/**
 * Popup item click; kind 0 serves MostOrderedProductsActivity and any other kind serves
 * SearchResultFragment.
 */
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
                // The clicked position indexes the same list that fed the popup, so both must stay
                // in the same order.
                ProductFilterType filterType = (ProductFilterType) ((FE) mostOrderedProductsActivity.popupListener).get(i);
                listPopupWindow.dismiss();
                ProductListViewModel productListViewModel = mostOrderedProductsActivity.getViewModel();
                String str = mostOrderedProductsActivity.getProductId();
                zW.q(filterType, "type");
                MK0 mutableStateFlow = productListViewModel.filters;
                // Picking the filter already active does nothing, which spares a repeat search.
                if (mutableStateFlow.i() != filterType) {
                    // The new filter is stored before searching so that search reads the new
                    // value.
                    mutableStateFlow.k(null, filterType);
                    productListViewModel.search(str, false);
                }
                return;
            }
            default: {
                obj = this.owner;
                listPopupWindow = this.popupWindow;
                SearchResultFragment searchResultFragment = (SearchResultFragment) obj;
                SearchFilterType filterType = (SearchFilterType) ((FE) searchResultFragment.itemDecorationHelper).get(i);
                listPopupWindow.dismiss();
                // The search filter is only changed when it differs; the change runs as a
                // coroutine in the view model's scope.
                if (((MK0) searchResultFragment.getViewModel().suggestionFlow.a).i() != filterType) {
                    SearchViewModel viewModel = searchResultFragment.getViewModel();
                    zW.q(filterType, "type");
                    yW.r(US0.r(viewModel), null, null, new xE0(viewModel, filterType, null), 3);
                }
                return;
            }
        }
    }
}
