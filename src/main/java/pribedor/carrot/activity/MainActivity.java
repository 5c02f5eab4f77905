/*
 * Main screen activity that builds its layout from three presenters, loads the main data, and
 * routes dispatcher requests to handlers. The three presenters share the base class's dispatcher
 * and the Moshi instance. The main data comes from a cached Single in chainHolder, which onCreate
 * starts, onResume waits on or replaces through createChain, and handlers reuse. A delayed loading
 * indicator is kept in pendingLoading, and showErrorDialog always clears it. The activity also
 * launches the camera through a FileProvider URI, requests runtime permissions, and registers
 * itself as the ChannelIO listener.
 */
package pribedor.carrot.activity;

import com.squareup.moshi.Moshi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import co.ab180.airbridge.Airbridge;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;
import com.dordavel.channel.plugin.android.open.model.PopupData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import pribedor.carrot.production.R;

import unnamed.Action3;
import unnamed.ActionDispatcher;
import unnamed.ActivityRequestType;
import unnamed.Analytics;
import unnamed.AppEvents;
import unnamed.AppGraphHolder;
import unnamed.AppContext;
import unnamed.BaseActivity2;
import unnamed.Broadcaster;
import unnamed.CallHelper;
import unnamed.Callback2;
import unnamed.CartItem2;
import unnamed.CartRepository;
import unnamed.CartService;
import unnamed.ChainCombiner;
import unnamed.Command2;
import unnamed.ConditionChecker;
import unnamed.Consumer3;
import unnamed.DialogHelper;
import unnamed.ErrorInfo2;
import unnamed.IntLambda;
import unnamed.Listener;
import unnamed.LoadingTimer;
import unnamed.LocalOfficeRepository;
import unnamed.Logger2;
import unnamed.MainActivityFunction;
import unnamed.MainActivityHandler;
import unnamed.MainEventHandler;
import unnamed.MainNavigator;
import unnamed.MainActivityAction;
import unnamed.MainViewBinding;
import unnamed.NoticeDialogPresenter;
import unnamed.OrderRepository;
import unnamed.Permissions;
import unnamed.PriceRepository;
import unnamed.ProductRepository;
import unnamed.ResultContract;
import unnamed.ResultMapper;
import unnamed.ResultUtils;
import unnamed.SearchPresenter;
import unnamed.ServiceLocator;
import unnamed.SessionRepository;
import unnamed.TextFormatter;
import unnamed.Timer2;
import unnamed.ViewPresenter;
import unnamed.ViewState;

public class MainActivity extends BaseActivity2 implements ChannelPluginListener {
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    /**
     * Requested in onCreate only on API 33 and above, where POST_NOTIFICATIONS is a runtime
     * permission.
     */
    public static final String[] NOTIFICATION_PERMISSIONS = {"android.permission.POST_NOTIFICATIONS"};

    public MainNavigator navigator;

    public Moshi session;

    public LocalOfficeRepository pickupRepository;
    public PriceRepository priceRepository;
    public AppGraphHolder appGraph;

    public ViewPresenter viewPresenter;
    public NoticeDialogPresenter pickupPresenter;
    public SearchPresenter searchPresenter;

    /**
     * Holds the scheduled LoadingTimer or null. showLoadingDelayed and clearLoading synchronize on
     * this object, so at most one timer is pending at a time.
     */
    public final AtomicReference pendingLoading = new AtomicReference<>();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean loadingShown = false;
    public ViewState viewLogRunnable;
    public SessionRepository sessionRepository;
    /**
     * Holds only the app event stream subscription made in onCreate. It is disposed in onDestroy,
     * apart from the base class's disposables.
     */
    public final CompositeDisposable disposables2 = new CompositeDisposable();
    public ProductRepository productRepository;
    public CartService userRepository;
    public CartRepository orderRepository;
    /**
     * Cached main-data load. Because of cache(), every subscriber shares one load and late
     * subscribers get the stored result replayed.
     */
    public Single chainHolder;
    public OrderRepository localOfficeRepository;

    /**
     * CLEAR_TOP brings an existing MainActivity forward by finishing the activities above it.
     * NO_USER_ACTION keeps onUserLeaveHint from firing on the activity being left.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        return intent;
    }

    @Override
    public final String getScreenName() {
        return getString(R.string.main_page);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. Results go to MainActivityHandler variant 2.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ResultContract(0),
            new MainActivityHandler(this, 2));

    /**
     * Launched by launchCamera. The capture result is delivered to MainActivityHandler variant 5.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new ResultContract(2),
            new MainActivityHandler(this, 5));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each dependency is taken from the application's service locator and cast to its type.
        final ServiceLocator sl = AppContext.instance.application.serviceLocator;
        appGraph = (AppGraphHolder) sl.appGraphProvider.get();

        productRepository = (ProductRepository) sl.productRepositoryProvider.get();
        userRepository = (CartService) sl.cartServiceProvider.get();
        orderRepository = (CartRepository) sl.cartRepositoryProvider.get();
        sessionRepository = (SessionRepository) sl.sessionRepositoryProvider.get();
        localOfficeRepository = (OrderRepository) sl.orderRepositoryProvider.get();
        pickupRepository = (LocalOfficeRepository) sl.localOfficeRepositoryProvider.get();
        priceRepository = (PriceRepository) sl.priceRepositoryProvider.get();
        session = (Moshi) sl.sessionProvider.get();
        // The base class's dispatcher is passed to all three presenters, so requests they post
        // reach the handlers registered in attachDisposables.
        ActionDispatcher dispatcher = this.disposables;
        viewPresenter = new ViewPresenter(dispatcher, session);

        pickupPresenter = new NoticeDialogPresenter(dispatcher, session);

        searchPresenter = new SearchPresenter(dispatcher, session);

        ((MainViewBinding) viewPresenter.binding).mainFooter.addView(
                searchPresenter.binding.getRoot());
        setContentView(viewPresenter.binding.getRoot());

        // The activity registers as listener only when none is set, so an existing listener is
        // left in place. onDestroy clears the listener unconditionally.
        if (ChannelIO.getListener() == null)
            ChannelIO.setListener(this);

        // lifecycle() ties the load to this activity's lifecycle, and cache() lets onResume and
        // handlers share the result instead of reloading.
        Single mainChain = ((AppGraphHolder) appGraph).loadMainData().compose(lifecycle());
        chainHolder = mainChain.cache();

        if (Build.VERSION.SDK_INT >= 33 && !Permissions.hasPermissions(this, NOTIFICATION_PERMISSIONS)) {
            ConditionChecker.requestPermissions(this, NOTIFICATION_PERMISSIONS, 61445);
        }

        // App-wide events are mapped by ResultMapper variant 24 and handled by MainActivityHandler
        // variant 21. Errors go to RxJava's default error consumer.
        ObservableSource source = AppEvents.STREAM;
        Observable observable3 = Observable.wrap(source);

        ResultMapper mapper = new ResultMapper(24);
        Observable single = observable3.map(mapper);
        MainActivityHandler handler = new MainActivityHandler(this, 21);
        Consumer<Throwable> errorConsumer = Functions.ERROR_CONSUMER;
        Disposable subscriber = single.subscribe(handler, errorConsumer);
        disposables2.add(subscriber);

        // Airbridge delivers any deferred deep link to MainActivityHandler variant 23.
        Airbridge.handleDeferredDeeplink(new MainActivityHandler(this, 23));
    }

    /**
     * Taking and clearing the timer under the lock means a later showLoadingDelayed schedules a
     * fresh one. When nothing is pending, the method does nothing.
     */
    public final void clearLoading() {
        LoadingTimer loading;
        synchronized (pendingLoading) {
            loading = (LoadingTimer) pendingLoading.getAndSet(null);
            if (loading != null)
                loading.onComplete();
        }
    }

    /**
     * Shows the error dialog with Command2 variant 14 as the dialog's action.
     */
    public static void reportError(MainActivity activity, Throwable throwable) {
        Command2 dialogHelper = new Command2(14);
        activity.showErrorDialog(dialogHelper, throwable);
    }

    /**
     * The title comes from the message resource chosen by ErrorInfo2. The body joins the display
     * message, a newline and the formatted contact text.
     */
    public final void showErrorDialog(Runnable dialogHelper, Throwable throwable) {
        try {
            Logger2.logError(throwable, "detect error msg ");
            ErrorInfo2 ei = new ErrorInfo2(throwable, session);


            DialogHelper.showAlertDialog(MainActivity.this,
                    getString(ei.messageResId),
                    TextUtils.concat(ei.getDisplayMessage(), "\n", TextFormatter.format(R.string.error_message_contact, new IntLambda(15), this.getString(R.string.contact))),
                    dialogHelper, false, -1, null);

        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            clearLoading();
        }

    }

    public final void launchCamera() {
        AppContext appHolder = AppContext.instance;
        // When no activity resolves ACTION_IMAGE_CAPTURE, only a message is shown and nothing is
        // launched.
        if (appHolder.application.getPackageManager().queryIntentActivities(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PackageManager.MATCH_DEFAULT_ONLY).isEmpty())
            new CallHelper(this).showMessage(getString(R.string.camera_app_not_exist));
        else {
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(this, "pribedor.carrot.production.fileprovider", (File) appHolder.photoStore.captureFile);
            List<ResolveInfo> list = appHolder.application.getPackageManager().queryIntentActivities(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PackageManager.MATCH_DEFAULT_ONLY);
            // Every resolving camera package gets read and write access to the URI, because
            // whichever app the user picks writes the photo into it.
            for (ResolveInfo info : list) {
                String pkg = info.activityInfo.packageName;
                AppContext.instance.application.grantUriPermission(
                        pkg, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            // Logs an analytics event before the capture starts.
            Analytics.logEvent("사진 주문중", "사진찍기");
            // Clear any previous capture before the camera writes a new one
            File tmpFile = (File) AppContext.instance.photoStore.captureFile;
            // A stale capture is removed first. A directory's contents are deleted before the
            // directory itself because File.delete fails on a non-empty directory. Failures are
            // ignored, so the camera still launches.
            if (tmpFile != null) {
                try {
                    if (tmpFile.isDirectory()) {
                        ResultUtils.deleteContents(tmpFile);
                    }
                } catch (Exception e) {
                }
                try {
                    tmpFile.delete();
                } catch (Exception e) {
                }
            }

            this.cameraLauncher.launch(intentCamera);
        }
    }

    /**
     * Repeated calls while a timer is pending do nothing. The delay comes from the
     * global_loading_delay integer resource.
     */
    public final void showLoadingDelayed() {
        synchronized (pendingLoading) {
            if (pendingLoading.get() == null) {
                final DialogHelper d = new DialogHelper(MainActivity.this);
                int delay = getResources().getInteger(R.integer.global_loading_delay);
                pendingLoading.set(LoadingTimer.schedule(delay, new Action3(d, 2), new Action3(d, 0)));
            }
        }
    }

    @Override
    public final Intent getActivityResultIntent(int requestCode, int resultCode, Intent data) {
        Intent res = null;
        if (resultCode == RESULT_OK) {
            if (17 == requestCode) {
                res = new Intent(data);
                res.putExtra("a.o.t", ActivityRequestType.REQUEST_CART_CONFIRM_VIEW);
                this.disposables.post(ActivityRequestType.REQUEST_ENABLE_ORDER_NOW_BTN);
            } else if (21 == requestCode) {
                res = new Intent(data);
                res.putExtra("a.o.t", ActivityRequestType.REQUEST_OPEN_DETAIL_ACTIVITY);
            }
        }
        return res;
    }

    @Override
    public final void onResume() {
        ActionDispatcher dispatcher;
        super.onResume();
        dispatcher = this.disposables;
        // Posted on every resume, before any stored result is handled.
        dispatcher.post(ActivityRequestType.REQUEST_ENABLE_ORDER_NOW_BTN);

        boolean waitDialog = this.delegate.waitDialog;
        boolean newIntent = this.delegate.newIntent;

        boolean startedActivityForResult = false;
        // getAndSet(null) consumes the stored result, so a second resume does not handle it again.
        Intent resultIntent = (Intent) this.resultIntent.getAndSet(null);
        if (resultIntent != null) {
            if (resultIntent.getExtras() != null && !resultIntent.getExtras().isEmpty()) {
                Bundle extras = resultIntent.getExtras();
                boolean cvr = extras.getBoolean("cvr", false);
                long dvr = extras.getLong("dvr", -1);
                CartItem2 product = extras.getParcelable("p.i.a.t.c.r");
                boolean rpmvr = extras.getBoolean("rpmvr", false);
                // Only the first matching extra is acted on, in the order rpmvr, cvr, dvr,
                // product. For example, cvr=true with dvr=5 posts only REQUEST_CART_CONFIRM_VIEW.
                // dvr must exceed 1, so the default -1 and the values 0 and 1 are skipped.
                if (rpmvr) {
                    dispatcher.post(ActivityRequestType.REQUEST_PAYMENT_REGISTER_VIEW);
                    startedActivityForResult = true;
                } else if (cvr) {
                    dispatcher.post(ActivityRequestType.REQUEST_CART_CONFIRM_VIEW);
                    startedActivityForResult = true;
                } else if (dvr > 1) {
                    dispatcher.post(ActivityRequestType.REQUEST_OPEN_DETAIL_ACTIVITY, dvr);
                    startedActivityForResult = true;
                } else if (product != null) {
                    dispatcher.post(ActivityRequestType.REQUEST_ADD_CART_WITHOUT_PROD_INFO, product);
                    startedActivityForResult = true;
                }
            }
        }

        Consumer emptyConsumer = Functions.emptyConsumer();
        // With waitDialog, only the cached load's completion matters; MainActivityFunction variant
        // 0 runs on subscribe, and Callback2 receives startedActivityForResult. Otherwise, when no
        // new intent is flagged, a fresh load replaces chainHolder and a show request is
        // broadcast. When waitDialog is false and newIntent is true, neither branch runs.
        if (waitDialog) {
            Completable flow = chainHolder.ignoreElement().doOnSubscribe(
                    new Consumer3(new MainActivityFunction(this, 0))
            );
            Callback2 a = new Callback2(this, startedActivityForResult);
            Listener listener = new Listener(MainActivity.this, 21);
            Disposable newSubscriber2 = flow.subscribe(a, listener);
            addCallback(newSubscriber2);
        } else if (!newIntent) {
            Single chain = createChain(true, false, false, true);
            Listener newListener = new Listener(MainActivity.this, 28);
            Disposable newSubscriber = chain.subscribe(emptyConsumer, newListener);
            addCallback(newSubscriber);

            Broadcaster.send(this.stateRegistry, "pribedor.carrot.application.NOTIFICATION_CHANNELIO_BTN_SHOW_REQUEST");
        }
    }

    @Override
    public final void onShowMessenger() {
        // The chat click is reported to both analytics services.
        Analytics.trackEvent(this, "chat_click");
        Airbridge.trackEvent("chat_click");
    }

    /**
     * This and the remaining ChannelPluginListener callbacks do nothing, and the two boolean
     * callbacks return false.
     */
    @Override
    public final void onBadgeChanged(int i) {

    }

    @Override
    public final void onBadgeChanged(int i, int i1) {

    }

    @Override
    public final void onChatCreated(String s) {

    }

    @Override
    public final void onFollowUpChanged(Map map) {

    }

    @Override
    public final void onHideMessenger() {

    }

    @Override
    public final boolean onUrlClicked(String s) {
        return false;
    }

    @Override
    public final void onPopupDataReceived(PopupData popupData) {

    }

    @Override
    public final boolean onPushNotificationClicked(String s) {
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 61443 is handled here; other codes, such as the notification request's
        // 61445, reach only the superclass. An empty grantResults, as when the request is
        // interrupted, counts as denied and shows the message.
        if (requestCode == 61443) {
            if (grantResults.length != 0) {
                boolean granted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    launchCamera();
                    return;
                }
            }
            new CallHelper(MainActivity.this).showMessage(MainActivity.this.getString(R.string.camera_permission_not_allowed));
        }
    }

    @Override
    public final void onDestroy() {
        // The ChannelIO listener is cleared before super.onDestroy. The event subscription is
        // disposed after it.
        ChannelIO.clearListener();
        super.onDestroy();
        this.disposables2.dispose();
    }

    @Override
    public final void onKeyFallback(KeyEvent kv) {
        super.onKeyFallback(kv);
        // Posting to the application's main handler runs MainActivityAction variant 2 after the
        // current key handling returns.
        AppContext.instance.application.mainHandler.post(new MainActivityAction(this, 2));
    }

    @Override
    public final void attachDisposables(ActionDispatcher dm) {
        dm.register(new MainActivityHandler(this, 25), ActivityRequestType.REQUEST_PRODUCT_LIST);
        dm.register(new MainEventHandler(this, dm, 4), ActivityRequestType.REQUEST_CART_LIST);
        dm.register(new MainEventHandler(this, dm, 5), ActivityRequestType.REQUEST_ADD_CART);
        dm.register(new MainEventHandler(this, dm, 6), ActivityRequestType.REQUEST_ADD_CART_WITHOUT_PROD_INFO);
        dm.register(new Listener(this, 22), ActivityRequestType.REQUEST_OPEN_DETAIL_ACTIVITY);
        dm.register(new Listener(this, 23), ActivityRequestType.REQUEST_PAYMENT_REGISTER_VIEW);
        dm.register(new Listener(this, 24), ActivityRequestType.REQUEST_CART_CONFIRM_VIEW);
        dm.register(new Listener(this, 25), ActivityRequestType.REQUEST_MY_PAGE_VIEW);
        dm.register(new Listener(this, 26), ActivityRequestType.ON_SEARCH_VIEW_OPENED);
        dm.register(new Listener(this, 27), ActivityRequestType.REQUEST_PICTURE_APP);
        dm.register(new MainEventHandler(this, dm, 0), ActivityRequestType.ON_REQUEST_PICTURE_APP);
        dm.register(new Listener(this, 4), ActivityRequestType.REQUEST_NOTIFY);
        dm.register(new Listener(this, 7), ActivityRequestType.REQUEST_DONOT_SHOW_THIS_NOTICE);
        dm.register(new MainEventHandler(this, dm, 1), ActivityRequestType.REQUEST_FULL_REFRESH);
        dm.register(new Listener(this, 8), ActivityRequestType.ON_CHANGED_LOCAL_OFFICE_INFO);
        dm.register(new MainEventHandler(this, dm, 2), ActivityRequestType.REQUEST_USER_INFO);
        dm.register(new Listener(this, 9), ActivityRequestType.REQUEST_TO_CHANGE_LOCAL_OFFICE);
        dm.register(new Listener(this, 10), ActivityRequestType.ON_REQUEST_USER_INFO);
        dm.register(new Listener(this, 11), ActivityRequestType.ON_LOGO_PRESSED);
        dm.register(new MainEventHandler(this, dm, 3), ActivityRequestType.ON_REQUEST_CLEAR_CART);
        dm.register(new Listener(this, 12), ActivityRequestType.ON_REQUEST_APP_EXIT);
        dm.register(new Listener(this, 13), ActivityRequestType.ON_REQUEST_APP_RESTART);
        dm.register(new Listener(this, 14), ActivityRequestType.REQUEST_PRODUCT_IMAGE_POPUP);
        dm.register(new Listener(this, 15), ActivityRequestType.REQUEST_PRODUCT_PRICE_OPTIONS);
        dm.register(new Listener(this, 16), ActivityRequestType.REQUEST_PRODUCT_PRICE_OPTIONS_FROM_SEARCH);
        dm.register(new Listener(this, 17), ActivityRequestType.ON_PAGE_SELECTED);
        dm.register(new Listener(this, 18), ActivityRequestType.ON_REQUEST_PRICE_RANGE_FROM_LOCAL_OFFICE);
        dm.register(new Listener(this, 19), ActivityRequestType.REQUEST_TO_CHANGE_PRICE_RANGE);
        this.disposables.register(new Listener(this, 20), ActivityRequestType.REQUEST_OPEN_PICKUP);
    }

    /**
     * With shrink, a new cached load starts. If an earlier chain exists, the new load is zipped
     * with it through ChainCombiner, so the result waits for both. With exit, chainHolder becomes
     * the new unzipped load. Without shrink, the current chainHolder is returned unchanged. For
     * example, onResume's call (true, false, false, true) zips the new load with the old one,
     * stores the new load, and adds no success hook.
     */
    public final Single createChain(boolean shrink, boolean logError, boolean enter, boolean exit) {
        Single chain;
        if (shrink) {
            Single b = this.chainHolder;
            Single fresh = ((AppGraphHolder) appGraph).loadMainData().compose(lifecycle()).cache();
            chain = fresh;
            if (b != null) {
                chain = Single.zip(fresh, b, new ChainCombiner(this, enter));
            }
            if (exit) {
                this.chainHolder = fresh;
            }
        } else {
            chain = this.chainHolder;
        }

        // With logError, MainActivityHandler variant 10 runs on each successful emission.
        if (logError) {
            MainActivityHandler handler = new MainActivityHandler(this, 10);
            chain = chain.doOnSuccess(handler);
        }
        return chain;
    }
}
