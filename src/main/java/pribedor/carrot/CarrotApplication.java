package pribedor.carrot;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dordavel.channel.plugin.android.ChannelIO;

import java.io.File;

import unnamed.AppContext;
import unnamed.ServiceLocator;

/**
 * The application: registers itself in AppContext and makes the app's one object graph.
 */
public class CarrotApplication extends Application {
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
        serviceLocator = new ServiceLocator(this);
        AppContext appContext = AppContext.instance;
        appContext.application = this;
        appContext.analytics = unnamed.AnalyticsService.getInstance(this);
        // Camera captures go to one file in the cache directory, replaced on each capture.
        appContext.photoStore.captureFile = new File(getCacheDir(), "capture.jpg");
        ChannelIO.initialize(this);
    }
}
