/*
 * Shows the order list. onCreate builds the OrderListPresenter over the activity's dispatcher and
 * sets up the toolbar. onResume fetches the list only while needsLoad is set, showing a loading
 * timer around the request. needsLoad starts true and is cleared once a request is sent. It can be
 * set again by the "o.l.u.n" extra arriving through a new intent or through the result of request
 * code 3. Close and navigation requests travel over the dispatcher to OrderClickListener handlers.
 */
package pribedor.carrot.activity;

import com.squareup.moshi.Moshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.order.Basket;
import pribedor.carrot.production.R;

import io.reactivex.rxjava3.core.Single;

import unnamed.ActionDispatcher;
import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.BaseActivity2;
import unnamed.ChannelTrackerHelper;
import unnamed.DialogHelper;
import unnamed.LoadingDialogAction;
import unnamed.LoadingTimer;
import unnamed.LoadingTimerConsumer;
import unnamed.OrderClickListener;
import unnamed.OrderListBinding;
import unnamed.OrderListPresenter;
import unnamed.OrderListRequestType;
import unnamed.OrderRepository;
import unnamed.RequestExecutor;
import unnamed.ServiceLocator;
import unnamed.SimpleAction;

public class OrderListActivity extends BaseActivity2 {

    /**
     * Read by the screens that open this one; the value is not used.
     */
    public static final int NONE = 0;

    public OrderRepository orderRepository;

    public OrderListPresenter presenter;

    /**
     * Starts true so the first onResume loads. Only readRefreshExtra sets it back to true after a
     * load has cleared it.
     */
    public boolean needsLoad = true;

    @Override
    public final String getScreenName() {
        return getString(R.string.order_list);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 3 can ask for a refresh. onActivityResult runs before the
        // returning onResume, so a refresh flagged here is loaded by that same onResume.
        if (3 == requestCode) {
            readRefreshExtra(data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ServiceLocator serviceLocator = AppContext.instance.application.serviceLocator;
        orderRepository = (OrderRepository) serviceLocator.orderRepositoryProvider.get();
        Moshi session = (Moshi) serviceLocator.sessionProvider.get();
        ActionDispatcher dispatcher = disposables;
        getLayoutInflater();
        presenter = new OrderListPresenter(dispatcher, session);
        setContentView(presenter.binding.getRoot());

        Toolbar toolbar = (Toolbar) ((OrderListBinding) presenter.binding).toolbarLayout.toolbar;
        setSupportActionBar(toolbar);
        ((TextView) ((OrderListBinding) presenter.binding).toolbarLayout.title).setText(getString(R.string.order_list));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.badge_back_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // needsLoad is still true at this point, so this call leaves it true whatever the intent
        // carries.
        readRefreshExtra(getIntent());

        presenter.initialize();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readRefreshExtra(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        if (android.R.id.home == item.getItemId()) {
            Analytics.logEvent(
                    "닫기",
                    "네비게이션바 닫기버튼"
            );
            OrderListRequestType closeEvent = OrderListRequestType.REQUEST_CLOSE_ACTIVITY;
            OrderListRequestType observedAction = closeEvent;
            disposables.post(observedAction);
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The request runs only when a load is pending. Repeated resumes without a refresh request
        // reuse the list already shown.
        if (needsLoad) {
            // The presenter's loading flag is raised before the request is built and subscribed.
            presenter.loadingFlag.set(true);
            DialogHelper dialogHelper = new DialogHelper(this);
            LoadingTimer loadingSpinner = LoadingTimer.schedule(getResources().getInteger(R.integer.global_loading_delay), new LoadingDialogAction(dialogHelper, 8), new LoadingDialogAction(dialogHelper, 0));
            Single<RestListResponse<Basket>> fetch = orderRepository.api.getOrderList(0, 20);
            Single listPlan = fetch.map(new ChannelTrackerHelper(15));
            // The loading spinner starts on subscription and is released after success or error,
            // through doAfterTerminate.
            listPlan.compose(RequestExecutor.listExecutor())
                    .doOnSubscribe(new LoadingTimerConsumer(loadingSpinner, 1))
                    .doAfterTerminate(new SimpleAction(0, loadingSpinner))
                    .subscribe(presenter);
            // The flag is cleared as soon as the request is subscribed, not when it succeeds. A
            // failed load is therefore not retried on the next resume unless a refresh extra
            // arrives.
            needsLoad = false;
        }
    }

    @Override
    public final void onKeyFallback(KeyEvent plan) {
        // Back falls through to the same close request as the up button, posted after the delegate
        // has seen the key.
        delegate.onKeyFallback(plan);
        OrderListRequestType closeEvent = OrderListRequestType.REQUEST_CLOSE_ACTIVITY;
        OrderListRequestType observedAction = closeEvent;
        disposables.post(observedAction);
    }

    @Override
    public final void attachDisposables(ActionDispatcher dispatcher) {
        OrderClickListener bindOrder = new OrderClickListener(this, 0);
        OrderListRequestType closeEvent = OrderListRequestType.REQUEST_CLOSE_ACTIVITY;
        OrderListRequestType observedAction = closeEvent;
        dispatcher.register(bindOrder, observedAction);

        OrderClickListener navigateToDetail = new OrderClickListener(this, 1);
        OrderListRequestType detailEvent = OrderListRequestType.REQUEST_ORDER_INFO;
        OrderListRequestType detailAction = detailEvent;
        dispatcher.register(navigateToDetail, detailAction);

        OrderClickListener contactUs = new OrderClickListener(this, 2);
        OrderListRequestType chatEvent = OrderListRequestType.REQUEST_OPEN_MAIN_ACTIVITY;
        OrderListRequestType chatAction = chatEvent;
        dispatcher.register(contactUs, chatAction);

        OrderClickListener dispatchContact = new OrderClickListener(this, 3);
        OrderListRequestType contactEvent = OrderListRequestType.REQUEST_OPEN_DETAIL_ACTIVITY;
        OrderListRequestType contactAction = contactEvent;
        dispatcher.register(dispatchContact, contactAction);
    }

    /**
     * Runs only for a non-null, non-empty extras bundle. If needsLoad is true, it stays true. If
     * it is false, it becomes the "o.l.u.n" flag: an extra of true turns it on, and a missing
     * extra leaves it false.
     */
    public final void readRefreshExtra(Intent plan) {
        if (plan != null
                && plan.getExtras() != null
                && !plan.getExtras().isEmpty()) {
            // A pending reload is kept; otherwise reload only when requested
            this.needsLoad = needsLoad
                    ? true
                    : plan.getExtras().getBoolean("o.l.u.n", false);
        }
    }
}
