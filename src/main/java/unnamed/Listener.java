/*
 * Dispatches MainActivity callbacks by an int kind, so one class serves as both the RxJava
 * Consumer (accept) and the Function (apply) passed into the activity's reactive chains. accept
 * starts network and repository chains, stores or clears the local office, enqueues a background
 * work request, navigates and shows error dialogs, and hands most new subscriptions to
 * mainActivity.addCallback. apply turns product items into product load streams and cart snapshots
 * into CartState values or cart update requests. Several branches build new Listener instances
 * whose kind selects another branch, so kind numbers link the cases to each other; for example,
 * kind 29 used as an error handler lands in accept's default.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;

import io.objectbox.BoxStore;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.SearchActivity;
import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.office.LocalOfficeInfo;
import pribedor.carrot.network.rest.model.office.Office;
import pribedor.carrot.network.rest.model.other.UserInfo;
import pribedor.carrot.network.rest.model.product.ProductCategory;
import pribedor.carrot.persist.model.Cart;
import pribedor.carrot.production.R;
import pribedor.carrot.worker.ChannelIOBootWork;

/**
 * Instances hold only the two final fields, so one instance can serve any number of emissions.
 */
public final class Listener implements Function, Consumer {
    /**
     * Selects the branch in both accept and apply; a kind with no case in a method runs that
     * method's default, e.g. 6 in apply updates carts and 29 in accept reports an error.
     */
    public final int kind;
    public final MainActivity activity;

    public Listener(MainActivity activity, int id) {
        this.kind = id;
        this.activity = activity;
    }

    /**
     * obj's type depends on kind: an Observable for 7, an Office for 8, a UserInfo for 10, a
     * Throwable for 21 and 28, and so on, while kinds 4, 9, 11 to 13, 19 and 23 to 27 ignore it.
     * An obj of the wrong type fails with ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        // Whatever a branch throws, checked or not, reaches the catch and leaves through
        // sneakyThrow as the same object.
        try {
            // Counter used only by kind 10's byte copy loop.
            int index = 0;
            MainActivity mainActivity = this.activity;
            switch (this.kind) {
                // Kind 4 ignores obj and starts from the activity's shared chainHolder single; the
                // presenter subscribes directly, so no Disposable is handed to addCallback here.
                case 4: {
                    Single chainHolder = mainActivity.chainHolder;
                    AppGraphHolder appGraphHolder = mainActivity.appGraph;
                    NoticeAction appGraphOwner = new NoticeAction(appGraphHolder);
                    // The main data says whether the user is a member; the notices are asked for as a
                    // newbie (newbie-only notices included) when not.
                    Single transform = chainHolder.map(member -> !(Boolean) member).flatMap(appGraphOwner);
                    CartRepository cartRepository = mainActivity.orderRepository;
                    CartRepositoryHandle repositoryHandle = new CartRepositoryHandle(cartRepository);
                    // Each notice not yet viewed becomes a page of the presenter's dialog, which shows once
                    // all are in.
                    transform.flattenAsObservable(repositoryHandle).subscribe(mainActivity.pickupPresenter);
                    return;
                }
                // Binds the given Observable to the activity lifecycle and runs OrderMapper 0
                // after it completes or errors. Items go to CartRepositoryHandle, and errors go to
                // Listener kind 29, which is accept's default and reports them.
                case 7: {
                    Observable source = (Observable) obj;
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    Observable bound = source.compose(mainActivity.lifecycle());
                    OrderMapper orderMapper = new OrderMapper(0);
                    Observable observed = bound.doAfterTerminate(orderMapper);
                    CartRepository orderRepository = mainActivity.orderRepository;
                    CartRepositoryHandle repositoryHandle = new CartRepositoryHandle(orderRepository);
                    Listener onError = new Listener(mainActivity, 29);
                    Disposable broadcastReceiverAdapter = observed.subscribe(repositoryHandle, onError);
                    mainActivity.addCallback(broadcastReceiverAdapter);
                    return;
                }
                // Stores the chosen office's seq in the session under a fixed numeric key, e.g.
                // seq 42 is stored as the string "42". A null office or a null seq clears that
                // same key instead, so no earlier seq is left behind.
                case 8: {
                    Office office = (Office) obj;
                    Long seq = null;
                    if (office != null) {
                        String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                        if (office.getSeq() != null) {
                            seq = office.getSeq();
                        }
                    }
                    SessionRepository sessionRepository = mainActivity.sessionRepository;
                    if (seq == null) {
                        RemoveValueTask removal = new RemoveValueTask(sessionRepository, 4026535937L);
                        ((BoxStore) sessionRepository.boxStore).runInTx(removal);
                        return;
                    }
                    sessionRepository.putValue(4026535937L, seq.toString());
                    return;
                }
                // Loads the local office list and keeps only the first item produced by
                // ValueMapper 15; if there is none, the Maybe completes empty and handler 16 is
                // not called. The value then passes through ResultMapper 23, handler 14 and the
                // filter of handler 15; only values that pass the filter reach handler 16, and
                // errors reach handler 17.
                case 9: {
                    Observable<RestListResponse<Office>> localOffice = mainActivity.appGraph.api.getLocalOffice()
                            .compose(RequestExecutor.observableExecutor());
                    ValueMapper valueMapper = new ValueMapper(15);
                    Observable transform = localOffice.flatMapIterable(valueMapper);
                    Maybe firstOffice = transform.firstElement();
                    ResultMapper resultMapper = new ResultMapper(23);
                    Maybe stage = firstOffice.flatMap(resultMapper);
                    MainActivityHandler onSuccess = new MainActivityHandler(mainActivity, 14);
                    Maybe sideEffect = stage.flatMap(onSuccess);
                    MainActivityHandler doFinally = new MainActivityHandler(mainActivity, 15);
                    Maybe chain = sideEffect.filter(doFinally);
                    // The lifecycle transformer is applied just before subscribe, so it wraps the
                    // whole chain, the request included.
                    Maybe bound = chain.compose(mainActivity.lifecycle());
                    MainActivityHandler onSuccess2 = new MainActivityHandler(mainActivity, 16);
                    MainActivityHandler onError = new MainActivityHandler(mainActivity, 17);
                    Disposable subscriber = bound.subscribe(onSuccess2, onError);
                    mainActivity.addCallback(subscriber);
                    return;
                }
                // Passes the user info to the worker as a single work input entry: the parcelled
                // bytes under the key "d.u.i".
                case 10: {
                    UserInfo userInfo = (UserInfo) obj;
                    PriceRepository priceRepository = mainActivity.priceRepository;
                    UserInfoParcelable userInfoParcelable = new UserInfoParcelable(userInfo);
                    HashMap values = new HashMap<>();
                    // The parcel is marshalled and recycled at once, so only the byte array
                    // outlives this block; a UserInfo that parcels to n bytes becomes an n-element
                    // array.
                    Parcel parcel = Parcel.obtain();
                    userInfoParcelable.writeToParcel(parcel, 0);
                    byte[] marshalled = parcel.marshall();
                    parcel.recycle();
                    // WorkManager Data keeps byte arrays as boxed Byte[], so each byte is boxed in
                    // turn; e.g. the bytes {1, 2} become Byte[]{1, 2}.
                    Byte[] boxed = new Byte[marshalled.length];
                    for (; index < marshalled.length; index++) {
                        boxed[index] = marshalled[index];
                    }
                    values.put("d.u.i", boxed);
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ChannelIOBootWork.class);
                    Data inputData = new Data(values);
                    // The serialized bytes are discarded, so only a failure while serializing
                    // changes what this branch does.
                    Data.toByteArrayInternal(inputData);
                    builder.setInputData(inputData);
                    WorkRequest request = builder.build();
                    // The single request is enqueued through priceRepository as a one-element
                    // list.
                    priceRepository.enqueue(Collections.singletonList(request));
                    return;
                }
                // Runs createChain with flags (true, false, false, true) only for its side
                // effects; success is ignored, and errors show the error dialog of kind 28.
                case 11: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    Single canBuyList = mainActivity.createChain(true, false, false, true);
                    Consumer emptyConsumer = Functions.emptyConsumer();
                    Listener onError = new Listener(mainActivity, 28);
                    Disposable observer = canBuyList.subscribe(emptyConsumer, onError);
                    mainActivity.addCallback(observer);
                    return;
                }
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                case 12: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    mainActivity.finishAffinity();
                    return;
                }
                // The launching intent is read before finish and then started again, which
                // relaunches the activity with the same extras.
                case 13: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    Intent intent = mainActivity.getIntent();
                    mainActivity.finish();
                    mainActivity.startActivity(intent);
                    return;
                }
                // Opens the product image dialog for a ProductItem event; nothing is shown when
                // the image URL or the name is null.
                case 14: {
                    ProductEvent productEvent = (ProductEvent) obj;
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    ProductItem productItem = (ProductItem) productEvent.item;
                    String imageUrl = productItem.productImageFullUrl;
                    String name = productItem.product.getName();
                    if (imageUrl != null && name != null) {
                        ProductImageDialog.newInstance(imageUrl, name, ((ProductItem) productEvent.item).getShortInfoText())
                                .show(mainActivity.getSupportFragmentManager(), "popupProductImageDialog");
                    }
                    return;
                }
                // Requests price options for the target product's id and pushes the results into
                // the request's own observer, so this subscription is not registered with
                // addCallback.
                case 15: {
                    IdRequest idRequest = (IdRequest) obj;
                    mainActivity.pickupRepository.requestPriceOptions(idRequest.target.product.getId()).toObservable().subscribe(idRequest.result);
                    return;
                }
                // A null pickup id loads nothing; otherwise the pickup is loaded and handed to
                // handler 19.
                case 16: {
                    Long pickupId = (Long) obj;
                    if (pickupId == null) {
                        String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    } else {
                        Single pickup = mainActivity.pickupRepository.getPickup(pickupId);
                        MainActivityHandler onSuccess = new MainActivityHandler(mainActivity, 19);
                        // RxJava's default error consumer sends failures to RxJavaPlugins.onError
                        // rather than to an error dialog.
                        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                        Disposable observer = pickup.subscribe(onSuccess, onError);
                        mainActivity.addCallback(observer);
                    }
                    return;
                }
                // Logs a category view after a delay, with at most one log pending at a time: any
                // earlier runnable is cancelled and replaced.
                case 17: {
                    ProductCategory productCategory = (ProductCategory) obj;
                    ViewState viewState = mainActivity.viewLogRunnable;
                    Handler handler = mainActivity.mainHandler;
                    if (viewState != null) {
                        handler.removeCallbacks(viewState);
                    }
                    // A "LEAFLET" category is logged as a promotion after 5 s; any other category
                    // is logged as a product list after 10 s. For example, opening category A and
                    // then B 3 s later cancels A's log, and only B's fires, 10 s after B opened.
                    boolean isLeaflet = "LEAFLET".equals(productCategory.getCode());
                    long delay = isLeaflet ? 5000L : 10000L;
                    String eventName = isLeaflet ? "promotion_viewed" : "productlist_viewed";
                    String propertyName = isLeaflet ? "promotion_name" : "category_name";
                    ViewState viewState2 = new ViewState(mainActivity, eventName, propertyName, productCategory, isLeaflet);
                    mainActivity.viewLogRunnable = viewState2;
                    handler.postDelayed(viewState2, delay);
                    return;
                }
                // Returns at once when no office seq is stored or when loadingShown is already
                // set.
                case 18: {
                    Boolean bool = (Boolean) obj;
                    Long officeId = mainActivity.sessionRepository.getLocalOfficeSeq();
                    if (officeId == null || mainActivity.loadingShown) {
                        return;
                    }
                    // The flag is set before the request starts, so a second call during the
                    // request is ignored too; this branch does not clear it.
                    mainActivity.loadingShown = true;
                    CallHelper callHelper = new CallHelper(mainActivity);
                    AppGraphHolder appGraph = mainActivity.appGraph;
                    Single<RestResponse<LocalOfficeInfo>> officeInfo = appGraph.api
                            .getLocalOfficeInfo(officeId.longValue()).compose(RequestExecutor.singleExecutor());
                    ValueMapper valueMapper = new ValueMapper(14);
                    Single hooked = officeInfo.map(valueMapper);
                    ErrorFallback errorFallback = new ErrorFallback(mainActivity, 2);
                    // Request or mapping errors are replaced by the result of ErrorFallback 2
                    // before the value reaches ChainedAction 11, which also gets the Boolean from
                    // obj and a CallHelper. Errors that the fallback still emits go to
                    // MultiActionCallback 24.
                    Single resumed = hooked.onErrorResumeNext(errorFallback);
                    ChainedAction chainedAction = new ChainedAction(mainActivity, bool, callHelper, 11);
                    MultiActionCallback multiActionCallback = new MultiActionCallback(24);
                    Disposable observer = resumed.subscribe(chainedAction, multiActionCallback);
                    mainActivity.addCallback(observer);
                    return;
                }
                // Works like kind 18 but without the loadingShown guard. With a stored office seq,
                // it fetches office info, maps it through ResultMapper 18 and 19 into a Maybe,
                // then through handler 0 and filter 20, and gives whatever passes to handler 1;
                // with no seq it does nothing.
                case 19: {
                    Long officeId = mainActivity.sessionRepository.getLocalOfficeSeq();
                    if (officeId != null) {
                        AppGraphHolder appGraph = mainActivity.appGraph;
                        Single<RestResponse<LocalOfficeInfo>> officeInfo = appGraph.api
                                .getLocalOfficeInfo(officeId.longValue()).compose(RequestExecutor.singleExecutor());
                        ValueMapper valueMapper = new ValueMapper(14);
                        Single hooked = officeInfo.map(valueMapper);
                        ResultMapper infoMapper = new ResultMapper(18);
                        Single infoMapped = hooked.map(infoMapper);
                        ResultMapper stageMapper = new ResultMapper(19);
                        Maybe stage = infoMapped.flatMapMaybe(stageMapper);
                        MainActivityHandler doOnSubscribe = new MainActivityHandler(mainActivity, 0);
                        Maybe sideEffect = stage.flatMap(doOnSubscribe);
                        ResultMapper chainMapper = new ResultMapper(20);
                        Maybe chain = sideEffect.filter(chainMapper);
                        MainActivityHandler mainActivityHandler = new MainActivityHandler(mainActivity, 1);
                        MultiActionCallback multiActionCallback = new MultiActionCallback(24);
                        Disposable subscriber = chain.subscribe(mainActivityHandler, multiActionCallback);
                        mainActivity.addCallback(subscriber);
                    }
                    return;
                }
                // Opens a product deep link as a new task, built from second, or the bare scheme
                // prefix when second is null.
                case 20: {
                    ValuePair productLink = (ValuePair) obj;
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    try {
                        String str = productLink.second != null
                                ? "foodpangbiz://product/" + productLink.second
                                : "foodpangbiz://product/";
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity.startActivity(intent2);
                    } catch (Exception e) {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) productLink.first)));
                    }
                    return;
                }
                // Shows the error dialog with MainActivityAction 0; kind 28 differs only in using
                // action 1.
                case 21: {
                    Throwable error = (Throwable) obj;
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    mainActivity.showErrorDialog(new MainActivityAction(mainActivity, 0), error);
                    return;
                }
                // Posts the order-now enable request first, whatever obj is, and only then checks
                // obj.
                case 22: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    ActivityRequestType actionType2 = ActivityRequestType.REQUEST_ENABLE_ORDER_NOW_BTN;
                    mainActivity.disposables.post(actionType2);
                    // Anything but a Long, null included, shows the empty-basket message and skips
                    // the chain.
                    if (!(obj instanceof Long)) {
                        new CallHelper(mainActivity).showMessage(mainActivity.getString(R.string.label_for_empty_basket_id));
                    } else {
                        Long orderId = (Long) obj;
                        Single canBuyList = mainActivity.createChain(false, true, false, true);
                        ResultMapper resultMapper = new ResultMapper(22);
                        MultiCallback multiCallback = new MultiCallback(23, mainActivity, orderId);
                        Listener onError = new Listener(mainActivity, 29);
                        Disposable subscriber = canBuyList.map(resultMapper).subscribe(multiCallback, onError);
                        mainActivity.addCallback(subscriber);
                    }
                    return;
                }
                // Kinds 23, 24, 25 and 27 share one pattern: createChain with their own flags,
                // then ResultMapper 22, then MainActivityHandler 18, 11, 3 or 4 on success and
                // Listener 29 on error.
                case 23: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    Single canBuyList = mainActivity.createChain(false, true, false, true);
                    ResultMapper resultMapper = new ResultMapper(22);
                    MainActivityHandler mainActivityHandler = new MainActivityHandler(mainActivity, 18);
                    Listener onError = new Listener(mainActivity, 29);
                    Disposable subscriber = canBuyList.map(resultMapper).subscribe(mainActivityHandler, onError);
                    mainActivity.addCallback(subscriber);
                    return;
                }
                case 24: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    Single canBuyList = mainActivity.createChain(true, true, false, true);
                    ResultMapper resultMapper = new ResultMapper(22);
                    MainActivityHandler mainActivityHandler = new MainActivityHandler(mainActivity, 11);
                    Listener onError = new Listener(mainActivity, 29);
                    Disposable subscriber = canBuyList.map(resultMapper).subscribe(mainActivityHandler, onError);
                    mainActivity.addCallback(subscriber);
                    return;
                }
                case 25: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    // The four flags differ from case to case, so the cases that look alike here
                    // call createChain with different arguments.
                    Single canBuyList = mainActivity.createChain(true, true, true, false);
                    ResultMapper resultMapper = new ResultMapper(22);
                    MainActivityHandler mainActivityHandler = new MainActivityHandler(mainActivity, 3);
                    Listener onError = new Listener(mainActivity, 29);
                    Disposable subscriber = canBuyList.map(resultMapper).subscribe(mainActivityHandler, onError);
                    mainActivity.addCallback(subscriber);
                    return;
                }
                // Request code 17 identifies the search result when it returns to the activity.
                case 26: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    mainActivity.startActivityForResult(new Intent(mainActivity, SearchActivity.class), 17);
                    return;
                }
                case 27: {
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    Single canBuyList = mainActivity.createChain(true, true, false, false);
                    ResultMapper resultMapper = new ResultMapper(22);
                    MainActivityHandler mainActivityHandler = new MainActivityHandler(mainActivity, 4);
                    Listener onError = new Listener(mainActivity, 29);
                    Disposable subscriber = canBuyList.map(resultMapper).subscribe(mainActivityHandler, onError);
                    mainActivity.addCallback(subscriber);
                    return;
                }
                case 28: {
                    Throwable error = (Throwable) obj;
                    String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                    mainActivity.showErrorDialog(new MainActivityAction(mainActivity, 1), error);
                    return;
                }
                // Kinds without a case, such as the 29 used as an error handler above, pass obj to
                // MainActivity.reportError as a Throwable.
                default:
                    MainActivity.reportError(mainActivity, (Throwable) obj);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * obj is a ProductItem for kinds 0 and 1 and a CartSnapshot for all other kinds.
     */
    @Override
    public Object apply(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            // Loads the product with its selected amount and maps each emission through Listener
            // 6. apply has no case 6, so its default runs, which treats each emission as a
            // CartSnapshot and sends it as a cart update.
            case 0: {
                ProductItem productItem = (ProductItem) obj;
                Observable products = mainActivity.userRepository.loadProduct(productItem.product.getId(), productItem.selectedAmount);
                Listener mapper = new Listener(mainActivity, 6);
                return products.flatMapSingle(mapper);
            }
            // Performs the same product load as kind 0 but returns it without the cart update.
            case 1: {
                ProductItem productItem = (ProductItem) obj;
                return mainActivity.userRepository.loadProduct(productItem.product.getId(), productItem.selectedAmount);
            }
            // Wraps the snapshot's summary and carts in a CartState with three null parts and the
            // session's price-range flag as read at mapping time; kind 5 is identical.
            case 2: {
                CartSnapshot cartSnapshot = (CartSnapshot) obj;
                String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                return new CartState(cartSnapshot.summary, cartSnapshot.carts, null, null, null, mainActivity.sessionRepository.isUsePriceRange());
            }
            // Converts each cart to its request form under the same key, e.g. {5: cart} becomes
            // {5: cart.toRequest()}, and sends the map with the stored local office seq. The
            // response is mapped by CartResultMapper 1, which also holds the snapshot.
            case 3: {
                CartSnapshot cartSnapshot = (CartSnapshot) obj;
                String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                HashMap carts = new HashMap<>();
                for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) cartSnapshot.carts.entrySet()) {
                    carts.put((Long) entry.getKey(), ((Cart) entry.getValue()).toRequest());
                }
                Single updated = mainActivity.pickupRepository.updateCarts(mainActivity.sessionRepository.getLocalOfficeSeq(), carts);
                CartResultMapper cartMapper = new CartResultMapper(mainActivity, cartSnapshot, 1);
                return updated.map(cartMapper);
            }
            case 5: {
                CartSnapshot cartSnapshot = (CartSnapshot) obj;
                String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                return new CartState(cartSnapshot.summary, cartSnapshot.carts, null, null, null, mainActivity.sessionRepository.isUsePriceRange());
            }
            // Performs the same update as kind 3 but maps the response with CartResultMapper 2;
            // kind 6 from case 0 reaches this branch.
            default: {
                CartSnapshot cartSnapshot = (CartSnapshot) obj;
                String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                HashMap carts = new HashMap<>();
                for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) cartSnapshot.carts.entrySet()) {
                    carts.put((Long) entry.getKey(), ((Cart) entry.getValue()).toRequest());
                }
                Single updated = mainActivity.pickupRepository.updateCarts(mainActivity.sessionRepository.getLocalOfficeSeq(), carts);
                CartResultMapper cartMapper = new CartResultMapper(mainActivity, cartSnapshot, 2);
                return updated.map(cartMapper);
            }
        }
    }

    // Rethrows any throwable without declaring it on accept.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
