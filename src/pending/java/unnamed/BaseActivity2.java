package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base activity that mirrors each platform lifecycle callback into lifecycleSubject and into the
 * numeric state fields of delegate, and tracks the current activity in AppContext.
 */
public abstract class BaseActivity2 extends ParentActivity {

    public final BaseActivity2 activity = this;
    public final LaunchFlags delegate = new LaunchFlags(this);
    public final ActionDispatcher disposables = new ActionDispatcher(this);
    public final LifecycleSubject lifecycleSubject = new LifecycleSubject(null);
    /**
     * Hook for subclasses; the default returns null, so onActivityResult then tries to store null.
     */
    public Intent getActivityResultIntent(int requestCode, int resultCode, Intent data) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-register this activity as current before handling the result, since onStop cleared it
        // while the launched activity was in front.
        AppContext.instance.currentActivity.set(delegate.activity);
        Intent resultIntent = getActivityResultIntent(requestCode, resultCode, data);
        AtomicReference pending = this.resultIntent;
        // Store the result intent unless another one is already pending
        while (!pending.compareAndSet(null, resultIntent) && pending.get() == null) {}
    }

    public StateRegistryController stateRegistry;
    public DisposableGroup callbacks;
    /**
     * Holds the latest intent: set in onCreate and onNewIntent, cleared in onPause, offered a
     * result intent in onActivityResult.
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
        NullBarVisibilityFactory visibilityFactory = NullBarVisibilityFactory.INSTANCE;
        BarStyle lightStyle = new BarStyle(0, 0, 0, visibilityFactory);
        BarStyle darkStyle = new BarStyle(SystemBars.darkScrim, SystemBars.lightScrim, 0, visibilityFactory);

        SystemBars.apply(this, lightStyle, darkStyle);
        // dispatchCreate calls super.onCreate, so the bar styles above are applied before the
        // platform create runs.
        dispatchCreate(bundle);

        // Apply the transition passed by the launching activity
        LaunchFlags delegate = this.delegate;
        BaseActivity2 host = delegate.activity;
        if (host.getIntent() != null && host.getIntent().hasExtra("e.a.t")) {
            // Present only when the launcher used startActivityWithTransition; finish reuses this
            // stored transition for its exit animation.
            TransitionInfo transition = (TransitionInfo) host.getIntent().getParcelableExtra("e.a.t");
            delegate.transition = transition;
            host.overridePendingTransition(transition.enterAnim, transition.exitAnim);
        }
        // The broadcast registration is tied to this activity's callbacks group and disposed in
        // onDestroy.
        host.addCallback(Broadcaster.register(delegate.receiver, delegate));
        // lifecycleState runs 1 create, 2 start, 3 resume, 4 restart, 5 pause, 6 stop, 7 destroy.
        delegate.lifecycleState = 1;
        delegate.active = true;
        delegate.paused = false;
        resultIntent.set(getIntent());

        // Insets 설정
        stateRegistry = StateRegistryController.create(this);

        final Window window = getWindow();
        final View root = getWindow().getDecorView();
        final Wrapper rootWrapper = new Wrapper(root);
        final int sdk = Build.VERSION.SDK_INT;
        final WindowController insetController;
        // Pick the inset controller by API level: 30 and up uses the platform insets controller,
        // 26 to 29 and below 26 use window-based variants.
        if (sdk >= 30) {
            WindowControllerApi30 controller30 = new WindowControllerApi30(window.getInsetsController(), rootWrapper);
            insetController = controller30;
            controller30.window = window;
        } else if (sdk >= 26) {
            insetController = new WindowControllerApi26(window, rootWrapper);
        } else {
            insetController = new WindowControllerApi20(window, rootWrapper);
        }
        insetController.setEdgeToEdge(true);
        insetController.setTransparentBars(true);
        final View container = findViewById(android.R.id.content);
        // onCreate 라면 이제 루트 레이아웃을 접근할 수 있다.
        ViewCompatHelper.setInsetsListener(container, new MultiActionCallback(22));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Each teardown step has its own try, so a failure in one still lets the later ones run.
        try {
            dispatchDestroy();
        } catch (final Exception e) {
            Logger2.logError(e, "failed to destory");
        }
        try {
            LaunchFlags delegate = this.delegate;
            delegate.lifecycleState = 7;
            ActivityTracker current = AppContext.instance.currentActivity;
            BaseActivity2 host = delegate.activity;

            // Clear the current activity only if it is still this one; another activity may
            // already have replaced it.
            if ((BaseActivity2) current.activity == host) {
                current.set(null);
            }
            if (disposables != null) ((ActionRegistry) disposables.registry).clear();
        } catch (final Exception e) {
            Logger2.logError(e, "failed to destory");
        }
        // Synchronized with addCallback so a callback cannot be added to the group while it is
        // being disposed.
        synchronized (this) {
            DisposableGroup disposable = callbacks;
            if (disposable != null && !disposable.disposed) {
                callbacks.dispose();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only BACK and MENU are claimed; tracking them lets onKeyUp act on a full press.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
            return false;
        }
        event.startTracking();
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // A canceled or untracked key-up is ignored and returns false.
        if (event.isTracking() && !event.isCanceled()) {
            BaseActivity2 host = delegate.activity;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                host.onKeyFallback(event);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                LaunchFlags hostDelegate = host.delegate;
                // State 2 is set after save, stop and finish; the MENU key is consumed without
                // dispatch then.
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
        // Cleared on pause so a result arriving later can be stored by onActivityResult's
        // compareAndSet.
        resultIntent.set(null);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Broadcaster.registerAction(delegate.receiver
                , "pribedor.carrot.application.NOTIFICATION_CHANNELIO_BTN_HIDE_REQUEST");

        // Subclasses receive the dispatcher through attachDisposables only after creation has
        // finished.
        if (disposables != null) {
            attachDisposables(disposables);
        }
    }

    public void attachDisposables(final ActionDispatcher disposables) {}

    @Override
    public final void onRestart() {
        super.onRestart();
        LaunchFlags delegate = this.delegate;
        delegate.lifecycleState = 4;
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
        String screenName = delegate.activity.getScreenName();
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        AppContext context = AppContext.instance;
        // Each resume logs a screen_view event named by the subclass's getScreenName.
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
        UserActivityTracker.lastLeaveHintTime = System.currentTimeMillis();
    }

    @Override
    public final void finish() {
        // The transition override runs even if super.finish throws.
        try {
            super.finish();
        } catch (final Exception e) {
            Logger2.logError(e, "failed to finish");
        }
        try {
            LaunchFlags delegate = this.delegate;
            delegate.state = 2;
            TransitionInfo transition = delegate.transition;
            if (transition != null) {
                delegate.activity.overridePendingTransition(transition.finishEnterAnim, transition.finishExitAnim);
            }
        } catch (final Exception e) {
            Logger2.logError(e, "failed to finish delegator");
        }
    }

    public final LifecycleObservable lifecycle() {
        LifecycleSubject subject = this.lifecycleSubject;
        // lifecycleSubject is final and set at construction, so this guard fails only if it was
        // built null.
        if (subject == null) {
            throw new NullPointerException("lifecycle == null");
        }
        Wrapper correspondingEvents = new Wrapper(0);
        LifecycleBinding binding = new LifecycleBinding(subject, correspondingEvents, 0);
        return new LifecycleObservable(binding);
    }

    /**
     * Replaces the group once disposed, so callbacks added after onDestroy go into a fresh group.
     */
    public final synchronized void addCallback(final CleanupHandle callback) {
        if (callbacks == null || callbacks.disposed) {
            callbacks = new DisposableGroup();
        }
        callbacks.add(callback);
    }

    public void onKeyFallback(KeyEvent event) {
        delegate.onKeyFallback(event);
    }

    public final void dispatchCreate(final Bundle bundle) {
        super.onCreate(bundle);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    public final void dispatchDestroy() {
        // Teardown events are emitted before calling super, and setup events after it, so
        // observers see the event while the activity is still in that state.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    public final void dispatchPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    public final void dispatchResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    public final void dispatchStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    public final void dispatchStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    /**
     * Attaches TransitionInfo.DEFAULT under "e.a.t", which the started activity reads in onCreate.
     */
    public final void startActivityWithTransition(Intent intent) {
        final TransitionInfo info = TransitionInfo.DEFAULT;
        intent.putExtra("e.a.t", info);
        super.startActivity(intent);
    }

    public abstract String getScreenName();
}
