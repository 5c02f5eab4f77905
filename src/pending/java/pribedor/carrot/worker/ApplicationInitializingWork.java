package pribedor.carrot.worker;

import com.squareup.moshi.Moshi;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import unnamed.Settings;
import unnamed.ActionDispatcher;
import unnamed.AppGraphHolder;
import unnamed.Defaults;
import unnamed.NotificationAction;
import unnamed.TagDatabase;
import unnamed.MultiActionCallback;
import unnamed.WorkFactory;
import unnamed.Task;
import unnamed.ServiceLocator;
import unnamed.AppContext;
import unnamed.Broadcaster;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Runs application initialisation as a single Rx pipeline. The work result comes from workChain,
 * which wraps a deferred task and the data and notify steps.
 */
public class ApplicationInitializingWork extends RxWorker {
    public final Broadcaster broadcaster;
    public final AppGraphHolder initRepository;
    public final Settings settings;
    public final Moshi appStorage;

    public final Completable initNotifyChain;
    public final Single initDataChain;
    public final Single workChain;

    public ApplicationInitializingWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        ServiceLocator locator = AppContext.instance.application.serviceLocator;
        broadcaster = (Broadcaster) locator.broadcaster.get();
        initRepository = (AppGraphHolder) locator.appGraphProvider.get();
        settings = (Settings) locator.settings.get();
        TagDatabase tagDatabase = (TagDatabase) locator.tagDatabase.get();
        appStorage = (Moshi) locator.sessionProvider.get();
        // Built ahead of time so that the init-complete action can be emitted once the data steps
        // have finished.
        initNotifyChain =
                Completable.fromAction(
                        new NotificationAction("pribedor.carrot.application.NOTIFICATION_INITIALIZE_COMPLETE")
                ).doOnError(
                        new MultiActionCallback(6)
                );

        // Initial data from the API is combined on the settings scheduler. The result then passes
        // through dispatch and WorkFactory steps 0 and 1.
        Single initialDataSource = Single.zip(
                Defaults.create().apply(
                        initRepository.api.getInitialData()
                ),
                settings.scheduler,
                new MultiActionCallback(7)
        );
        ActionDispatcher dispatcher = new ActionDispatcher(17, settings.scheduler, new MultiActionCallback(8));
        Single dispatched = initialDataSource.doOnSuccess(dispatcher);
        WorkFactory dispatchedStep = new WorkFactory(this, 0);
        Single steppedData = dispatched.map(dispatchedStep);
        WorkFactory dataStep = new WorkFactory(this, 1);
        initDataChain = steppedData.onErrorReturn(dataStep);
        // Deferring the task means nothing runs until the worker subscribes through createWork().
        Single deferred = Single.defer(new Task(0, this));
        WorkFactory deferredStep = new WorkFactory(this, 2);
        Single deferredChain = deferred.flatMap(deferredStep);
        WorkFactory workStep = new WorkFactory(this, 3);
        workChain = deferredChain.map(workStep);
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        return workChain;
    }
}
