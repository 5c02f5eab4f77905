/*
 * The process-wide Application. onCreate creates the main-thread Handler and the ServiceLocator,
 * then publishes itself, the analytics service and the camera capture file through the AppContext
 * singleton before initialising the chat SDK. As a WorkManager Configuration.Provider, it builds
 * that configuration when asked.
 */
package pribedor.carrot;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;

import com.dordavel.channel.plugin.android.ChannelIO;

import java.io.File;

import unnamed.AppContext;
import unnamed.ServiceLocator;

/**
 * The application: registers itself in AppContext and makes the app's one object graph; WorkManager
 * is set up on its first use with the app's configuration.
 */
public class CarrotApplication extends Application implements Configuration.Provider {
    /**
     * Read by the RxJava error handler only to make sure this class is loaded.
     */
    public static int defaultCode;

    public ServiceLocator serviceLocator;
    public Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        // Assigned before AppContext.application is set. Screens that reach serviceLocator through
        // AppContext.instance.application, as the cart screen does, therefore find it ready.
        serviceLocator = new ServiceLocator(this);
        AppContext appContext = AppContext.instance;
        appContext.application = this;
        // Filled in during onCreate, so anything that reads AppContext fields before this runs
        // sees them unset.
        appContext.analytics = unnamed.AnalyticsService.getInstance(this);
        // Camera captures go to one file in the cache directory, replaced on each capture.
        appContext.photoStore.captureFile = new File(getCacheDir(), "capture.jpg");
        // Initialised last, after AppContext is fully populated.
        ChannelIO.initialize(this);
    }

    /** The app's work runs in its main process, named after its package. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
