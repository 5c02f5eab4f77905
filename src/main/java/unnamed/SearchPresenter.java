/*
 * Footer presenter wired through ActionDispatcher. The constructor hooks the order button.
 * registerEventListeners listens for the re-enable request. onOrderClicked locks the button, logs
 * two analytics records, then posts REQUEST_CART_CONFIRM_VIEW.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * The main screen's cart footer (added into main_layout's main_footer). Its order button opens the
 * cart confirm screen: a click disables the button until the screen asks for it again with
 * REQUEST_ENABLE_ORDER_NOW_BTN (on resume and when the confirm screen returns), so a double tap
 * does not open the screen twice.
 */
public final class SearchPresenter extends BasePresenter {
    public final Moshi model;

    public SearchPresenter(ActionDispatcher dispatcher, Moshi model) {
        super(dispatcher);
        // The click hook set after this line reads binding, so BasePresenter's constructor must
        // already have created it through createBinding.
        this.model = model;
        ((CartFooterBinding) this.binding).orderButton.setOnClickListener(view -> onOrderClicked());
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        return CartFooterBinding.inflate(inflater);
    }

    @Override
    public final void registerEventListeners() {
        // This is the only place in this class that makes the button clickable again.
        dispatcher.register(action -> ((CartFooterBinding) binding).orderButton.setClickable(true),
                ActivityRequestType.REQUEST_ENABLE_ORDER_NOW_BTN);
    }

    public final void onOrderClicked() {
        ((CartFooterBinding) binding).orderButton.setClickable(false);
        Analytics.logEvent("cart_btn_click");
        Analytics.logAction("장바구니 수량 조회 요청", "주문하기 버튼");
        // The post comes after the lock, so a second tap that arrives before the confirm screen
        // opens finds the button unclickable.
        dispatcher.post(ActivityRequestType.REQUEST_CART_CONFIRM_VIEW);
    }
}
