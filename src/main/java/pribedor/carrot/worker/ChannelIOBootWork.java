package pribedor.carrot.worker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;

import java.util.Objects;

import unnamed.AppContext;
import unnamed.ChannelBootFunction;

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

        // When the key is empty or missing, the work succeeds at once without boot work.
        if (TextUtils.isEmpty(pluginKey)) {
            bootChain = Single.just(ListenableWorker.Result.success());
        } else {
            // The input data is read when the work subscribes. Function 0 turns it into the boot
            // config of the parcelled user (none without a user), function 1 turns a failure into
            // no config, and boot runs the plugin's boot with the config.
            Single deferredBoot = Single.fromCallable(this::getInputData);
            Maybe mappedBoot = deferredBoot.flatMapMaybe(
                    new ChannelBootFunction(this, 0)
            );
            Maybe listenedBoot = mappedBoot.onErrorResumeNext(
                    new ChannelBootFunction(this, 1)
            );
            Maybe switchedBoot = listenedBoot.flatMapSingle(
                    config -> boot((BootConfig) config)
            );
            ListenableWorker.Result defaultItem = ListenableWorker.Result.success();
            Objects.requireNonNull(defaultItem, "defaultItem is null");
            // Without a config (no user, plugin not initialized) the work succeeds with nothing
            // booted.
            Single wrappedBoot = switchedBoot.defaultIfEmpty(defaultItem);
            bootChain = wrappedBoot;
        }
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        return bootChain;
    }

    /**
     * Boots the chat plugin with config; the work succeeds when the boot did, and fails otherwise.
     */
    public final Single<ListenableWorker.Result> boot(BootConfig config) {
        return Single.create(emitter -> ChannelIO.boot(config, status -> emitter.onSuccess(
                status == BootStatus.SUCCESS ? ListenableWorker.Result.success() : ListenableWorker.Result.failure())));
    }
}
