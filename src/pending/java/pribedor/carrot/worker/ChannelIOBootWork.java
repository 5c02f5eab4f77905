package pribedor.carrot.worker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;

import java.util.Objects;

import unnamed.TextRenderer;
import unnamed.Constants;
import unnamed.Listener;
import unnamed.MultiActionCallback;
import unnamed.DefaultItem;
import unnamed.Task;
import unnamed.AppContext;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Boots the ChannelIO plugin from the PluginKey manifest metadata, showing the button on the left
 * with offsets 16 and 22.
 */
public class ChannelIOBootWork extends RxWorker {
    public final String pluginKey;
    public final ChannelButtonOption buttonOption;
    public final Single bootChain;

    public ChannelIOBootWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        AppContext.instance.application.serviceLocator.getClass();
        String key;

        // If the package lookup fails or there is no metadata, the key becomes null. The failure
        // is not reported; this work is simply skipped.
        try {
            String packageName = appContext.getPackageName();
            ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            BaseBundle bundle = applicationInfo.metaData;
            key = bundle != null ? bundle.getString("com.dordavel.channel.PluginKey") : null;
        } catch (Exception e) {
            key = null;
        }

        pluginKey = key;
        buttonOption = new ChannelButtonOption(ChannelButtonPosition.LEFT,16.0f, 22.0f);

        // When the key is empty or missing, the EMPTY constant is used, so the worker does no boot
        // work.
        if (TextRenderer.isEmpty(pluginKey)) {
            bootChain = Constants.EMPTY;
        } else {
            // The boot task is deferred until subscription. Listener 0 then handles the result,
            // callback 28 maps it, and listener 1 switches to the follow-up step.
            Single deferredBoot = Single.defer(new Task(2, this));
            Single listenedBoot = deferredBoot.doOnSuccess(
                    new Listener(this, 0)
            );
            Single mappedBoot = listenedBoot.map(
                    new MultiActionCallback(28)
            );
            Maybe switchedBoot = mappedBoot.flatMapMaybe(
                    new Listener(this, 1)
            );
            DefaultItem defaultItem = Constants.DEFAULT;
            Objects.requireNonNull(defaultItem, "defaultItem is null");
            // Constants.DEFAULT is the fallback item for the boot chain; the null check makes
            // construction fail fast if it is missing.
            Single wrappedBoot = switchedBoot.defaultIfEmpty(defaultItem);
            bootChain = wrappedBoot;
        }
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        return bootChain;
    }
}
