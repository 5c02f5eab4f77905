package pribedor.carrot.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pribedor.carrot.production.R;

import unnamed.QuoteRequestComponent;
import unnamed.LoadingTimers;
import unnamed.EventRouter;
import unnamed.QuoteRequestEventHandler;
import unnamed.RouterEvent;
import unnamed.QuoteRequestViewModel;
import unnamed.QuoteRequestViewBinder;
import unnamed.QuoteRequestBinding;
import unnamed.ScreenBinding;
import unnamed.AppInjector;
import unnamed.QuoteServiceImpl;
import unnamed.BaseActivity;
import unnamed.QuoteService;
import unnamed.Analytics;
import unnamed.SessionStore;
import unnamed.LoadingTask;
import unnamed.ActivityLoadingSupplier;
import unnamed.LoadingCallback;
import unnamed.LoadingStartHandler;
import unnamed.LoadingEndHandler;

/**
 * 견적 요청 액티비티
 */
public class QuoteRequestActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    public QuoteRequestViewModel viewModel;
    public QuoteRequestViewBinder viewBinder;
    public QuoteService quoteService;
    public SessionStore session;

    @Override
    public final String getScreenTitle() {
        return getString(R.string.quote_request);
    }

    @Override
    public final void onBackKeyEvent(KeyEvent backKeyEvent) {
        // The key event goes to keyDispatcher first, and only after that is the close request
        // posted, so back always ends in the same close path as the toolbar button.
        keyDispatcher.dispatch(backKeyEvent);
        eventRouter.post(RouterEvent.REQUEST_CLOSE_ACTIVITY);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        QuoteRequestComponent diComponent = AppInjector.instance.appComponent.quoteRequestComponent;
        this.viewModel = (QuoteRequestViewModel) diComponent.viewModelProvider.get();
        this.quoteService = (QuoteService) diComponent.quoteServiceProvider.get();
        this.session = (SessionStore) diComponent.sessionProvider.get();

        // Wraps the activity's own router, so events posted by the view binder go through the
        // handlers registered in registerEventHandlers.
        EventRouter eventRouter = new EventRouter(3, this, this.eventRouter);
        this.viewBinder = new QuoteRequestViewBinder(eventRouter, this.viewModel);
        this.setContentView(((ScreenBinding) this.viewBinder.binding).getRoot());
        this.initActionBar();

        ActivityLoadingSupplier supplier = new ActivityLoadingSupplier(this, 17);
        // The two callbacks show and hide the loading indicator; the delay is read from the
        // global_loading_delay resource so short requests can end without the indicator flashing.
        LoadingTask terminator = LoadingTimers.create(
                this.getResources().getInteger(R.integer.global_loading_delay),
                new LoadingCallback(supplier, 11),
                new LoadingCallback(supplier, 0)
        );
        ((QuoteServiceImpl) this.quoteService).fetchQuotes(this.session.getUserId()).prepare()
                .doOnStart(new LoadingStartHandler(terminator, 0))
                .doOnFinish(new LoadingEndHandler(terminator, 0))
                .bind(this.viewBinder);
    }

    private void initActionBar(){
        QuoteRequestBinding bar = (QuoteRequestBinding) this.viewBinder.binding;
        this.setSupportActionBar((Toolbar) bar.toolbarLayout.toolbar);
        ((TextView) ((QuoteRequestBinding) this.viewBinder.binding).toolbarLayout.title).setText(this.getString(R.string.quote_request));
        // getSupportActionBar() can return null, so the toolbar icon and title settings are
        // applied only when an action bar is present.
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().o(R.drawable.badge_back_icon);
            this.getSupportActionBar().m(true);
            this.getSupportActionBar().n();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            Analytics.logEvent("닫기", "네비게이션바 닫기 버튼");
            // Closing goes through the router rather than finish(), so the home button and the
            // back key share one close handler.
            eventRouter.post(RouterEvent.REQUEST_CLOSE_ACTIVITY);
            return true;
        }
        // Items other than home fall through to the superclass, which decides whether they are
        // consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void registerEventHandlers(EventRouter eventRouter){
        RouterEvent closeActivityVo = RouterEvent.REQUEST_CLOSE_ACTIVITY;
        // The second argument selects the handler's behaviour, 0 for closing and 1 for calling the
        // contact; each one is registered under its own event.
        QuoteRequestEventHandler closeActivityHandler = new QuoteRequestEventHandler(this, 0);
        this.eventRouter.register(closeActivityHandler, closeActivityVo);
        RouterEvent callVo = RouterEvent.REQUEST_CALL_CONTACT;
        QuoteRequestEventHandler callHandler = new QuoteRequestEventHandler(this, 1);
        this.eventRouter.register(callHandler, callVo);
    }
}
