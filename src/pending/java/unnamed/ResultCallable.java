/*
 * Runs one of three lookups as a Callable, chosen by mode. Mode 0 makes sure the engine is ready
 * and returns the event store entries for a string key. Mode 1 loads a configuration Bundle for
 * the app's package and wraps it in a BundleParcel. Any other mode returns the app instance id, or
 * null after a warning when analytics storage consent is denied.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int mode;
    /**
     * A ServiceStub in modes 0 and 1, an AnalyticsEngine otherwise.
     */
    public final Object holder;
    /**
     * A String key in mode 0, an AppMetadata in the other modes.
     */
    public final Object argument;

    public ResultCallable(int mode, Object holder, Object argument) {
        this.mode = mode;
        this.argument = argument;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        switch (mode) {
        case 0:
            ServiceStub dataHolder = (ServiceStub)holder;
            ((ServiceStub)dataHolder).engine.verifyReady();
            EventStore appInstanceId = ((ServiceStub)dataHolder).engine.eventStore;
            AnalyticsEngine.checkComponent(appInstanceId);
            return appInstanceId.getEntries((String)argument);
        case 1:
            ServiceStub dataHolder2 = (ServiceStub)holder;
            ((ServiceStub)dataHolder2).engine.verifyReady();
            AppMetadata bundle = (AppMetadata)argument;
            Bundle config = ((ServiceStub)dataHolder2).engine.loadBundle(bundle.packageName);
            return new BundleParcel(config);
        default:
            AppMetadata request = (AppMetadata)argument;
            String packageName = request.packageName;
            // The package name must be present before consent can be looked up.
            RdnSequenceBuilder.checkNotNull(packageName);
            AnalyticsEngine appContext = (AnalyticsEngine)holder;
            ConsentState consentSettings = ((AnalyticsEngine)appContext).getConsentState(packageName);
            String appInstanceId2;
            // Both the stored consent for the package and the request's storageConsent setting
            // must grant analytics storage.
            if (consentSettings.isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentState.fromSettings(100, ((AppMetadata)request).storageConsent).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInstanceId2 = ((AnalyticsEngine)appContext).getAppInfo(request).getAppInstanceId();
            } else {
                ((AnalyticsEngine)appContext).getLogger().warningLog.log("Analytics storage consent denied. Returning null app instance id");
                appInstanceId2 = null;
            }
            return appInstanceId2;
        }
    }
}
