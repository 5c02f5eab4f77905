/*
 * Runs one of two jobs on a measurement runtime, chosen by action. The reset path cancels and
 * restarts the engagement timer, clears the identity store and the persisted session, consent and
 * cached values, and records timeMillis as the reset time. It then rebuilds app info, disconnects,
 * wipes the local store, queues a ServiceTask for when the service client reconnects, resets the
 * session monitor and requests the instance id again. The previous inactive state is captured
 * early and restored afterwards.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final int action;
    public final long timeMillis;
    public final AnalyticsFrontend frontend;

    public SessionTimeoutTask(AnalyticsFrontend frontend, long timeMillis, int action) {
        this.action = action;
        this.timeMillis = timeMillis;
        this.frontend = frontend;
    }

    @Override
    public final void run() {
        // action 0 stores the session timeout; any other value resets the analytics data
        switch (this.action) {
            case 0:
                {
                    MeasurementRuntime runtime = (MeasurementRuntime) this.frontend.runtime;
                    PersistedPrefs prefs = runtime.prefs;
                    MeasurementRuntime.checkPrefs(prefs);
                    LongPref timeoutPref = prefs.sessionTimeout;
                    long duration = this.timeMillis;
                    timeoutPref.set(duration);
                    Logger logger = runtime.logger;
                    MeasurementRuntime.checkLogger(logger);
                    Long boxedDuration = duration;
                    logger.verbose.logValue(boxedDuration, "Session timeout duration set");
                    return;
                }
            default:
                {
                    AnalyticsFrontend frontend = this.frontend;
                    frontend.ensureOnWorker();
                    frontend.ensureInitialized();
                    MeasurementRuntime runtime = (MeasurementRuntime) frontend.runtime;
                    Logger logger = runtime.logger;
                    MeasurementRuntime.checkLogger(logger);
                    logger.verbose.log("Resetting analytics data (FE)");
                    SessionTracker sessionTracker = runtime.sessionTracker;
                    MeasurementRuntime.checkComponent(sessionTracker);
                    sessionTracker.ensureOnWorker();
                    // The pending timer task is cancelled before its start and last times are
                    // rewritten.
                    EngagementTimer timer = sessionTracker.timer;
                    ((DelayedTask) timer.task).cancel();
                    MeasurementRuntime ownerRuntime = (MeasurementRuntime) ((SessionTracker) timer.owner).runtime;
                    long elapsedRealtime;
                    // With the resetTiming flag on, both times restart at the current
                    // elapsed-realtime clock; otherwise both become 0.
                    if (ownerRuntime.config.isFlagEnabled(null, Flags.resetTiming)) {
                        elapsedRealtime = SystemClock.elapsedRealtime();
                        timer.startTime = elapsedRealtime;
                    } else {
                        timer.startTime = 0L;
                        elapsedRealtime = 0L;
                    }
                    timer.lastTime = elapsedRealtime;
                    runtime.identityStore().clear();
                    // Captured before prefs are cleared, then written back through setInactive
                    // when the config has no override, and always to frontend.inactive, so the
                    // activity state carries across the reset.
                    boolean inactive = !runtime.isActive();
                    PersistedPrefs prefs = runtime.prefs;
                    MeasurementRuntime.checkPrefs(prefs);
                    prefs.resetTimestamp.set(this.timeMillis);
                    MeasurementRuntime prefsRuntime = (MeasurementRuntime) prefs.runtime;
                    PersistedPrefs currentPrefs = prefsRuntime.prefs;
                    MeasurementRuntime.checkPrefs(currentPrefs);
                    // cachedId is set to null only when it currently holds a non-empty value.
                    if (!TextUtils.isEmpty(currentPrefs.cachedId.get())) {
                        prefs.cachedId.set(null);
                    }
                    prefs.sessionStart.set(0L);
                    prefs.sessionEngagement.set(0L);
                    if (!prefsRuntime.config.hasOverride()) {
                        prefs.setInactive(inactive);
                    }
                    prefs.cachedConsent.set(null);
                    prefs.consentTimestamp.set(0L);
                    prefs.cachedBundle.set(null);
                    ServiceClient client = runtime.serviceClient();
                    client.ensureOnWorker();
                    client.ensureInitialized();
                    // App info is built before the disconnect and the local-store reset, so the
                    // queued ServiceTask carries it when runWhenConnected runs it.
                    AppInfo appInfo = client.buildAppInfo(false);
                    client.disconnect();
                    ((MeasurementRuntime) client.runtime).localStore().resetData();
                    client.runWhenConnected(new ServiceTask(client, appInfo, 0));
                    MeasurementRuntime.checkComponent(sessionTracker);
                    sessionTracker.monitor.reset();
                    frontend.inactive = inactive;
                    // Finishes by asking the service client for the instance id with a new, empty
                    // AtomicReference.
                    runtime.serviceClient().fetchInstanceId(new AtomicReference<>());
                    return;
                }
        }
    }
}
