/*
 * Runs one of many small jobs, picked by the integer kind, and reads its inputs from target and
 * payload with casts to the types that kind expects. Kinds 0 to 28 each run one job: future
 * completion callbacks, menu and activity recreation steps, list diff dispatch, typeface delivery,
 * HTTP callbacks, socket and polling transport events, and resuming continuations. Any other kind,
 * including the 29 set by the SerialExecutor constructor, drains that executor's queue. drainQueue
 * and kind 18 reuse payload to hold the task being run, so payload changes while they work.
 * toString reports the serial worker's state for kind 29.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.reactivex.rxjava3.core.ObservableSource;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run and toString; callers must pass a target and payload of the types
     * that branch casts to, or a ClassCastException follows.
     */
    public final int             kind;
    /**
     * Not final because drainQueue and kind 18 overwrite it with the task currently running;
     * toString for kind 29 reads it to tell a running worker from an idle one.
     */
    public       Object          payload;
    public final Object          target;

    public DispatchRunnable(int kind, Object payload, Object target) {
        this.kind    = kind;
        this.payload = payload;
        this.target  = target;
    }

    /**
     * Builds the queue worker for a SerialExecutor; payload starts null, so toString shows the
     * executor state until a task is taken.
     */
    public DispatchRunnable(final SerialExecutor ex) {
        this.kind    = 29;
        this.target  = ex;
    }

    // The boolean only tells this constructor apart from the first one.
    public DispatchRunnable(final Object target, final Object payload, int kind, boolean ignored) {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    /**
     * Runs queued tasks of the target SerialExecutor one at a time, on the calling thread, until
     * the queue is empty. A call that finds workerState 4 returns at once; otherwise it claims
     * state 4 and counts the run in workerRunCount before polling. The queue object is the lock
     * for both the state and the polling, and each task runs outside that lock.
     */
    public void drainQueue() {

        boolean iterationNeedsRun = false;
        boolean clearInterruptOnExit = false;

        try {
            while (true) {

                synchronized (((SerialExecutor) target).queue) {
                    // The claim happens only on the first pass; later passes already own the
                    // worker and go straight to polling.
                    if (!iterationNeedsRun) {
                        SerialExecutor executor = (SerialExecutor) target;
                        // State 4 means a worker is already running
                        if (executor.workerState == 4) {
                            // Already running, we can return
                            return;
                        }

                        executor.workerRunCount++;
                        iterationNeedsRun = true;
                        executor.workerState = 4;
                    }

                    // The task is kept in payload so toString can show what is running; the
                    // finally below clears it again.
                    payload = (Runnable) ((SerialExecutor) target).queue.poll();

                    // Setting state 1 under the same lock as the empty poll lets the next drain
                    // claim the worker again.
                    if (payload == null) {
                        // Queue drained, back to idle (state 1)
                        ((SerialExecutor) target).workerState = 1;
                        return;
                    }
                }

                // Thread.interrupted reads and clears the interrupt flag, so a task never starts
                // with an interrupt left over from the caller or an earlier task; the flag is
                // remembered here and restored in the outer finally.
                clearInterruptOnExit |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on to the next
                    // task; an Error leaves drainQueue and is handled in run.
                    SerialExecutor.logger.log(
                            Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    payload = null;
                }
            }
        } finally {
            // Restores the cleared interrupt so the caller still sees it after the drain ends,
            // whether it returns normally or by an exception.
            if (clearInterruptOnExit) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                TriggerRegistrationCallback callback = (TriggerRegistrationCallback) target;
                ObservableFuture task = (ObservableFuture) payload;
                boolean succeeded = false;
                // getDone throws for a failed future; an ExecutionException is unwrapped to its
                // cause so onFailure gets the underlying error, while runtime exceptions and
                // Errors are passed as they are.
                try {
                    FutureResults.getDone(task);
                    succeeded = true;
                } catch (ExecutionException executionError) {
                    callback.onFailure(executionError.getCause());
                } catch (RuntimeException runtimeError) {
                    callback.onFailure(runtimeError);
                } catch (Error error) {
                    callback.onFailure(error);
                }
                if (succeeded) {
                    // The success path must run on the service's worker thread. It clears the
                    // pending flag, sets registrationState to 1, logs the trigger URI and then
                    // asks the service for the next trigger.
                    MeasurementService service = (MeasurementService) callback.service;
                    service.assertOnWorkerThread();
                    callback.finish();
                    service.registrationPending = false;
                    service.registrationState = 1;
                    EventLog eventLog = ((MeasurementHost) service.host).eventLog;
                    MeasurementHost.checkInitialized(eventLog);
                    eventLog.verbose.log(((TriggerUri) callback.request).uri, "Successfully registered trigger URI");
                    service.registerNextTrigger();
                    return;
                }
                return;
            case 1:
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) target;
                MenuModel menu = presenter.menu;
                MenuCallback menuCallback;
                // The menu callback hears of the mode change before the popup is shown.
                if (menu != null && (menuCallback = menu.callback) != null) {
                    menuCallback.onMenuModeChange(menu);
                }
                View menuView = (View) presenter.menuView;
                // The popup is shown only while the menu view is still attached to a window
                // (non-null window token) and has an anchor; a popup already showing is just
                // recorded.
                if (menuView != null && menuView.getWindowToken() != null) {
                    OverflowPopup popup = (OverflowPopup) payload;
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.showPopup(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                // Cleared on every path, including when the view has been detached, so the
                // presenter no longer holds this runnable as pending.
                presenter.postedOpenRunnable = null;
                return;
            case 2:
                ((RecreationLifecycleCallbacks) payload).recreatingToken = target;
                return;
            case 3:
                ((Application) payload).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) target);
                return;
            case 4:
                try {
                    // The stop is called by reflection, preferring the variant that takes a reason
                    // string and falling back to the one without it when that method was not
                    // found.
                    Method method = ActivityRecreationHelper.performStopWithReason;
                    if (method != null) {
                        method.invoke(payload, target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreationHelper.performStop.invoke(payload, target, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException stopError) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown; other runtime exceptions are dropped, and
                    // other failures are logged below.
                    if (stopError.getClass() != RuntimeException.class || stopError.getMessage() == null || !stopError.getMessage().startsWith("Unable to stop")) return;
                    throw stopError;
                } catch (Throwable invokeError) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", invokeError);
                    return;
                }
            case 5:
                DiffResultPoster poster = (DiffResultPoster) target;
                ListDiffer differ = (ListDiffer) poster.differ;
                // A result whose generation no longer matches the newest scheduled one is stale
                // and is dropped, so an older diff cannot overwrite a newer list.
                if (differ.maxScheduledGeneration == poster.generation) {
                    Runnable commitCallback = (Runnable) poster.commitCallback;
                    List previousList = differ.readOnlyList;
                    // The differ already holds the new list, wrapped read-only, when the updates
                    // below are dispatched.
                    differ.readOnlyList = Collections.unmodifiableList(differ.list = poster.newList);
                    DiffResult diffResult = (DiffResult) payload;
                    DiffCallback updateCallback = differ.updateCallback;
                    BatchingUpdateCallback batchingCallback = new BatchingUpdateCallback(updateCallback);
                    ArrayDeque postponedUpdates = new ArrayDeque();
                    ArrayList diagonals = diffResult.diagonals;
                    int lastDiagonal = diagonals.size() - 1;
                    // currentListSize tracks the list size as updates are applied; both positions
                    // start past the last item because the walk runs from the end toward the
                    // start.
                    int currentListSize = diffResult.oldListSize;
                    int newPosition = diffResult.newListSize;
                    int oldPosition = currentListSize;
                    // Walk the diagonals backwards, dispatching removals, insertions, moves and changes
                    for (int diagonalIndex = lastDiagonal; diagonalIndex >= 0; diagonalIndex--) {
                        Diagonal diagonal = (Diagonal) diagonals.get(diagonalIndex);
                        int startX = diagonal.x;
                        int diagonalSize = diagonal.size;
                        int endX = startX + diagonalSize;
                        int startY = diagonal.y;
                        int endY = startY + diagonalSize;
                        while (true) {
                            if (oldPosition <= endX) break;
                            oldPosition--;
                            // A status with a bit in mask 12 is handled as a move, and its upper
                            // bits (status >> 4) give the partner position in the other list; any
                            // other item is removed and the size drops by one.
                            int oldStatus = diffResult.oldItemStatuses[oldPosition];
                            if ((oldStatus & 12) != 0) {
                                int oldPostponedPosition = oldStatus >> 4;
                                PostponedUpdate removal = DiffResult.findPostponedUpdate(postponedUpdates, oldPostponedPosition, false);
                                if (removal != null) {
                                    // Parked positions are stored as a distance from the end,
                                    // which insertions and removals at lower indices leave
                                    // unchanged, and the current size turns them back into an
                                    // index. For example, size 10 and position 7 store 2; if the
                                    // size is 11 when the partner appears, the index is 11 - 2 - 1
                                    // = 8.
                                    int movedTo = (currentListSize - removal.currentPosition) - 1;
                                    batchingCallback.onMoved(oldPosition, movedTo);
                                    if ((oldStatus & 4) != 0) {
                                        batchingCallback.onChanged(movedTo, 1, diffResult.callback.getChangePayload(oldPosition, oldPostponedPosition));
                                    }
                                } else {
                                    // The first end of a move to be met is parked here; its
                                    // partner, met later in the walk, emits the onMoved.
                                    postponedUpdates.add(new PostponedUpdate(oldPosition, currentListSize - oldPosition - 1, true));
                                }
                            } else {
                                batchingCallback.onRemoved(oldPosition, 1);
                                currentListSize--;
                            }
                        }
                        while (newPosition > endY) {
                            newPosition--;
                            int newStatus = diffResult.newItemStatuses[newPosition];
                            if ((newStatus & 12) != 0) {
                                int newPostponedPosition = newStatus >> 4;
                                PostponedUpdate insertion = DiffResult.findPostponedUpdate(postponedUpdates, newPostponedPosition, true);
                                if (insertion == null) {
                                    // An insertion whose source has not yet been met is parked,
                                    // stored as a distance from the end just as removals are.
                                    postponedUpdates.add(new PostponedUpdate(newPosition, currentListSize - oldPosition, false));
                                } else {
                                    // The item at the parked removal's current index is moved to
                                    // oldPosition, where the new item belongs; bit 4 in the status
                                    // also reports a content change with a payload.
                                    batchingCallback.onMoved((currentListSize - insertion.currentPosition) - 1, oldPosition);
                                    if ((newStatus & 4) != 0) {
                                        batchingCallback.onChanged(oldPosition, 1, diffResult.callback.getChangePayload(newPostponedPosition, newPosition));
                                    }
                                }
                            } else {
                                batchingCallback.onInserted(oldPosition, 1);
                                currentListSize++;
                            }
                        }
                        int unchangedOld = diagonal.x;
                        int unchangedNew = diagonal.y;
                        for (int step = 0; step < diagonal.size; step++) {
                            // Inside a diagonal, items keep their place; only those whose low four
                            // status bits equal 2 get an onChanged with a payload for the old and
                            // new pair.
                            if ((diffResult.oldItemStatuses[unchangedOld] & 15) == 2) {
                                batchingCallback.onChanged(unchangedOld, 1, diffResult.callback.getChangePayload(unchangedOld, unchangedNew));
                            }
                            unchangedOld++;
                            unchangedNew++;
                        }
                        // The next, earlier diagonal only handles items before this one.
                        oldPosition = diagonal.x;
                        newPosition = diagonal.y;
                    }
                    // flush runs before onCurrentListChanged, so updates held back by the batching
                    // callback go out before the list change is reported with the previous list.
                    batchingCallback.flush();
                    differ.onCurrentListChanged(previousList, commitCallback);
                    return;
                }
                return;
            case 6:
                TextRenderer textRenderer = (TextRenderer) ((TypefaceRequest) payload).renderer;
                // With no renderer attached, the loaded typeface is dropped.
                if (textRenderer != null) {
                    textRenderer.onTypefaceLoaded((Typeface) target);
                    return;
                }
                return;
            case 7:
                // Each waiting target records the fetched typeface before it is applied to its
                // view.
                for (TypefaceTarget typefaceTarget : (ArrayList<TypefaceTarget>) payload) {
                    Object loadedTypeface = typefaceTarget.typeface = ((FontFetchResult) target).typeface;
                    typefaceTarget.apply(typefaceTarget.view, loadedTypeface);
                }
                return;
            case 8:
                synchronized (((ConstraintTrackingWorker) target).g) {
                    if (((ConstraintTrackingWorker) target).h) {
                        RetryResult retry = new RetryResult();
                        ((ConstraintTrackingWorker) target).i.j(retry);
                    } else {
                        ((ConstraintTrackingWorker) target).i.l((ObservableFuture) payload);
                    }
                }
                return;
            case 9:
                RatingBarHelper helper = (RatingBarHelper) target;
                // A call cancelled before this runs reports an IOException "Canceled" to onFailure
                // instead of delivering the response.
                if (((HttpCall) helper.call).delegate.isCanceled()) {
                    ((HttpCallback) helper.callback).onFailure((HttpCall) helper.call, new IOException("Canceled"));
                } else {
                    ((HttpCallback) helper.callback).onResponse((HttpCall) helper.call, (HttpResponse) payload);
                }
                return;
            case 10:
                RatingBarHelper failedHelper = (RatingBarHelper) target;
                ((HttpCallback) failedHelper.callback).onFailure((HttpCall) failedHelper.call, (Throwable) payload);
                return;
            case 11:
                // The scheduler receives a one-element array holding just the payload work.
                WorkLog.getInstance().trace();
                ((SchedulerRunner) target).scheduler.schedule(new ScheduledWork[]{(ScheduledWork) payload});
                return;
            case 12:
                DialogParams params = (DialogParams) payload;
                // The input view takes focus first; the soft keyboard is shown only if the input
                // method service is available.
                params.inputView.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) ((AndroidWindowService) target).context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(params.inputView, 1);
                }
                return;
            case 13:
                SourceBinding external = (SourceBinding) payload;
                ObservableSource source = external.source;
                Subscription subscription = ((SubscriptionFactory) target).subscribe(external);
                Subscriptions.attach(source, subscription);
                return;
            case 14:
                FirstDrawTracker firstDrawTracker = FirstDrawTracker.getInstance();
                // Must run on the main thread. It marks the first draw done, removes the draw
                // listener held in payload from the view's tree observer and drops the pending
                // callbacks.
                ThreadChecks.assertMainThread();
                firstDrawTracker.firstDrawDone.set(true);
                ((FirstDrawListener) target).state.drawn = true;
                ((FirstDrawListener) target).view.getViewTreeObserver().removeOnDrawListener((FirstDrawListener) payload);
                ((FirstDrawListener) target).state.pendingCallbacks.clear();
                return;
            case 15:
                WorkerThreadFactory threadFactory = (WorkerThreadFactory) target;
                // With preventNetworkOperations set, the thread gets a StrictMode policy that
                // crashes the process on any network access from it.
                if (threadFactory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Any Throwable from the request is caught and logged only when the tag is
                // loggable, so a failing request does not end the worker thread.
                try {
                    ((Runnable) payload).run();
                } catch (Throwable requestError) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", requestError);
                    }
                }
                return;
            case 16:
                // Resumes the awaiting coroutine with a failure that wraps the exception held in
                // target; kind 17 does the same for the nullable awaiter.
                FontLoadCallback.continuationOf((CallAwaiter) payload).resumeWith(ResultUtils.createFailure((Exception) target));
                return;

            case 17:
                FontLoadCallback.continuationOf((NullableCallAwaiter) payload).resumeWith(ResultUtils.createFailure((Exception) target));
                return;
            case 18:
                try {
                    // hi counts the tasks taken after the first one; task exceptions go to
                    // handleUncaught, so one failure does not stop the loop.
                    int hi = 0;
                    while (true) {
                        try {
                            ((Runnable) payload).run();
                        } catch (Throwable taskError) {
                            ExceptionHandling.handleUncaught(EmptyContext.INSTANCE, taskError);
                        }
                        // The next task comes from the dispatcher; null ends this worker's loop.
                        Runnable nextRunnable = ((BoundedDispatcher) target).nextTask();
                        if (nextRunnable == null) {
                            return;
                        }
                        payload = nextRunnable;
                        hi++;
                        // After 16 tasks in a row, hand the worker back to the dispatcher if it wants it
                        if (hi >= 16 && EventLogger.shouldDispatch(((BoundedDispatcher) target).dispatcher, (BoundedDispatcher) target)) {
                            // Re-dispatching this same runnable gives up the thread. hi reaches 16
                            // once 16 tasks have run, so the pending 17th is handed back if
                            // shouldDispatch agrees; if it does not, the check repeats after every
                            // later task.
                            EventLogger.dispatch(((BoundedDispatcher) target).dispatcher, (BoundedDispatcher) target, this);
                            return;
                        }
                    }
                } catch (Throwable dispatchError) {
                    // Any Throwable escaping the loop (task errors are caught above) lowers the
                    // running worker count under workerLock and is then rethrown.
                    synchronized (((BoundedDispatcher) target).workerLock) {
                        BoundedDispatcher.RUNNING_WORKERS.decrementAndGet((BoundedDispatcher) target);
                    }
                    throw dispatchError;
                }
            case 19:
                SocketManager manager = (SocketManager) target;
                // For logging, state 1 prints CLOSED, 2 OPENING and 3 OPEN.
                if (SocketManager.logger.isLoggable(Level.FINE)) {
                    int loggedState = manager.readyState;
                    SocketManager.logger.fine("readyState " + (loggedState != 1 ? loggedState != 2 ? loggedState != 3 ? "null" : "OPEN" : "OPENING" : "CLOSED"));
                }
                int managerState = manager.readyState;
                // Nothing happens if the manager is already OPEN or OPENING; otherwise a new
                // EngineSocket replaces any previous one and the state becomes OPENING.
                if (managerState != 3 && managerState != 2) {
                    if (SocketManager.logger.isLoggable(Level.FINE)) {
                        SocketManager.logger.fine("opening " + manager.uri);
                    }
                    manager.engine = new EngineSocket(manager.uri, manager.options);
                    EngineSocket engine = manager.engine;
                    manager.readyState = 2;
                    manager.skipReconnect = false;
                    // The open and error listeners are also wrapped in ListenerHandle objects,
                    // which go into subscriptions when a timer-backed or negative timeout is used.
                    engine.on("transport", new TransportListener(manager, 0));
                    ConnectionListener openListener = new ConnectionListener(this, manager, 0);
                    engine.on("open", openListener);
                    ListenerHandle openHandle = new ListenerHandle(engine, "open", openListener);

                    ConnectionListener errorListener = new ConnectionListener(this, manager, 1);
                    engine.on("error", errorListener);
                    ListenerHandle errorHandle = new ListenerHandle(engine, "error", errorListener);

                    ConnectTimeoutAction timeoutAction = new ConnectTimeoutAction(manager.timeout, openHandle, engine);
                    if (manager.timeout == 0) {
                        EventLoop.execute(timeoutAction);
                    } else {
                        // A positive timeout starts a Timer that runs the timeout action after
                        // that many milliseconds (20000 gives twenty seconds), and the timer's
                        // handle joins subscriptions.
                        if (manager.timeout > 0) {
                            SocketManager.logger.fine(String.format("connection attempt will timeout after %d", Long.valueOf(manager.timeout)));
                            Timer timer = new Timer();
                            timer.schedule(new TimerTaskAdapter(0, timeoutAction), manager.timeout);
                            manager.subscriptions.add(new TimerHandle(timer, 0));
                        }
                        manager.subscriptions.add(openHandle);
                        manager.subscriptions.add(errorHandle);
                        EngineSocket openingEngine = manager.engine;
                        EventLoop.execute(new SocketTask(openingEngine, 5));
                    }
                }
                return;
            case 20:
                ((EventRelay) target).sink.deliver((RelayEvent) payload);
                return;
            case 21:
                PollingTransport.logger.fine("paused");
                ((PollingTransport) payload).readyState = 4;
                ((PauseCompletion) ((DispatchRunnable) target).payload).run();
                return;
            case 22:
                PollingTransport transport = (PollingTransport) target;
                // State 4 is set at once; when no poll is running and the transport is writable,
                // the pause finishes right away.
                transport.readyState = 4;
                DispatchRunnable pauseStep = new DispatchRunnable(this, transport, 21, false);
                if (!transport.polling && transport.writable) {
                    pauseStep.run();
                    return;
                }
                // pending is a one-element array so both PauseCountdown listeners share one count
                // of the events still awaited; with a poll and a write both under way it reaches
                // 2.
                int[] pending = {0};
                if (transport.polling) {
                    PollingTransport.logger.fine("we are currently polling - waiting to pause");
                    pending[0] = pending[0] + 1;
                    transport.once("pollComplete", new PauseCountdown(pending, pauseStep, 0));
                }
                if (!transport.writable) {
                    PollingTransport.logger.fine("we are currently writing - waiting to pause");
                    pending[0] = pending[0] + 1;
                    transport.once("drain", new PauseCountdown(pending, pauseStep, 1));
                    return;
                }
                return;
            case 23:
                ((RequestListener) target).transport.emit("responseHeaders", ((Object[]) payload)[0]);
                return;
            case 24:
                Exception postError;
                Object[] postArgs = (Object[]) payload;
                EventEmitter postEmitter = ((RequestListener) target).transport;
                // The first argument becomes the cause only when it is an Exception; otherwise the
                // TransportException has a null cause.
                postError = (postArgs.length <= 0 || !(postArgs[0] instanceof Exception)) ? null : (Exception) postArgs[0];
                postEmitter.emit("error", new TransportException("xhr post error", postError));
                return;
            case 25:
                Object[] pollArgs = (Object[]) payload;
                // Payload holds the event arguments; the first, if any, is the polled text.
                Object pollData = pollArgs.length > 0 ? pollArgs[0] : null;
                XhrPollingTransport pollingTransport = ((RequestListener) target).transport;
                String data = (String) pollData;

                Level level = Level.FINE;
                Logger logger = PollingTransport.logger;
                if (logger.isLoggable(level)) {
                    logger.fine("polling got data " + data);
                }
                PacketHandler packetHandler = new PacketHandler(14, pollingTransport);
                Packet errorPacket = PacketParser.ERROR_PACKET;
                // A missing or empty body is handled as the error packet.
                if (data == null || data.length() == 0) {
                    packetHandler.handle(errorPacket);
                } else {
                    // The body may hold several packets split on the character with code 30; a
                    // piece starting with 'b' carries base64 bytes, and the other pieces are
                    // parsed as text packets.
                    for (String substring : data.split(String.valueOf((char) 30))) {
                        Packet packet;
                        if (substring == null) {
                            packet = errorPacket;
                        } else if (substring.charAt(0) == 'b') {
                            // Binary packet: "b" followed by base64 data
                            byte[] encoded = substring.substring(1).getBytes();
                            int encodedLength = encoded.length;
                            // The buffer is sized for unpadded input, so 8 characters give 6
                            // bytes; padding or skipped characters yield fewer, and the array is
                            // trimmed afterwards.
                            int capacity = encodedLength * 3 / 4;
                            byte[] decoded = new byte[capacity];
                            int[] decodeTable = Base64Codec.DECODE_TABLE;
                            int position = 0;
                            int decodeState = 0;
                            int value = 0;
                            int decodedLength = 0;
                            boolean malformed = false;
                            decoding:
                            while (position < encodedLength) {
                                if (decodeState == 0) {
                                    // Fast path: four full characters at a time
                                    while (position + 4 <= encodedLength
                                            && (value = decodeTable[encoded[position] & 0xff] << 18
                                                    | decodeTable[encoded[position + 1] & 0xff] << 12
                                                    | decodeTable[encoded[position + 2] & 0xff] << 6
                                                    | decodeTable[encoded[position + 3] & 0xff]) >= 0) {
                                        // A negative table entry in any of the four characters
                                        // makes the combined value negative, so the fast path
                                        // stops at the first padding or skipped character and the
                                        // state machine below takes over; bytes are written high
                                        // part first.
                                        decoded[decodedLength + 2] = (byte) value;
                                        decoded[decodedLength + 1] = (byte) (value >> 8);
                                        decoded[decodedLength] = (byte) (value >> 16);
                                        decodedLength += 3;
                                        position += 4;
                                    }
                                    if (position >= encodedLength) {
                                        break;
                                    }
                                }
                                // -1 marks skipped characters, -2 the padding character
                                int digit = decodeTable[encoded[position++] & 0xff];
                                // decodeState counts the digits of the current group from 0 to 3;
                                // it is 4 after one padding character that followed two digits,
                                // and 5 once padding is complete, when only skipped characters may
                                // follow.
                                switch (decodeState) {
                                    case 0:
                                        if (digit >= 0) {
                                            value = digit;
                                            decodeState++;
                                        } else if (digit != -1) {
                                            malformed = true;
                                            break decoding;
                                        }
                                        break;
                                    case 1:
                                        if (digit >= 0) {
                                            value = value << 6 | digit;
                                            decodeState++;
                                        } else if (digit != -1) {
                                            malformed = true;
                                            break decoding;
                                        }
                                        break;
                                    case 2:
                                        if (digit >= 0) {
                                            value = value << 6 | digit;
                                            decodeState++;
                                        } else if (digit == -2) {
                                            // Two digits then padding give one byte, the top 8 of
                                            // their 12 bits.
                                            decoded[decodedLength++] = (byte) (value >> 4);
                                            decodeState = 4;
                                        } else if (digit != -1) {
                                            malformed = true;
                                            break decoding;
                                        }
                                        break;
                                    case 3:
                                        if (digit >= 0) {
                                            value = value << 6 | digit;
                                            decoded[decodedLength + 2] = (byte) value;
                                            decoded[decodedLength + 1] = (byte) (value >> 8);
                                            decoded[decodedLength] = (byte) (value >> 16);
                                            decodedLength += 3;
                                            decodeState = 0;
                                        } else if (digit == -2) {
                                            // Three digits then padding give two bytes, the top 16
                                            // of their 18 bits.
                                            decoded[decodedLength + 1] = (byte) (value >> 2);
                                            decoded[decodedLength] = (byte) (value >> 10);
                                            decodedLength += 2;
                                            decodeState = 5;
                                        } else if (digit != -1) {
                                            malformed = true;
                                            break decoding;
                                        }
                                        break;
                                    case 4:
                                        if (digit == -2) {
                                            decodeState++;
                                        } else if (digit != -1) {
                                            malformed = true;
                                            break decoding;
                                        }
                                        break;
                                    case 5:
                                        if (digit != -1) {
                                            malformed = true;
                                            break decoding;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            if (!malformed) {
                                // At the end, a lone digit (state 1) or a padding character
                                // missing its pair (state 4) is an error; unpadded tails of two or
                                // three digits still yield one or two bytes.
                                switch (decodeState) {
                                    case 1:
                                    case 4:
                                        malformed = true;
                                        break;
                                    case 2:
                                        decoded[decodedLength++] = (byte) (value >> 4);
                                        break;
                                    case 3:
                                        decoded[decodedLength++] = (byte) (value >> 10);
                                        decoded[decodedLength++] = (byte) (value >> 2);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            if (malformed) {
                                throw new IllegalArgumentException("bad base-64");
                            }
                            // For example, a four-character group ending in two padding characters
                            // has capacity 3 but yields 1 byte, so the array is cut to length 1.
                            if (decodedLength != capacity) {
                                byte[] trimmed = new byte[decodedLength];
                                System.arraycopy(decoded, 0, trimmed, 0, decodedLength);
                                decoded = trimmed;
                            }
                            packet = new Packet("message", decoded);
                        } else {
                            packet = PacketParser.decodePacket(substring);
                        }
                        // On the error packet the handler is given it and parsing stops; parsing
                        // also stops when the handler returns false.
                        if (errorPacket.type.equals(packet.type) && ((String) errorPacket.data).equals(packet.data)) {
                            packetHandler.handle(errorPacket);
                            break;
                        } else if (!packetHandler.handle(packet)) {
                            break;
                        }
                    }
                }
                // Transport states here are 1 OPENING, 2 OPEN, 3 CLOSED and 4 PAUSED; a closed
                // transport ends the poll without emitting pollComplete.
                if (pollingTransport.readyState == 3) {
                    return;
                }
                pollingTransport.polling = false;
                // pollComplete is emitted before polling again, which lets a pause waiting in kind
                // 22 go ahead; a new poll starts only while the state is OPEN.
                pollingTransport.emit("pollComplete");
                if (pollingTransport.readyState == 2) {
                    pollingTransport.poll();
                } else if (logger.isLoggable(Level.FINE)) {
                    int transportState = pollingTransport.readyState;
                    logger.fine("ignoring poll - transport state '" + (transportState != 1 ? transportState != 2 ? transportState != 3 ? transportState != 4 ? "null" : "PAUSED" : "CLOSED" : "OPEN" : "OPENING") + "'");
                }
                return;
            case 26:
                Exception pollError;
                Object[] pollErrorArgs = (Object[]) payload;
                EventEmitter pollEmitter = ((RequestListener) target).transport;
                pollError = (pollErrorArgs.length <= 0 || !(pollErrorArgs[0] instanceof Exception)) ? null : (Exception) pollErrorArgs[0];
                pollEmitter.emit("error", new TransportException("xhr poll error", pollError));
                return;
            case 27:
                ((ValueConsumer) payload).accept(target);
                return;
            case 28:
                SuspendedContinuation continuation = ((SuspendedContinuation) target);
                // The continuation is resumed without dispatching, given the dispatcher in payload
                // and a unit value.
                continuation.resumeUndispatched(((TaskDispatcher) payload), UnitValue.INSTANCE);
                return;
            default:
                try {
                    // An Error from drainQueue would leave the executor at state 4 with no drain
                    // running, so the state is reset to idle under the queue lock before the Error
                    // is rethrown; task RuntimeExceptions are already handled inside.
                    drainQueue();
                } catch (Error e) {
                    synchronized (((SerialExecutor) target).queue) {
                        ((SerialExecutor) target).workerState = 1;
                    }
                    throw e;
                }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Produces the class name with the registration callback as its only value.
                DataFetcher toStringHelper = new DataFetcher(DispatchRunnable.class.getSimpleName());
                ActionDispatcher valueHolder = new ActionDispatcher(11);
                ((ActionDispatcher) toStringHelper.lastHolder).next = valueHolder;
                toStringHelper.lastHolder = valueHolder;
                valueHolder.value = (TriggerRegistrationCallback) this.target;
                return toStringHelper.toString();
            case 29:
                // A running worker shows its current task; otherwise the executor state is named,
                // with 1 IDLE, 2 QUEUING, 3 QUEUED and 4 RUNNING.
                if (this.payload != null) {
                    return "SequentialExecutorWorker{running=" + payload + "}";
                }
                int workerState = ((SerialExecutor) target).workerState;
                return "SequentialExecutorWorker{state=" + (workerState != 1 ? workerState != 2 ? workerState != 3 ? workerState != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE") + "}";
            default:
                return super.toString();
        }
    }
}
