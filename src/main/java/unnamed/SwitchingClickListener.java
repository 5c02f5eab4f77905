/*
 * Click handler for the cart confirmation screen, with its behavior chosen by the kind given at
 * construction. Kind 0 starts an order, and any other kind reports a logo press. Each path logs an
 * analytics action and posts a request to the owner's dispatcher.
 */
package unnamed;

import android.view.View;

import pribedor.carrot.activity.CartConfirmActivity;

public final class SwitchingClickListener implements View.OnClickListener {
    public final CartConfirmPresenter owner;
    public final int kind;

    public SwitchingClickListener(CartConfirmPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        int kind = this.kind;
        CartConfirmPresenter owner = this.owner;
        switch (kind) {
            case 0:
                CartConfirmLayoutBinding binding = (CartConfirmLayoutBinding) owner.binding;
                // The payment button is disabled before posting, so repeated taps send
                // REQUEST_ORDER only once until something makes the button clickable again.
                if (binding.btnFoodpangPayment.isClickable()) {
                    binding.btnFoodpangPayment.setClickable(false);
                    Analytics.logAction("주문하기", "주문하기 버튼");
                    owner.dispatcher.post(CartConfirmActivity.Request.REQUEST_ORDER);
                    return;
                }
                return;
            default:
                owner.getClass();
                Analytics.logAction("로고클릭", "네비게이션바 로고");
                owner.dispatcher.post(CartConfirmActivity.Request.ON_LOGO_PRESSED);
                return;
        }
    }
}
