/*
 * Mirrors each Android lifecycle callback into three places: a BehaviorSubject of Lifecycle
 * events, the state fields of the LaunchFlags delegate, and the app-wide current-activity tracker
 * in AppContext. Subclasses supply getScreenName, which onResume logs as a screen_view event, and
 * may override getActivityResultIntent and attachDisposables. A TransitionInfo travels between
 * activities in the "e.a.t" extra: startActivityWithTransition attaches the default one, onCreate
 * plays its enter animations and keeps it, and finish plays its finish animations. Disposables
 * passed to addCallback share one CompositeDisposable that onDestroy disposes.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseActivity2 extends ParentActivity {

    public final BaseActivity2 activity = this;
    /**
     * Holds this activity's state; every callback below reads its activity field as the host and
     * writes some of state, lifecycleState, active and paused.
     */
    public final LaunchFlags delegate = new LaunchFlags(this);
    public final ActionDispatcher disposables = new ActionDispatcher(this);
    /**
     * BehaviorSubject replays its latest event, so a binder made by lifecycle() after onResume
     * still sees ON_RESUME first.
     */
    public final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();
    /**
     * Subclass hook; the intent it returns is the value onActivityResult tries to place into
     * resultIntent.
     */
    public Intent getActivityResultIntent(int requestCode, int resultCode, Intent data) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are delivered before onResume, so the tracker is pointed at this activity here
        // as well.
        AppContext.instance.currentActivity.set(delegate.activity);
        Intent resultIntent = getActivityResultIntent(requestCode, resultCode, data);
        AtomicReference pending = this.resultIntent;
        // Store the result intent unless another one is already pending
        while (!pending.compareAndSet(null, resultIntent) && pending.get() == null) {}
    }

    public LocalBroadcastManager stateRegistry;
    public CompositeDisposable callbacks;
    /**
     * Set to the launching intent in onCreate, replaced in onNewIntent, cleared in onPause and
     * refilled from onActivityResult.
     */
    public final AtomicReference resultIntent;
    public BaseActivity2() {
        resultIntent = new AtomicReference();
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Edge-to-edge system bar styles
        SystemBarStyle lightStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT);
        SystemBarStyle darkStyle = SystemBarStyle.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim());

        // The first style goes to the status bar and the second to the navigation bar, so the
        // status bar stays transparent while the navigation bar uses the default light or dark
        // scrim.
        EdgeToEdge.enable(this, lightStyle, darkStyle);
        // Runs super.onCreate and then emits ON_CREATE; the intent and view lookups below need it
        // to have run first.
        dispatchCreate(bundle);

        // Apply the transition passed by the launching activity
        LaunchFlags delegate = this.delegate;
        BaseActivity2 host = delegate.activity;
        if (host.getIntent() != null && host.getIntent().hasExtra("e.a.t")) {
            TransitionInfo transition = (TransitionInfo) host.getIntent().getParcelableExtra("e.a.t");
            // Kept on the delegate so finish can play this transition's finish animations.
            delegate.transition = transition;
            host.overridePendingTransition(transition.enterAnim, transition.exitAnim);
        }
        // The registration is added to callbacks, so it is disposed with them in onDestroy.
        host.addCallback(Broadcaster.register(delegate.receiver, delegate));
        // lifecycleState follows callback order: 1 create, 2 start, 3 resume, 4 restart, 5 pause,
        // 6 stop, 7 destroy.
        delegate.lifecycleState = 1;
        delegate.active = true;
        delegate.paused = false;
        resultIntent.set(getIntent());

        // Insets 설정
        stateRegistry = LocalBroadcastManager.getInstance(this);

        final Window window = getWindow();
        final View root = getWindow().getDecorView();
        // The controller picks the platform insets controller (API 30 and up) or the window-flag
        // variants by API level; dark bar icons suit the light theme.
        final WindowInsetsControllerCompat insetController = WindowCompat.getInsetsController(window, root);
        insetController.setAppearanceLightStatusBars(true);
        insetController.setAppearanceLightNavigationBars(true);
        final View container = findViewById(android.R.id.content);
        // onCreate 라면 이제 루트 레이아웃을 접근할 수 있다.
        // The content is padded by the system bars' insets, so it is not drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(container, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Each stage has its own try, so a failure in dispatchDestroy still lets the tracker and
        // registry cleanup run.
        try {
            dispatchDestroy();
        } catch (final Exception e) {
            Logger2.error(e, "failed to destory");
        }
        try {
            LaunchFlags delegate = this.delegate;
            delegate.lifecycleState = 7;
            ActivityTracker current = AppContext.instance.currentActivity;
            BaseActivity2 host = delegate.activity;

            // Cleared only if the tracker still points here, since a newer activity may already
            // have set itself in its onResume.
            if ((BaseActivity2) current.activity == host) {
                current.set(null);
            }
            if (disposables != null) disposables.registry.clear();
        } catch (final Exception e) {
            Logger2.error(e, "failed to destory");
        }
        // Synchronized on this like addCallback, so the check and the dispose cannot interleave
        // with an add.
        synchronized (this) {
            CompositeDisposable disposable = callbacks;
            if (disposable != null && !disposable.isDisposed()) {
                callbacks.dispose();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than BACK and MENU are reported as unhandled; startTracking is what makes
        // isTracking true in onKeyUp.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
            return false;
        }
        event.startTracking();
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts only on key-ups tracked by onKeyDown and not cancelled; BACK goes through
        // onKeyFallback to the delegate.
        if (event.isTracking() && !event.isCanceled()) {
            BaseActivity2 host = delegate.activity;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                host.onKeyFallback(event);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                LaunchFlags hostDelegate = host.delegate;
                // State 2 is set by onSaveInstanceState, onStop and finish, so MENU is swallowed
                // until onResume or onPause sets state back to 1.
                if (hostDelegate.state == 2) {
                    return true;
                }
                KeyDispatcher.dispatchKey(KeyEvent.KEYCODE_MENU, hostDelegate.activity);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resultIntent.set(intent);
    }

    @Override
    public final void onPause() {
        dispatchPause();
        LaunchFlags delegate = this.delegate;
        delegate.state = 1;
        delegate.lifecycleState = 5;
        delegate.active = false;
        delegate.paused = true;
        // Emptying the slot lets the compareAndSet in onActivityResult store a returned intent.
        resultIntent.set(null);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Broadcaster.registerAction(delegate.receiver
                , "pribedor.carrot.application.NOTIFICATION_CHANNELIO_BTN_HIDE_REQUEST");

        if (disposables != null) {
            // Runs after onCreate has finished, so subclasses can wire actions against fully built
            // views.
            attachDisposables(disposables);
        }
    }

    public void attachDisposables(final ActionDispatcher disposables) {}

    @Override
    public final void onRestart() {
        super.onRestart();
        LaunchFlags delegate = this.delegate;
        delegate.lifecycleState = 4;
        // The content view is asked to lay out again when the activity comes back from stopped.
        ViewGroup content = delegate.activity.findViewById(android.R.id.content);
        if (content != null) {
            content.requestLayout();
        }
    }

    @Override
    public void onResume() {
        dispatchResume();

        LaunchFlags delegate = this.delegate;
        delegate.state = 1;
        delegate.lifecycleState = 3;
        delegate.active = true;
        // The subclass's name is logged under "screen_name" on every resume, not only the first.
        String screenName = delegate.activity.getScreenName();
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        AppContext context = AppContext.instance;
        context.analytics.logEvent("screen_view", params);
        context.currentActivity.set(delegate.activity);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keep the saved state bundle non-empty
        if (outState.isEmpty()) {
            outState.putBoolean("bug:fix", true);
        }
        // Marks state as saved; see onKeyUp for how MENU reacts to state 2.
        delegate.state = 2;
    }

    @Override
    public final void onStart() {
        dispatchStart();
        delegate.lifecycleState = 2;
    }

    @Override
    public void onStop() {
        dispatchStop();
        LaunchFlags delegate = this.delegate;
        delegate.state = 2;
        delegate.lifecycleState = 6;
        ActivityTracker current = AppContext.instance.currentActivity;
        BaseActivity2 host = delegate.activity;
        if ((BaseActivity2) current.activity == host) {
            current.set(null);
        }
        delegate.paused = false;
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Stored as epoch milliseconds on a static field shared by all activities.
        UserActivityTracker.lastLeaveHintTime = System.currentTimeMillis();
    }

    @Override
    public final void finish() {
        try {
            super.finish();
        } catch (final Exception e) {
            Logger2.error(e, "failed to finish");
        }
        try {
            LaunchFlags delegate = this.delegate;
            delegate.state = 2;
            // Applied after super.finish so it replaces the closing animation; a missing
            // transition keeps the system default.
            TransitionInfo transition = delegate.transition;
            if (transition != null) {
                delegate.activity.overridePendingTransition(transition.finishEnterAnim, transition.finishExitAnim);
            }
        } catch (final Exception e) {
            Logger2.error(e, "failed to finish delegator");
        }
    }

    public final LifecycleBinder lifecycle() {
        BehaviorSubject<Lifecycle.Event> subject = this.lifecycleSubject;
        if (subject == null) {
            throw new NullPointerException("lifecycle == null");
        }
        LifecycleBinding binding = new LifecycleBinding(subject);
        return new LifecycleBinder(binding);
    }

    /**
     * Creates the composite on first use and again after it has been disposed.
     */
    public final synchronized void addCallback(final Disposable callback) {
        if (callbacks == null || callbacks.isDisposed()) {
            callbacks = new CompositeDisposable();
        }
        callbacks.add(callback);
    }

    public void onKeyFallback(KeyEvent event) {
        delegate.onKeyFallback(event);
    }

    public final void dispatchCreate(final Bundle bundle) {
        super.onCreate(bundle);
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
    }

    /**
     * Create, start and resume emit after calling super, while pause, stop and destroy emit before
     * it, so observers see a leaving event while the activity is still in that state.
     */
    public final void dispatchDestroy() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    public final void dispatchPause() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    public final void dispatchResume() {
        super.onResume();
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME);
    }

    public final void dispatchStart() {
        super.onStart();
        lifecycleSubject.onNext(Lifecycle.Event.ON_START);
    }

    public final void dispatchStop() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    public final void startActivityWithTransition(Intent intent) {
        // The default transition always replaces any "e.a.t" extra already on the intent.
        final TransitionInfo info = TransitionInfo.DEFAULT;
        intent.putExtra("e.a.t", info);
        super.startActivity(intent);
    }

    public abstract String getScreenName();
}
