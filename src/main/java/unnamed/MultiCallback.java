/*
 * A single final class stands in for many small callbacks. Each instance captures an int kind and
 * two values, then implements about twenty library and app callback interfaces. Whichever
 * interface method the caller invokes casts first and second to the types that path expects, often
 * casts the incoming argument too, and forwards everything to a helper, a presenter, an activity
 * or a library object. Methods that switch on kind send any unlisted kind to their default branch;
 * the other methods ignore kind. The fields are final and set only in the constructors, so one
 * instance can be reused across calls.
 */
package unnamed;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.binder.ChatInteractionBinder;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.manager.VideoSignal;
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.state.ExpirableEntityMapState;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.annimon.stream.function.Consumer;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action4;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

import okhttp3.RequestBody;

import io.channel.plugin.android.feature.chat.ChatPresenter;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter;
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenPresenter;
import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.WorkflowEntry;
import io.channel.plugin.android.model.entity.Entity;
import io.channel.plugin.android.open.model.Appearance;
import io.channel.plugin.android.selector.ChannelOperationSelectorKt;
import io.channel.plugin.android.selector.ColorSelector;
import io.channel.plugin.android.selector.SettingsScreenSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.network.rest.model.common.RestSimpleIdResponse;
import pribedor.carrot.network.rest.model.order.BasketRequest;

// Each kind selects which callback body runs for the captured first and second values.
public final class MultiCallback
        implements
        Action1,
        Function,
        Action2,
        OnIconButtonClickListener,
        Action4,
        ApiCaller.CompleteFunction,
        ApiCaller.SuccessFunction,
        ApiCaller.ErrorFunction,
        ViewIndexingTrigger.OnShakeListener,
        ComponentFactory,
        CancellationSignal.OnCancelListener,
        Continuation,
        PlatformServiceClient.CompletedListener,
        Consumer,
        io.reactivex.rxjava3.functions.Consumer,
        OnCompleteListener,
        FileDownloadTask.Callback,
        Dispatcher,
        CancelCallback,
        DatabaseFunction {
    /**
     * Only methods that switch on this value read it, so an instance built for one interface
     * method cannot safely be invoked through another: a mismatched cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Typed as Object and cast anew on every call with no instanceof check, so the caller that
     * builds the instance must pair each kind with values of the matching types.
     */
    public final Object first;
    public final Object second;

    /**
     * Captures the values in kind, first, second order; the other constructor takes them in a
     * different order.
     */
    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 12 runs a component's own factory inside a trace section named by second; every other
     * kind reads a Context from the container and returns a VersionInfo pairing the label in
     * second with a value chosen by the kind of the ValueExtractor in first.
     */
    @Override
    public final Object create(ComponentContainer scope) {
        switch (kind) {
            case 12:  {
                String tag = (String) second;
                Component component = (Component) first;

                // The finally block pairs endSection with beginSection even when the factory
                // throws, so the trace section is not left open on this thread.
                try {
                    Trace.beginSection(tag);

                    return component.getFactory().create(scope);
                } finally {
                    Trace.endSection();
                }
            }
        }

        // This line is reached for every kind except 12, so first must be a ValueExtractor, second
        // a String label, and the container must provide a Context.
        Context context = (Context) scope.get(Context.class);

        String value;
        switch (((ValueExtractor) first).kind) {
            case 21: {
                ApplicationInfo info = context.getApplicationInfo();

                // For example, a targetSdkVersion of 33 becomes the string "33"; a missing
                // ApplicationInfo gives the empty string.
                value = info != null ? String.valueOf(info.targetSdkVersion) : "";

                break;
            }

            case 22: {
                ApplicationInfo info = context.getApplicationInfo();

                // The minSdkVersion field exists only from API 24, so older devices report "" even
                // when an ApplicationInfo is present.
                value = info != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(info.minSdkVersion) : "";

                break;
            }

            // The checks run in order and the first match wins: a device reporting both the tv and
            // watch features yields "tv". The embedded feature is queried only on API 26 and
            // above, and no match yields "".
            case 23: {
                int w = Build.VERSION.SDK_INT;

                PackageManager pm = context.getPackageManager();

                if (pm.hasSystemFeature("android.hardware.type.television")) {
                    value = "tv";
                } else if (pm.hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch";
                } else if (pm.hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto";
                } else if (w >= 26 && pm.hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded";
                } else {
                    value = "";
                }

                break;
            }

            // Every other extractor kind reports the installer package of this app, or "" when the
            // package manager returns null for it.
            default: {
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

                if (installer != null) {
                    // Spaces and slashes would break the version string, so they become
                    // underscores.
                    value = installer.replace(' ', '_').replace('/', '_');
                } else {
                    value = "";
                }
            }
        }

        // The label in second is cast to String here, so it must be a String for every kind except
        // 12.
        return new VersionInfo((String) second, value);
    }

    /**
     * Sends the same event to first and then to second, regardless of kind; if first throws,
     * second never receives it.
     */
    @Override
    public final void dispatch(DispatchEvent p) {
        Dispatcher callback = ((Dispatcher) first);

        callback.dispatch(p);

        Dispatcher callback2 = ((Dispatcher) second);

        callback2.dispatch(p);
    }

    /**
     * Kind 20 passes the loaded WebPage and the URL in second to the holder. Kind 22 ignores obj,
     * shows the dialog and then refreshes the adapter. Any other kind also ignores obj and opens
     * the order detail screen.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 20: {
                HostMessageHolder.openLinkPreview((HostMessageHolder) first, (String) second, (WebPage) obj);

                break;
            }

            case 22: {
                String[] depPermissions = MainActivity.CAMERA_PERMISSIONS;

                Dialog dialog = (Dialog) first;

                dialog.show();

                ((RecyclerView.Adapter) second).notifyDataSetChanged();

                break;
            }

            default: {
                String[] depPermissions = MainActivity.CAMERA_PERMISSIONS;

                MainActivity activity = (MainActivity) first;

                // Request code 21 identifies this result in the activity's onActivityResult.
                // Casting second to long unboxes a Long, so a null second throws
                // NullPointerException.
                activity.startActivityForResult(
                    OrderDetailActivity.createIntent(activity, (long) second),
                    21
                );

                break;
            }
        }
    }

    /**
     * Kind 1 registers the basket built from the incoming map and returns the mapped response.
     * Kind 26 uploads the file whose key is obj. Any other kind treats obj as an open
     * SQLiteDatabase and returns stored events with their metadata attached.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 1: {
                Single<RestSimpleIdResponse<Long>> register =
                    ((CartConfirmActivity) first).resourceHelper.api.registerOrderProduct(BasketRequest.of((Map) obj, (String) second));

                ResponseMapper mapper = new ResponseMapper(20);

                return register.map(mapper);
            }

            case 26: {
                Completable upload = ((UploadSession) first).api
                    .registerUploadTicketFile((String) obj, 0, (RequestBody) second);

                CompletionAction action = new CompletionAction(2);

                return upload.doOnComplete(action);
            }

            // Loads up to loadBatchSize events, tops the batch up from the other priorities, then
            // attaches each event's metadata rows in a single query.
            default: {
                SQLiteDatabase db = (SQLiteDatabase) obj;

                EventStore store = (EventStore) first;

                EventStoreConfig conf = store.config;

                TransportContext request = (TransportContext) second;

                // The first load uses the request's own priority with the full batch size, so
                // those events come first in the list.
                ArrayList events = store.loadEvents(db, request, conf.loadBatchSize);

                Priority[] priorities = Priority.values();

                // Priorities are visited in Priority.values() declaration order, and the request's
                // own priority is skipped so it is not loaded twice. For example, with a batch
                // size of 200 and 150 events already loaded, the next priority may add at most 50.
                for (Priority p : priorities) {
                    if (p != request.priority) {
                        int size = events.size();
                        int remaining = conf.loadBatchSize - size;

                        // Once the batch is full, the remaining priorities are not queried.
                        if (remaining <= 0) {
                            break;
                        }

                        List toAdd = store.loadEvents(db, request.withPriority(p), remaining);

                        events.addAll(toAdd);
                    }
                }

                // Maps each boxed event id to the set of its metadata entries.
                Map map = new HashMap();

                // For events with ids 3, 7 and 9, this builds the selection event_id IN (3,7,9).
                StringBuilder sb = new StringBuilder("event_id IN (");

                for (int i = 0; i < events.size(); i++) {
                    sb.append(((PersistedEvent) events.get(i)).eventId);

                    // The comma is appended only between ids, never after the last one.
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }

                sb.append(')');

                Cursor c = db.query(
                    "event_metadata",
                    new String[]{"event_id", "name", "value"},
                    sb.toString(),
                    null,
                    null,
                    null,
                    null
                );

                // The cursor is closed in finally even if reading a row throws.
                try {
                    while (c.moveToNext()) {
                        long eventId = c.getLong(0);

                        Set set = (Set) map.get(eventId);

                        // The first row seen for an id creates that id's set; later rows for the
                        // same id add to it.
                        if (set == null) {
                            set = new HashSet();

                            map.put(eventId, set);
                        }

                        set.add(new MetadataEntry(c.getString(1), c.getString(2)));
                    }
                } finally {
                    c.close();
                }

                // ListIterator.set replaces each element in place, so the order of events is kept;
                // events with no metadata rows stay exactly as loaded.
                ListIterator iter = events.listIterator();

                while (iter.hasNext()) {
                    PersistedEvent event = (PersistedEvent) iter.next();

                    if (map.containsKey(event.eventId)) {
                        EventBuilder builder = event.event.toBuilder();

                        Set<MetadataEntry> metadata = (Set<MetadataEntry>) map.get(event.eventId);

                        for (MetadataEntry entry : metadata) {
                            builder.addMetadata(entry.name, entry.value);
                        }

                        // The replacement keeps the original id and transport context but holds
                        // the event rebuilt with every metadata entry added.
                        iter.set(new PersistedEvent(event.eventId, event.transportContext, builder.build()));
                    }
                }

                return events;
            }
        }
    }

    /**
     * Kind 6 drops the sent text item from the chat presenter. Kind 9 and any other kind remove
     * the chat whose id is in second, from the chats screen and the home screen respectively.
     */
    @Override
    public final void call() {
        switch (kind) {
            case 6:
                ChatPresenter.removeSentText((ChatPresenter) first, (SendTextItem) second);
                break;

            case 9:
                ChatsScreenPresenter.dropLeftChat((ChatsScreenPresenter) first, (String) second);
                break;

            default:
                HomeScreenPresenter.removeLeftChat((HomeScreenPresenter) first, (String) second);
                break;
        }
    }

    /**
     * Ignores kind and forwards the result bundle, together with the login request captured in
     * second, to the handler.
     */
    @Override
    public final void completed(Bundle obj) {
        ((GetTokenLoginMethodHandler) first).getTokenCompleted((LoginClient.Request) second, obj);
    }

    /**
     * Ignores the task and its outcome: the Intent in second is handled once the task completes,
     * whether it succeeded or failed.
     */
    @Override
    public final void onComplete(Task obj) {
        IntentHandler handler = (IntentHandler) first;

        handler.handle((Intent) second);
    }

    /**
     * Removes the key from the pending map while holding the lock on the pending object, then
     * returns the same task so the chain continues with the original result.
     */
    @Override
    public final Object then(Task obj) {
        PendingRequests pending = (PendingRequests) first;

        String key = (String) second;

        synchronized (pending) {
            pending.requests.remove(key);

            return obj;
        }
    }

    /**
     * Opens the file captured in second from the chat activity, ignoring kind.
     */
    @Override
    public final void onButtonClick() {
        ChatActivity.openFileOfRow((ChatActivity) first, (File) second);
    }

    /**
     * Kind 13 ends the animator captured in first. Any other kind cancels first and then runs
     * second, in that order.
     */
    @Override
    public final void onCancel() {
        switch (kind) {
            case 13: {
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) second;

                ((Animator) first).end();

                // Level 2 is Log.VERBOSE, so the operation is touched only when verbose logging is
                // enabled for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    operation.toString();
                }

                break;
            }

            default: {
                ((Cancellable) first).cancel();

                TaskRunner task = (TaskRunner) second;

                task.run();

                break;
            }
        }
    }

    @Override
    public void onComplete(java.io.File file) {
        // the Facebook SDK's own model-download callback (ModelManager.TaskHandler); the library runs its own copy
    }

    @Override
    public final void onShake() {
        // the Facebook SDK's own codeless shake callback (CodelessManager); the library runs its own copy
    }

    /**
     * Stores the same three fields as the other constructor, but types the second value as String
     * and takes it first.
     */
    public MultiCallback(String second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Ignores kind and hands the failed message captured in second, together with the error, back
     * to the chat presenter.
     */
    @Override
    public final void call(RetrofitException exception) {
        ChatPresenter.restoreFailedMessage((ChatPresenter) first, (ChatMessageItem) second, exception);
    }

    /**
     * The type of p depends on kind: a VideoSignal for 0, an Integer upload progress for 3, a
     * TranslationInfo for 19, a UserRepo for 7 and a Long for 15. Any other kind expects a User,
     * with a list in first and an Action1 in second.
     */
    @Override
    public final void call(Object p) {
        switch (kind) {
            case 0: {
                String videoUrl = (String) second;

                AbsVideoPlayerView view = (AbsVideoPlayerView) first;

                AbsVideoPlayerView.pauseForOtherVideo(view, videoUrl, (VideoSignal) p);

                break;
            }

            case 3: {
                SendFilesItem item = (SendFilesItem) first;

                Action2 callback = (Action2) second;

                ChatAction.reportUploadProgress(item, callback, (Integer) p);

                break;
            }

            case 19: {
                List files = (List) second;

                HostMessageHolder.showTranslation((HostMessageHolder) first, files, (TranslationInfo) p);

                break;
            }

            case 7: {
                ChatLanguageChangeLogItem item = (ChatLanguageChangeLogItem) first;

                ChatPresenter presenter = (ChatPresenter) second;

                UserRepo user = (UserRepo) p;

                ChatPresenter.applyLanguageChange(item, presenter, user);

                break;
            }

            case 15: {
                Entity entity = (Entity) second;

                ExpirableEntityMapState state = (ExpirableEntityMapState) first;

                ExpirableEntityMapState.removeExpired(state, entity, (Long) p);

                break;
            }

            default: {
                List items = (List) first;

                Action1 callback = (Action1) second;

                User user = (User) p;

                SettingsScreenSelector.emitUserSettings(items, callback, user);
            }
        }
    }

    /**
     * Kind 2 combines two maps for the user chat in first. Any other kind expects a Context in
     * first and receives a Channel and an Appearance. Both forward the result to the Kotlin
     * callback in second.
     */
    @Override
    public final void call(Object p1, Object p2) {
        switch (kind) {
            case 2: {
                UserChat chat = (UserChat) first;

                Function1 callback = (Function1) second;

                Map blocks = (Map) p1;

                Map data = (Map) p2;

                ChannelOperationSelectorKt.emitChatOperation(chat, callback, blocks, data);

                break;
            }

            default: {
                Context context = (Context) first;

                Function1 callback = (Function1) second;

                Channel channel = (Channel) p1;

                Appearance appearance = (Appearance) p2;

                ColorSelector.emitAppearanceColor(context, callback, channel, appearance);
            }
        }
    }

    /**
     * Ignores kind and always expects the binder in first and an Action1 in second, with two maps,
     * a WorkflowEntry and a Long as its arguments.
     */
    @Override
    public final void call(Object p1, Object p2, Object p3, Object p4) {
        ChatInteractionBinder binder = (ChatInteractionBinder) first;

        Action1 callback = (Action1) second;

        Map chat = (Map) p1;
        Map messages = (Map) p2;

        WorkflowEntry entry = (WorkflowEntry) p3;

        Long entryId = (Long) p4;

        ChatInteractionBinder.emitCanWrite(binder, callback, chat, messages, entry, entryId);
    }
}
