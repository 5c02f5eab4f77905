/*
 * Callback for an order basket screen that acts on the OrderBasket holder it is given: its binding
 * views, its dispatcher for posting activity events, or its adapter rows. As an RxJava Consumer,
 * its behavior is chosen by the kind given at construction. Kind 0 scrolls the list to the top,
 * kinds 1 and 3 report an error, kind 2 confirms a cancelled order, kind 4 shows the discount
 * text, and any other kind opens price options for the selected basket row. As a Function, it
 * builds an image viewer from a list.
 */
package unnamed;

import android.widget.TextView;

import com.stfalcon.frescoimageviewer.ImageViewer;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pribedor.carrot.network.rest.model.order.BasketDetailItem;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOption;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions;
import pribedor.carrot.production.R;

public final class OrderActionHandler implements Consumer, Function {
    public final OrderBasket holder;
    public final int kind;

    public OrderActionHandler(OrderBasket holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        OrderBasket holder = this.holder;
        switch (kind) {
            // Scrolls back to the first row and ignores the incoming value.
            case 0:
                ((OrderBasketBinding) holder.binding).recyclerView.scrollToPosition(0);
                return;
            case 1:
                Throwable throwable = (Throwable) obj;
                ActionDispatcher dispatcher = holder.dispatcher;
                dispatcher.post(ActivityEvent.OPEN_ERROR_DIALOG, throwable);
                // Once the error dialog is posted, the REMOVE_ORDER_LIST_ITEM entry is taken out
                // of the dispatcher's registry.
                dispatcher.registry.remove(ActivityEvent.REMOVE_ORDER_LIST_ITEM);
                return;
            case 2:
                BaseActivity2 activity = holder.dispatcher.activity;
                Analytics.trackEvent(activity, "order_canceled");
                // Logs the cancel event, then shows a two-button dialog whose buttons run
                // OrderRequestRunnable kinds 1 and 2, labelled for the order list and the main
                // screen.
                DialogHelper.showTwoButtonDialog(activity.getString(R.string.dialog_order_cancel_complete_title), TextFormatter.format(R.string.dialog_order_cancel_complete_desc, new IntLambda(3), new Object[0]), new OrderRequestRunnable(holder, 1), new OrderRequestRunnable(holder, 2), activity.getString(R.string.go_order_list), activity.getString(R.string.go_main), R.drawable.ic_order_cancel_orange, false);
                return;
            case 3:
                Throwable throwable2 = (Throwable) obj;
                ActionDispatcher dispatcher2 = holder.dispatcher;
                dispatcher2.post(ActivityEvent.OPEN_ERROR_DIALOG, throwable2);
                // Unlike kind 1, after the error dialog the order detail is requested again, with
                // an ObserverHolder that wraps this holder.
                dispatcher2.post(ActivityEvent.REQUEST_ORDER_DETAIL_INFO, new ObserverHolder(holder));
                return;
            case 4:
                ProductGroup data = (ProductGroup) obj;
                OrderBasketBinding binding = (OrderBasketBinding) holder.binding;
                // The text is made visible first and hidden below when extraPrice is null, so a
                // null extra price always ends hidden.
                binding.discountText.setVisibility(0);
                Long longValue = data.extraPrice;
                if (longValue == null) {
                    binding.discountText.setVisibility(8);
                    return;
                }
                boolean z = data.maxApplied;
                TextView textView = binding.discountText;
                // When the maximum discount already applies, a fixed message is shown. Otherwise
                // the extra price is passed as the format argument of the message, for example
                // 3000.
                if (z) {
                    textView.setText(holder.dispatcher.activity.getString(R.string.apply_max_discount));
                    return;
                } else {
                    textView.setText(holder.dispatcher.activity.getString(R.string.extra_price_for_max_discount, longValue));
                    return;
                }
            default:
                ProductPriceOptions data2 = (ProductPriceOptions) obj;
                holder.getClass();
                // The pickup id from the loaded options is stored before the rows are rebuilt.
                holder.pickupId = data2.getPickupId();
                // A new list is built, and changed rows are new objects; the adapter's rows are
                // replaced by it afterwards.
                List<Object> arrayList = new ArrayList<>();
                // Every row keeps its position. The row whose itemSeq matches the selected row
                // gets an expanded copy holding the new options. Any other expanded row gets a
                // collapsed copy with an empty list, and all other rows are reused as they are.
                // For example, A expanded, B selected and C become A collapsed, B expanded and C
                // unchanged.
                for (Object row : holder.adapter.rows) {
                    if (row instanceof BasketItemRow) {
                        BasketItemRow basketItemRow = (BasketItemRow) row;
                        boolean isSelected = basketItemRow.selected;
                        BasketDetailItem data3 = basketItemRow.item;
                        // Objects.equals also counts two null item sequences as a match.
                        if (Objects.equals(data3.getItemSeq(), holder.selectedRow.item.getItemSeq())) {
                            List<ProductPriceOption> options = data2.getOptions();
                            BasketItemRow basketItemRow2 = new BasketItemRow(isSelected, data3);
                            basketItemRow2.optionsExpanded = true;
                            basketItemRow2.options = options;
                            arrayList.add(basketItemRow2);
                        } else if (basketItemRow.optionsExpanded) {
                            List<ProductPriceOption> options2 = Collections.emptyList();
                            BasketItemRow basketItemRow3 = new BasketItemRow(isSelected, data3);
                            basketItemRow3.optionsExpanded = false;
                            basketItemRow3.options = options2;
                            arrayList.add(basketItemRow3);
                        } else {
                            arrayList.add(basketItemRow);
                        }
                    } else {
                        arrayList.add(row);
                    }
                }
                // The same list is cleared and refilled, and notifyDataSetChanged then redraws
                // every row because no diff is given.
                holder.adapter.rows.clear();
                holder.adapter.rows.addAll(arrayList);
                holder.adapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        BaseActivity2 activity = this.holder.dispatcher.activity;
        ImageViewer.Builder builder = new ImageViewer.Builder(activity, list);
        builder.hideStatusBar(false);
        builder.setFormatter(new ImageUrlFormatter(0));
        builder.allowSwipeToDismiss(true);
        builder.allowZooming(true);
        return builder;
    }
}
