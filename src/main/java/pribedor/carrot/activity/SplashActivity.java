/*
 * Shows the launch screen. onCreate enqueues an ApplicationInitializingWork request through the
 * PriceRepository service. It also schedules a timer for the splash_logo_delay resource and keeps
 * the timer's Disposable in pendingTask. onStop takes and disposes that timer, and since only
 * onCreate schedules it, a stopped splash does not restart it. handleInitialIntent opens
 * MainActivity, clears the pending deep link and finishes without a closing animation.
 */
package pribedor.carrot.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.work.OneTimeWorkRequest;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pribedor.carrot.production.R;
import pribedor.carrot.worker.ApplicationInitializingWork;

import unnamed.AppContext;
import unnamed.BasePermissionActivity;
import unnamed.DialogHelper;
import unnamed.ErrorHandler;
import unnamed.PriceRepository;
import unnamed.SimpleAction;
import unnamed.Timer2;

public class SplashActivity extends BasePermissionActivity {

    /**
     * 필요 시 지연시킬 future 태스크
     */
    public AtomicReference pendingTask;

    @Override
    public final void onPermissionGranted() {
        // Nothing to ask: the base routes the starting intent once the permission is granted.
    }

    @Override
    public final void onPermissionDenied() {
        DialogHelper.showPermissionDialog(
                this,
                getString(R.string.request_phone_state_perm),
                null
        );
    }

    @Override
    public final String getScreenName() {
        return getString(R.string.splash_page);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start-up data is fetched while the logo shows; the outcome is broadcast to the screens.
        ((PriceRepository) AppContext.instance.application.serviceLocator.priceRepositoryProvider.get()).enqueue(
                Collections.singletonList(OneTimeWorkRequest.from(ApplicationInitializingWork.class)));

        int logoDelay = getResources().getInteger(R.integer.splash_logo_delay);
        // The timer runs SimpleAction(5, this) when it fires and ErrorHandler(3) on error. The
        // Disposable is held so onStop can cancel it.
        this.pendingTask = new AtomicReference<>(
                Timer2.schedule(logoDelay, new SimpleAction(5, this), new ErrorHandler(3))
        );
    }

    @Override
    public final void onStop() {
        // getAndSet(null) hands the timer out only once, so repeated onStop calls dispose it at
        // most once.
        final Disposable releasable = (Disposable) this.pendingTask.getAndSet(null);
        if (releasable != null) {
            releasable.dispose();
        }
        super.onStop();
    }

    @Override
    public final void handleInitialIntent() {
        Intent start = MainActivity.createIntent(this);
        // startActivityWithTransition comes from the base class and starts MainActivity with its
        // transition.
        startActivityWithTransition(start);
        delegate.pendingDeepLink = null;
        finish();
        // Passing 0 and 0 removes the animation for closing the splash.
        overridePendingTransition(0, 0);
    }
}
