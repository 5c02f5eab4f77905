/*
 * Maps the pricing response for a cart snapshot to a CartState, pairing the server's priced lines
 * with the snapshot the request was made from.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.cart.CartResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;

/**
 * Turns the server's pricing of the device's cart into the cart state the main screen shows.
 * mode tells which flow asked (0 a cart reload, 3 a signed-in refresh, 4 the start-up load); the
 * state is built the same way for each.
 */
public final class CartResultMapper implements Function<Object, Object> {
    public final MainActivity activity;
    public final CartSnapshot snapshot;
    public final int mode;

    public CartResultMapper(MainActivity activity, CartSnapshot snapshot, int mode) {
        this.activity = activity;
        this.snapshot = snapshot;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object response) {
        // The response must be a RestResponse whose content, if present, is a CartResponse.
        CartResponse priced = (CartResponse) ((RestResponse) response).getContent();
        if (priced == null) {
            // No pricing came back: the cart is shown as stored on the device.
            return new CartState(snapshot.summary, snapshot.carts, null, null, null, activity.sessionRepository.isUsePriceRange());
        }
        // The summary and the lines always come from the snapshot, not from the response, so the
        // counts stay the ones read from the device. usePriceRange is read from the session at
        // mapping time.
        return new CartState(snapshot.summary, snapshot.carts, priced.getProducts(), priced.getTotalPrice(),
                priced.getBestPriceCondition(), activity.sessionRepository.isUsePriceRange());
    }
}
