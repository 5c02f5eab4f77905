/*
 * Carries one main-screen step whose meaning depends on kind, with first and second holding the
 * objects that step needs. As a Function, kind 13 turns the photo confirmation into an upload
 * Single. As a Consumer, kinds 12 and 14 store a product in the cart, record an add_to_cart
 * analytics event and post the resulting cart request to the screen's ActionDispatcher. Calling
 * the wrong entry point for a kind throws IllegalStateException.
 */
package unnamed;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.common.RestSimpleIdResponse;
import pribedor.carrot.network.rest.model.upload.UploadTicketRequest;
import pribedor.carrot.production.R;

/**
 * Main-screen steps that need more than the activity: kind 13 (a Function) uploads the captured
 * photo as a photo order once the user confirmed it; kinds 12 and 14 (Consumers of "is a
 * registered member") put a product into the device's cart, 12 from a product list click
 * (ProductEvent), 14 from a link (CartItem2).
 */
public final class ActivityCallback implements Function<Object, Object>, Consumer<Object> {
    public final MainActivity activity;
    /**
     * What first and second hold depends on kind: for 13, the DialogHelper and the photo File; for
     * 12 and 14, the ActionDispatcher and the ProductEvent or CartItem2.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public ActivityCallback(MainActivity activity, Object first, Object second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Kind 13: the photo confirmation's answer. A declined photo ends nothing and emits nothing; a
     * confirmed one is announced (size and MD5), sent as file 0 and committed, giving the order id.
     * The helper's waiting dialog is shown while the upload runs.
     */
    @Override
    public final Object apply(Object answer) {
        if (kind != 13) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        if (!Boolean.TRUE.equals(answer)) {
            // Single.never neither emits nor fails, so a declined or null answer starts no upload
            // and shows no dialog.
            return Single.never();
        }
        DialogHelper dialogHelper = (DialogHelper) first;
        File file = (File) second;
        UploadTicketApi api = ((RestClientFactory) AppContext.instance.application.serviceLocator.restClientProvider.get()).getUploadTicketApi();
        UploadSession session = new UploadSession(api);
        // The whole file is read into memory, because the MD5 and the request body both use the
        // same bytes. The read and the uploads run on the io scheduler, results come back on the
        // main thread, and the wait dialog is shown on the subscribing thread as soon as this is
        // subscribed.
        return Single.fromCallable(() -> Files.readAllBytes(file.toPath()))
                .flatMap(bytes -> {
                    // BigInteger(1, …) reads the digest as positive and %032x pads to 32 hex
                    // digits, so a digest starting with a zero byte still gives a full
                    // 32-character hash.
                    String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
                    // The photo is announced as the only file, with its byte count widened to long
                    // as the size.
                    UploadTicketRequest request = new UploadTicketRequest(
                            Collections.singletonList(new UploadTicketRequest.Files((long) bytes.length, md5)),
                            UploadType.PHOTO_ORDER, null);
                    // Ticket (MultiCallbackAdapter 21), file 0 (MultiCallback 26), commit into the order id (MultiCallbackAdapter 22).
                    return ((Single<RestSimpleIdResponse<String>>) new MultiCallbackAdapter(21, api).apply(request))
                            .map(response -> response.getContent().getId())
                            .flatMap(ticket -> ((Completable) new MultiCallback(26, session, RequestBody.create(bytes, MediaType.get("image/jpeg"))).apply(ticket))
                                    .andThen((Single<Object>) new MultiCallbackAdapter(22, session).apply(ticket)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> dialogHelper.showWaitDialog(R.string.message_for_waiting_dialog));
    }

    /**
     * Kinds 12 and 14: stores the product's chosen amount (12, Listener 0 / 1) or the link's
     * amount, 1 when it gave none (14), in the device's cart; a registered member's cart is then
     * priced by the server (Listener 0's mapper, 3: updateCarts), a guest's shown as stored
     * (Listener 2, 5). The cart list request carries the chain; the flag goes with the
     * add_to_cart event.
     */
    @Override
    public final void accept(Object registeredMember) {
        // A null argument counts as a guest, but it is logged as the string "null" in is_member.
        boolean member = Boolean.TRUE.equals(registeredMember);
        long productId;
        int amount;
        Observable chain;
        switch (kind) {
            case 12: {
                ProductItem item = (ProductItem) ((ProductEvent) second).item;
                productId = item.product.getId();
                amount = item.selectedAmount;
                chain = member ? (Observable) new Listener(activity, 0).apply(item)
                        : ((Observable) new Listener(activity, 1).apply(item)).map(new Listener(activity, 2));
                break;
            }
            case 14: {
                CartItem2 link = (CartItem2) second;
                // A link without a product does nothing: no cart change, no analytics event and no
                // posted request.
                if (link.productId == null) {
                    return;
                }
                productId = link.productId;
                // An amount of 0 is kept as given; only a missing amount becomes 1.
                amount = link.amount != null ? link.amount : 1;
                Observable loaded = activity.userRepository.loadProduct(productId, amount);
                chain = member ? loaded.flatMapSingle(new Listener(activity, 3)) : loaded.map(new Listener(activity, 5));
                break;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("amount", amount);
        params.put("is_member", String.valueOf(registeredMember));
        // The event is recorded before the cart chain posted below is subscribed anywhere, so it
        // is sent even if the update later fails. The singleOrError call there makes an empty
        // chain fail with NoSuchElementException and a chain with several items fail with
        // IllegalArgumentException.
        Analytics.trackEvent(activity, "add_to_cart", params);
        ((ActionDispatcher) first).post(ActivityRequestType.ON_REQUEST_CART_LIST,
                chain.singleOrError().compose(RequestExecutor.singleExecutor()).compose(activity.lifecycle()));
    }
}
