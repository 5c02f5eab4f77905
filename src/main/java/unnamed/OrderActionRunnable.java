/*
 * Runs one of three follow-up steps, chosen by the action code given at construction, when an
 * RxJava Action fires. Codes 0 and 1 treat the host as an OrderDetailActivity, and any other code
 * treats it as a CartConfirmActivity. Code 0 marks the order screen as closing and posts a request
 * to reload the order detail through the screen's presenter. Code 1 first reports the cancelled
 * basket to Airbridge and then closes the same way. The default branch makes the payment button
 * clickable again. Every branch ends by calling onComplete on the stored LoadingTimer.
 */
package unnamed;

import co.ab180.airbridge.Airbridge;

import io.reactivex.rxjava3.functions.Action;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.network.rest.model.order.BasketDetail;
import pribedor.carrot.network.rest.model.order.BasketDetailItem;

/**
 * The host is cast separately in each branch, so an action code that does not match the activity's
 * real type makes run throw ClassCastException.
 */
public final class OrderActionRunnable implements Action {
    /**
     * Branch selector: 0 means close and reload, 1 means report the cancellation and close, and
     * any other value re-enables payment.
     */
    public final int action;
    public final BaseActivity2 target;
    public final LoadingTimer completion;

    public OrderActionRunnable(BaseActivity2 target, LoadingTimer completion, int action) {
        this.action = action;
        this.target = target;
        this.completion = completion;
    }

    @Override
    public final void run() {
        LoadingTimer observer = this.completion;
        BaseActivity2 host = this.target;
        switch (this.action) {
            case 0:
                OrderDetailActivity detailActivity = (OrderDetailActivity) host;
                // The closing flag and markDone are set before onComplete, so whatever onComplete
                // triggers already sees the screen as closing.
                detailActivity.closing = true;
                Schedulers.markDone(true);
                observer.onComplete();
                // The reload request is posted only after the LoadingTimer has completed.
                detailActivity.requestHandler.post(ActivityEvent.REQUEST_ORDER_DETAIL_INFO, new ObserverHolder(detailActivity.presenter));
                return;
            case 1:
                OrderDetailActivity orderActivity = (OrderDetailActivity) host;
                BasketDetail basketDetail = orderActivity.basketDetail;
                // With no basket loaded, no event is sent, but the screen is still closed below.
                if (basketDetail != null) {
                    Map unmodifiableMap;
                    // A null or empty item list gives a payload holding only transactionID, with
                    // no value or products entries.
                    if (basketDetail.getItems() == null || basketDetail.getItems().isEmpty()) {
                        Long id = basketDetail.getId();
                        Map.Entry[] entryArr = {new AbstractMap.SimpleEntry("transactionID", id)};
                        HashMap hashMap = new HashMap(1);
                        Map.Entry entry = entryArr[0];
                        Object key = entry.getKey();
                        // A non-null result from putEntry is treated as an earlier value under the
                        // same key and aborts with IllegalArgumentException.
                        if (StringFormatter.putEntry(key, entry, hashMap, key) != null) {
                            throw new IllegalArgumentException(HashUtils.prefix(key, "duplicate key: "));
                        }
                        unmodifiableMap = Collections.unmodifiableMap(hashMap);
                    } else {
                        Long id2 = basketDetail.getId();
                        Long totalPrice = basketDetail.getTotalPrice();
                        List<BasketDetailItem> items = basketDetail.getItems();
                        ArrayList arrayList = new ArrayList();
                        Iterator<BasketDetailItem> it = items.iterator();
                        while (it.hasNext()) {
                            BasketDetailItem next = it.next();
                            Long itemSeq = next.getItemSeq();
                            String itemName = next.getItemName();
                            Long unitPrice = next.getUnitPrice();
                            Long amount = next.getAmount();
                            // Each product map has exactly five entries, and the currency is
                            // always the fixed text "KRW" whatever the item holds.
                            Map.Entry[] entryArr = {new AbstractMap.SimpleEntry("productID", itemSeq), new AbstractMap.SimpleEntry("name", itemName), new AbstractMap.SimpleEntry("price", unitPrice), new AbstractMap.SimpleEntry("quantity", amount), new AbstractMap.SimpleEntry("currency", "KRW")};
                            HashMap hashMap = new HashMap(5);
                            // every key may appear only once
                            for (int i = 0; i < 5; i++) {
                                Map.Entry entry = entryArr[i];
                                Object key = entry.getKey();
                                if (StringFormatter.putEntry(key, entry, hashMap, key) != null) {
                                    throw new IllegalArgumentException(HashUtils.prefix(key, "duplicate key: "));
                                }
                            }
                            // Each product map is wrapped unmodifiable, while the surrounding list
                            // is a plain ArrayList.
                            arrayList.add(Collections.unmodifiableMap(hashMap));
                        }
                        // Example: basket id 7 with total 15000 and two items gives
                        // {transactionID=7, value=15000, products=[item map, item map]}.
                        Map.Entry[] orderEntries = {new AbstractMap.SimpleEntry("transactionID", id2), new AbstractMap.SimpleEntry("value", totalPrice), new AbstractMap.SimpleEntry("products", arrayList)};
                        HashMap orderMap = new HashMap(3);
                        for (int i = 0; i < 3; i++) {
                            Map.Entry entry = orderEntries[i];
                            Object key = entry.getKey();
                            if (StringFormatter.putEntry(key, entry, orderMap, key) != null) {
                                throw new IllegalArgumentException(HashUtils.prefix(key, "duplicate key: "));
                            }
                        }
                        unmodifiableMap = Collections.unmodifiableMap(orderMap);
                    }
                    // Both payload shapes are sent under the same event name.
                    Airbridge.trackEvent("airbridge.ecommerce.order.canceled", unmodifiableMap);
                }
                orderActivity.closing = true;
                Schedulers.markDone(true);
                observer.onComplete();
                return;
            default:
                ((CartConfirmLayoutBinding) ((CartConfirmActivity) host).cartPresenter.binding).btnFoodpangPayment.setClickable(true);
                observer.onComplete();
                return;
        }
    }
}
