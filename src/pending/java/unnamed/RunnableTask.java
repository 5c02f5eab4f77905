/*
 * Runs one deferred action chosen by caseIndex, using the target and two arguments stored at
 * construction. Each case casts those objects to the types it expects, so a caller must pair each
 * index with matching objects or run throws ClassCastException. Indexes 0 to 10 each have their
 * own case, and any other value takes the default. The cases cover storing a custom key, recording
 * a non-fatal exception, forwarding login and media events, delivering call results and loading an
 * emoji font.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.dordavel.com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run; it is not range-checked, since the default branch takes every
     * other value.
     */
    public final int caseIndex;

    public final Object target;
    public final Object firstArg;
    public final Object secondArg;


    public RunnableTask(Object target, Object firstArg, Object secondArg,int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                String key = (String) this.firstArg;
                String value = (String) secondArg;
                SettingsTask controller = ((DeviceInfo2) this.target).controller;
                controller.getClass();
                // With a null context the exception is never rethrown, only logged.
                try {
                    ((KeyValueStore) controller.metadata.customKeys).tryStore(key, value);
                } catch (IllegalArgumentException e) {
                    Context context = controller.context;
                    if (context != null) {
                        // debuggable builds rethrow instead of ignoring the bad key
                        if ((context.getApplicationInfo().flags & 2) != 0) {
                            throw e;
                        }
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                }
                return;
            }
            case 1: {
                SettingsTask controller = ((DeviceInfo2) this.target).controller;
                Thread currentThread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = controller.crashHandler;
                // Nothing is recorded while the crash handler is already handling an exception.
                if (crashHandler == null || !crashHandler.handlingException.get()) {
                    // Whole seconds: 12,345 ms gives 12.
                    long seconds = currentTimeMillis / 1000;
                    String sessionId = controller.getCurrentSessionId();
                    // Without an open session the event is dropped with a warning.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata metadata = new EventMetadata(sessionId, seconds, (Map) secondArg);
                        ReportingCoordinator coordinator = controller.reportingCoordinator;
                        coordinator.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        // The thread recorded is the one running this task, captured before the
                        // timestamp.
                        coordinator.persistEvent((Throwable) this.firstArg, currentThread, "error", metadata, false);
                    }
                }
                return;
            }
            case 2: {
                Bundle bundle = (Bundle) secondArg;
                // Cases 2, 8, 9 and 10 only cast the stored objects and pass them to a static
                // helper, with the target first.
                CustomTabLoginMethodHandler.e((CustomTabLoginMethodHandler) this.target, (LoginClient.Request) firstArg, bundle);
                return;
            }
            case 3: {
                // Hands the callback the call held by the forwarding target, together with the
                // stored throwable.
                ExecutorCall caller = (ExecutorCall) ((ForwardingCallback) this.target).call;

                ((Callback) firstArg).onFailure(caller, (Throwable) secondArg);
                return;
            }
            case 4: {
                ExecutorCall caller2 = (ExecutorCall) ((ForwardingCallback) this.target).call;
                // A canceled delegate turns even a ready response into a failure with IOException
                // "Canceled".
                if (caller2.delegate.isCanceled()) {
                    ((Callback) firstArg).onFailure(caller2, new IOException("Canceled"));
                } else {
                    ((Callback) firstArg).onResponse(caller2, (NamedFile) secondArg);
                }
                return;
            }
            case 5: {
                androidx.fragment.app.f effectsController = (androidx.fragment.app.f) this.target;
                // The Kotlin checks throw if either the target or the info is null.
                Intrinsics.checkNotNullParameter(effectsController, "this$0");

                androidx.fragment.app.d animationInfo = (androidx.fragment.app.d) secondArg;
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                ViewGroup viewGroup = effectsController.a;
                View firstArg = (View) this.firstArg;
                // The view transition ends on the container before animationInfo.a() runs.
                viewGroup.endViewTransition(firstArg);
                animationInfo.a();
                return;
            }
            case 6: {
                final DrawableLoader loader = (DrawableLoader) this.target;
                final SchedulerHub initCallback = (SchedulerHub) firstArg;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) secondArg;
                // Any Throwable from finding or loading the font config, including the
                // missing-provider error, reports onFailed and shuts the executor down.
                loader.getClass();
                try {
                    FontConfig fl = CoroutineBuilders.create(loader.context);
                    if (fl != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) fl.metadataLoader;
                        // The executor is set under the loader's lock before loading starts.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        // On success the executor is not shut down here; ShutdownObserver receives
                        // it along with the callback.
                        fl.metadataLoader.load(new ShutdownObserver(initCallback, threadPoolExecutor));
                        return;
                    }
                    // A null config becomes an exception that the catch below reports.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    initCallback.onFailed(throwable);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 7: {
                Intent intent = (Intent) firstArg;
                final TaskCompletionSource2 tcs = (TaskCompletionSource2) secondArg;
                final IntentHandlerService service = (IntentHandlerService) this.target;
                service.getClass();
                try {
                    service.handleIntent(intent);
                } finally {
                    // The task is completed even when handleIntent throws, and the exception still
                    // leaves run.
                    tcs.setResult(null);
                }
                return;
            }
            case 8:
                InAppPurchaseAutoLogger.c(
                        (DataHolder) this.target,
                        (InAppPurchaseUtils.BillingClientVersion)this.firstArg,
                        (Context)this.secondArg
                );

                return;
            case 9: {
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) this.firstArg;
                MediaSourceEventListener.MediaLoadData mediaLoadData = (MediaSourceEventListener.MediaLoadData) secondArg;
                MediaSourceEventListener.EventDispatcher.a((MediaSourceEventListener.EventDispatcher) this.target, mediaSourceEventListener, mediaLoadData);
                return;
            }
            case 10: {
                LoginClient.Request request = (LoginClient.Request) firstArg;
                Bundle bundle = (Bundle) secondArg;
                NativeAppLoginMethodHandler.e((NativeAppLoginMethodHandler) this.target, request, bundle);
                return;
            }
            default: {
                // Any caseIndex not listed, including negative ones, passes the stored token,
                // completion source and callable to Task.Companion.d.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.firstArg;
                Callable callable = (Callable)this.secondArg;
                Task.Companion.d((CancellationToken) this.target, taskCompletionSource, callable);
                return;
            }
        }
    }
}
