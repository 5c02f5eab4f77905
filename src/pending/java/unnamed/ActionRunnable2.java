/*
 * One Runnable whose integer type code, fixed at construction, picks a branch of run(), and each
 * branch casts the stored target to the class that branch expects. The type and the target must
 * therefore be paired correctly, or run() fails with a ClassCastException. Some branches do real
 * work: loading emoji fonts and reporting to a callback, evicting idle pooled connections, writing
 * queued strings or marked rollout values to storage, and requesting the next page in several list
 * screens. The rest forward a single call to the target, such as finishing an activity, requesting
 * layout or showing the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bhuvaneshw.pdf.PdfViewer;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

import io.channel.libs.youtube.ui.views.YouTubePlayerSeekBar;
import io.channel.plugin.android.feature.chat.provider.keyboard.KeyboardHeightProviderLegacy;
import io.objectbox.Box;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.activity.OrderListActivity;
import pribedor.carrot.activity.PaymentInfoActivity;
import pribedor.carrot.activity.PopularProductsActivity;
import pribedor.carrot.activity.SearchActivity;
import pribedor.carrot.activity.TxListActivity;
import pribedor.carrot.activity.UserInfoActivity;
import pribedor.carrot.fragment.search.SearchResultFragment;

import androidx.viewbinding.ViewBinding;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 have their own cases, and any other value falls
     * to the default branch.
     */
    public final int type;
    /**
     * Cast without a check in each branch, so a target that does not match the type fails only
     * when run() executes.
     */
    public final Object target;

    public ActionRunnable2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Evicts the longest-idle connection, or waits until one becomes due; stops once nothing is left to clean.
    private final void runDelayedQueue() {
        ConnectionPool connectionPool = (ConnectionPool) this.target;
        // getClass() is called only so that a null target throws a NullPointerException before the
        // loop starts.
        connectionPool.getClass();
        // Each pass rescans the pool and then does one of three things: evicts one connection and
        // rescans at once, waits, or returns.
        while (true) {
            long now = System.nanoTime();
            long waitNanos;
            computeWait:
            {
                RealConnection longestIdleConnection;
                synchronized (connectionPool) {
                    longestIdleConnection = null;
                    // Starting at Long.MIN_VALUE makes the first idle connection found the
                    // eviction candidate.
                    long longestIdleNanos = Long.MIN_VALUE;
                    int idleCount = 0;
                    int inUseCount = 0;
                    for (RealConnection connection : (ArrayDeque<RealConnection>) connectionPool.connections) {
                        // A positive count from pruneAndCountLeaked counts the connection as in
                        // use; zero counts it as idle.
                        if (connectionPool.pruneAndCountLeaked(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            // The if/else keeps the running maximum: when the idle time is not
                            // larger, idleNanos is replaced by the old maximum before it is stored
                            // back.
                            long idleNanos = now - connection.idleAtNanos;
                            if (idleNanos > longestIdleNanos) {
                                longestIdleConnection = connection;
                            } else {
                                idleNanos = longestIdleNanos;
                            }
                            longestIdleNanos = idleNanos;
                        }
                    }
                    long keepAlive = connectionPool.keepAliveDurationNs;
                    // Nothing is evicted while the longest idle time is below keep-alive and the
                    // idle count is within maxIdleConnections. For example, with a 300 s
                    // keep-alive, a longest idle time of 120 s and 2 idle connections against a
                    // limit of 5, the wait is 180 s.
                    if (longestIdleNanos < keepAlive && idleCount <= connectionPool.maxIdleConnections) {
                        if (idleCount > 0) {
                            waitNanos = keepAlive - longestIdleNanos;
                            break computeWait;
                        }
                        // With only in-use connections, the loop waits one full keep-alive period
                        // before checking again.
                        if (inUseCount > 0) {
                            waitNanos = keepAlive;
                            break computeWait;
                        } else {
                            // The pool is empty: cleanupRunning is cleared and -1 is returned,
                            // which ends the loop.
                            connectionPool.cleanupRunning = false;
                            waitNanos = -1;
                            break computeWait;
                        }
                    }
                    // Reached when the longest idle time has reached keep-alive or too many
                    // connections are idle; the longest-idle connection is removed while the pool
                    // lock is held.
                    connectionPool.connections.remove(longestIdleConnection);
                }
                // The socket is closed after the lock is released, and a wait of 0 makes the loop
                // rescan straight away.
                ResourceUtils.closeQuietly(longestIdleConnection.socket);
                waitNanos = 0;
            }
            if (waitNanos == -1) {
                return;
            }
            if (waitNanos > 0) {
                // Object.wait takes milliseconds plus a nanosecond remainder of 0 to 999999. For
                // example, 1,500,000,123 ns splits into 1500 ms and 123 ns.
                long waitMillis = waitNanos / 1000000;
                long remainderNanos = waitNanos - (1000000 * waitMillis);
                synchronized (connectionPool) {
                    try {
                        // The wait can end early on a notify of the pool monitor or on an
                        // interrupt; either way the loop simply rescans.
                        connectionPool.wait(waitMillis, (int) remainderNanos);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }

    /**
     * Joins the queued entries into one string with the separator after each entry, so "a" and "b"
     * with "," become "a,b,", and stores it under the queue's key. The entries deque is locked for
     * the whole loop.
     */
    private final void persistJoinedStrings() {
        RequestQueue requestQueue = (RequestQueue) this.target;
        synchronized ((ArrayDeque) requestQueue.entries) {
            SharedPreferences.Editor editor = ((SharedPreferences) requestQueue.prefs).edit();
            String key = (String) requestQueue.key;
            StringBuilder builder = new StringBuilder();
            Iterator it = ((ArrayDeque) requestQueue.entries).iterator();
            while (it.hasNext()) {
                builder.append((String) it.next());
                builder.append((String) requestQueue.separator);
            }
            // commit() writes synchronously, so the storage write runs on whichever thread
            // executes this runnable.
            editor.putString(key, builder.toString()).commit();
        }
    }

    /**
     * Takes the rollout value only if its mark is set, clears the mark in the same synchronized
     * block, and writes the value afterwards. An unmarked reference writes nothing.
     */
    private final void flushPendingReference() {
        RolloutsHolder rolloutsHolder = (RolloutsHolder) this.target;
        String pendingValue = null;
        boolean changed = false;
        synchronized ((AtomicMarkableReference) rolloutsHolder.pendingRef) {
            if (((AtomicMarkableReference) rolloutsHolder.pendingRef).isMarked()) {
                String reference = (String) ((AtomicMarkableReference) rolloutsHolder.pendingRef).getReference();
                ((AtomicMarkableReference) rolloutsHolder.pendingRef).set(reference, false);
                // Because the mark is cleared under the same lock, a second run of this method
                // finds it unmarked and does not write the value again.
                changed = true;
                pendingValue = reference;
            }
        }
        // The file write happens outside the lock, so other code that synchronizes on pendingRef
        // is not held up by it.
        if (changed) {
            ((RolloutsFileStore) rolloutsHolder.fileStore).writeValue((String) rolloutsHolder.configKey, pendingValue);
        }
    }

    /**
     * Clears the cached value first, then, if the map reference is marked, copies its entry's
     * values into an unmodifiable snapshot, clears the mark and passes the snapshot and the
     * initialized flag to the owner's file store.
     */
    private final void flushMapSnapshot() {
        Map unmodifiableMap;
        DerWriterSink derWriterSink = (DerWriterSink) this.target;
        ((AtomicReference) derWriterSink.cachedValue).set(null);
        // The cached value has already been reset at this point, whether or not anything is
        // written.
        synchronized (derWriterSink) {
            if (((AtomicMarkableReference) derWriterSink.mapRef).isMarked()) {
                CacheEntry cacheEntry = (CacheEntry) ((AtomicMarkableReference) derWriterSink.mapRef).getReference();
                // The copy is taken while holding the entry's own lock, so it does not overlap
                // with other code that changes the values under that lock.
                synchronized (cacheEntry) {
                    unmodifiableMap = Collections.unmodifiableMap(new HashMap(cacheEntry.values));
                }
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) derWriterSink.mapRef;
                // Sets the same entry again with the mark cleared, so the next run writes nothing
                // unless the mark has been set again.
                atomicMarkableReference.set((CacheEntry) atomicMarkableReference.getReference(), false);
            } else {
                unmodifiableMap = null;
            }
        }
        // The write uses the copied snapshot and runs outside both locks.
        if (unmodifiableMap != null) {
            RolloutsHolder rolloutsHolder = (RolloutsHolder) derWriterSink.owner;
            ((RolloutsFileStore) rolloutsHolder.fileStore).writeMap((String) rolloutsHolder.configKey, unmodifiableMap, derWriterSink.initialized);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Emoji font load: fetches the font, builds a typeface and a metadata repo,
                // reports the outcome to the callback, and releases the loader on both paths.
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.target;
                synchronized (fontLoader.lock) {
                    // If the callback is null, the branch returns before any font is fetched.
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = fontLoader.loadFonts();
                    int statusCode = fontResult.statusCode;
                    if (statusCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any status other than 0 throws, and the outer catch turns that into
                    // onFailure.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    LoadedEmojiRepo loadedEmojiRepo;
                    try {
                        int traceTag = TraceHelper.tag;
                        // The trace sections stay balanced. The normal path ends the inner section
                        // and then the outer one. Each catch ends one section and rethrows, so an
                        // inner failure closes both sections.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        TypefaceFactory typefaceFactory = fontLoader.typefaceFactory;
                        Context context = fontLoader.context;
                        typefaceFactory.getClass();
                        FontResult[] fontResultArr = {fontResult};
                        Typeface typeface = TypefaceProvider.INSTANCE.createTypeface(context, fontResultArr, 0);
                        MappedByteBuffer fontByteBuffer = FontFiles.readFile(fontLoader.context, fontResult.id);
                        // A null buffer or a null typeface makes the whole load fail through the
                        // outer catch.
                        if (fontByteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The repo pairs the typeface with the metadata that MetadataParser
                            // reads from the mapped font buffer.
                            loadedEmojiRepo = new LoadedEmojiRepo(typeface, MetadataParser.parse(fontByteBuffer));
                        } catch (Throwable th) {
                            int innerTraceTag = TraceHelper.tag;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th2) {
                        int outerTraceTag = TraceHelper.tag;
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    // The callback is read again and null-checked under the lock; if it became
                    // null during the load, no result is delivered, but release still runs.
                    synchronized (fontLoader.lock) {
                        SchedulerHub successCallback = fontLoader.callback;
                        if (successCallback != null) {
                            successCallback.onSuccess(loadedEmojiRepo);
                        }
                    }
                    fontLoader.release();
                } catch (Throwable th3) {
                    synchronized (fontLoader.lock) {
                        SchedulerHub failureCallback = fontLoader.callback;
                        if (failureCallback != null) {
                            failureCallback.onFailure(th3);
                        }
                    }
                    fontLoader.release();
                }
                return;
            case 1:
                InstagramView.g((InstagramView) this.target);
                return;
            case 2:
                KeyboardHeightProviderLegacy.a((KeyboardHeightProviderLegacy) this.target);
                return;
            case 3:
                ((OrderListActivity) this.target).finishAfterTransition();
                return;
            case 4:
                Object obj = ((OrderClickListener) this.target).binding;
                ((ViewBinding) obj).searchView.setActive(true);
                return;
            case 5:
                // Nested dispatch on the task's own kind. Each kind requests more data for one
                // screen, and most of them do so only when the current state is not loading and
                // reports more data.
                ActionTask actionTask = (ActionTask) this.target;
                switch (actionTask.kind) {
                    case 0:
                        MostOrderedProductsActivity mostOrderedProductsActivity = (MostOrderedProductsActivity) actionTask.target;
                        ProductListViewModel productListViewModel = mostOrderedProductsActivity.getViewModel();
                        String productId = mostOrderedProductsActivity.getProductId();
                        UiStateFlow mutableStateFlow = productListViewModel.searchState;
                        SearchState searchState = (SearchState) mutableStateFlow.getValue();
                        // The state flow is updated with a copied state before the load job is
                        // launched in the view model's scope.
                        if (!searchState.loading && searchState.hasMore) {
                            mutableStateFlow.update(null, SearchState.copy(searchState, false, false, true, null, null, 1019));
                            CoroutineLauncher.launch(CoroutineUtilsKt.getViewModelScope(productListViewModel), null, null, new LoadUserProfileJob(productListViewModel, productId, null), 3);
                        }
                        break;
                    case 1:
                        OrderClickListener orderClickListener = (OrderClickListener) actionTask.target;
                        orderClickListener.pending = true;
                        orderClickListener.loadData(Boolean.TRUE, orderClickListener.pageNumber);
                        break;
                    case 2:
                        PopularProductsActivity popularProductsActivity = (PopularProductsActivity) actionTask.target;
                        SearchViewModel2 viewModel = popularProductsActivity.getViewModel();
                        String officeId = (String) popularProductsActivity.officeId$delegate.getValue();
                        UiStateFlow mutableStateFlow2 = viewModel._officeUiState;
                        SearchUiState searchUiState = (SearchUiState) mutableStateFlow2.getValue();
                        if (!searchUiState.loading && searchUiState.hasMore) {
                            mutableStateFlow2.update(null, SearchUiState.copy(searchUiState, false, false, true, null, null, 507));
                            CoroutineLauncher.launch(CoroutineUtilsKt.getViewModelScope(viewModel), null, null, new FetchOfficeCoroutine(viewModel, officeId, null), 3);
                        }
                        break;
                    case 3:
                        ProductListPresenter productListPresenter = (ProductListPresenter) actionTask.target;
                        // The loading flag is set before the refresh indicator is shown and before
                        // the load, so a repeated trigger during the load does nothing; loading
                        // starts from loadedCount.
                        if (!productListPresenter.loading) {
                            productListPresenter.loading = true;
                            productListPresenter.adapter.setRefreshing(true);
                            productListPresenter.loadProducts(Boolean.TRUE, productListPresenter.loadedCount);
                            break;
                        }
                        break;
                    case 4:
                        SearchResultFragment searchResultFragment = (SearchResultFragment) actionTask.target;
                        SearchViewModel viewModel2 = searchResultFragment.getViewModel();
                        UiStateFlow mutableStateFlow3 = viewModel2._searchUiState;
                        PriceUiState priceUiState = (PriceUiState) mutableStateFlow3.getValue();
                        if (!priceUiState.loading && priceUiState.hasMore) {
                            mutableStateFlow3.update(null, PriceUiState.copy(priceUiState, false, true, false, null, null, 125));
                            String query = ((SearchStateHolder) viewModel2._queryState.getValue()).query;
                            CoroutineLauncher.launch(CoroutineUtilsKt.getViewModelScope(viewModel2), null, null, new SearchCoroutine(viewModel2, query, null), 3);
                            break;
                        }
                        break;
                    // Any kind other than 0 to 4 is treated as the transaction list screen.
                    default:
                        TxListViewModel viewModel3 = ((TxListActivity) actionTask.target).getViewModel();
                        UiStateFlow mutableStateFlow4 = viewModel3.stateFlow;
                        TxListUiState txListUiState = (TxListUiState) mutableStateFlow4.getValue();
                        if (!txListUiState.loading && txListUiState.hasMore) {
                            // Unlike the branches above, this one retries with compareAndSet: it
                            // copies the value it has just read, so a concurrent change is not
                            // overwritten, and it launches the job only once its own update
                            // succeeds.
                            while (true) {
                                Object value = mutableStateFlow4.getValue();
                                TxListUiState txListUiState2 = (TxListUiState) value;
                                if (mutableStateFlow4.compareAndSet(value, TxListUiState.copy(txListUiState2, false, true, false, null, null, 61))) {
                                    CoroutineLauncher.launch(CoroutineUtilsKt.getViewModelScope(viewModel3), null, null, new TxListCoroutine(viewModel3, null), 3);
                                    break;
                                }
                            }
                        }
                        break;
                }
                return;
            case 6:
                ((PaymentInfoActivity) this.target).finishAfterTransition();
                return;
            case 7:
                // Marks the PDF viewer initialized, applies the temporary background color if one
                // is set, and then passes the viewer to each ready listener.
                PdfViewer pdfViewer = (PdfViewer) this.target;
                pdfViewer.setInitialized$core_release(true);
                Number backgroundColor = pdfViewer.getTempBackgroundColor$core_release();
                if (backgroundColor != null) {
                    pdfViewer.setContainerBackgroundColor(backgroundColor.intValue());
                }
                for (ReadyListener listener : pdfViewer.getOnReadyListeners$core_release()) {
                    listener.invoke(pdfViewer);
                }
                return;
            case 8:
                // With no resumed count, sets the paused flag and dispatches ON_PAUSE.
                ProcessLifecycleTracker processLifecycleTracker = (ProcessLifecycleTracker) this.target;
                int resumedCount = processLifecycleTracker.resumedCount;
                LifecycleEventRegistry lifecycleRegistry = processLifecycleTracker.registry;
                if (resumedCount == 0) {
                    processLifecycleTracker.pausedFlag = true;
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                // ON_STOP needs both a started count of zero and the paused flag, whether that
                // flag was set in this run or an earlier one.
                if (processLifecycleTracker.startedCount == 0 && processLifecycleTracker.pausedFlag) {
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    processLifecycleTracker.stoppedFlag = true;
                    return;
                }
                return;
            case 9:
                ((BufferFlusher) this.target).flush();
                return;
            case 10:
                runDelayedQueue();
                return;
            case 11:
                ResponseReader responseReader = (ResponseReader) this.target;
                responseReader.getClass();
                try {
                    // readNext is called until it returns false; an IOException stops the loop and
                    // goes to onReadFailure instead of propagating.
                    do {
                    } while (responseReader.readNext());
                    return;
                } catch (IOException e) {
                    responseReader.onReadFailure(e);
                    return;
                }
            // Removes every object stored in the ObjectBox box.
            case 12:
                ((Box<?>) this.target).removeAll();
                return;
            case 13:
                ((SearchActivity) this.target).finishAfterTransition();
                return;
            case 14:
                persistJoinedStrings();
                return;
            case 15:
                // posted is cleared first. While the drag helper exists and continueSettling
                // returns true, settle is called again with targetState; otherwise x is called
                // with targetState, but only when h equals 2.
                SheetSettleTask settleTask = (SheetSettleTask) this.target;
                settleTask.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTask.sheet;
                SheetDragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTask.settle(settleTask.targetState);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(settleTask.targetState);
                    return;
                }
                return;
            case 16:
                SphericalSurfaceView.b((SphericalSurfaceView) this.target);
                return;
            case 17:
                Task.Companion.g((TaskCompletionSource) this.target);
                return;
            case 18:
                ((TextInputLayout) this.target).d.requestLayout();
                return;
            case 19:
                TextMessageView.e((SpannableStringBuilder) this.target);
                return;
            case 20:
                ToolTipPopup.b((ToolTipPopup) this.target);
                return;
            case 21:
                UserDataStore.b((Bundle) this.target);
                return;
            // Gets the binding through its lazy holder and scrolls the list back to position 0.
            case 22:
                ((UserInfoBinding) ((LazyHolder) ((UserInfoActivity) this.target).bindingLazy).getValue()).recyclerView.scrollToPosition(0);
                return;
            case 23:
                flushPendingReference();
                return;
            case 24:
                flushMapSnapshot();
                return;
            case 25:
                ViewObserver.a((ViewObserver) this.target);
                return;
            case 26:
                // Looks up the InputMethodManager from the view's context and asks it to show the
                // soft keyboard for that view.
                View view2 = (View) this.target;
                ServiceUtils.getSystemService(view2.getContext(), InputMethodManager.class).showSoftInput(view2, 1);
                return;
            case 27:
                IntentTask intentTask = (IntentTask) this.target;
                // Logs the intent's action, then finishes the completer with null whatever the
                // state of the intent's processing.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                intentTask.completer.finish(null);
                return;
            case 28:
                // Posts a new DispatchRunnable of type 19, wrapping this executor, to the
                // underlying task executor instead of running it inline.
                BoundExecutorImpl boundExecutor = (BoundExecutorImpl) this.target;
                boundExecutor.getClass();
                DispatchRunnable dispatchRunnable = new DispatchRunnable(19, boundExecutor);
                ((TaskExecutor) boundExecutor.executor).post(dispatchRunnable);
                return;
            // Any type outside 0 to 28 lands here, negative values included.
            default:
                YouTubePlayerSeekBar.a((YouTubePlayerSeekBar) this.target);
                return;
        }
    }
}
