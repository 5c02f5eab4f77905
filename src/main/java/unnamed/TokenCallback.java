/*
 * Serves a push-token WorkManager worker as a Consumer or a Function depending on kind: storing
 * the token from input data, turning a failure into a retry result, or making a Completable that
 * registers a token with the server.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import pribedor.carrot.worker.StoreNotifyTokenWork;

/**
 * The push-token worker's steps; the kind given at construction picks which one runs.
 */
public final class TokenCallback implements Consumer, Function {
    public final int kind;
    public final StoreNotifyTokenWork work;

    public TokenCallback(StoreNotifyTokenWork work, int kind) {
        this.kind = kind;
        this.work = work;
    }

    /**
     * Kind 0: keeps the input token ("t") as the pending token, then registers it at once when the
     * notify flag ("e.n.p.a") is set; otherwise it waits for a later run with the flag.
     */
    @Override
    public void accept(Object obj) {
        Data input = (Data) obj;
        String token = input.getString("t");
        if (token == null) {
            return;
        }
        // The same two ids EntityDeleteTask reads and clears.
        work.tagDatabase.putValue(4026531873L, "1");
        work.tagDatabase.putValue(4026531872L, token);
        if (input.getBoolean("e.n.p.a", false)) {
            // Blocks the worker thread until the registration chain finishes; its error is thrown
            // out of accept.
            work.tokenChain.blockingAwait();
        }
    }

    /**
     * Kind 1 turns a failure into a retry; any other kind registers the given token with the app
     * server.
     */
    @Override
    public Object apply(Object obj) {
        if (kind == 1) {
            Logger2.error((Throwable) obj, "notify token not stored");
            return ListenableWorker.Result.retry();
        }
        final String token = (String) obj;
        // fromAction defers the call: nothing is sent until the Completable is subscribed, and
        // each subscription sends again.
        return Completable.fromAction(() -> new NoticeAction(work.graphHolder).accept(token));
    }
}
