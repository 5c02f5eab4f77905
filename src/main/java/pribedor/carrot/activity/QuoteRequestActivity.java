/*
 * Screen that loads the current session user's quotes and shows them through a view binder,
 * sending close and call-contact events through the activity's action dispatcher. onCreate gets
 * the view model, quote service and session from a component built on the application's service
 * locator. It then builds the binder on the `disposables` dispatcher, sets the layout, sets up the
 * toolbar, and starts the fetch with a loading timer tied to subscription and termination. The
 * back key and the toolbar home button both post REQUEST_CLOSE_ACTIVITY, and attachDisposables
 * maps that event to a handler.
 */
package pribedor.carrot.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pribedor.carrot.production.R;

import unnamed.QuoteRequestComponent;
import unnamed.ActionDispatcher;
import unnamed.QuoteRequestEventHandler;
import unnamed.ActivityEvent;
import unnamed.QuoteRequestViewModel;
import unnamed.QuoteRequestViewBinder;
import unnamed.QuoteRequestBinding;
import unnamed.AppContext;
import unnamed.QuoteServiceImpl;
import unnamed.BaseActivity2;
import unnamed.QuoteService;
import unnamed.Analytics;
import unnamed.SessionRepository;
import unnamed.LoadingTimer;
import unnamed.DialogHelper;
import unnamed.LoadingDialogAction;
import unnamed.LoadingTimerConsumer;
import unnamed.RequestExecutor;
import unnamed.SimpleAction;

/**
 * 견적 요청 액티비티
 */
public class QuoteRequestActivity extends BaseActivity2 {

    public static final int INITIAL_STATE = 0;

    public QuoteRequestViewModel viewModel;
    public QuoteRequestViewBinder viewBinder;
    public QuoteService quoteService;
    public SessionRepository session;

    @Override
    public final String getScreenName() {
        // Uses the same string resource as the toolbar title set in initActionBar, so the two stay
        // in step.
        return getString(R.string.quote_request);
    }

    @Override
    public final void onKeyFallback(KeyEvent backKeyEvent) {
        // The key event goes to the delegate's BACK handling first, and only after that is the close request
        // posted, so back always ends in the same close path as the toolbar button.
        delegate.onKeyFallback(backKeyEvent);
        disposables.post(ActivityEvent.REQUEST_CLOSE_ACTIVITY);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // These fields stay null until this point, so code that runs inside super.onCreate cannot
        // use them.
        QuoteRequestComponent diComponent = new QuoteRequestComponent(AppContext.instance.application.serviceLocator);
        this.viewModel = (QuoteRequestViewModel) diComponent.viewModelProvider.get();
        this.quoteService = (QuoteService) diComponent.quoteServiceProvider.get();
        this.session = (SessionRepository) diComponent.sessionProvider.get();

        // The view binder posts on the activity's own action bus, so its events go through the
        // handlers registered in attachDisposables.
        ActionDispatcher eventRouter = disposables;
        this.viewBinder = new QuoteRequestViewBinder(eventRouter, this.viewModel);
        // The binder must exist before this line because the root view comes from its binding, and
        // initActionBar reads the same binding afterwards.
        this.setContentView(this.viewBinder.binding.getRoot());
        this.initActionBar();

        DialogHelper supplier = new DialogHelper(this);
        // The delay comes from a shared integer resource, and both dialog actions are built on one
        // DialogHelper for this activity.
        LoadingTimer terminator = LoadingTimer.schedule(
                this.getResources().getInteger(R.integer.global_loading_delay),
                new LoadingDialogAction(supplier, 11),
                new LoadingDialogAction(supplier, 0)
        );
        ((QuoteServiceImpl) this.quoteService).fetchQuotes(this.session.getUserId()).compose(RequestExecutor.listExecutor())
                .doOnSubscribe(new LoadingTimerConsumer(terminator, 1))
                .doAfterTerminate(new SimpleAction(0, terminator))
                .subscribe(this.viewBinder);
    }

    private void initActionBar(){
        QuoteRequestBinding bar = (QuoteRequestBinding) this.viewBinder.binding;
        // The toolbar inside the included toolbar layout becomes the support action bar, and its
        // separate title TextView carries the text.
        this.setSupportActionBar((Toolbar) bar.toolbarLayout.toolbar);
        ((TextView) ((QuoteRequestBinding) this.viewBinder.binding).toolbarLayout.title).setText(this.getString(R.string.quote_request));
        // The guard skips setup only if no action bar is attached. The built-in title is turned
        // off so the title is not shown twice.
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.badge_back_icon);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button consumes the event and goes through the same close event as the back
        // key, while other items fall through to the superclass.
        if (itemId == android.R.id.home) {
            Analytics.logEvent("닫기", "네비게이션바 닫기 버튼");
            disposables.post(ActivityEvent.REQUEST_CLOSE_ACTIVITY);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void attachDisposables(ActionDispatcher eventRouter){
        ActivityEvent closeActivityVo = ActivityEvent.REQUEST_CLOSE_ACTIVITY;
        QuoteRequestEventHandler closeActivityHandler = new QuoteRequestEventHandler(this, 0);
        // Each event gets its own QuoteRequestEventHandler on this activity, set apart only by the
        // int argument. Events posted by the back key, the toolbar or the view binder reach these
        // registrations.
        eventRouter.register(closeActivityHandler, closeActivityVo);
        ActivityEvent callVo = ActivityEvent.REQUEST_CALL_CONTACT;
        QuoteRequestEventHandler callHandler = new QuoteRequestEventHandler(this, 1);
        eventRouter.register(callHandler, callVo);
    }
}
