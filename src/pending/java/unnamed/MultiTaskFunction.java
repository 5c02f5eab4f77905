/*
 * Routes callbacks from chat, download, cart, price-range, upload, event-store and messaging-token
 * code through one class. Each instance holds an integer kind and three untyped slots (target,
 * secondary, extra). Each interface method switches on kind where it has more than one branch,
 * casts the slots to the types that branch expects, and either delegates to a static handler or
 * does the work inline. The largest inline branches are in apply: kind 16 writes an event with its
 * payload chunks and metadata into SQLite, and kind 17 reads events back. The default branch of
 * apply builds drop and storage metrics, and kind 13 assembles a file upload with progress
 * reporting. The meaning of each slot depends on the kind and on which constructor filled it, so
 * callers must pair a kind with the slot layout its branch expects.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.animation.Animation;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupGridLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupLinearLayout;
import com.dordavel.channel.plugin.android.activity.download.DownloadPresenter;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.IndexedConsumer;
import okhttp3.ResponseBody;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

import io.channel.plugin.android.feature.chat.ChatPresenter;
import io.channel.plugin.android.model.entity.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.office.LocalOfficeInfo;
import pribedor.carrot.network.rest.model.office.PriceRange;
import pribedor.carrot.network.rest.model.product.Product;

/**
 * Implements many single-method callback interfaces at once, so one instance can be passed
 * wherever any of them is expected. Only the method that matches the caller's interface runs, and
 * only the kind branches inside that method apply.
 */
public final class MultiTaskFunction implements IndexedConsumer, Consumer, io.reactivex.rxjava3.functions.Consumer, Action1, Func1, ApiCaller.SuccessFunction,
        Executable, Transformer, Reducer, Function2, Mapper {
    /**
     * Selects the branch inside apply, invoke, accept(Object) and call. The other interface
     * methods ignore it. An unmatched value falls through to each method's default branch rather
     * than failing.
     */
    public final int kind;
    /**
     * First untyped slot; each branch casts it to a different type, such as a layout,
     * MainActivity, TaskExecutor, FirebaseMessaging or a completion source.
     */
    public final Object target;
    /**
     * Second untyped slot; a ClassCastException is thrown at the first cast if a caller builds a
     * kind with the wrong object here.
     */
    public final Object secondary;
    /**
     * Third untyped slot; this constructor only ever stores a String in it, while the other
     * constructor accepts any object.
     */
    public final Object extra;

    /**
     * Argument order is kind, target, secondary, extra. The four-argument constructor further down
     * uses target, extra, secondary, kind instead, so swapping constructors silently swaps
     * secondary and extra.
     */
    public MultiTaskFunction(int kind, Object target, Object secondary, String extra) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Ignores kind entirely: target must be an AttachmentGroupGridLayout, extra a String and
     * secondary the listener. The index given by the iterating caller is forwarded together with
     * the clicked File.
     */
    @Override
    public void accept(int index, Object object) {
        OnAttachmentContentActionListener listener = (OnAttachmentContentActionListener) this.secondary;
        File file = (File) object;
        AttachmentGroupGridLayout.handleFileClick((AttachmentGroupGridLayout) this.target, (String) this.extra, listener, index, file);
    }

    /**
     * Ignores kind for any value other than 13, 16 and 17, all of which fall to the metrics
     * branch. Kinds 16, 17 and the default expect to run inside TaskExecutor-owned database work,
     * and kind 13 expects a confirmation Boolean.
     */
    @Override
    public Object apply(Object object) {
        // Shared by case 16, which records a dropped event when the store is full, and by the
        // default branch, which maps stored reason code 2 back to this value.
        DropReason dropReason = DropReason.CACHE_FULL;
        switch (this.kind) {
            // Upload flow started by a confirmation Boolean. On true it shows a progress dialog
            // and returns a stream that prepares and uploads the file in secondary. On false it
            // shows a cancel message and returns an empty stream.
            case 13:
                {
                    Boolean confirmed = (Boolean) object;
                    MainActivity activity = (MainActivity) this.target;
                    Stream result;
                    if (confirmed) {
                        UploadProgress progress = ((DialogHelper) this.extra).showProgress(pribedor.carrot.production.R.string.message_for_uploading, -1, null);
                        // 8 is View.GONE and 0 is View.VISIBLE: the indeterminate spinner is
                        // hidden and the determinate bar shown instead.
                        progress.spinner.setVisibility(8);
                        MaterialProgressBar progressBar = progress.progressBar;
                        progressBar.setVisibility(0);
                        // The bar counts in thousandths. The RxCallback(12) that consumes
                        // progressChannel must therefore emit values in 0..1000 for the bar to
                        // fill exactly.
                        progressBar.setMax(1000);
                        // Upload progress is published here and shown on the main thread.
                        PublishChannel progressChannel = new PublishChannel();
                        // Both ScheduledStream wrappers use this background scheduler, with mode 0
                        // around the source and mode 1 around the main-thread observer. Only the
                        // ObserveOnStream in between moves delivery to the looper.
                        TaskScheduler background = SchedulerPool.background;
                        LooperScheduler mainThread = MainThreadSchedulers.mainThread();
                        Objects.requireNonNull(background, "scheduler is null");
                        ScheduledStream subscribed = new ScheduledStream(progressChannel, background, 0);
                        int bufferSize = FlowStream.bufferSize;
                        // Fails fast with an exception if the shared buffer size has been
                        // configured as zero or negative, before any stream is built.
                        Checks.requirePositive(bufferSize, "bufferSize");
                        ObserveOnStream observed = new ObserveOnStream(subscribed, mainThread, bufferSize);
                        ScheduledStream unsubscribed = new ScheduledStream(observed, background, 1);
                        // Binding through the activity lifecycle happens before subscription, so
                        // the progress observer is attached to the bound stream and not to the raw
                        // channel.
                        Stream boundProgress = (Stream) activity.lifecycle().bind(unsubscribed);
                        RxCallback onProgress = new RxCallback(12, progress);
                        MainActivityCallback onError = new MainActivityCallback(activity, 29);
                        CallbackObserver progressObserver = new CallbackObserver(onProgress, onError);
                        boundProgress.subscribe(progressObserver);
                        // Registering the observer with the activity keeps a reference to it next
                        // to the activity's other subscriptions; the error callback is the
                        // activity's callback kind 29.
                        activity.addSubscription(progressObserver);
                        FileUploader uploader = (FileUploader) activity.uploader;
                        PublishChannel bodyProgress = new PublishChannel();
                        RxFunction progressMapper = new RxFunction(3);
                        // Byte-level progress from the request body passes through RxFunction(3)
                        // before reaching progressChannel. This is the only producer wired into
                        // progressChannel here.
                        new OperatorStream(bodyProgress, progressMapper, 1).subscribe(progressChannel);
                        Checks.requirePositive(1, "maxSize");
                        // A replay channel holding at most one item lets the two FirstItemSingle
                        // readers below each receive the value produced by the single preparation
                        // chain.
                        ReplayBuffer replayBuffer = new ReplayBuffer(1);
                        ReplayChannel replayChannel = new ReplayChannel(replayBuffer);
                        java.io.File file = (java.io.File) this.secondary;
                        // Preparation chain: a callable over the file, then the upload service
                        // call (RxCallback 21), then two mapping steps (RxFunction 5 and 6),
                        // converted to a flow.
                        FileCallable fileCallable = new FileCallable(file, 1);
                        CallableSingle fileSingle = new CallableSingle(fileCallable);
                        UploadService service = uploader.service;
                        RxCallback serviceCall = new RxCallback(21, service);
                        MappedSingle firstStep = new MappedSingle(fileSingle, serviceCall, 0);
                        RxFunction firstMapper = new RxFunction(5);
                        MappedSingle secondStep = new MappedSingle(firstStep, firstMapper, 1);
                        RxFunction secondMapper = new RxFunction(6);
                        ChainedSingle chained = new ChainedSingle(secondStep, secondMapper, 1);
                        FlowStream flow = new SingleToFlow(chained);
                        ChannelCallback onNext = new ChannelCallback(replayChannel, 0);
                        ChannelCallback onFailure = new ChannelCallback(replayChannel, 1);
                        RxAction onComplete = new RxAction(3, replayChannel);
                        CompletionObserver completionObserver = new CompletionObserver(onNext, onFailure, onComplete);
                        // Subscribed once here. Its next, error and completion are forwarded into
                        // replayChannel through ChannelCallback 0, ChannelCallback 1 and RxAction
                        // 3.
                        flow.subscribe(completionObserver);
                        // The body reports progress into bodyProgress while it is written. That is
                        // how byte counts reach the dialog through progressChannel.
                        ProgressFileBody body = new ProgressFileBody(file, bodyProgress);
                        // The first replayed item is combined with the uploader and the
                        // progress-reporting body by PairFunction(26) to form the upload step.
                        FirstItemSingle firstItem = new FirstItemSingle(replayChannel);
                        PairFunction uploadFunction = new PairFunction(26, uploader, body);
                        ComposedSingle upload = new ComposedSingle(3, firstItem, uploadFunction);
                        // A second read of the same replayed item goes through the uploader call
                        // and RxFunction(4), and stage1 feeds it into stage2 together with the
                        // upload.
                        FirstItemSingle secondItem = new FirstItemSingle(replayChannel);
                        RxCallback uploaderCall = new RxCallback(22, uploader);
                        MappedSingle mappedItem = new MappedSingle(secondItem, uploaderCall, 0);
                        RxFunction itemMapper = new RxFunction(4);
                        StageOperator stage1 = new StageOperator(4, mappedItem, itemMapper);
                        StageOperator stage2 = new StageOperator(3, stage1, upload);
                        RxAction channelAction = new RxAction(3, replayChannel);
                        // The last two stages attach actions built over replayChannel and
                        // completionObserver to the chain, so both are referenced by the returned
                        // stream.
                        StageOperator stage3 = new StageOperator(5, stage2, channelAction);
                        RxAction observerAction = new RxAction(4, completionObserver);
                        StageOperator stage4 = new StageOperator(6, stage3, observerAction);
                        // The outer stage is passed through the global assembly hooks before being
                        // exposed as a Stream, the same wrapping used for the product request in
                        // kind 14.
                        result = ((SingleStream) AssemblyHooks.get().wrap(stage4)).toStream();
                    } else {
                        new CallHelper(activity).showMessage(activity.getString(pribedor.carrot.production.R.string.canceled));
                        // The empty stream completes without emitting, so a declined upload
                        // produces no upload result downstream.
                        result = EmptyStream.INSTANCE;
                    }
                    return result;
                }
            // Stores one event and returns its row id, or -1 when the store is at or over its byte
            // limit. The database argument is the one being written. Size checks use the
            // executor's own database handle.
            case 16:
                {
                    SQLiteDatabase database = (SQLiteDatabase) object;
                    TaskExecutor taskExecutor = (TaskExecutor) this.target;
                    long pageCount = taskExecutor.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // Database size is page_size times page_count. For example, 4096-byte pages
                    // with 250 pages give 1,024,000 bytes.
                    long storeSize = taskExecutor.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    EventStoreConfig eventStoreConfig = taskExecutor.config;
                    long maxStorageSize = eventStoreConfig.maxStorageSizeInBytes;
                    EventPayload eventPayload = (EventPayload) this.extra;
                    String transportName = eventPayload.transportName;
                    Long eventId;
                    // Reaching the limit exactly also counts as full. The event is not written,
                    // one drop is recorded under CACHE_FULL for its transport name, and -1 is
                    // returned.
                    if (storeSize >= maxStorageSize) {
                        taskExecutor.recordDrop(1L, dropReason, transportName);
                        eventId = -1L;
                    } else {
                        TransportContext transportContext = (TransportContext) this.secondary;
                        // Reuses an existing transport_contexts row when one matches, otherwise
                        // inserts one and uses its new row id as context_id.
                        Long existingContextId = TaskExecutor.findTransportContextId(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues contextValues = new ContentValues();
                            contextValues.put("backend_name", transportContext.backendName);
                            // Priority is stored as its numeric code, and next_request_ms starts
                            // at 0 for a new context.
                            contextValues.put("priority", Integer.valueOf(PriorityCodes.toCode(transportContext.priority)));
                            contextValues.put("next_request_ms", Integer.valueOf(0));
                            byte[] extras = transportContext.extras;
                            if (extras != null) {
                                // Extras are stored as Base64 text with flag 0 (Base64.DEFAULT).
                                // The column is left unset when extras is null.
                                contextValues.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, contextValues);
                        }
                        EncodedPayload encodedPayload = eventPayload.encodedPayload;
                        byte[] bytes = encodedPayload.bytes;
                        int maxBlobSize = eventStoreConfig.maxBlobByteSizePerRow;
                        // A payload whose length equals the row limit still counts as inline; only
                        // strictly larger payloads are chunked.
                        boolean inline = bytes.length <= maxBlobSize;
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(eventPayload.eventMillis));
                        values.put("uptime_ms", Long.valueOf(eventPayload.uptimeMillis));
                        values.put("payload_encoding", encodedPayload.encoding.name);
                        values.put("code", eventPayload.code);
                        values.put("num_attempts", Integer.valueOf(0));
                        values.put("inline", Boolean.valueOf(inline));
                        // Chunked events keep an empty byte array in payload, so the bytes live
                        // only in event_payloads under the new event id.
                        values.put("payload", inline ? bytes : new byte[0]);
                        values.put("product_id", eventPayload.productId);
                        values.put("pseudonymous_id", eventPayload.pseudonymousId);
                        values.put("experiment_ids_clear_blob", eventPayload.experimentIdsClear);
                        values.put("experiment_ids_encrypted_blob", eventPayload.experimentIdsEncrypted);
                        long insertedId = database.insert("events", null, values);
                        // Payloads over the per-row limit are split across event_payloads rows.
                        if (!inline) {
                            // Example: 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3
                            // chunks covering [0,1000), [1000,2000) and [2000,2500), numbered 1 to
                            // 3. Math.min trims the final chunk.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(insertedId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes one event_metadata row keyed by the new
                        // event id. An empty map adds no rows.
                        for (Iterator iterator = Collections.unmodifiableMap(eventPayload.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(insertedId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        // Reached only after the event row, any chunk rows and all metadata rows
                        // have been inserted.
                        eventId = insertedId;
                    }
                    return eventId;
                }
            // Reads a cursor of event rows into PersistedEvent objects appended to the ArrayList
            // in extra, all sharing the TransportContext in secondary. It returns null.
            case 17:
                {
                    Cursor cursor = (Cursor) object;
                    TaskExecutor taskExecutor = (TaskExecutor) this.target;
                    // Column layout assumed here: 0 id, 1 transport_name, 2 timestamp_ms, 3
                    // uptime_ms, 4 payload_encoding, 5 payload, 6 product_id, 7 inline, 8
                    // pseudonymous_id, 9 code, 10 and 11 experiment id blobs.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Inline is stored as an integer, so any non-zero value selects the inline
                        // path.
                        boolean inline = cursor.getInt(7) != 0;
                        EventBuilder eventBuilder = new EventBuilder();
                        eventBuilder.metadata = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A missing transport name aborts the whole read with
                        // NullPointerException. Events already added to the list stay there.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        eventBuilder.transportName = transportName;
                        eventBuilder.eventMillis = cursor.getLong(2);
                        eventBuilder.uptimeMillis = cursor.getLong(3);
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name is replaced by the executor's EMPTY encoding
                            // rather than failing.
                            Encoding encoding = encodingName == null ? TaskExecutor.EMPTY : new Encoding(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            eventBuilder.encodedPayload = new EncodedPayload(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            Encoding encoding = encodingName == null ? TaskExecutor.EMPTY : new Encoding(encodingName);
                            // Chunks are fetched ordered by sequence_num, so they concatenate back
                            // into the original byte order written by case 16.
                            Cursor payloadCursor = taskExecutor.getDatabase()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                ArrayList chunks = new ArrayList<>();
                                int totalLength = 0;
                                while (payloadCursor.moveToNext()) {
                                    byte[] blob = payloadCursor.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                // First pass sums chunk lengths and second pass copies them end to
                                // end. Chunks of 1000, 1000 and 500 bytes give a 2500-byte array
                                // with offsets 0, 1000 and 2000.
                                bytes = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The chunk cursor is closed even if reading or copying throws.
                                // The outer event cursor is not closed in this method.
                                payloadCursor.close();
                            }
                            eventBuilder.encodedPayload = new EncodedPayload(encoding, bytes);
                        }
                        // Optional columns are set on the builder only when not SQL NULL, leaving
                        // the builder's defaults otherwise.
                        if (!cursor.isNull(6)) {
                            eventBuilder.productId = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            eventBuilder.pseudonymousId = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            eventBuilder.code = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            eventBuilder.experimentIdsClear = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            eventBuilder.experimentIdsEncrypted = cursor.getBlob(11);
                        }
                        EventPayload eventPayload = eventBuilder.build();
                        TransportContext transportContext = (TransportContext) this.secondary;
                        PersistedEvent persistedEvent = new PersistedEvent(id, transportContext, eventPayload);
                        ((ArrayList) this.extra).add(persistedEvent);
                    }
                    return null;
                }
            // Builds client metrics: drop counts grouped by log source from the cursor, the last
            // metrics upload window, storage size against the default limit, and the app
            // namespace.
            default:
                {
                    Cursor cursor = (Cursor) object;
                    TaskExecutor taskExecutor = (TaskExecutor) this.target;
                    HashMap dropsBySource = (HashMap) this.extra;
                    while (cursor.moveToNext()) {
                        String source = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        DropReason reason = DropReason.REASON_UNKNOWN;
                        // Codes 1 to 6 map to specific reasons and 2 maps to CACHE_FULL. Code 0
                        // and any other value fall back to REASON_UNKNOWN, and only the latter
                        // logs a warning.
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = DropReason.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = dropReason;
                            } else if (reasonCode == 3) {
                                reason = DropReason.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = DropReason.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = DropReason.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = DropReason.SERVER_ERROR;
                            } else {
                                Delay.warn("SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                        reasonCode);
                            }
                        }
                        long count = cursor.getLong(2);
                        // A source seen for the first time gets a new list. Repeated rows for the
                        // same source append further count-reason pairs instead of replacing them.
                        if (!dropsBySource.containsKey(source)) {
                            dropsBySource.put(source, new ArrayList<>());
                        }
                        ((List) dropsBySource.get(source)).add(new LongObjectPair(count, reason));
                    }
                    MetricsBuilder metrics = (MetricsBuilder) this.secondary;
                    // Each source's list is wrapped unmodifiable and added to the builder's
                    // logSources list.
                    for (Iterator iterator = dropsBySource.entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        List drops = Collections.unmodifiableList((List) entry.getValue());
                        SourceMetrics sourceMetrics = new SourceMetrics(key, drops);
                        ((ArrayList) metrics.logSources).add(sourceMetrics);
                    }
                    long now = taskExecutor.clock.now();
                    SQLiteDatabase database = taskExecutor.getDatabase();
                    // The window query runs in a transaction. It is marked successful only if the
                    // query returns without throwing, and endTransaction always runs.
                    database.beginTransaction();
                    UploadWindow window;
                    try {
                        window = (UploadWindow) TaskExecutor.queryWith(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]), new CursorToRowMapper(now));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    metrics.window = window;
                    long pageCount = taskExecutor.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long storeSize = taskExecutor.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // The limit reported here comes from EventStoreConfig.DEFAULT, whereas case 16
                    // checks against the executor's own config.
                    long maxStorageSize = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
                    StorageStats storageStats = new StorageStats(storeSize, maxStorageSize);
                    metrics.storageMetrics = new GlobalStats(storageStats);
                    metrics.appNamespace = (String) taskExecutor.nameProvider.get();
                    // The result is built from the builder fields just set, with logSources
                    // exposed as an unmodifiable list.
                    return new ClientStats((UploadWindow) metrics.window, Collections.unmodifiableList((ArrayList) metrics.logSources),
                            (GlobalStats) metrics.storageMetrics, (String) metrics.appNamespace);
                }
        }
    }

    /**
     * Kind 4 hands the list result to the chat file upload action with the item, callback and
     * text. Every other kind saves a download response body under the names in secondary and
     * extra.
     */
    public Object invoke(Object object) {
        switch (this.kind) {
            case 4:
                {
                    String text = (String) this.extra;
                    List list = (List) object;
                    return ChatAction.uploadFiles((SendFilesItem) this.target, (Action2) this.secondary, text, list);
                }
            default:
                {
                    String name = (String) this.secondary;
                    ResponseBody body = (ResponseBody) object;
                    return DownloadPresenter.saveResponse((DownloadPresenter) this.target, (String) this.extra, name, body);
                }
        }
    }

    /**
     * Writes an event with its transport context through the dispatcher's store, then schedules
     * that context. Scheduling happens only if the transaction call returns without throwing.
     */
    @Override
    public Object execute() {
        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
        TaskExecutor store = (TaskExecutor) dispatcher.store;
        TransportContext transportContext = (TransportContext) this.extra;
        EventPayload eventPayload = (EventPayload) this.secondary;
        // 3 is Log.DEBUG, checked against the tag derived for the SQLite event store.
        if (Log.isLoggable(Delay.tagFor("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(transportContext.priority);
        }
        // The four-argument constructor puts eventPayload into extra and transportContext into
        // secondary with kind 16, which matches the casts in apply case 16.
        store.runInTransaction(new MultiTaskFunction(store, eventPayload, transportContext, 16));
        dispatcher.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    /**
     * Forwards a task's outcome into the completion source held in target and always returns an
     * already-completed task with null.
     */
    @Override
    public Object handleResult(Task2 task) {
        boolean successful = task.isSuccessful();
        TaskCompletionSource2 source = (TaskCompletionSource2) this.target;
        if (successful) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        } else if (((AtomicBoolean) this.extra).getAndSet(true)) {
            ((CompletableTask) ((TaskHolder) ((TaskCallback) this.secondary).holder).task).trySetResult(null);
        }
        return CompletedTasks.of(null);
    }

    /**
     * Stores a new messaging token for the subtype in extra, announces it when it differs from the
     * previously stored key in secondary, and returns a completed task holding the token.
     */
    @Override
    public CompletableTask persistToken(Object object) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        String subtype = (String) this.extra;
        FirebaseMessagingKey previousKey = (FirebaseMessagingKey) this.secondary;
        String token = (String) object;
        TokenStore tokenStore = FirebaseMessaging.getStore(messaging.context);
        AppContext appContext = messaging.firebaseApp;
        appContext.checkNotDeleted();
        // The default app uses an empty prefix. Other apps use their persistence key, giving keys
        // of the form prefix|T|subtype|*.
        String persistenceKey = "[DEFAULT]".equals(appContext.name) ? "" : appContext.getPersistenceKey();
        String appVersion = messaging.metadata.getAppVersionCode();
        // Locking the token store serialises this write with other code that locks the same store.
        synchronized (tokenStore) {
            String encoded = FirebaseMessagingKey.encode(token, appVersion, System.currentTimeMillis());
            // When encoding yields null nothing is written, but the change notification below can
            // still be sent.
            if (encoded != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.preferences).edit();
                editor.putString(persistenceKey + "|T|" + subtype + "|*", encoded);
                // commit writes synchronously, so the token is on disk before the change check and
                // broadcast run.
                editor.commit();
            }
        }
        // A missing previous key counts as a change, so the first token always reaches the
        // broadcast check.
        if (previousKey == null || !token.equals(previousKey.token)) {
            AppContext currentApp = messaging.firebaseApp;
            currentApp.checkNotDeleted();
            // Only the default app dispatches the NEW_TOKEN intent carrying the token. Other apps
            // store the token without notifying.
            if ("[DEFAULT]".equals(currentApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.checkNotDeleted();
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new NamedFile(messaging.context, 2).dispatch(intent);
            }
        }
        return CompletedTasks.of(token);
    }

    /**
     * Argument order is target, extra, secondary, kind, which differs from the first constructor;
     * extra may be any object here.
     */
    public MultiTaskFunction(Object target, Object extra, Object secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.secondary = secondary;
    }

    /**
     * Handles a single emitted value. Kinds 1, 15 and the default delegate to view or parser
     * handlers, and kinds 2, 11, 12 and 14 do their work inline.
     */
    @Override
    public void accept(Object object) {
        // Stays false unless case 11 finds a token and at least one price bound.
        boolean visible = false;
        switch (this.kind) {
            case 1:
                {
                    OnAttachmentContentActionListener listener = (OnAttachmentContentActionListener) this.secondary;
                    File file = (File) object;
                    AttachmentGroupLinearLayout.handleFileClick((AttachmentGroupLinearLayout) this.target, (String) this.extra, listener, file);
                    return;
                }
            // Drives a progress bar from integer updates, with the start animation in extra and
            // the end animation in secondary.
            case 2:
                {
                    Integer progress = (Integer) object;
                    BindingHost host = (ProgressHost) this.target;
                    int intValue = progress;
                    BindingBase binding = (BindingBase) host.binding;
                    // -1 and 101 play the animations instead of setting a progress value.
                    if (intValue != -1) {
                        if (intValue != 101) {
                            ProgressBinding progressBinding = (ProgressBinding) binding;
                            boolean indeterminate = progressBinding.progressBar.isIndeterminate();
                            MaterialProgressBar progressBar = progressBinding.progressBar;
                            // An earlier -1 leaves the bar indeterminate, so it is switched back
                            // before showing a real value. setProgress with true animates the
                            // change.
                            if (indeterminate) {
                                progressBar.setIndeterminate(false);
                            }
                            progressBar.setProgress(progress.intValue(), true);
                        } else {
                            Animation endAnimation = (Animation) this.secondary;
                            endAnimation.reset();
                            ProgressBinding progressBinding = (ProgressBinding) binding;
                            progressBinding.progressBar.clearAnimation();
                            progressBinding.progressBar.startAnimation(endAnimation);
                        }
                    } else {
                        // Each animation is reset and any running one cleared first, so repeated
                        // -1 or 101 values restart it from the beginning.
                        Animation startAnimation = (Animation) this.extra;
                        startAnimation.reset();
                        ProgressBinding progressBinding = (ProgressBinding) binding;
                        progressBinding.progressBar.clearAnimation();
                        MaterialProgressBar progressBar = progressBinding.progressBar;
                        progressBar.startAnimation(startAnimation);
                        // Progress is zeroed after entering indeterminate mode so the next numeric
                        // update starts from an empty bar.
                        progressBar.setIndeterminate(true);
                        progressBar.setProgress(0);
                    }
                    return;
                }
            // Applies the office's first price range to the shared settings and announces whether
            // the price-range control should show. Null or empty ranges cause no change and no
            // event.
            case 11:
                {
                    MainActivity activity = (MainActivity) this.target;
                    Boolean refresh = (Boolean) this.extra;
                    CallHelper callHelper = (CallHelper) this.secondary;
                    LocalOfficeInfo info = (LocalOfficeInfo) object;
                    if (info.getPriceRanges() != null && !info.getPriceRanges().isEmpty()) {
                        PriceRange priceRange = (PriceRange) info.getPriceRanges().get(0);
                        Integer minPrice = priceRange.getMinPrice();
                        Integer maxPrice = priceRange.getMaxPrice();
                        PriceRangeSettings settings;
                        // Both bounds are written under the class lock so other code locking on
                        // PriceRangeSettings sees them updated together.
                        synchronized (PriceRangeSettings.class) {
                            settings = PriceRangeSettings.instance;
                            settings.minPrice = minPrice;
                            settings.maxPrice = maxPrice;
                        }
                        // Example: logged in with minPrice null and maxPrice 5000 gives true.
                        // Logged out, or both bounds null, gives false.
                        if (activity.tokenRepository.hasToken() && (settings.minPrice != null || settings.maxPrice != null)) {
                            visible = true;
                        }
                        // With refresh set, the user sees a message and a full refresh is
                        // requested before the visibility event goes out.
                        if (refresh) {
                            callHelper.showMessage(activity.getString(pribedor.carrot.production.R.string.discount_price_range_not_found_from_product_list_api));
                            activity.eventDispatcher.dispatchEvent(ActivityRequestType.REQUEST_FULL_REFRESH);
                        }
                        // The event carries the range's own bounds, read again from priceRange,
                        // together with the computed visibility.
                        activity.eventDispatcher.dispatchEventWith(ActivityRequestType.ON_CHANGED_SETTING_PRICE_RANGE_VISIBILITY,
                                new PriceRangeVisibility(visible, priceRange.getMinPrice(), priceRange.getMaxPrice()));
                    }
                    return;
                }
            // Loads the cart for the query's params, binds it to the activity lifecycle and
            // registers it for ON_REQUEST_CART_LIST. Logged-in and logged-out paths differ only in
            // callback variant and operator mode.
            case 12:
                {
                    MainActivity activity = (MainActivity) this.target;
                    boolean hasToken = activity.tokenRepository.hasToken();
                    RxRunnable noAction = NoOps.ACTION;
                    ItemConsumer noConsumer = NoOps.CONSUMER;
                    ActivityRequestType actionType = ActivityRequestType.ON_REQUEST_CART_LIST;
                    ActionBinder binder = (ActionBinder) this.extra;
                    CartQuery query = (CartQuery) this.secondary;
                    // The token check is made once when the value arrives, not when the bound
                    // stream later runs.
                    if (hasToken) {
                        Stream cart = activity.cartRepository.loadCart((CartParams) query.params);
                        Stream boundCart = (Stream) activity.lifecycle().bind(cart);
                        CartCallback callback = new CartCallback(query, 0);
                        PeekStream peekStream = new PeekStream(boundCart, callback, noConsumer, noAction, noAction);
                        MainActivityCallback onResult = new MainActivityCallback(activity, 3);
                        binder.bindAction(actionType, new OperatorStream(peekStream, onResult, 0));
                    } else {
                        Stream cart = activity.cartRepository.loadCart((CartParams) query.params);
                        Stream boundCart = (Stream) activity.lifecycle().bind(cart);
                        CartCallback callback = new CartCallback(query, 1);
                        PeekStream peekStream = new PeekStream(boundCart, callback, noConsumer, noAction, noAction);
                        MainActivityCallback onResult = new MainActivityCallback(activity, 5);
                        binder.bindAction(actionType, new OperatorStream(peekStream, onResult, 1));
                    }
                    return;
                }
            // Fetches the product by id, pairs it with the requested quantity via
            // IndexedFunction(14), and registers the result for ON_REQUEST_CART_LIST.
            case 14:
                {
                    MainActivity activity = (MainActivity) this.target;
                    boolean hasToken = activity.tokenRepository.hasToken();
                    RxRunnable noAction = NoOps.ACTION;
                    ItemConsumer noConsumer = NoOps.CONSUMER;
                    ActivityRequestType actionType = ActivityRequestType.ON_REQUEST_CART_LIST;
                    ActionBinder binder = (ActionBinder) this.extra;
                    CartItemRequest request = (CartItemRequest) this.secondary;
                    if (hasToken) {
                        ProductRepository productRepository = activity.productRepository;
                        long productId = request.productId;
                        SingleStream<RestResponse<Product>> productById = productRepository.api.getProductById(productId);
                        RxFunction productMapper = new RxFunction(11);
                        MappedSingle mappedProduct = new MappedSingle(productById, productMapper, 1);
                        SingleStream product = (SingleStream) AssemblyHooks.get().wrap(mappedProduct);
                        Integer quantity = request.quantity;
                        // combine waits for both singles: the product fetch and an immediate
                        // single holding the quantity.
                        Stream combined = SingleStream.combine(product, new JustSingle(quantity), new IndexedFunction(14)).toStream();
                        IndexedFunction onItem = new IndexedFunction(15);
                        Stream withCallback = new PeekStream(combined, onItem, noConsumer, noAction, noAction).withCallback(new MainActivityCallback(activity, 0));
                        // When logged in, the lifecycle-bound stream is registered directly, with
                        // peek callback 15 and activity callback 0.
                        binder.bindAction(actionType, (Stream) activity.lifecycle().bind(withCallback));
                    } else {
                        ProductRepository productRepository = activity.productRepository;
                        long productId = request.productId;
                        SingleStream<RestResponse<Product>> productById = productRepository.api.getProductById(productId);
                        RxFunction productMapper = new RxFunction(11);
                        MappedSingle mappedProduct = new MappedSingle(productById, productMapper, 1);
                        SingleStream product = (SingleStream) AssemblyHooks.get().wrap(mappedProduct);
                        Integer quantity = request.quantity;
                        Stream combined = SingleStream.combine(product, new JustSingle(quantity), new IndexedFunction(14)).toStream();
                        IndexedFunction onItem = new IndexedFunction(16);
                        Stream withCallback = new PeekStream(combined, onItem, noConsumer, noAction, noAction).withCallback(new MainActivityCallback(activity, 1));
                        Stream bound = (Stream) activity.lifecycle().bind(withCallback);
                        MainActivityCallback onResult = new MainActivityCallback(activity, 2);
                        // When logged out, peek callback 16 and activity callback 1 are used, and
                        // an extra operator with activity callback 2 wraps the bound stream.
                        binder.bindAction(actionType, new OperatorStream(bound, onResult, 1));
                    }
                    return;
                }
            // Passes each tag value to the parser with the tag and the accompanying text.
            case 15:
                {
                    String text = (String) this.extra;
                    String value = (String) object;
                    MessageParser.handleTag((MessageParser) this.target, (MessageParser.Tag) this.secondary, text, value);
                    return;
                }
            // Any other kind treats the value as block text for a text message view, with the
            // block in extra and a list in secondary.
            default:
                {
                    String text = (String) object;
                    Block block = (Block) this.extra;
                    TextMessageView.handleBlockText((TextMessageView) this.target, block, (List) this.secondary, text);
                    return;
                }
        }
    }

    /**
     * Handles single-argument Rx callbacks. Kinds 3, 5 and 6 route chat file items, message lists
     * and message repos to their handlers, and every other kind goes to the user selector.
     */
    @Override
    public void call(Object object) {
        switch (this.kind) {
            case 3:
                {
                    Action2 secondAction = (Action2) this.secondary;
                    FileItem item = (FileItem) object;
                    // The target SendFilesItem and both Action2 callbacks are passed through
                    // unchanged, with the picked FileItem.
                    ChatAction.handleFileItem((SendFilesItem) this.target, (Action2) this.extra, secondAction, item);
                    return;
                }
            case 5:
                {
                    String text = (String) this.extra;
                    List list = (List) object;
                    // The Message in target and the presenter in secondary are combined with text
                    // and the emitted list.
                    ChatPresenter.handleMessage((Message) this.target, (ChatPresenter) this.secondary, text, list);
                    return;
                }
            case 6:
                {
                    ChatMessageItem item = (ChatMessageItem) this.secondary;
                    MessageRepo repo = (MessageRepo) object;
                    // Here the presenter comes from extra and the chat item from secondary, the
                    // reverse of the slot use in kind 5.
                    ChatPresenter.handleForm((Form) this.target, (ChatPresenter) this.extra, item, repo);
                    return;
                }
            default:
                {
                    User user = (User) object;
                    // Two AtomicInteger counters, from target and extra, are passed with the
                    // callback so the handler can update shared counts for each user.
                    UserSelector.handleUser((AtomicInteger) this.target, (AtomicInteger) this.extra, (Action2) this.secondary, user);
                    return;
                }
        }
    }
}
