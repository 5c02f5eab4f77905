/*
 * Runs a WorkManager worker whose whole job is an RxJava Single chain built in the constructor
 * from locator services. createWork returns workChain, which reads the worker's input data and
 * passes it through InitializingFunction steps 2 and 3. The constructor also builds
 * initNotifyChain, an Intent carrying the initialize-complete action. It builds initDataChain too:
 * the initial-data request zipped with settings.scheduler, then passed through steps 0 and 1.
 */
package pribedor.carrot.worker;

import com.squareup.moshi.Moshi;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import unnamed.Settings;
import unnamed.AppGraphHolder;
import unnamed.Defaults;
import unnamed.InitResult;
import unnamed.TagDatabase;
import unnamed.InitializingFunction;
import unnamed.ServiceLocator;
import unnamed.AppContext;
import unnamed.Broadcaster;

import io.reactivex.rxjava3.core.Single;

public class ApplicationInitializingWork extends RxWorker {
    public final Broadcaster broadcaster;
    public final AppGraphHolder initRepository;
    public final Settings settings;
    public final Moshi appStorage;

    public final Single initNotifyChain;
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
        // Each subscription maps the action string to a fresh Intent with that action.
        initNotifyChain =
                Single.just("pribedor.carrot.application.NOTIFICATION_INITIALIZE_COMPLETE").map(Intent::new);

        // Initial data from the API is combined on the settings scheduler. The result then passes
        // through InitializingFunction steps 0 and 1.
        Single<InitResult> initialDataSource = Single.zip(
                Defaults.<pribedor.carrot.network.rest.model.auth.InitResponse>create().apply(
                        initRepository.api.getInitialData()
                ),
                settings.scheduler,
                InitResult::new
        );
        // A failed request still carries the device id, with the error in place of the response.
        Single dispatched = initialDataSource.onErrorResumeNext(
                error -> settings.scheduler.map(deviceId -> new InitResult(deviceId, error)));
        InitializingFunction dispatchedStep = new InitializingFunction(this, 0);
        Single steppedData = dispatched.map(dispatchedStep);
        InitializingFunction dataStep = new InitializingFunction(this, 1);
        // onErrorReturn lets step 1 turn an error from the request or from step 0 into a value, so
        // initDataChain does not fail with that error.
        initDataChain = steppedData.onErrorReturn(dataStep);
        // Deferring the task means nothing runs until the worker subscribes through createWork().
        Single deferred = Single.fromCallable(this::getInputData);
        InitializingFunction deferredStep = new InitializingFunction(this, 2);
        Single deferredChain = deferred.flatMap(deferredStep);
        InitializingFunction workStep = new InitializingFunction(this, 3);
        // The value this chain emits is what WorkManager receives as the work result.
        workChain = deferredChain.map(workStep);
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        // The same Single is returned on every call; because its sources are lazy, each
        // subscription runs the chain again.
        return workChain;
    }
}
