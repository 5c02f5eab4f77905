package unnamed;

import android.view.View;

import pribedor.carrot.activity.CartConfirmActivity;

/**
 * Clicks of the cart confirm screen: kind 0 the order button (posts REQUEST_ORDER), kind 1 the
 * toolbar title (posts ON_LOGO_PRESSED, which scrolls the list back to the top).
 */
public final class CartClickListener implements View.OnClickListener {
    public final CartConfirmPresenter presenter;
    public final int kind;

    public CartClickListener(CartConfirmPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Analytics.logAction("주문하기", "장바구니 주문하기 버튼");
            presenter.dispatcher.post(CartConfirmActivity.Request.REQUEST_ORDER);
        } else {
            presenter.dispatcher.post(CartConfirmActivity.Request.ON_LOGO_PRESSED);
        }
    }
}
