/*
 * Spinner selection listener that applies a chosen quantity to either a cart line or a product
 * option, depending on which constructor built it. The cart form writes the new quantity into the
 * item's holder, posts a set-cart request through the adapter's presenter and logs two analytics
 * calls. The product form only updates the selected amount and logs once. Both forms ignore
 * non-positive picks, unbound view holders and reselecting the current value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import pribedor.carrot.activity.CartConfirmActivity;

public final class QuantitySelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Set by the constructor: 0 for the cart form and 1 for the product form; any value other than
     * 0 takes the product branch.
     */
    public final int mode;

    /**
     * The two fields swap roles between forms: in the cart form holder is the view holder and
     * target is the cart item, while in the product form target is the row and holder is the
     * product item.
     */
    public final Object holder;
    public final Object target;

    public QuantitySelectionListener(CartListAdapter.ViewHolder holder, CartItem target) {
        this.mode = 0; // 0은 기본 생성자
        this.holder = holder;
        this.target = target;
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        int i = this.mode;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                Object itemAtPosition = parent.getItemAtPosition(position);
                int intValue = 0;
                if (itemAtPosition instanceof Integer) {
                    intValue = ((Number) itemAtPosition).intValue(); // 스피너 선택값
                }

                CartListAdapter.ViewHolder cartViewHolder = (CartListAdapter.ViewHolder) this.holder;
                int absoluteAdapterPosition = cartViewHolder.getAbsoluteAdapterPosition();
                // A non-Integer item leaves the value at 0, and a holder no longer bound to a
                // position reports -1; either case skips the update.
                if (intValue > 0 && absoluteAdapterPosition != -1) {
                    CartConfirmPresenter tagContainer = ((CartListAdapter) cartViewHolder.getBindingAdapter()).presenter;
                    tagContainer.getClass();
                    CartItem cartItem = (CartItem) this.target;
                    QuantityHolder quantity = cartItem.quantityHolder;
                    // Only a real change acts: with quantity 2, picking 3 stores 3, posts one
                    // request and logs twice, while picking 2 again does nothing.
                    if (quantity.quantity != intValue) {
                        quantity.quantity = intValue;

                        // The set-cart request goes through the screen's bus.
                        tagContainer.dispatcher.post(CartConfirmActivity.Request.REQUEST_SET_CART, cartItem);

                        Analytics.logAction("장바구니 수량변경", "장바구니 수량선택 버튼");
                        Analytics.logEvent("edit_cart_item_quantity");
                    }
                }
                break;

            default:
                int intValue2 = 0;
                Object itemAtPosition2;
                // A null parent or a null item falls back to 0, which then fails the positive
                // check below.
                if (parent == null || (itemAtPosition2 = parent.getItemAtPosition(position)) == null) {
                    itemAtPosition2 = 0;
                }

                if (itemAtPosition2 instanceof Integer) {
                    intValue2 = ((Number) itemAtPosition2).intValue();
                }

                if (intValue2 > 0 && ((ProductAdapter.Row) this.target).getAbsoluteAdapterPosition() != -1) {
                    ProductItem productItem = (ProductItem) this.holder;
                    // Amount 2 picked when already 2 logs nothing; picking 4 logs with the
                    // product's category and then stores 4.
                    if (productItem.selectedAmount != intValue2) {
                        Analytics.logAction("상품 수량 선택", "카테고리 : " + productItem.product.getProductCategory() + "상품 추가 수량 변경 버튼");
                        productItem.selectedAmount = intValue2;
                    }
                }
                break;
        }
    }

    // public 보조 생성자
    public QuantitySelectionListener(ProductAdapter.Row travelProductItem, ProductItem travelProductOptionItem) {
        this.mode = 1; // 1은 상품 생성자
        this.target = travelProductItem;
        this.holder = travelProductOptionItem;
    }
}
