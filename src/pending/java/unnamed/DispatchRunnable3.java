/*
 * A single Runnable carries many unrelated deferred actions, choosing one by the kind given to the
 * constructor and casting target to the type that action expects. A kind and target must match, or
 * run fails with ClassCastException. Most branches do their work once and return; kinds 2, 3 and
 * 24 loop while draining a queue, and kind 4 reposts itself with postOnAnimation each animation
 * frame. collectInvalidatedTableIds is called only from kind 12.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

/**
 * Runnable whose work is chosen by {@code kind}; {@code target} is the object it acts on.
 */
public final class DispatchRunnable3 implements Runnable {

    /**
     * Selects the branch in run; values 0 to 28 have their own cases, and any other value falls to
     * the ViewPager default branch.
     */
    public final int kind;
    /**
     * The object acted on; its runtime type must match what the branch for kind casts it to.
     */
    public final Object target;

    public DispatchRunnable3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called under kind 12's read lock: it collects column 0 of every modification-log row marked
     * invalidated as table IDs, closing the cursor even when reading fails, and calls
     * callback.onInvalidated once if the set is non-empty. An empty set means no table changed.
     */
    public HashSet collectInvalidatedTableIds() {
        HashSet tableIds = new HashSet();
        Cursor modificationLog =
                ((RoomTrackerHolder) target).database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 3));
        try {
            while (modificationLog.moveToNext()) {
                tableIds.add(modificationLog.getInt(0));
            }
        } finally {
            modificationLog.close();
        }
        if (!tableIds.isEmpty()) {
            ((RoomTrackerHolder) target).callback.onInvalidated();
        }
        return tableIds;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Removes the holder from its own lifecycle's collection.
                LifecycleRemover lifecycleRemover = (LifecycleRemover) target;
                lifecycleRemover.lifecycle.remove(lifecycleRemover);
                return;
            case 1:
                Counter counter = (Counter) target;
                // The % Integer.MAX_VALUE wrap keeps sequence non-negative: from Integer.MAX_VALUE
                // - 1 the next value is 0 instead of overflowing.
                counter.sequence = (counter.sequence + 1) % Integer.MAX_VALUE;
                return;
            case 2:
                EventQueueWorker eventQueueWorker = (EventQueueWorker) target;
                // Items are handled one at a time until stopped is true; an interruption sets the
                // interrupt flag again and the loop goes back to checking stopped.
                while (!eventQueueWorker.stopped) {
                    try {
                        QueueItem queueItem = (QueueItem) eventQueueWorker.queue.remove();
                        eventQueueWorker.handle(queueItem);
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            case 3:
                ReferenceWorker referenceWorker = (ReferenceWorker) target;
                // This branch waits on ReferenceQueue.remove(), which blocks until a reference is
                // enqueued, and keeps its thread until the thread is interrupted.
                while (true) {
                    try {
                        ReferenceItem referenceItem = (ReferenceItem) ((ReferenceQueue) referenceWorker.queue).remove();
                        // Each dequeued reference is passed to process before waiting for the next
                        // one.
                        referenceWorker.process(referenceItem);
                    } catch (InterruptedException unused2) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 4:
                ScrollAnimator scrollAnimator = (ScrollAnimator) target;
                if (scrollAnimator.running) {
                    boolean needsStart = scrollAnimator.needsStart;
                    ScrollState scrollState = scrollAnimator.state;
                    // The first frame after a start resets timing: endTime -1 keeps the stop test
                    // below from firing, and lastTime becomes nonzero, which the delta check
                    // needs.
                    if (needsStart) {
                        scrollAnimator.needsStart = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.startTime = currentAnimationTimeMillis;
                        scrollState.endTime = -1;
                        scrollState.lastTime = currentAnimationTimeMillis;
                        scrollState.progress = 0.5f;
                    }
                    // Scrolling ends once endTime is set and more than duration ms have passed
                    // since it, or when the view can no longer scroll; the runnable then returns
                    // without reposting.
                    if ((scrollState.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState.duration + scrollState.endTime) || !scrollAnimator.canScroll()) {
                        scrollAnimator.running = false;
                        return;
                    }
                    if (scrollAnimator.needsTouchCancel) {
                        scrollAnimator.needsTouchCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL; sending it once makes the view
                        // drop any touch gesture in progress before the list is scrolled in code.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        scrollAnimator.view.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    if (scrollState.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float progressValue = scrollState.getValueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - scrollState.lastTime;
                    scrollState.lastTime = currentAnimationTimeMillis2;
                    // Scroll amount follows a parabola over the progress value.
                    scrollAnimator.listHelper.scrollListBy((int) (elapsed * (progressValue * 4.0f + -4.0f * progressValue * progressValue) * scrollState.velocityScale));
                    WeakHashMap weakHashMap = ViewCompatState.tracked;
                    // Reposting on the next animation frame keeps the loop going until the stop
                    // test above returns.
                    scrollAnimator.view.postOnAnimation(this);
                    return;
                }
                return;
            case 5:
                BottomSheetTask bottomSheetTask = (BottomSheetTask) target;
                // While the drag helper is still settling, the stored state is applied again
                // through apply; otherwise J is called only when L equals 2, and in any other case
                // nothing happens.
                bottomSheetTask.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetTask.sheet;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.M;
                if (viewDragHelper != null && viewDragHelper.isSettling()) {
                    bottomSheetTask.apply(bottomSheetTask.state);
                    return;
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.J(bottomSheetTask.state);
                    return;
                } else {
                    return;
                }
            case 6:
                ConstraintTrackingWorker constraintWorker = (ConstraintTrackingWorker) target;
                // Reads the delegate class name under the ARGUMENT_CLASS_NAME key; a missing or
                // non-String value becomes null and counts as empty, ending the run with a new
                // ListenableResult.
                Object obj = constraintWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String str = obj instanceof String ? (String) obj : null;
                if (TextUtils.isEmpty(str)) {
                    Logger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.");
                    ListenableResult result = new ListenableResult();
                    constraintWorker.i.j(result);
                    return;
                }
                WorkerFactory workerFactory = constraintWorker.b.e;
                Context context = constraintWorker.a;
                WorkerParameters workerParameters = constraintWorker.f;
                workerFactory.getClass();
                // The delegate is stored in j before the null check, so the start call and
                // listener below use it.
                if ((constraintWorker.j = WorkerFactory.createWorker(context, str, workerParameters)) == null) {
                    Logger.get().debug();
                    ListenableResult result2 = new ListenableResult();
                    constraintWorker.i.j(result2);
                    return;
                }
                // A missing WorkSpec for this work's id ends the run with a new ListenableResult.
                WorkSpec workSpecById = WorkManagerHolder.getInstance(constraintWorker.a).database.workSpecDao().getWorkSpecById(constraintWorker.b.a.toString());
                if (workSpecById == null) {
                    ListenableResult result3 = new ListenableResult();
                    constraintWorker.i.j(result3);
                    return;
                }
                Context context2 = constraintWorker.a;
                WorkManagerHolder workManager = WorkManagerHolder.getInstance(context2);
                WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(context2, workManager.taskExecutor, constraintWorker);
                // The tracker holds only this one WorkSpec, so areAllConstraintsMet judges this
                // work alone; unmet constraints end the run with a Retry.
                workConstraintsTracker.replace(Collections.singletonList(workSpecById));
                if (!workConstraintsTracker.areAllConstraintsMet(constraintWorker.b.a.toString())) {
                    Logger.get().debug();
                    Retry retry = new Retry();
                    constraintWorker.i.j(retry);
                    return;
                }
                Logger.get().debug();
                try {
                    // Starts the delegate through e(); when its future completes, a
                    // DispatchRunnable of kind 8 runs on executor b.c.
                    ListenableFuture future = constraintWorker.j.e();
                    future.addListener(new DispatchRunnable(constraintWorker, future, 8, false), constraintWorker.b.c);
                    return;
                } catch (Throwable th) {
                    Logger.get().debug(th);
                    // If starting the delegate throws, flag h, read under lock g, chooses between
                    // Retry and ListenableResult.
                    synchronized (constraintWorker.g) {
                        if (constraintWorker.h) {
                            Logger.get().debug();
                            Retry retry2 = new Retry();
                            constraintWorker.i.j(retry2);
                        } else {
                            ListenableResult result4 = new ListenableResult();
                            constraintWorker.i.j(result4);
                        }
                    }
                    return;
                }
            case 7:
                DialogFragment dialogFragment = (DialogFragment) target;
                // Forwards the dismissal to the listener together with the fragment's dialog.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 8:
                TintableView tintableView = (TintableView) target;
                // pendingState is cleared before drawableStateChanged, so that call runs with no
                // pending state.
                tintableView.pendingState = null;
                tintableView.drawableStateChanged();
                return;
            case 9:
                AnimatedIndicator animatedIndicator = (AnimatedIndicator) target;
                int i = animatedIndicator.state;
                ValueAnimator valueAnimator = animatedIndicator.animator;
                // State 1 cancels the running animator and falls through to the fade; state 2
                // fades without cancelling; other states return. The fade goes from the current
                // animated value to 0 over 500 ms and sets state 3, so another run does nothing
                // until the state changes.
                if (i == 1) {
                    valueAnimator.cancel();
                } else if (i != 2) {
                    return;
                }
                animatedIndicator.state = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 10:
                ((androidx.fragment.app.f) target).d();
                return;
            case 11:
                ((androidx.fragment.app.v) target).x(true);
                return;
            case 12:
                // The read lock is held while invalidations are read; every early return still
                // passes through the finally block that releases it.
                Lock readLock = ((RoomTrackerHolder) target).database.transactionLock.readLock();
                Set invalidatedTableIds = null;
                try {
                    readLock.lock();
                    if (!((RoomTrackerHolder) target).isValid()) {
                        return;
                    }
                    // compareAndSet from true to false lets only one run act on each refresh
                    // request; repeated or concurrent runs see false and return.
                    if (!((RoomTrackerHolder) target).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // An open transaction on the connection makes this run skip, though the
                    // refresh request was already consumed above.
                    if (((SQLiteDatabase) ((RoomTrackerHolder) target).database.helper.openConnection().database).inTransaction()) {
                        return;
                    }
                    RoomDatabase roomDatabase = ((RoomTrackerHolder) target).database;
                    // When isOpen is true the log is read inside its own transaction, which
                    // finally ends whether or not it succeeded.
                    if (roomDatabase.isOpen) {
                        DatabaseConnection openHelper = roomDatabase.helper.openConnection();
                        openHelper.beginTransaction();
                        try {
                            invalidatedTableIds = collectInvalidatedTableIds();
                            openHelper.setTransactionSuccessful();
                        } finally {
                            openHelper.endTransaction();
                        }
                    } else {
                        invalidatedTableIds = collectInvalidatedTableIds();
                    }
                } catch (IllegalStateException | SQLiteException e6) {
                    // A failing or closed database is logged and leaves invalidatedTableIds null,
                    // so the method returns below without notifying.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e6);
                } finally {
                    readLock.unlock();
                }
                if (invalidatedTableIds == null || invalidatedTableIds.isEmpty()) {
                    return;
                }
                synchronized (((RoomTrackerHolder) target).observers) {
                    Iterator it2 = ((RoomTrackerHolder) target).observers.iterator();
                    if (it2.hasNext()) {
                        Objects.requireNonNull((ObserverWrapper) ((Map.Entry) it2.next()).getValue());
                        throw null;
                    }
                }
                return;
            case 13:
                Object obj2;
                // pending is swapped for EMPTY under the lock and dispatched after release, so
                // each pending value is dispatched once and dispatch runs without holding lock.
                synchronized (((CallbackDispatcher2) target).lock) {
                    obj2 = ((CallbackDispatcher2) target).pending;
                    ((CallbackDispatcher2) target).pending = CallbackDispatcher2.EMPTY;
                }
                ((CallbackDispatcher2) target).dispatch(obj2);
                return;
            case 14:
                ReconnectTask reconnectTask = (ReconnectTask) target;
                // No reconnect is tried when the socket is already connected, or when it became
                // connected while listeners handled reconnect_attempt.
                if (((Socket) reconnectTask.socket).connected) {
                    return;
                }
                Socket.LOGGER.fine("attempting reconnect");
                Object obj3 = ((Socket) reconnectTask.socket).options.attempts;
                Socket socket = (Socket) reconnectTask.socket;
                socket.emit("reconnect_attempt", obj3);
                if (socket.connected) {
                    return;
                }
                NotificationParams notificationParams = new NotificationParams(7, this);
                // Otherwise the next step goes to Scheduler as a DispatchRunnable of kind 19
                // carrying a NotificationParams that refers back to this runnable.
                Scheduler.execute(new DispatchRunnable(socket, notificationParams, 19, false));
                return;
            case 15:
                ((ViewGroup) target).setNestedScrollingEnabled(true);
                return;
            case 16:
                PageIndicatorView pageIndicatorView = (PageIndicatorView) target;
                ((HttpRequest) pageIndicatorView.a.c).prepare().getClass();
                // Cancelling the running view animation first makes the 250 ms fade to alpha 0
                // start from the current alpha.
                pageIndicatorView.animate().cancel();
                pageIndicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            case 17:
                DrainTask drainTask = (DrainTask) target;
                // draining is set before "drain" is emitted, so listeners already see it as true.
                drainTask.draining = true;
                drainTask.emit("drain");
                return;
            // Runs the DispatchRunnable3 held in task on the current thread; task must be of that
            // type.
            case 18:
                ((DispatchRunnable3) ((RunnableHolder) target).task).run();
                return;
            case 19:
                ListenerTask listenerTask = (ListenerTask) target;
                listenerTask.registry.unregister(listenerTask);
                return;
            case 20:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
                // The keyboard is requested only when f is true, and f is cleared afterwards so a
                // repeated run does nothing.
                if (searchAutoComplete.f) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.f = false;
                    return;
                }
                return;
            case 21:
                PingTimeoutTask pingTimeoutTask = (PingTimeoutTask) target;
                Transport transport = pingTimeoutTask.transport;
                // Closes the transport with reason "ping timeout" unless readyState is 4.
                if (transport.readyState != 4) {
                    transport.onClose("ping timeout", null);
                    return;
                }
                return;
            case 22:
                RunnableHolder runnableHolder = (RunnableHolder) target;
                UpgradeTask upgradeTask = (UpgradeTask) runnableHolder.task;
                // Nothing happens when done[0] is true or when readyState is 4.
                if (upgradeTask.done[0]) {
                    return;
                }
                if (4 != upgradeTask.transport.readyState) {
                    // In order: the pauser runs, transports are swapped, the upgrade packet is
                    // written on Scheduler, "upgrade" is emitted, the slot is cleared, upgrading
                    // is set false, and flush sends what the current transport holds.
                    Transport.LOGGER.fine("changing transport and sending upgrade packet");
                    upgradeTask.pausers[0].run();
                    Transport.swapTransport(upgradeTask.transport, upgradeTask.upgradeTransports[0]);
                    Packet[] packets = {new Packet("upgrade", null)};
                    Transport2 upgradeTransport = upgradeTask.upgradeTransports[0];
                    upgradeTransport.getClass();
                    Scheduler.execute(new PacketWriteTask(upgradeTransport, packets, 7, false));
                    upgradeTask.transport.emit("upgrade", upgradeTask.upgradeTransports[0]);
                    upgradeTask.upgradeTransports[0] = null;
                    Transport currentTransport = upgradeTask.transport;
                    currentTransport.upgrading = false;
                    currentTransport.flush();
                    return;
                }
                return;
            case 23:
                ((StaggeredGridLayoutManager) target).q();
                return;
            case 24:
                while (true) {
                    // Each pass takes the next task while holding the queue's monitor and runs it
                    // outside it; a null task ends the drain.
                    TaskQueue taskQueue = (TaskQueue) target;
                    QueuedTask task;
                    synchronized (taskQueue) {
                        task = taskQueue.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    Work work = task.work;
                    Intrinsics.checkNotNull(work);
                    boolean isLoggable = TaskQueue.LOGGER.isLoggable(Level.FINE);
                    long startNanos;
                    // Timing is measured only when FINE logging is on; otherwise startNanos stays
                    // -1 and no duration is logged.
                    if (isLoggable) {
                        Metrics metrics = work.config.metrics;
                        startNanos = System.nanoTime();
                        ConditionChecker.log(task, work, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        TaskQueue.runTask(taskQueue, task);
                    } catch (Throwable th4) {
                        // A throwing task resubmits this runnable to the executor so the remaining
                        // tasks are still drained by another run, then rethrows; the failure
                        // duration is logged in finally.
                        try {
                            ((ThreadPoolExecutor) taskQueue.config.executor).execute(this);
                            throw th4;
                        } finally {
                            if (isLoggable) {
                                Metrics metrics = work.config.metrics;
                                ConditionChecker.log(task, work, "failed a run in ".concat(ConditionChecker.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        Metrics metrics = work.config.metrics;
                        ConditionChecker.log(task, work, "finished run in ".concat(ConditionChecker.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 25:
                View editText = ((TextInputLayout) target).c.g;
                // Clicks the view at c.g, then jumps its drawables to their current state so the
                // change shows without transition animation.
                editText.performClick();
                editText.jumpDrawablesToCurrentState();
                return;
            case 26:
                ((Toolbar) target).v();
                return;
            case 27:
                PanelPresenter panelPresenter = (PanelPresenter) target;
                PanelCallback panelCallback = panelPresenter.callback;
                Menu menuItemImpl = panelPresenter.getMenu();
                MenuBuilder builder = menuItemImpl instanceof MenuBuilder ? (MenuBuilder) menuItemImpl : null;
                if (builder != null) {
                    // Dispatching is stopped while the menu is cleared and rebuilt, and restarted
                    // in finally even after the early return.
                    builder.stopDispatching();
                }
                try {
                    menuItemImpl.clear();
                    if (panelCallback.onCreatePanelMenu(0, menuItemImpl)) {
                        if (panelCallback.onPreparePanel(0, null, menuItemImpl)) {
                            return;
                        }
                    }
                    // If creating or preparing the panel menu returns false, the menu is cleared
                    // again so no partly built menu remains.
                    menuItemImpl.clear();
                    return;
                } finally {
                    if (builder != null) {
                        builder.startDispatching();
                    }
                }
            case 28:
                ((ViewDragHelper) target).setState(0);
                return;
            default:
                ViewPager viewPager = (ViewPager) target;
                // Every kind not listed lands here: the pager's scroll state is set to 0 and
                // populate is called.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
        }
    }
}
