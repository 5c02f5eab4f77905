/*
 * A Runnable with two jobs, chosen by the constructor used. The HTTP constructor sets mode 1, and
 * run then hands the stored URL, status, error, body and headers to the listener. The logger
 * constructor sets mode 0, and run formats a tagged log line and keeps one sampled line in
 * SharedPreferences with a running count. The process type and client version are worked out once
 * and cached on the AppLogger.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class ThrottledLogTask implements Runnable {
    public final int mode;
    /**
     * Log level in mode 0, HTTP status code in mode 1.
     */
    public final int index;
    public final String url;
    public final Object payloadA;
    public final Object payloadB;
    public final Object payloadC;
    /**
     * The AppLogger in mode 0, the header map in mode 1.
     */
    public final Object owner;

    public ThrottledLogTask(String url, HttpResponseListener listener, int statusCode, IOException error,
                            byte[] body, Map headers) {
        this.mode = 1;
        RdnSequenceBuilder.checkNotNull(listener);
        this.payloadA = listener;
        this.index = statusCode;
        this.payloadB = error;
        this.payloadC = body;
        this.url = url;
        this.owner = headers;
    }

    public ThrottledLogTask(AppLogger owner, int logLevel, String throttleKey, Object formatArg,
                            Object messageArg, Object content) {
        this.mode = 0;
        this.index = logLevel;
        this.url = throttleKey;
        this.payloadA = formatArg;
        this.payloadB = messageArg;
        this.payloadC = content;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
        case 0:
            AppLogger logger = (AppLogger) owner;
            PersistedConfig config = ((AppRuntime) logger.runtime).persistedConfig;
            // The config must be set up before its initialized flag is read.
            AppRuntime.verifyInitialized(config);

            if (config.initialized) {
                // 0 means the process type is not yet known; once set to 'C' or 'c' this block is
                // skipped.
                if (logger.processType == 0) {
                    ProcessChecker processCheck = ((AppRuntime) logger.runtime).processChecker;
                    // Double-checked locking: the outer test skips the lock once the answer is
                    // cached, and the inner test stops a second thread from computing it again.
                    if (processCheck.isMainProcess == null) {
                        synchronized (processCheck) {
                            if (processCheck.isMainProcess == null) {
                                AppRuntime app = (AppRuntime) processCheck.runtime;
                                ApplicationInfo applicationInfo = app.context.getApplicationInfo();
                                String currentProcess = SessionAwaiter.getCurrentProcessName();
                                // With no ApplicationInfo the answer stays null; a null process
                                // name counts as not the main process.
                                if (applicationInfo != null) {
                                    String processName = applicationInfo.processName;
                                    processCheck.isMainProcess = processName != null && processName.equals(currentProcess);
                                }

                                // When no answer was found, this falls back to the main process
                                // and records an error.
                                if (processCheck.isMainProcess == null) {
                                    processCheck.isMainProcess = Boolean.TRUE;
                                    AppLogger logger2 = app.logger;
                                    AppRuntime.verifyLoggerInitialized(logger2);
                                    logger2.errorLog.log("My process not in the list of running processes");
                                }
                            }
                        }
                    }

                    // 'C' marks the main process, 'c' any other process
                    if (processCheck.isMainProcess) {
                        logger.processType = 'C';
                    } else {
                        logger.processType = 'c';
                    }
                }

                // A negative version means it is unset; after loadClientVersion a fixed value is
                // stored, so later calls skip this.
                if (logger.clientVersion < 0L) {
                    ((AppRuntime) logger.runtime).processChecker.loadClientVersion();
                    logger.clientVersion = 119002L;
                }

                // index must be 0 to 8 or charAt throws; the letters sit at the android.util.Log
                // level values, so Log.ERROR (6) gives 'E'.
                char level = "01VDIWEA?".charAt(this.index);
                char type = logger.processType;
                long time = logger.clientVersion;
                String url = this.url;
                String message = AppLogger.formatMessage(true, url, this.payloadA, this.payloadB, this.payloadC);
                // For an error logged in the main process the prefix reads "2EC119002", then ":"
                // and the formatted message follow.
                String value = StringFormatter.concat((new StringBuilder()).append("2").append(level).append(type).append(time), ":", message);

                // Caps the stored line at 1024 characters.
                if (value.length() > 1024) {
                    value = value.substring(0, 1024);
                }

                SampledLogEntry persistableEntry = config.sampledLog;
                // Without a sample slot the line is built but not kept.
                if (persistableEntry != null) {
                    PersistedConfig persistedConfig = (PersistedConfig)persistableEntry.config;
                    ((PersistedConfig)persistableEntry.config).ensureReady();
                    // A start time of 0 means the sample was never started, so reset runs before
                    // the count is read.
                    if (((PersistedConfig)persistableEntry.config).getPreferences().getLong((String)persistableEntry.startKey, 0L) == 0L) {
                        persistableEntry.reset();
                    }

                    if (value == null) {
                        value = "";
                    }

                    SharedPreferences prefs = persistedConfig.getPreferences();
                    long count = prefs.getLong((String)persistableEntry.countKey, 0L);

                    // The first line after a reset is always kept, with count 1.
                    if (count <= 0L) {
                        SharedPreferences.Editor editor = persistedConfig.getPreferences().edit();
                        editor.putString((String)persistableEntry.valueKey, value);
                        editor.putLong((String)persistableEntry.countKey, 1L);
                        editor.apply();
                    } else {
                        // Each logged value replaces the stored one with probability 1/count
                        RandomProvider random = ((AppRuntime) persistedConfig.runtime).randomProvider;
                        AppRuntime.verifyInitialized(random);
                        // Clearing the sign bit gives a value from 0 to Long.MAX_VALUE.
                        long randomValue = random.getRandom().nextLong() & Long.MAX_VALUE;
                        ++count;
                        // With a stored count of 3, count becomes 4 and the threshold is
                        // Long.MAX_VALUE / 4.
                        long threshold = Long.MAX_VALUE / count;
                        SharedPreferences.Editor updater = persistedConfig.getPreferences().edit();
                        
                        if (randomValue < threshold) {
                            updater.putString((String)persistableEntry.valueKey, value);
                        }

                        // The count rises even when the stored line is kept.
                        updater.putLong((String)persistableEntry.countKey, count);
                        updater.apply();
                    }
                }
            } else {
                Log.println(Log.ERROR, logger.getLogTag(), "Persisted config not initialized. Not logging error/warn");
            }
            return;
        // Mode 1 passes the response straight to the listener, with the header map held in owner.
        default:
            ((HttpResponseListener)this.payloadA).onResponse(this.url, this.index, (IOException)this.payloadB, (byte[])this.payloadC, (Map)this.owner);
        }
    }
}
