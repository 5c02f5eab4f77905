package pribedor.carrot.worker;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import unnamed.Settings;
import unnamed.ActionDispatcher;
import unnamed.AppGraphHolder;
import unnamed.Session2;
import unnamed.Chain;
import unnamed.Defaults;
import unnamed.Deferred;
import unnamed.NotificationAction;
import unnamed.TagDatabase;
import unnamed.MultiActionCallback;
import unnamed.WorkFactory;
import unnamed.Task;
import unnamed.Combined;
import unnamed.Observable4;
import unnamed.ServiceLocator;
import unnamed.AppContext;
import unnamed.Broadcaster;

/**
 * Runs application initialisation as a single Rx pipeline. The work result comes from workChain,
 * which wraps a deferred task and the data and notify steps.
 */
public class ApplicationInitializingWork extends RxWorker {
    public final Broadcaster broadcaster;
    public final AppGraphHolder initRepository;
    public final Settings settings;
    public final Session2 appStorage;

    public final Chain initNotifyChain;
    public final Chain initDataChain;
    public final Chain workChain;

    public ApplicationInitializingWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        ServiceLocator locator = AppContext.instance.application.serviceLocator;
        broadcaster = (Broadcaster) locator.broadcaster.get();
        initRepository = (AppGraphHolder) locator.appGraphProvider.get();
        settings = (Settings) locator.settings.get();
        TagDatabase tagDatabase = (TagDatabase) locator.tagDatabase.get();
        appStorage = (Session2) locator.sessionProvider.get();
        // Built ahead of time so that the init-complete action can be emitted once the data steps
        // have finished.
        initNotifyChain =
                new Chain(
                        new NotificationAction("pribedor.carrot.application.NOTIFICATION_INITIALIZE_COMPLETE"),
                        new MultiActionCallback(6),
                        1
                );

        // Initial data from the API is combined on the settings scheduler. The result then passes
        // through dispatch and WorkFactory steps 0 and 1.
        Combined initialDataSource = Observable4.combine(
                Defaults.create().apply(
                        initRepository.api.getInitialData()
                ),
                settings.scheduler,
                new MultiActionCallback(7)
        );
        ActionDispatcher dispatcher = new ActionDispatcher(17, settings.scheduler, new MultiActionCallback(8));
        Chain dispatched = new Chain(initialDataSource, dispatcher, 3);
        WorkFactory dispatchedStep = new WorkFactory(this, 0);
        Chain steppedData = new Chain(dispatched, dispatchedStep, 1);
        WorkFactory dataStep = new WorkFactory(this, 1);
        initDataChain = new Chain(steppedData, dataStep, 2);
        // Deferring the task means nothing runs until the worker subscribes through g().
        Deferred deferred = new Deferred(new Task(0, this));
        WorkFactory deferredStep = new WorkFactory(this, 2);
        Chain deferredChain = new Chain(deferred, deferredStep, 0);
        WorkFactory workStep = new WorkFactory(this, 3);
        workChain = new Chain(deferredChain, workStep, 1);
    }

    @Override
    public final Observable4 g() {
        return workChain;
    }
}
