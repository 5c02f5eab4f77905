/*
 * Drives the cart confirmation screen through an ActionDispatcher bus. attachDisposables wires the
 * close, validation, amount, removal and order actions to methods here, then posts a first
 * validation that runs loadCart. loadCart builds the request from the locally stored cart, prices
 * it on the server off the main thread and hands the result to showCart, which posts the totals
 * and feeds rows to the presenter. setAmount and removeItem write to the stored cart and reload,
 * and order submits the stored amounts. The presenter owns the binding, so it must exist before
 * the content view is set.
 */
package pribedor.carrot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pribedor.carrot.network.rest.model.cart.CartProduct;
import pribedor.carrot.network.rest.model.cart.CartRequestBodyItem;
import pribedor.carrot.network.rest.model.cart.CartResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.persist.model.Cart;
import pribedor.carrot.production.R;

import unnamed.ActionDispatcher;
import unnamed.ActivityEvent;
import unnamed.AppContext;
import unnamed.BaseActivity2;
import unnamed.CartConfirmLayoutBinding;
import unnamed.CartConfirmPresenter;
import unnamed.CartItem;
import unnamed.CartService;
import unnamed.LocalOfficeRepository;
import unnamed.MultiCallback;
import unnamed.OrderRepository;
import unnamed.RestClientFactory;
import unnamed.ServiceLocator;
import unnamed.SessionRepository;
import unnamed.TaskRunner;

/**
 * Cart confirm screen: the stored cart priced by the server for the user's office
 * (CartConfirmPresenter shows it), amount changes and removals written back to the stored cart,
 * and the order: the cart is registered as an order, the stored cart cleared, and the main screen
 * brought back with the new order's id under "dvr", which opens its detail.
 */
public class CartConfirmActivity extends BaseActivity2 {

    /** Read by callers only to make sure this class is initialised; the value is not used. */
    public static final int INITIAL_VALUE = 0;
    /** Same as INITIAL_VALUE, under the name the pricing code reads. */
    public static final int initMarker = INITIAL_VALUE;

    /** The actions of this screen's bus (ActionDispatcher). */
    public enum Request {
        /**
         * attachDisposables registers handlers for the first four of these. showCart posts
         * TOTAL_COUNT_CHANGE and DISCOUNT_INFO_CHANGE, and the remaining values are not referenced
         * in this class.
         */
        REQUEST_CART_VALIDATION,
        REQUEST_SET_CART,
        REQUEST_TO_REMOVE_CART_ITEM,
        REQUEST_ORDER,
        TOTAL_COUNT_CHANGE,
        ON_LOGO_PRESSED,
        REQUEST_DELIVERY_FEE_DESCRIPTION,
        REQUEST_PAYMENT_PRICE_INFO,
        DISCOUNT_INFO_CHANGE,
        ON_REQUEST_PRODUCT_PRICE_OPTIONS
    }

    /**
     * All five fields are null until onCreate fills them from the ServiceLocator.
     */
    public OrderRepository resourceHelper;
    public LocalOfficeRepository localOfficeRepository;
    public CartService cartService;
    public SessionRepository sessionRepository;
    public CartConfirmPresenter cartPresenter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CartConfirmActivity.class);
        // Stops the activity being left from receiving onUserLeaveHint, since the platform treats
        // this switch as not coming from the user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        return intent;
    }

    @Override
    public final String getScreenName() {
        return getString(R.string.cart_confirm);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator serviceLocator = AppContext.instance.application.serviceLocator;
        resourceHelper = (OrderRepository) serviceLocator.orderRepositoryProvider.get();
        localOfficeRepository = (LocalOfficeRepository) serviceLocator.localOfficeRepositoryProvider.get();
        cartService = (CartService) serviceLocator.cartServiceProvider.get();
        sessionRepository = (SessionRepository) serviceLocator.sessionRepositoryProvider.get();

        // Error bodies are read with the REST client's Moshi.
        cartPresenter = new CartConfirmPresenter(disposables, ((RestClientFactory) serviceLocator.restClientProvider.get()).getMoshi());
        // The layout comes from the presenter's binding rather than being inflated here, so this
        // screen and the presenter work on the same views.
        CartConfirmLayoutBinding binding = (CartConfirmLayoutBinding) cartPresenter.binding;
        setContentView(binding.getRoot());
        setSupportActionBar((Toolbar) binding.cartConfirmToolbar.toolbar);
        ((TextView) binding.cartConfirmToolbar.titleView).setText(getString(R.string.cart_confirm));
        // The toolbar's own title view shows the text, so the action bar's built-in title is
        // turned off to avoid showing it twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public final void attachDisposables(ActionDispatcher dispatcher) {
        dispatcher.register(o -> finish(), ActivityEvent.REQUEST_CLOSE_ACTIVITY);
        dispatcher.register(o -> loadCart(), Request.REQUEST_CART_VALIDATION);
        // Each handler casts its payload. REQUEST_SET_CART and REQUEST_TO_REMOVE_CART_ITEM must
        // therefore be posted with a CartItem.
        dispatcher.register(o -> setAmount((CartItem) o), Request.REQUEST_SET_CART);
        dispatcher.register(o -> removeItem((CartItem) o), Request.REQUEST_TO_REMOVE_CART_ITEM);
        dispatcher.register(o -> order(), Request.REQUEST_ORDER);
        // The presenter's event subscriptions are set up before the first validation is posted.
        cartPresenter.subscribeEvents();
        // The Boolean payload is ignored by the loadCart handler. What matters is that the post
        // comes after the handlers are registered, which triggers the first load.
        dispatcher.post(Request.REQUEST_CART_VALIDATION, Boolean.TRUE);
    }

    @Override
    public final void onKeyFallback(KeyEvent event) {
        delegate.onKeyFallback(event);
        // After the delegate handles the key, closing goes through the bus, reaching the
        // REQUEST_CLOSE_ACTIVITY handler registered above, which calls finish.
        disposables.post(ActivityEvent.REQUEST_CLOSE_ACTIVITY);
    }

    /**
     * Prices the stored cart for the user's office (the server keeps it as the user's cart) and
     * hands the rows to the presenter; the total and the discount condition go out as events.
     */
    public final void loadCart() {
        // A LinkedHashMap keyed by product id keeps the stored cart's order. Two stored lines with
        // the same product id collapse into the later one's amount.
        Map<Long, CartRequestBodyItem> lines = new LinkedHashMap<>();
        for (Cart cart : cartService.loadCart().values()) {
            lines.put(cart.getProductId(), new CartRequestBodyItem(cart.getProductId(), cart.getAmount()));
        }
        // The request runs on the IO scheduler, and the result arrives on the main thread where
        // showCart touches views. Failures go to the presenter, and the subscription is registered
        // through addCallback.
        Disposable load = localOfficeRepository.updateCarts(sessionRepository.getLocalOfficeSeq(), lines)
                .map(RestResponse::getContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCart, cartPresenter::onError);
        addCallback(load);
    }

    public final void showCart(CartResponse response) {
        List<CartItem> items = new ArrayList<>();
        for (CartProduct product : response.getProducts()) {
            // Each row's starting quantity is the amount in the server's response.
            items.add(new CartItem(product, product.getAmount()));
        }
        // Both totals are posted before the presenter receives the rows.
        disposables.post(Request.TOTAL_COUNT_CHANGE, response.getTotalPrice());
        disposables.post(Request.DISCOUNT_INFO_CHANGE, response.getBestPriceCondition());
        cartPresenter.onNext(items);
        cartPresenter.onComplete();
    }

    /** A row's new amount: the stored line takes it (price = unit price × amount), then reprices. */
    public final void setAmount(CartItem item) {
        CartProduct product = item.product;
        int amount = item.quantityHolder.quantity;
        Cart cart = cartService.findCart(product.getId());
        // expectedSalesPrice is treated as the line total for the server's amount, so the unit
        // price is found by division. For example, 9000 for 3 units gives 3000, and a new amount
        // of 5 stores 15000. Integer division truncates (10000 for 3 gives 3333), and a null total
        // or a zero amount gives 0.
        long lineTotal = product.getExpectedSalesPrice() == null ? 0L : product.getExpectedSalesPrice();
        long unitPrice = product.getAmount() > 0 ? lineTotal / product.getAmount() : 0L;
        cart.setAmount(amount);
        // The product is computed in long and then narrowed. A result above Integer.MAX_VALUE
        // wraps when cast to int.
        cart.setPrice((int) (unitPrice * amount));
        cartService.box.put(cart);
        // The server then reprices the whole cart, so the screen shows the server's totals rather
        // than the local price stored above.
        loadCart();
    }

    /** A removed row leaves the stored cart; an emptied cart closes the screen. */
    public final void removeItem(CartItem item) {
        cartService.box.remove(item.product.getId());
        // The cart is read back from storage after the removal. Removing the last line therefore
        // finishes the screen without a server call.
        if (cartService.loadCart().isEmpty()) {
            finish();
        } else {
            loadCart();
        }
    }

    /**
     * Registers the stored cart as an order (MultiCallback 1) with the note typed in the list
     * (presenter's selectedKey), clears the stored cart and shows the new order (TaskRunner 8: the
     * main screen comes back with its id under "dvr"). The order button stays unclickable while
     * the request runs.
     */
    public final void order() {
        CartConfirmLayoutBinding binding = (CartConfirmLayoutBinding) cartPresenter.binding;
        // Disabled before the request so a second tap cannot submit twice. Only the error path
        // turns it back on, because on success the main screen is brought back.
        binding.btnFoodpangPayment.setClickable(false);
        // Built from the stored cart as it stands when the button is pressed. Duplicate product
        // ids keep the last amount.
        Map<Long, Integer> amounts = new LinkedHashMap<>();
        for (Cart cart : cartService.loadCart().values()) {
            amounts.put(cart.getProductId(), cart.getAmount());
        }
        // A null note is sent as an empty string.
        String description = cartPresenter.selectedKey == null ? "" : cartPresenter.selectedKey;
        Single<Object> ordered = Single.just(amounts).flatMap(new MultiCallback(1, this, description));
        // The stored cart is cleared on the IO thread as soon as the order succeeds, before the
        // main screen opens. A failed order leaves it intact, so the user can try again.
        Disposable register = ordered.doOnSuccess(orderId -> cartService.clearCart())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderId -> new TaskRunner(8, this, orderId).run(), e -> {
                    binding.btnFoodpangPayment.setClickable(true);
                    cartPresenter.onError(e);
                });
        addCallback(register);
    }
}
