/*
 * Reacts to one kind of event from the cart confirm screen's bus, and each instance is bound to a
 * kind fixed at construction. Each call reads the presenter's binding and activity, then does one
 * thing: writes values into the presenter's price rows, scrolls the cart list, opens an
 * information dialog, updates the discount note, or toggles a row's options. The presenter must
 * already hold its binding and dispatcher when an event arrives, because both are read before the
 * kind is checked.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;

import pribedor.carrot.layout.adapter.DeliveryFeeDescriptionInfoAdapter;
import pribedor.carrot.network.rest.model.pricing.BestPriceCondition;
import pribedor.carrot.production.R;

/**
 * The cart confirm presenter's handlers on the screen's bus, by kind: 0 TOTAL_COUNT_CHANGE (the
 * rows' total, Long), 1 ON_LOGO_PRESSED, 2 REQUEST_DELIVERY_FEE_DESCRIPTION, 3
 * REQUEST_PAYMENT_PRICE_INFO, 4 DISCOUNT_INFO_CHANGE (BestPriceCondition or null), 5
 * ON_REQUEST_PRODUCT_PRICE_OPTIONS (a CartItem whose options open or close).
 */
public final class CartEventListener implements Consumer<Object> {
    public final CartConfirmPresenter presenter;
    public final int kind;

    public CartEventListener(CartConfirmPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        CartConfirmLayoutBinding binding = (CartConfirmLayoutBinding) presenter.binding;
        BaseActivity2 activity = presenter.dispatcher.activity;
        switch (kind) {
            case 0: {
                // A null total shows as 0. A total of 12000 becomes the cart_price_format text for
                // 12000, and that one string is set on both refreshLayout and paymentOption below.
                long total = obj == null ? 0L : (Long) obj;
                String price = activity.getString(R.string.cart_price_format, total);
                presenter.lastUpdateTime = System.currentTimeMillis();
                // thirdPartyOption always gets the fixed delivery fee text, whatever the total is.
                presenter.thirdPartyOption.setValue(activity.getString(R.string.cart_delivery_fee_value));
                presenter.refreshLayout.setValue(price);
                presenter.paymentOption.setValue(price);
                return;
            }
            case 1:
                binding.rvCart.smoothScrollToPosition(0);
                return;
            case 2: {
                // The dialog body is a list built on the spot from the delivery_fee_description
                // string array, with one row per entry.
                RecyclerView list = new RecyclerView(activity);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new DeliveryFeeDescriptionInfoAdapter(
                        Arrays.asList(activity.getResources().getStringArray(R.array.delivery_fee_description))));
                // The OK button has no listener, so pressing it only closes the dialog.
                new AlertDialog.Builder(activity).setTitle(R.string.cart_delivery_fee).setView(list)
                        .setPositiveButton(android.R.string.ok, null).show();
                return;
            }
            case 3:
                new AlertDialog.Builder(activity).setTitle(R.string.cart_payment_price)
                        .setMessage(R.string.cart_payment_price_info).setPositiveButton(android.R.string.ok, null).show();
                return;
            case 4: {
                BestPriceCondition condition = (BestPriceCondition) obj;
                // The note shows only while more items would raise the discount.
                boolean shown = condition != null && condition.getRemainAmountForMaxDiscount() != null
                        && condition.getRemainAmountForMaxDiscount() > 0 && condition.getMaxDiscountRate() != null;
                // For example, a remaining amount of 5000 and a max rate of 10 give the formatted
                // note in both views. A null condition, a remaining amount of zero or less, or a
                // missing rate gives empty text and hides both views.
                String text = shown ? activity.getString(R.string.cart_discount_extra_price,
                        condition.getRemainAmountForMaxDiscount(), condition.getMaxDiscountRate()) : "";
                binding.tvDiscountExtraPriceTop.setText(text);
                binding.tvDiscountExtraPriceBottom.setText(text);
                binding.tvDiscountExtraPriceTop.setVisibility(shown ? View.VISIBLE : View.GONE);
                binding.tvDiscountExtraPriceBottom.setVisibility(shown ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                // Any other kind is treated as the options toggle, so the payload must be a
                // CartItem. The flag is flipped on the item itself, which is also kept as the
                // presenter's listState.
                CartItem item = (CartItem) obj;
                item.expanded = !item.expanded;
                presenter.listState = item;
                // indexOf matches with equals. An item that is no longer in the adapter's list
                // still has its flag flipped, but no row is redrawn.
                int position = presenter.adapter.getCurrentList().indexOf(item);
                if (position >= 0) {
                    presenter.adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
