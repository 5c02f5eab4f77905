/*
 * Handles the order detail screen's reactive callbacks, with one class acting as consumer, mapper
 * and zip combiner, and the kind passed to the constructor picking the branch each call runs. The
 * accept branches show cancel errors, start price requests, post results as events to the
 * activity's request handler, open links and other screens, load the order detail, and restore a
 * cart from a map. Kinds chain together: kind 1 wires kinds 3, 4 and 5, kind 2 wires 7, and kind
 * 13 zips through 6. Every branch reads or writes state on the one shared OrderDetailActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.activity.OrderListActivity;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.order.BasketDetail;
import pribedor.carrot.network.rest.model.pricing.BestPriceCondition;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions;
import pribedor.carrot.persist.model.Cart;
import pribedor.carrot.production.R;

public final class OrderDetailHandler implements Consumer<Object>, Function<Object, Object>, BiFunction<Object, Object, Object> {
    /**
     * Picks the branch; a kind with no case of its own falls to the default branch of whichever
     * method is called.
     */
    public final int kind;
    public final OrderDetailActivity activity;

    public OrderDetailHandler(OrderDetailActivity activity, int n) {
        this.kind = n;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so the
        // branches can call throwing code while accept declares nothing.
        try {
            switch (kind) {
                case 0 -> {
                    var throwable = (Throwable) t;
                    var activity = this.activity;
                    var errorInfo = new ErrorInfo2(throwable, ((ErrorMapper) AppContext.instance.application.serviceLocator.errorMapperProvider.get()).moshi);

                    // One specific api code picks the package-product cancel title and any other
                    // code the default title; the body is the error's display text, a newline,
                    // then a contact line filled with the contact string.
                    DialogHelper.showAlertDialog(
                            activity,
                            activity.getString(errorInfo.apiCode == 1080007L ?
                                    R.string.order_cancel_error_title_package_product_cancel :
                                    R.string.order_cancel_error_title_default
                            ),
                            TextUtils.concat(
                                    errorInfo.getDisplayMessage(),
                                    "\n",
                                    TextFormatter.format(R.string.error_message_contact,
                                            new IntLambda(21),
                                            activity.getString(R.string.contact)
                                    )
                            ),
                            new Command2(21),
                            false,
                            -1,
                            null
                    );
                }
                case 1 -> {
                    var activity = this.activity;
                    // The stored cart's amounts (kind 3) go with the session id into a price
                    // request (kind 4); the condition in its response goes to kind 5.
                    var disposable = Single.fromCallable(activity.session::loadCart)
                            .map(new OrderDetailHandler(activity, 3))
                            .flatMap((Function) new OrderDetailHandler(activity, 4))
                            .map(new ResponseMapper(18))
                            .compose(RequestExecutor.singleExecutor())
                            .subscribe(new OrderDetailHandler(activity, 5),
                                    error -> Logger2.error((Throwable) error, "best price condition failed"));

                    // The disposable is handed to the activity, which keeps a handle to the
                    // running request; failures only reach the log.
                    activity.addCallback(disposable);
                }
                case 2 -> {
                    var line = (BasketLine) t;
                    var activity = this.activity;
                    // The price options request for the line's item runs through the shared single
                    // executor; kind 7 handles the result and MultiActionCallback 24 handles
                    // errors.
                    var ah = activity.tracker.requestPriceOptions(line.item.getItemSeq()).compose(RequestExecutor.singleExecutor());

                    var ss = new OrderDetailHandler(activity,7);
                    var dd = new MultiActionCallback(24);

                    var subscriber = new ConsumerSingleObserver(ss, dd);
                    ah.subscribe(subscriber);
                    // The observer doubles as the disposable handed to the activity.
                    activity.addCallback(subscriber);
                }
                case 5 -> {
                    var bp = (BestPriceCondition) t;
                    var none = OrderDetailActivity.NONE;
                    var activity = this.activity;

                    var type = ActivityEvent.BEST_PRICE_CONDITION_CHANGE;
                    var mr = bp.getRemainAmountForMaxDiscount();
                    var mp = bp.getMinPriceForMaxDiscount();
                    var mpr = bp.getMaxDiscountRate();
                    bp.getOrderedMinPrice();
                    bp.getCartMinPrice();
                    var spLessThanMinPrice = new ArrayList();
                    // Only the remaining amount, the minimum price and the maximum rate reach the
                    // event, with a new empty list as the fourth value; the ordered and cart
                    // minimum prices are read but not passed on.
                    var arg = new MaxDiscountInfo(mr, mp, mpr, spLessThanMinPrice);
                    activity.requestHandler.post(type, arg);
                }
                case 7 -> {
                    var po = (ProductPriceOptions) t;
                    var none = OrderDetailActivity.NONE;
                    var activity = this.activity;
                    // A null result shows the empty-response message instead of posting an event.
                    if (po == null) {
                        var helper = new CallHelper(activity);
                        helper.showMessage(activity.getString(R.string.price_option_dialog_response_empty));
                    } else {
                        var type = ActivityEvent.ON_REQUEST_PRODUCT_PRICE_OPTIONS;
                        var arg = po;
                        activity.requestHandler.post(type, arg);
                    }
                }
                case 9 -> {
                    var none = OrderDetailActivity.NONE;
                    var activity = this.activity;
                    // The work is posted to the application's main handler, so it runs later on
                    // that handler's thread, not inside this callback.
                    AppContext.instance.application.mainHandler.post(new OrderDetailRunnable(activity, 1));
                }
                case 10 -> {
                    var url = (ValuePair) t;
                    var none = OrderDetailActivity.NONE;
                    var activity = (Context) this.activity;
                    String deepLink = null;
                    // With url.second equal to 42 the link is the product prefix followed by 42; a
                    // null second leaves just the prefix.
                    if (url.second != null) {
                        deepLink = "vendorapp://product/" + url.second;
                    } else {
                        deepLink = "vendorapp://product/";
                    }
                    try {
                        var uri = Uri.parse(deepLink);
                        var intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // startActivity throws when no activity can handle the link, which sends
                        // control to the fallback below.
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        // Fall back to the plain link when the app can't be opened
                        var redirectUri = Uri.parse((String) url.first);
                        var intent = new Intent(Intent.ACTION_VIEW, redirectUri);
                        activity.startActivity(intent);
                    }
                }
                case 11 -> {
                    var none = OrderDetailActivity.NONE;
                    var activity = this.activity;
                    var intent = MainActivity.createIntent(activity);
                    var extra = "cvr";
                    var cd = activity.loaded;
                    // The activity's loaded flag, which the cart-restore branch sets, goes to the
                    // main screen under the extra key cvr.
                    intent.putExtra(extra, cd);
                    activity.startActivity(intent);
                    activity.finishAfterTransition();
                }
                case 12 -> {
                    var none = OrderDetailActivity.NONE;
                    var activity = this.activity;
                    var listNone = OrderListActivity.NONE;
                    var intent = new Intent(activity, OrderListActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an order list already on the stack and
                    // clears the screens above it; NO_USER_ACTION keeps this launch from counting
                    // as the user leaving.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    var extra = "o.l.u.n";
                    var cd = activity.closing;
                    intent.putExtra(extra, cd);
                    activity.startActivity(intent);
                    // finishAfterTransition closes this screen once any exit transition has run.
                    activity.finishAfterTransition();
                }
                case 13 -> {
                    var holder = (ObserverHolder) t;
                    var none = OrderDetailActivity.NONE;
                    var activity = this.activity;
                    var observer = holder.observer;
                    var repository = activity.orderRepository;
                    var orderId = activity.orderId;
                    // The order id stored on the activity picks which detail is fetched.
                    Single<RestResponse<BasketDetail>> orderDetail = repository.api.getOrderDetail(orderId);
                    var mapper = new ResponseMapper(18);
                    // zip subscribes to both sources and waits for each; if either fails the
                    // observer gets that error, otherwise kind 6 combines the detail with the
                    // user's list.
                    var mapped = orderDetail.map(mapper);
                    // Combine the order detail with the related items into one view state
                    Single.zip(
                            mapped.compose(RequestExecutor.singleExecutor()),
                            activity.orderRepository.observeUser(),
                            new OrderDetailHandler(activity, 6)
                    ).subscribe(observer);
                }
                default -> {
                    // The map goes from store id to an inner map from item key to amount; amounts
                    // are narrowed with intValue, so values above the int range wrap.
                    var cartMap = (Map<Long, Map<Long, Long>>) t;
                    var none = OrderDetailActivity.NONE;
                    var activity = this.activity;
                    var context = activity;
                    var dialog = new DialogHelper(context);
                    // The timer gets the loading delay resource, dialog action 6 as its delayed
                    // step and action 0 as its completion step.
                    var delay = activity.getResources().getInteger(R.integer.global_loading_delay);
                    var onDelayed = new LoadingDialogAction(dialog, 6);
                    var onCompleted = new LoadingDialogAction(dialog, 0);
                    var sub = LoadingTimer.schedule(delay, onDelayed, onCompleted);

                    try {
                        var lock = activity.session;
                        // Clearing first makes the map replace the stored cart rather than merge
                        // into it.
                        lock.clearCart();

                        // With a map of store 5 holding item 10 at 2 and item 11 at 1, two
                        // separate transactions write (5, 10, 2) and (5, 11, 1); a failure leaves
                        // the earlier writes committed.
                        for (var entry : cartMap.entrySet()) {
                            var storeId = entry.getKey();
                            for (var entry2 : entry.getValue().entrySet())
                                lock.boxStore.runInTx(
                                        new CartItemWrite(lock, storeId, entry2.getKey(), entry2.getValue().intValue(), 0));
                        }
                        // This is reached only after every write succeeds; a thrown write skips
                        // the flag and the open-main event.
                        activity.loaded = true;
                        activity.requestHandler.post(ActivityEvent.REQUEST_OPEN_MAIN_ACTIVITY);
                    } catch (Exception e) {
                        sub.onError(e);
                    } finally {
                        // onComplete runs in every case, including right after onError.
                        sub.onComplete();
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object apply(Object o) {
        var activity = this.activity;

        return switch (kind) {
            // Turns the stored cart into a map of cart key to amount.
            case 3 -> {
                // The stored cart map is turned into cart key to amount, e.g. key 7 with a cart of
                // amount 3 gives the entry 7 to 3.
                var rMap = (Map) o;
                var none = OrderDetailActivity.NONE;
                var choice = new HashMap<Long, Integer>();

                for (Object item : rMap.entrySet()) {
                    var entry = (Map.Entry) item;
                    choice.put((Long) entry.getKey(), ((Cart) entry.getValue()).getAmount());
                }

                yield choice;
            }
            default -> {
                var cp = (Map) o;
                // The presenter's pickup id is sent as the session id; the result is used by
                // flatMap in kind 1, so it must be a SingleSource.
                var sessionId = activity.presenter.pickupId;
                yield activity.tracker.choosePrices(sessionId, cp);
            }
        };
    }

    @Override
    public final Object apply(Object t, Object t2) {
        return switch (kind) {
            case 6 -> {
                var basketDetail = (BasketDetail) t;
                var activity = this.activity;
                // The fetched detail replaces any earlier one kept on the activity.
                activity.basketDetail = basketDetail;

                var dateItem = activity.buildDateItem(
                        basketDetail.getStatus(),
                        basketDetail.getCreatedAt(),
                        basketDetail.getRequirements(),
                        basketDetail.getFixed()
                );
                var list = activity.buildItemList(basketDetail);
                // A null total price or delivery fee becomes 0; e.g. a price of 12000 with a null
                // fee gives the pair 12000 and 0.
                var payInfo = new ValuePair(
                        basketDetail.getTotalPrice() != null ? basketDetail.getTotalPrice().longValue() : 0L,
                        basketDetail.getTotalDeliveryFee() != null ? basketDetail.getTotalDeliveryFee().longValue() : 0L
                );
                var bdInfo = new OrderDetailContent(
                        dateItem,
                        list,
                        payInfo,
                        (List) t2,
                        basketDetail.getId(),
                        basketDetail.isUsePriceRange(),
                        basketDetail.getCancelable()
                );

                yield bdInfo;
            }
            // Builds exactly the same content as kind 6, one step per line.
            default -> {
                var basketDetail = (BasketDetail) t;
                var activity = this.activity;

                activity.basketDetail = basketDetail;

                var status = basketDetail.getStatus();
                var createdAt = basketDetail.getCreatedAt();
                var req = basketDetail.getRequirements();
                var fixed = basketDetail.getFixed();
                var dateItem = activity.buildDateItem(status, createdAt, req, fixed);
                var list = activity.buildItemList(basketDetail);
                var amount = basketDetail.getTotalPrice() != null ? basketDetail.getTotalPrice().longValue() : 0L;
                var fee = basketDetail.getTotalDeliveryFee() != null ? basketDetail.getTotalDeliveryFee().longValue() : 0L;
                var payInfo = new ValuePair(amount, fee);
                var bdInfo = new OrderDetailContent(
                        dateItem,
                        list,
                        payInfo,
                        (List) t2,
                        basketDetail.getId(),
                        basketDetail.isUsePriceRange(),
                        basketDetail.getCancelable()
                );

                yield bdInfo;
            }
        };
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
