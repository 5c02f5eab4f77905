/*
 * Packs many unrelated callbacks into one class. It implements several callback interfaces, and
 * the kind number picks what each entry point does with target. Each branch casts target, and
 * usually the incoming value, to the types that branch expects, so a kind must be paired with a
 * matching target or the cast throws ClassCastException. The two final fields are the only state,
 * and no entry point changes them. Apart from onCancel, every method switches on kind, and any
 * kind a method does not list falls to that method's default branch.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.manager.TypingManager;
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;
import com.dordavel.channel.plugin.android.view.toast.SocketErrorToast;
import com.annimon.stream.function.Consumer;
import rx.functions.Action1;

import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView;
import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem;
import io.channel.plugin.android.view.base.ChProgressBar;
import io.channel.plugin.android.view.video.YouTubePlayerView;
import io.objectbox.BoxStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class MultiplexedCallback implements SynchronizedWork, Action1, SignalHandler, io.reactivex.rxjava3.functions.Consumer, Consumer, TaskListener, ResultCallback {
    /**
     * Selects the branch. accept handles 3; call handles 1, 5, 6, 7, 8, 12, 15 and 16; onResult
     * handles 14 and 17; execute handles 9, 10 and 11; handleTask handles 0. Every other value
     * takes that method's default branch.
     */
    public final int kind;
    /**
     * The object each branch acts on. Its runtime type must match what the chosen kind casts it
     * to.
     */
    public final Object target;

    public MultiplexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        // Kind 3 runs work on the holder's BoxStore inside a single transaction. Every other kind
        // treats target as a text buffer.
        switch (this.kind) {
            case 3:
                final String s = (String) o;
                final TagDatabase boxStoreHolder = (TagDatabase) this.target;
                // Calling getClass() on a null holder throws NullPointerException before any
                // transaction starts.
                boxStoreHolder.getClass();
                // Bundles the holder and the string so that runInTx executes them as one
                // transaction.
                final ViewEventRunnable viewEventRunnable = new ViewEventRunnable(10, boxStoreHolder, s);
                ((BoxStore) boxStoreHolder.boxStore).runInTx(viewEventRunnable);
                return;
            // Both target and the argument must be SpannableStringBuilder instances. The argument
            // is appended to target in place.
            default:
                ((SpannableStringBuilder) this.target).append((SpannableStringBuilder) o);
        }
    }

    @Override
    public void call(final Object o) {
        // Each listed kind passes target and the emitted value to a static helper on the target's
        // class. Any unlisted kind reaches the YouTubePlayerView helper, which receives the value
        // uncast.
        switch (this.kind) {
            case 1:
                SocketErrorToast.a((View) this.target, (SocketStatus) o);
                break;
            case 16:
                WelcomeChatCardView.a((WelcomeChatCardView) this.target, (WelcomeMessageContentItem) o);
                break;
            case 15:
                WatchedEditText.a((WatchedEditText) this.target, (Language) o);
                break;
            case 12:
                UserMessageTextView.c((UserMessageTextView) this.target, (BubbleColorSet) o);
                break;
            case 8:
                UploadStateHolder.c((UploadStateHolder)this.target, (UploadCountProgress) o);
                break;
            case 7:
                // Unboxing a null emission throws NullPointerException before setProgress runs.
                final int intValue = (Integer)o;
                ((ChProgressBar)this.target).setProgress(intValue);
                break;
            case 6:
                TypingManager.a((Typing) this.target, (Long) o);
                break;
            case 5:
                TimeUtils.a((TimeUtils.OnWaitSuccessListener) this.target, (Integer) o);
                break;
            default:
                YouTubePlayerView.c((YouTubePlayerView) this.target, o);
        }
    }

    @Override
    public void onResult(final TaskHandle task) {
        // The task argument is never read. Kind 14 finishes the intent, and kind 17 completes the
        // holder's source with a null result. Any other kind cancels the future without
        // interrupting it if it is already running.
        switch (this.kind) {
            case 14:
                IntentHelper.finish((Intent) this.target);
                break;
            case 17:
                ((CompletionHolder) this.target).source.setResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
        }
    }

    @Override
    public Object execute() {
        // In case 9, o is reused to hold the query result returned from inside the transaction.
        Object o = this.target;
        switch (this.kind) {
            case 9:
                // Case 9 reads every dropped-event row grouped by source and reason. The record
                // starts with an empty item list and an empty label, and it is handed to the row
                // callback together with the map.
                final TaskExecutor metricsStore = (TaskExecutor) (MetricsSource) o;
                metricsStore.getClass();
                final int mode = MetricsResult.DEFAULT;
                final DataRecord record = new DataRecord();
                record.header = null;
                final ArrayList entries = new ArrayList();
                record.items = entries;
                record.footer = null;
                record.label = "";
                final HashMap map = new HashMap();
                final SQLiteDatabase metricsDatabase = metricsStore.getDatabase();
                // setTransactionSuccessful is called only after the read succeeds. If withCursor
                // throws, the finally block ends the transaction without it, and the transaction
                // rolls back.
                metricsDatabase.beginTransaction();
                try {
                    o = (MetricsResult) TaskExecutor.withCursor(metricsDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new MultiTaskFunction(metricsStore, map, record, 18));
                    metricsDatabase.setTransactionSuccessful();
                    return o;
                } finally {
                    metricsDatabase.endTransaction();
                }
            // Clearing the dropped-event table and stamping the upload time share one transaction,
            // so either both changes apply or neither does.
            case 11:
                final TaskExecutor uploadStore = (TaskExecutor) ((UploadTask) o).eventStore;
                final SQLiteDatabase sqLiteDatabase = uploadStore.getDatabase();
                sqLiteDatabase.beginTransaction();
                try {
                    sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is concatenated into the SQL as a plain long literal.
                    sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime()).execute();
                    sqLiteDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    sqLiteDatabase.endTransaction();
                }
            // Events older than maxAgeMs are counted per transport and then deleted. For example,
            // now=1,000,000 and maxAgeMs=600,000 give cutoff=400,000, so rows with timestamp_ms
            // below 400,000 go.
            case 10:
                final TaskExecutor taskExecutor = (TaskExecutor) (EventCleanup) o;
                final long cutoff = taskExecutor.clock.getTime() - taskExecutor.config.maxAgeMs;
                final SQLiteDatabase eventsDatabase = taskExecutor.getDatabase();
                eventsDatabase.beginTransaction();
                try {
                    // Both the count query and the delete use this array, so they apply the same
                    // cutoff within one transaction.
                    final String[] args = { String.valueOf(cutoff) };
                    TaskExecutor.withCursor(eventsDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new MultiCallbackAdapter(27, taskExecutor));
                    final int delete = eventsDatabase.delete("events", "timestamp_ms < ?", args);
                    eventsDatabase.setTransactionSuccessful();
                    // Returns the number of deleted rows as a boxed Integer.
                    return delete;
                } finally {
                    eventsDatabase.endTransaction();
                }
            // Loads items from storage inside a transaction, then uploads each one in turn. The
            // method returns null.
            default:
                for (final Fc next : (Iterable<Fc>) ((TaskExecutor)((BoundExecutorImpl)o).storage).inTransaction(new TaggedFunction(26))) {
                    ((BoundExecutorImpl)o).uploader.upload(next, 1, false);
                }
                break;
        }
        return null;
    }

    @Override
    public Object handleTask(final TaskHandle task) {
        // Kind 0 returns Boolean true when the task succeeded and false when it failed. Any other
        // kind counts down the latch and returns null.
        switch (this.kind) {
            case 0:
                boolean sent = true;
                final ReportSender sender = (ReportSender) this.target;
                sender.getClass();
                if (task.isSuccessful()) {
                    final CrashReport report = (CrashReport) task.getResult();
                    final String tag = "FirebaseCrashlytics";
                    final String identifier = report.identifier;
                    Log.isLoggable(tag, 3);
                    final File reportFile = report.file;
                    final String s = "Crashlytics could not delete report file: ";
                    // A failed file deletion is only logged as a warning. The result still stays
                    // true, because the report itself was sent.
                    if (reportFile.delete()) {
                        reportFile.getPath();
                        Log.isLoggable(tag, 3);
                    }
                    else {
                        final String tag2 = tag;
                        final StringBuilder sb = new StringBuilder(s);
                        sb.append(reportFile.getPath());
                        Log.w(tag2, sb.toString(), (Throwable) null);
                    }
                }
                else {
                    // On failure, the task's exception is logged with the warning and the method
                    // reports false.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    sent = false;
                }
                return sent;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    @Override
    public void onCancel() {
        // kind is not read here. Every instance whose target is not this fragment type fails the
        // cast when cancelled.
        final androidx.fragment.app.B fragment = (androidx.fragment.app.B) this.target;
        Intrinsics.q(fragment, "this$0");
        fragment.a();
    }
}
