package unnamed;

import android.view.View;

/**
 * kind 0 handles the submit button. Any other kind handles the logo.
 */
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
                CartConfirmBinding binding = (CartConfirmBinding) (SearchBinding) owner.binding;
                // The first click makes the button unclickable, so repeated taps send only one
                // REQUEST_SUBMIT_CART.
                if (binding.submitButton.isClickable()) {
                    binding.submitButton.setClickable(false);
                    Intrinsics_Kt.trackClick("주문하기", "주문하기 버튼");
                    ((ActionDispatcher) ((ActionDispatcher) owner.controller).delegate).dispatchVoidEvent(CartEvent.REQUEST_SUBMIT_CART);
                    return;
                }
                return;
            default:
                owner.getClass();
                Intrinsics_Kt.trackClick("로고클릭", "네비게이션바 로고");
                ((ActionDispatcher) ((ActionDispatcher) owner.controller).delegate).dispatchVoidEvent(CartEvent.ON_LOGO_PRESSED);
                return;
        }
    }
}
