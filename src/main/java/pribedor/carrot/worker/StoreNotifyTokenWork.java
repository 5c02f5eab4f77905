package pribedor.carrot.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import java.util.HashMap;

import unnamed.AppGraphHolder;
import unnamed.EntityDeleteTask;
import unnamed.TagDatabase;
import unnamed.TokenCallback;
import unnamed.ServiceLocator;
import unnamed.AppContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * <p>update token worker</p>
 */
public class StoreNotifyTokenWork extends RxWorker {
    public final AppGraphHolder graphHolder;
    public final TagDatabase tagDatabase;
    public final Completable tokenChain;
    public final Single workChain;

    public StoreNotifyTokenWork(Context context, WorkerParameters params) {
        super(context, params);
        ServiceLocator locator = AppContext.instance.application.serviceLocator;

        graphHolder = (AppGraphHolder) locator.appGraphProvider.get();
        tagDatabase = (TagDatabase) locator.tagDatabase.get();

        // Takes the token still to be sent from the tag database (clearing its pending mark) and
        // registers it; with no pending token nothing is sent.
        tokenChain =
                Maybe.fromCallable(
                                new EntityDeleteTask(tagDatabase, 1)
                ).flatMapCompletable(
                        new TokenCallback(this, 3)
                );

        // The input token is kept as pending first, then sent when the notify flag is set; a
        // failure asks WorkManager to retry later, with the token still pending.
        Single completedChain = Single.fromCallable(this::getInputData)
                .doOnSuccess(new TokenCallback(this, 0))
                .ignoreElement()
                .toSingleDefault(ListenableWorker.Result.success());

        workChain = completedChain.onErrorReturn(
                new TokenCallback(this, 1)
        );
    }

    /**
     * The input keys "t" and "e.n.p.a" must match whatever keys the worker reads back. The key "t"
     * also matches the extra used by the token broadcast in MessagingService.
     */
    public static OneTimeWorkRequest buildWorkRequest(String token, boolean notifyFlag) {
        HashMap pairs = new HashMap<>();
        pairs.put("e.n.p.a", notifyFlag);
        pairs.put("t", token);

        Data params = new Data.Builder().putAll(pairs).build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(StoreNotifyTokenWork.class);
        builder.setInputData(params);
        return builder.build();
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        return workChain;
    }
}
