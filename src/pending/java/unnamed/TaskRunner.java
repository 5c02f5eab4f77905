package unnamed;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dordavel.com.google.android.exoplayer2.Format;
import com.dordavel.com.google.android.exoplayer2.audio.AudioRendererEventListener;

import io.channel.plugin.android.feature.chat.view.ExpandableTextBannerView;
import io.channel.plugin.android.feature.chat.view.ExpandableTextView;
import io.channel.plugin.android.feature.chat.viewholder.HandlingButtonHolder;
import io.channel.plugin.android.model.api.WorkflowButton;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlinx.coroutines.android.HandlerContext;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.MainActivity;

/**
 * Runnable that dispatches on kind, casting target and argument to the types that kind expects. A
 * mismatched pair fails with ClassCastException when run.
 */
public final class TaskRunner implements Runnable {

   public final Object target;
   public final Object argument;
   public final int kind;





   public TaskRunner(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }



   // Runs the action selected by kind with the stored target and argument.
   public void run() {
      // This first switch handles kinds 13 to 26 and returns. Any other kind falls through to the
      // second switch.
      switch(kind) {
         case 14:
            ((SettingsStore) this.target).putBoolean((String) this.argument, false);
            return;
         case 25:
            GraphRequest.Companion.b((ArrayList) this.target, (GraphRequestBatch) this.argument);
            return;
         case 26:
            HandlerContext.A((HandlerRegistry) this.target, (HandlerContext) this.argument);
            return;
         case 24:
            // Failures from fetching the value go to the callback as an exception instead of
            // escaping run().
            ResultCallback tokenCallback = (ResultCallback) this.argument;
            FirebaseMessaging messaging = (FirebaseMessaging) this.target;
            try {
               tokenCallback.setResult(messaging.a());
            } catch (Exception ex2) {
               tokenCallback.setException(ex2);
            }
            return;
         case 23:
            FetchedAppSettingsManager.a((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target, (FetchedAppSettings) this.argument);
            return;
         case 22:
            ((IntentHandler) this.target).handle((Intent) this.argument);
            return;
         case 21:
            FacebookSdk.i((Context) this.target, (String) this.argument);
            return;
         case 20:
            ExpandableTextBannerView.b((ExpandableTextView) this.target, (ExpandableTextBannerView) this.argument);
            return;
         case 18:
            androidx.fragment.app.e transitionInfo = (TransitionEffectInfo) this.target;
            androidx.fragment.app.B operation = (androidx.fragment.app.B) this.argument;
            transitionInfo.a();
            if (Log.isLoggable("FragmentManager", 2)) {
               operation.toString();
            }
            return;
         case 17:
            ViewBoundsHelper.setClipBounds((View) this.target, (Rect) this.argument);
            return;
         case 16:
            // The priority and any thread policy are applied before the wrapped runnable starts,
            // so it runs under both. A null policy leaves the current one in place.
            ThreadPolicyConfig config = (ThreadPolicyConfig) this.target;
            android.os.Process.setThreadPriority(config.priority);
            StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
            if (threadPolicy != null) {
               StrictMode.setThreadPolicy(threadPolicy);
            }
            ((Runnable) this.argument).run();
            return;
         case 15:
            DeviceInfo2 deviceInfo = (DeviceInfo2) this.target;
            String newId = (String) this.argument;
            DeviceIdHolder idHolder = deviceInfo.controller.idHolder;
            // The value is sanitized with a 1024 limit before the comparison, so the check sees
            // what would be stored.
            String sanitized = StringLimits.sanitize(1024, newId);
            AtomicMarkableReference idReference = (AtomicMarkableReference) idHolder.deviceIdRef;
            // The compare and the set happen under one lock, so two concurrent updates cannot both
            // see the old value. An equal value, or null against null, returns without marking or
            // dispatching.
            synchronized (idReference) {
               String current = (String) ((AtomicMarkableReference) idHolder.deviceIdRef).getReference();
               boolean unchanged = false;
               if (sanitized == null) {
                  if (current == null) {
                     unchanged = true;
                  }
               } else {
                  unchanged = sanitized.equals(current);
               }
               if (unchanged) {
                  return;
               }
               ((AtomicMarkableReference) idHolder.deviceIdRef).set(sanitized, true);
            }
            ((SerialWorker) ((WorkerPool) idHolder.workers).worker).submit(new DispatchTask(23, idHolder));
            return;
         case 13:
            PendingValues pendingValues = (PendingValues) this.target;
            LazyValue lazy = (LazyValue) this.argument;
            // Until values exists, items are queued in pending. After that they are resolved and
            // added directly.
            synchronized (pendingValues) {
               if (pendingValues.values == null) pendingValues.pending.add(lazy);
               else pendingValues.values.add((Object) lazy.get());
               return;
            }
      }
      switch (kind) {
         case 12:
            DeferredProvider provider = (DeferredProvider) this.target;
            LazyValue lazyValue = (LazyValue) this.argument;
            // The provider accepts exactly one value. A second call throws.
            boolean provided = provider.value != DeferredProvider.UNSET;
            if (!provided) {
               PendingCallback callback;
               // The callback is taken and cleared under the lock, then invoked outside it.
               synchronized (provider) {
                  callback = provider.pendingCallback;
                  provider.pendingCallback = null;
                  provider.value = (Object) lazyValue;
               }
               callback.onResult((Object) lazyValue);
               return;
            }
            throw new IllegalStateException("provide() can be called only once.");
         case 11:
            BackInvokerHelper._access$addObserverForBackInvoker((androidx.fragment.app.r) this.target, (BackPressHelper) this.argument);
            return;
         case 10:
            CodelessLoggingEventListener.a((Bundle) this.argument, (String) this.target);
            return;
         case 9:
            TextWatcherAdapter textWatcher = (TextWatcherAdapter) this.target;
            String s = ((Editable) this.argument).toString();
            CartConfirmPresenter presenter = ((PresenterHolder) textWatcher.owner).presenter;
            if (presenter != null) {
               presenter.selectedKey = s;
            }
            return;
         case 8:
            CartConfirmActivity cartConfirmActivity = (CartConfirmActivity) this.target;
            final Long oid = (Long) this.argument;
            final int INITIAL_VALUE = CartConfirmActivity.INITIAL_VALUE;
            Bundle bundle = new Bundle();
            AppContext.analytics.events.logEvent("purchase", bundle);
            cartConfirmActivity.disposables.dispatch(NavigationRequest.REQUEST_OPEN_ORDER_DETAIL, oid);
            return;
         case 7:
            final CartConfirmActivity cartConfirmActivity2 = (CartConfirmActivity) this.target;
            final Object next = this.argument;
            final int INITIAL_VALUE2 = CartConfirmActivity.INITIAL_VALUE;
            // Only a Long result navigates. Any other value is ignored.
            if (next instanceof Long) {
               final Long orderId = (Long) next;
               Intent intent = MainActivity.createIntent((Context) cartConfirmActivity2);
               // These are the standard clear-top and single-top flags, so an existing main screen
               // is reused instead of stacked.
               intent.addFlags(0x04000000);
               intent.addFlags(0x20000000);
               intent.putExtra("dvr", orderId);
               cartConfirmActivity2.startActivity(intent);
               cartConfirmActivity2.finishAfterTransition();
               return;
            }
            return;
         case 6:
            AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.argument);
            return;
         case 5:
            DerWriterSink sslWriter = (DerWriterSink) this.target;
            Context context = (Context) this.argument;
            AppContext.analytics.tracker.flush();
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (Integer.parseInt(Build.VERSION.SDK) < 8) {
               activityManager.restartPackage(context.getPackageName());
               android.os.Process.killProcess(android.os.Process.myPid());
            } else {
               activityManager.restartPackage(context.getPackageName());
               android.os.Process.killProcess(android.os.Process.myPid());
               new RestartThread(1, context).start();
            }
            sslWriter.closed = false;
            return;
         case 4:
            AppEventsLoggerImpl logger = (AppEventsLoggerImpl) this.argument;
            AppEventsLoggerImpl.Companion.a((Context) this.target, logger);
            return;
         case 3:
            AppEventQueue.d((AccessTokenAppIdPair) this.target, (SessionEventsState) this.argument);
            return;
         case 2:
            AppEventQueue.b((AccessTokenAppIdPair) this.target, (AppEvent) this.argument);
            // Kinds 2 and 27 use break, which also ends run().
            break;
         case 1:
            Releasable releasable = (Releasable) this.target;
            Runnable runnable1 = (Runnable) this.argument;
            // The release runs even when the runnable throws.
            try {
               runnable1.run();
            } finally {
               releasable.release();
            }
            return;
         case 0:
            AccessTokenManager.b((AccessTokenManager) this.target, (AccessToken.AccessTokenRefreshCallback) this.argument);
            return;
         // Any kind not listed, such as 29 or a negative value, finishes the job without
         // rescheduling.
         default:
            int schedulerValue = JobInfoSchedulerService.a;
            ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
            return;
         case 19:
            Callable callable = (Callable) this.target;
            TaskCallback taskCallback = (TaskCallback) this.argument;
            CompletionSource source = (CompletionSource) taskCallback.completionSource;
            try {
               // Exceptions from the call complete the source with an exception.
               Object call = callable.call();
               source.setResult(call);
            } catch (Exception ex) {
               source.setException(ex);
            }
            return;
         case 27:
            WorkflowButton button = (WorkflowButton) this.argument;
            HandlingButtonHolder.b((HandlingButtonHolder) this.target, button);
            break;
         case 28:
            ResultCallback resultCallback = (ResultCallback) this.argument;
            TokenSupplier tokenSupplier = (TokenSupplier) this.target;
            try {
               Object accessTokenResult = tokenSupplier.getToken();
               resultCallback.setResult(accessTokenResult);
            } catch (Exception ex2) {
               resultCallback.setException(ex2);
            }
            return;
      }
   }

   /**
    * Always produces kind 17. The helper argument is not stored.
    */
   public TaskRunner(ViewBoundsHelper helper, View view, Rect bounds) {
      this.kind = 17;
      this.target = view;
      this.argument = bounds;
   }
}
