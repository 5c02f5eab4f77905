package pribedor.carrot.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import java.util.HashMap;
import java.util.Objects;

import unnamed.AppGraphHolder;
import unnamed.Empty;
import unnamed.Constants;
import unnamed.TagHolder;
import unnamed.TagDatabase;
import unnamed.Value;
import unnamed.TokenFetcher;
import unnamed.Provider;
import unnamed.Callback;
import unnamed.Request;
import unnamed.InitParams;
import unnamed.DataFetcher;
import unnamed.Worker;
import unnamed.Holder;
import unnamed.Task;
import unnamed.WorkRequest;
import unnamed.ServiceLocator;
import unnamed.AppContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * <p>update token worker</p>
 */
public class StoreNotifyTokenWork extends RxWorker {
    public final AppGraphHolder graphHolder;
    public final TagDatabase tagDatabase;
    public final Request notifyRequest;
    public final Request storeRequest;
    public final Request tokenRequest;
    public final Completable tokenChain;
    public final Single workChain;

    public StoreNotifyTokenWork(Context context, WorkerParameters params) {
        super(context, params);
        ServiceLocator locator = AppContext.instance.application.serviceLocator;

        graphHolder = (AppGraphHolder) locator.appGraphProvider.get();
        tagDatabase = (TagDatabase) locator.tagDatabase.get();

        // Reads from the tag database and maps the result, switching to Empty(29) as the follow-up
        // step.
        tokenChain =
                Single.fromCallable(
                                new TagHolder(tagDatabase, 1)
                ).flatMapCompletable(
                        new Empty(29)
                );

        // The three requests share type 11 and differ only in their source: the graph holder, a
        // token fetch from the tag database, or a provider.
        notifyRequest = new Request(11, new Holder(graphHolder));
        storeRequest = new Request(11, new TokenFetcher(3, tagDatabase));
        tokenRequest = new Request(11, new Provider(0));

        Value completionValue = Constants.NULL_VALUE;
        Objects.requireNonNull(completionValue, "completionValue is null");
        // The deferred task is completed through callback 0 and then wrapped with NULL_VALUE;
        // callback 1 runs as the final step of workChain.
        Single completedChain = Single.defer(new Task(7, this))
                .doOnSuccess(new Callback(this, 0))
                .ignoreElement()
                .toSingleDefault(completionValue);

        workChain = completedChain.onErrorReturn(
                new Callback(this, 1)
        );
    }

    /**
     * The input keys "t" and "e.n.p.a" must match whatever keys the worker reads back. The key "t"
     * also matches the extra used by the token broadcast in MessagingService.
     */
    public static WorkRequest buildWorkRequest(String token, boolean notifyFlag) {
        HashMap pairs = new HashMap<>();
        pairs.put("e.n.p.a", notifyFlag);
        pairs.put("t", token);

        InitParams params = new InitParams(pairs);
        // Validation runs before the params are attached, so input the work data cannot hold fails
        // here rather than inside the worker.
        InitParams.validate(params);
        DataFetcher builder = new DataFetcher(StoreNotifyTokenWork.class, 13);
        ((Worker) builder.worker).initParams = params;
        return builder.build();
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        return workChain;
    }
}
