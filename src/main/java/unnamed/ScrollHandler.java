/*
 * Observer of a price-options request that writes its result back into ProductListPresenter's
 * shared state: pickupStoreId, selectedItem and the adapter's list. Its subscription is handed to
 * the presenter's activity through addCallback as soon as it starts. Only onNext changes anything;
 * an error is logged and a completion is ignored.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions;

/**
 * Receives the price options asked for the list's selected product: the row is swapped for an
 * expanded copy holding them and scrolled into view. A failure leaves the row as it was.
 */
public final class ScrollHandler implements Observer<Object> {
    public final ProductListPresenter presenter;

    public ScrollHandler(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.dispatcher.activity.addCallback(d);
    }

    @Override
    public final void onNext(Object options) {
        ProductPriceOptions priced = (ProductPriceOptions) options;
        // The pickup of these options is what a tapped option opens (onPickupClick); -1 for none.
        presenter.pickupStoreId = priced.getPickupId() == null ? -1L : priced.getPickupId();
        ProductItem selected = presenter.selectedItem;
        ProductAdapter adapter = presenter.adapter;
        // pickupStoreId above is updated even when this lookup fails. A null selected item, or one
        // no longer in the list (index -1), leaves the rows untouched.
        int index = adapter.getCurrentList().indexOf(selected);
        if (selected == null || index < 0) {
            return;
        }
        // A fresh copy is submitted because ListAdapter diffs the new list against its current
        // one; editing the current list in place would leave nothing to diff.
        ArrayList list = new ArrayList(adapter.getCurrentList());
        ProductItem expanded = ProductItem.copyWithOptions(selected, true, priced.getOptions());
        list.set(index, expanded);
        // Keeps selectedItem pointing at the row now in the list, so later indexOf lookups find
        // the expanded copy.
        presenter.selectedItem = expanded;
        RecyclerView recyclerView = ((ProductListBinding) presenter.binding).rvProductList;
        // Scrolling runs in the commit callback, after the new list is applied, so index refers to
        // the updated rows.
        adapter.submitList(list, () -> recyclerView.smoothScrollToPosition(index));
    }

    @Override
    public final void onError(Throwable e) {
        // Only logs: the row stays collapsed, while pickupStoreId keeps its earlier value.
        Logger2.error(e, "cannot load price options");
    }

    @Override
    public final void onComplete() {
    }
}
