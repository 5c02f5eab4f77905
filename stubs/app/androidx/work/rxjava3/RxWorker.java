// Stand-in for androidx.work.rxjava3.RxWorker (the work-rxjava3 artifact is not served), written
// from the app's workers: a ListenableWorker whose work is an RxJava 3 single. startWork()
// subscribes to it on the worker's background executor and completes the returned future with its
// result or error; cancelling the future or stopping the worker disposes the subscription.
package androidx.work.rxjava3;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Subscribes to createWork() on a scheduler built over getBackgroundExecutor() and completes the
 * future from its observer. Unlike the library's RxWorker, this stub has no overridable
 * getBackgroundScheduler() for choosing another scheduler.
 */
public abstract class RxWorker extends ListenableWorker {
    /** Runs a task at once on the calling thread (for future listeners; unnamed.CancelableObserver). */
    public static final Executor INSTANT_EXECUTOR = Runnable::run;

    private volatile Disposable running;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * The work to do, as a single that emits the work's Result. It is subscribed to once per
     * startWork().
     */
    public abstract Single<ListenableWorker.Result> createWork();

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        final ResolvableFuture<ListenableWorker.Result> future = ResolvableFuture.create();
        createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(new SingleObserver<ListenableWorker.Result>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        running = d;
                        // Listeners run on the completing thread; only a cancel disposes.
                        future.addListener(() -> {
                            if (future.isCancelled()) {
                                d.dispose();
                            }
                        }, INSTANT_EXECUTOR);
                    }

                    @Override
                    public void onSuccess(ListenableWorker.Result result) {
                        future.set(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        future.setException(e);
                    }
                });
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable d = running;
        if (d != null) {
            d.dispose();
        }
    }
}
