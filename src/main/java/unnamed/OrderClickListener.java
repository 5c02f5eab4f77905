/*
 * Runs one order list action per instance: kind is chosen at construction, and accept applies it
 * to whatever payload it is given. Page loads go from the activity's order API through
 * RequestExecutor.listExecutor to the activity's presenter, whose onSuccess or onError then
 * updates the list. The other kinds only close this screen or start another one.
 */
package unnamed;

import android.content.Intent;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.activity.OrderListActivity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handlers of the order list screen's actions (OrderListRequestType), one per kind: 0 closes the
 * screen, 1 loads a page of orders (payload: its offset), 2 opens the main screen, 3 opens one
 * order (payload: the order id).
 */
public final class OrderClickListener implements Consumer<Object> {
    public final OrderListActivity activity;
    public final int kind;

    public OrderClickListener(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object payload) {
        switch (kind) {
            case 0:
                activity.finishAfterTransition();
                return;
            case 1: {
                // The presenter set its loading flag and offset before posting; the page goes to it.
                int offset = (Integer) payload;
                // Asks for PAGE_SIZE orders starting at the offset, so offset 20 skips the first
                // 20 orders. The payload must be a boxed Integer; any other type throws
                // ClassCastException.
                Single page = activity.orderRepository.api.getOrderList(offset, OrderListPresenter.PAGE_SIZE)
                        .map(new ChannelTrackerHelper(15));
                // Subscribing the presenter makes it this request's observer, so its loading flag
                // is released in onSuccess or onError.
                page.compose(RequestExecutor.listExecutor()).subscribe(activity.presenter);
                return;
            }
            case 2: {
                Intent intent = MainActivity.createIntent(activity);
                // The main screen is started before this one finishes, so the list does not stay
                // behind it.
                activity.startActivity(intent);
                activity.finishAfterTransition();
                return;
            }
            case 3: {
                // Request code 3: the detail screen may answer with "o.l.u.n" to have the list
                // reloaded (after a cancel).
                long orderId = (Long) payload;
                // The payload must be a boxed Long.
                activity.startActivityForResult(OrderDetailActivity.createIntent(activity, orderId), 3);
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
