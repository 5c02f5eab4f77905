/*
 * Shows one order's detail. The order id comes from the "b.i" extra. onCreate takes the
 * repositories from the service locator and builds the OrderBasket presenter over the activity's
 * dispatcher. A negative id shows an error dialog and nothing is requested. Otherwise the order
 * detail request is zipped with the user stream through an OrderDetailHandler and delivered to the
 * presenter while a loading timer runs. The up button and key fallback post
 * REQUEST_CLOSE_ACTIVITY, and attachDisposables maps each ActivityEvent to its handler.
 * buildItemList and buildDateItem turn a BasketDetail into list rows, with times read in the
 * Asia/Seoul zone.
 */
package pribedor.carrot.activity;

import com.squareup.moshi.Moshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.order.BasketDetail;
import pribedor.carrot.production.R;

import io.reactivex.rxjava3.core.Single;

import unnamed.ActionDispatcher;
import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.BaseActivity2;
import unnamed.CartService;
import unnamed.DateItem;
import unnamed.DialogHelper;
import unnamed.DispatchCallback;
import unnamed.HeaderItem;
import unnamed.ItemKeyFunction;
import unnamed.ItemLongFunction;
import unnamed.ItemRowMapper;
import unnamed.ListSupplier;
import unnamed.LoadingDialogAction;
import unnamed.LoadingTimer;
import unnamed.LoadingTimerConsumer;
import unnamed.LocalOfficeRepository;
import unnamed.OrderBasket;
import unnamed.OrderBasketBinding;
import unnamed.OrderDetailDialogCallback;
import unnamed.OrderDetailHandler;
import unnamed.OrderRepository;
import unnamed.ActivityEvent;
import unnamed.OrderStatus;
import unnamed.PhotoItem;
import unnamed.RequestExecutor;
import unnamed.ResponseMapper;
import unnamed.ServiceLocator;
import unnamed.SessionRepository;
import unnamed.SimpleAction;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.DecimalStyle;
import org.threeten.bp.format.TextStyle;

public class OrderDetailActivity extends BaseActivity2 {

    /**
     * Read by the order detail's handlers; the value is not used.
     */
    public static final int NONE = 0;

    public OrderRepository orderRepository;
    public LocalOfficeRepository tracker;
    public CartService session;
    public Moshi userStore;
    public SessionRepository cacheStore;
    public OrderBasket presenter;
    /**
     * The screen's action bus, as the handlers post to it.
     */
    public ActionDispatcher requestHandler;
    public BasketDetail basketDetail;
    public boolean loaded;
    /**
     * Set only by readOrderId. It keeps its default 0 when the intent carries no extras at all, so
     * only a bundle that lacks "b.i" produces the -1 that onCreate rejects.
     */
    public long orderId;
    public boolean closing = false;

    /**
     * Stores the id under "b.i", the same key readOrderId reads back. FLAG_ACTIVITY_NO_USER_ACTION
     * keeps the launch from counting as a user-initiated leave for the calling activity.
     */
    public static Intent createIntent(Context source, long orderId) {
        Intent intent = new Intent(source, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("b.i", orderId);
        return intent;
    }

    /**
     * Reads only from a non-null, non-empty extras bundle. A bundle without "b.i" gives -1, and
     * onCreate turns that into the unknown-error dialog. A null or empty bundle leaves orderId
     * unchanged.
     */
    public final void readOrderId(Intent plan) {
        if (plan != null
                && plan.getExtras() != null
                && !plan.getExtras().isEmpty()) {
            this.orderId = plan.getExtras().getLong("b.i", -1L);
        }
    }

    @Override
    public final String getScreenName() {
        return getString(R.string.order_detail);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The services must be resolved before the presenter is built, because the presenter
        // receives userStore.
        ServiceLocator serviceLocator = AppContext.instance.application.serviceLocator;
        orderRepository = (OrderRepository) serviceLocator.orderRepositoryProvider.get();
        tracker = (LocalOfficeRepository) serviceLocator.localOfficeRepositoryProvider.get();
        session = (CartService) serviceLocator.cartServiceProvider.get();
        userStore = (Moshi) serviceLocator.sessionProvider.get();
        cacheStore = (SessionRepository) serviceLocator.sessionRepositoryProvider.get();

        readOrderId(getIntent());

        // The presenter and the handlers share one bus: the base class's disposables, also kept as
        // requestHandler.
        ActionDispatcher dispatcher = disposables;
        requestHandler = dispatcher;
        presenter = new OrderBasket(dispatcher, userStore);
        // The presenter owns the binding, so it must exist before setContentView and the toolbar
        // lookups below.
        setContentView(((OrderBasketBinding) presenter.binding).root);

        Toolbar toolbar = (Toolbar) ((OrderBasketBinding) presenter.binding).toolbarLayout.toolbar;
        setSupportActionBar(toolbar);
        ((TextView) ((OrderBasketBinding) presenter.binding).toolbarLayout.title).setText(getString(R.string.order_detail));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.badge_back_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Any negative id, for example -1 from a bundle lacking "b.i", opens the error dialog and
        // sends no request.
        if (orderId < 0L) {
            new DialogHelper(this).getOrCreateDialog(R.string.error_message_for_unknown_error, null, new OrderDetailDialogCallback(this, 0));
        } else {
            DialogHelper dialogHelper = new DialogHelper(this);
            // The two LoadingDialogAction instances on the same DialogHelper are handed to a timer
            // delayed by the global_loading_delay resource.
            LoadingTimer loadingTimer = LoadingTimer.schedule(getResources().getInteger(R.integer.global_loading_delay), new LoadingDialogAction(dialogHelper, 5), new LoadingDialogAction(dialogHelper, 0));
            Single<RestResponse<BasketDetail>> orderDetail = orderRepository.api.getOrderDetail(orderId);
            ResponseMapper responseMapper = new ResponseMapper(18);
            Single detailPlan = orderDetail.map(responseMapper);
            // Detail and user data are combined, then delivered to the presenter
            Single completePlan = Single.zip(
                    detailPlan.compose(RequestExecutor.singleExecutor()),
                    orderRepository.observeUser(),
                    new OrderDetailHandler(this, 8)
            ).doOnSubscribe(new LoadingTimerConsumer(loadingTimer, 1));
            // doAfterTerminate runs after success and after error alike, so the loading timer is
            // released on both paths.
            SimpleAction release = new SimpleAction(0, loadingTimer);
            // Subscription happens right away in onCreate. doOnSubscribe therefore starts the
            // loading timer at this point, and the presenter receives the zipped result.
            completePlan.doAfterTerminate(release).subscribe(presenter);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only orderId is updated here. No new detail request is made, so the screen keeps showing
        // what onCreate loaded.
        readOrderId(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        // The up button logs an analytics event, then posts the same close event that the key
        // fallback posts. The OrderDetailHandler registered for REQUEST_CLOSE_ACTIVITY handles it.
        if (android.R.id.home == item.getItemId()) {
            String eventName = "닫기";
            String screenName = "네비게이션바 닫기버튼";
            Analytics.logEvent(eventName, screenName);
            ActivityEvent closeEvent = ActivityEvent.REQUEST_CLOSE_ACTIVITY;
            ActivityEvent observedAction = closeEvent;
            disposables.post(observedAction);
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public final void onKeyFallback(KeyEvent plan) {
        // After the delegate has seen the key, a close request is posted so that back goes through
        // the same handler as the up button.
        delegate.onKeyFallback(plan);
        ActivityEvent closeEvent = ActivityEvent.REQUEST_CLOSE_ACTIVITY;
        ActivityEvent observedAction = closeEvent;
        disposables.post(observedAction);
    }

    @Override
    public final void attachDisposables(ActionDispatcher dispatcher) {
        ActivityEvent closeEvent = ActivityEvent.REQUEST_CLOSE_ACTIVITY;
        OrderDetailHandler handleRequest = new OrderDetailHandler(this, 9);
        ActivityEvent registeredAction = closeEvent;
        disposables.register(handleRequest, registeredAction);

        ActivityEvent mainEvent = ActivityEvent.REQUEST_OPEN_MAIN_ACTIVITY;
        ActivityEvent mainAction = mainEvent;
        dispatcher.register(new OrderDetailHandler(this, 11), mainAction);

        ActivityEvent listEvent = ActivityEvent.REQUEST_OPEN_ORDER_LIST_ACTIVITY;
        ActivityEvent listAction = listEvent;
        dispatcher.register(new OrderDetailHandler(this, 12), listAction);

        ActivityEvent loadEvent = ActivityEvent.REQUEST_ORDER_DETAIL_INFO;
        ActivityEvent loadAction = loadEvent;
        dispatcher.register(new OrderDetailHandler(this, 13), loadAction);

        ActivityEvent cancelEvent = ActivityEvent.REQUEST_ORDER_CANCEL;
        ActivityEvent cancelAction = cancelEvent;
        // The cancel and remove events use DispatchCallback, which is also given the dispatcher,
        // unlike the OrderDetailHandler registrations.
        dispatcher.register(new DispatchCallback(this, dispatcher, 1), cancelAction);

        ActivityEvent reorderEvent = ActivityEvent.REQUEST_REORDER;
        ActivityEvent reorderAction = reorderEvent;
        dispatcher.register(new OrderDetailHandler(this, 14), reorderAction);

        ActivityEvent removeEvent = ActivityEvent.REQUEST_TO_REMOVE_ORDER_DETAIL_ITEM;
        ActivityEvent removeAction = removeEvent;
        dispatcher.register(new DispatchCallback(this, dispatcher, 0), removeAction);

        ActivityEvent errorEvent = ActivityEvent.OPEN_ERROR_DIALOG;
        ActivityEvent errorAction = errorEvent;
        dispatcher.register(new OrderDetailHandler(this, 0), errorAction);

        ActivityEvent conditionEvent = ActivityEvent.REQUEST_BEST_PRICE_CONDITION;
        ActivityEvent conditionAction = conditionEvent;
        dispatcher.register(new OrderDetailHandler(this, 1), conditionAction);

        ActivityEvent priceEvent = ActivityEvent.REQUEST_PRODUCT_PRICE_OPTIONS;
        ActivityEvent priceAction = priceEvent;
        dispatcher.register(new OrderDetailHandler(this, 2), priceAction);

        ActivityEvent openEvent = ActivityEvent.REQUEST_PICKUP_OPEN;
        ActivityEvent openAction = openEvent;
        dispatcher.register(new OrderDetailHandler(this, 10), openAction);
    }

    /**
     * Converts epoch milliseconds to local date-time in Asia/Seoul, then formats it with the
     * simple_date_format pattern and the device's default locale. A null value fails when it is
     * unboxed for Instant.ofEpochMilli.
     */
    public final DateItem buildDateItem(OrderStatus statusValue, Long value, String dateType, boolean status) {
        LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneId.of("Asia/Seoul"));
        String pattern = getString(R.string.simple_date_format);
        Locale locale = Locale.getDefault();
        DecimalStyle constants = DecimalStyle.STANDARD;
        DateTimeFormatterBuilder formatBuilder = new DateTimeFormatterBuilder();
        formatBuilder.appendPattern(pattern);
        String text = formatBuilder.toFormatter(locale).format(dateTime);
        return new DateItem(statusValue, text, dateType, status);
    }

    /**
     * Items are grouped by ItemKeyFunction(2) into the map that ListSupplier provides, so section
     * order follows that map's iteration order. Each group becomes a header followed by its rows,
     * and request photos are appended last under their own header.
     */
    public final ArrayList buildItemList(BasketDetail state) {
        Map groupedItems = state.getItems().stream().collect(Collectors.groupingBy(new ItemKeyFunction(2), new ListSupplier(), Collectors.toList()));
        ArrayList result = new ArrayList<>();

        // Each group key is an expected delivery date (-1 when there is none)
        Iterator iterator = groupedItems.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry group = (Map.Entry) iterator.next();
            // The header count is the sum of ItemLongFunction(1) over the group's items, not the
            // number of items in the group.
            long quantityTotal = ((List) group.getValue()).stream().mapToLong(new ItemLongFunction(1)).sum();
            // ItemRowMapper receives the whole BasketDetail, so each row can use order-level
            // fields as well as its own item.
            List rows = (List) ((List) group.getValue()).stream().map(new ItemRowMapper(state)).collect(Collectors.toList());

            String requestValue = getString(R.string.section_header_default_product_list_total_count, quantityTotal);

            // The group key is unboxed, so the key function must yield a Long.
            long expectedDate = (Long) group.getKey();

            String requestNotes = "";

            boolean canceled = state.getStatus() == OrderStatus.CANCELED;
            // A delivery-date note is added only when the group has a real date (key not -1) and
            // the order is not CANCELED. Otherwise the header's note stays the empty string.
            if (expectedDate != -1L && !canceled) {
                LocalDate date = LocalDateTime.ofInstant(Instant.ofEpochMilli(expectedDate), ZoneId.of("Asia/Seoul")).toLocalDate();
                Object[] formatArgs = new Object[3];
                // The month and day are passed as ints, and the weekday as its short Korean
                // display name, to fill the three placeholders of
                // order_detail_expected_delivery_date.
                formatArgs[0] = (int) date.getMonthValue();
                formatArgs[1] = (int) date.getDayOfMonth();
                formatArgs[2] = date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.KOREA);
                requestNotes = getString(R.string.order_detail_expected_delivery_date, formatArgs);
            }
            result.add(new HeaderItem(requestValue, requestNotes));
            result.addAll(rows);
        }
        // The photo section is added only for a non-null, non-empty URL list. Each PhotoItem
        // carries its position, so three URLs become items 0, 1 and 2.
        if (state.getRequestPhotoUrls() != null
                && !state.getRequestPhotoUrls().isEmpty()) {
            String title = getString(R.string.basket_request_photo);
            result.add(new HeaderItem(title, ""));
            List<String> photoUrls = state.getRequestPhotoUrls();
            for (int i = 0; i < photoUrls.size(); i++) {
                String photoUrl = photoUrls.get(i);
                result.add(new PhotoItem(i, photoUrl));
            }
        }
        return result;
    }
}
