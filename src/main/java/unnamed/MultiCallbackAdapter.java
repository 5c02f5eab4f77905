/*
 * Serves as one callback object for many unrelated interfaces. kind picks the branch inside
 * accept, apply and call, and target is the object that branch acts on, cast to whatever type the
 * branch expects. A kind paired with a target of the wrong type fails with a ClassCastException
 * when the callback fires, and kinds missing from a switch fall through to that method's default
 * branch. onCommitContent, onScrollChange, then, invoke and onTabChanged ignore kind.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.widget.NestedScrollView;

import co.ab180.airbridge.common.OnSuccess;

import com.dordavel.channel.plugin.android.activity.chat.dialog.OnReactionsTabChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HandlingButtonView;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.global.LifecycleController;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.util.HeightProcessor;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import rx.Emitter;
import rx.functions.Action1;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import io.channel.plugin.android.feature.lounge.screens.home.HomeScrollTarget;
import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.model.color.ChatStartButtonColorSet;
import io.channel.plugin.android.view.button.ChatStartButtonPainter;
import io.channel.plugin.android.view.video.ExoPlayerVideoView;
import io.channel.plugin.android.view.video.PopupMediaView;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.SchemeActivity;
import pribedor.carrot.network.rest.model.common.RestSimpleIdResponse;
import pribedor.carrot.network.rest.model.upload.UploadTicketRequest;

public final class MultiCallbackAdapter implements InputConnectionCompat.OnCommitContentListener, ApiCaller.SuccessFunction,
        NestedScrollView.OnScrollChangeListener, Action1, Continuation, io.reactivex.rxjava3.functions.Consumer,
        io.reactivex.rxjava3.functions.Function, Function, OnReactionsTabChangeListener, Consumer, MapFunction, OnSuccess,
        PriceRangeListener {

    /**
     * Read only by accept, apply and call, where each switch gives the numbers its own meaning.
     */
    public final int kind;

    /**
     * Receiver of the callback; the type it must have depends on kind and on which interface
     * method fires.
     */
    public final Object target;

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Turns a keyboard content commit into a ContentInfoCompat and offers it to the target view.
     * Returns true only when performReceiveContent hands back null, meaning the view consumed all
     * of it; any leftover content yields false.
     */
    public boolean onCommitContent(InputContentInfoCompat payload, int i, Bundle bundle) {
        int buildVersion = Build.VERSION.SDK_INT;

        // On API 25 and later with the lowest flag bit set, read access to the content URI is
        // requested first, and if that request throws, the commit is refused.
        if (buildVersion >= 25 && (i & 1) != 0) {
            try {
                payload.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable infoParcel = (Parcelable) payload.unwrap();
            // The caller's extras are copied rather than changed, then the unwrapped platform info
            // is added so a receiver can recover it.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoParcel);
        }

        ClipDescription clipDescription = payload.getDescription();
        // The content URI becomes the single item of the clip.
        ClipData.Item item = new ClipData.Item(payload.getContentUri());
        ClipData clipData = new ClipData(clipDescription, item);

        // The library builder uses the platform content builder on API 31 and later and fills
        // its legacy fields on older versions. Source value 2 is the input method.
        ContentInfoCompat.Builder contentBuilder = new ContentInfoCompat.Builder(clipData, 2);

        contentBuilder.setLinkUri(payload.getLinkUri());
        contentBuilder.setExtras(bundle);

        ContentInfoCompat contentPayload = contentBuilder.build();
        return ViewCompat.performReceiveContent((View) target, contentPayload) == null;
    }

    /**
     * Kinds 11, 12, 13, 14, 17, 19 and 26 each return after acting; every other kind treats o as a
     * UUID and stores its encoding in the target TagDatabase under a fixed tag.
     */
    @Override
    public void accept(Object o) {
        switch (kind) {
            // Shows the target dialog once o, a Disposable, is delivered.
            case 11:
                Dialog dialog = (Dialog) target;
                Disposable antSubscription = (Disposable) o;
                String[] strArr = MainActivity.CAMERA_PERMISSIONS;
                dialog.show();
                return;
            case 12:
                DialogHolder dialogHolder = (DialogHolder) target;
                // Moves the tracked dialog's linear bar to the integer progress, animated because
                // the second argument is true.
                dialogHolder.linearProgressBar.setProgress(((Integer) o).intValue(), true);
                return;
            case 13:
                // A row picked in a selection sheet answers the sheet's item store.
                ((ItemStore) target).onSuccess(o);
                return;
            // Re-enables the cart order button whenever any value arrives.
            case 14:
                ((CartFooterBinding) ((SearchPresenter) target).binding).orderButton.setClickable(true);
                return;
            // Relays each Long to the wrapped observer.
            case 17:
                ((Observer) target).onNext((Long) o);
                return;
            // Scrolls the order list back to its first row.
            case 19:
                ((OrderListBinding) ((OrderListPresenter) target).binding).orderList.scrollToPosition(0);
                return;
            // Appends every queued element to the target list; ArrayList.addAll copies them and
            // leaves the queue as it was.
            case 26:
                ((ArrayList) target).addAll((Queue) o);
                return;
            default:
        }

        UUID uuid = (UUID) o;
        TagDatabase tagContainer = (TagDatabase) target;
        tagContainer.putValue(4026531888L, UuidCodec.encode(uuid));
    }

    /**
     * Kinds 18, 20, 21 and 22 return a value; any other kind reads a cursor into the target
     * MessageStore and returns null.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 18: {
                // Wraps o in a read-only one-entry map keyed by the target's Long key; for
                // example, key 7 and map m give {7=m}.
                Map map = (Map) o;
                Long key = (Long) ((KeyHolder) target).key;
                Map.Entry[] entries = {new AbstractMap.SimpleEntry<>(key, map)};
                HashMap result = new HashMap<>(1);
                Map.Entry entry = entries[0];
                Object entryKey = entry.getKey();
                if (result.put(entryKey, entry.getValue()) != null) {
                    throw new IllegalArgumentException("duplicate key: " + entryKey);
                }
                return Collections.unmodifiableMap(result);
            }
            case 20:
                PhoneNumberUtil phoneNumberUtil = (PhoneNumberUtil) target;
                // Turns a region code into its calling code, so "US" gives 1; libphonenumber
                // returns 0 for an unknown region.
                return phoneNumberUtil.getCountryCodeForRegion((String) o);
            case 21:
                UploadTicketApi uploadTicketApi = (UploadTicketApi) target;
                UploadTicketRequest request = (UploadTicketRequest) o;
                // Registers the upload ticket request through the target API and returns its
                // result unchanged.
                return uploadTicketApi.registerUploadTicket(request);
            case 22:
                UploadSession uploadSession = ((UploadSession) target);
                String ticket = (String) o;

                // Commits the ticket through the session's API and returns the Single with each
                // response mapped by ResponseMapper code 20.
                Single<RestSimpleIdResponse<Long>> commitObservable = uploadSession.api.commitUploadTicket(ticket);
                ResponseMapper responseMapper = new ResponseMapper(20);

                return commitObservable.map(responseMapper);
        }

        Cursor cursor = (Cursor) o;
        MessageStore messageStore = (MessageStore) target;

        // Each row gives an id from column 0 and text from column 1, inserted with MESSAGE_TOO_OLD
        // status; an empty cursor inserts nothing.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String message = cursor.getString(1);
            messageStore.insertMessage(id, MessageStatus.MESSAGE_TOO_OLD, message);
        }

        return null;
    }

    /**
     * i2 is the new vertical scroll offset and drives the brand cover fade; the horizontal and
     * previous offsets are ignored.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        ((HomeScrollTarget) target).fadeBrandCover(i2);
    }

    @Override
    public void call(Object o) {
        // Kinds 2, 4, 5, 8, 10 and 16 forward o to the target's matching method; any other kind
        // closes the target PopupMediaView with o.
        switch (kind) {
            case 2:
                Long preparedTimestamp = (Long) o;
                ((ExoPlayerVideoView) target).resumeAt(preparedTimestamp);
                return;
            case 4:
                BubbleColorSet bubbleColorSet = (BubbleColorSet) o;
                ((HandlingButtonView) target).applyColors(bubbleColorSet);
                return;
            case 5:
                Emitter emitter = (Emitter) o;
                ((HeightProcessor) target).attach(emitter);
                return;
            case 8:
                Long accountId = (Long) o;
                ((LifecycleController) target).setAccountId(accountId);
                return;
            case 10:
                Language language = (Language) o;
                ((LoungeMediaErrorCardView) target).setLanguage(language);
                return;
            case 16:
                ChatStartButtonColorSet chatStartButtonColorSet = (ChatStartButtonColorSet) o;
                ((ChatStartButtonPainter) target).applyColorSet(chatStartButtonColorSet);
                return;
            default:
                break;
        }

        ((PopupMediaView) target).close(o);
    }

    /**
     * Turns a completed Task holding a Bundle into a registration string. registration_id wins,
     * then unregistered. An error of "RST" becomes IOException INSTANCE_ID_RESET, any other error
     * text becomes an IOException with that text, and a null bundle or one with none of these keys
     * gives SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object then(Task pendingTask) throws IOException {
        try {
            Task task = pendingTask;
            Object result;

            // The task must be complete. Cancellation, an IOException failure, and any other
            // failure are each rethrown in turn.
            synchronized (task) {
                Preconditions.checkState(task.isComplete(), "Task is not yet complete");

                if (task.isCanceled()) {
                    throw new CancellationException("Task is already canceled.");
                }

                if (IOException.class.isInstance(task.getException())) {
                    throw (Throwable) IOException.class.cast(task.getException());
                }

                Exception exception = task.getException();
                if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                }

                result = task.getResult();
            }

            Bundle bundle = (Bundle) result;
            if (bundle == null) throw new IOException("SERVICE_NOT_AVAILABLE");

            String str = bundle.getString("registration_id");
            if (str != null) {
                return str;
            }

            String str2 = bundle.getString("unregistered");
            if (str2 != null) {
                return str2;
            }

            // Reached only when both keys above are absent; for example, a bundle holding only
            // error="TIMEOUT" throws IOException("TIMEOUT").
            String str3 = bundle.getString("error");
            if ("RST".equals(str3)) {
                throw new IOException("INSTANCE_ID_RESET");
            }

            if (str3 != null) {
                throw new IOException(str3);
            }

            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable t) {
            // Everything caught, including the IOExceptions above and unchecked exceptions, is
            // rethrown without wrapping.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void invoke(Object p1) {
        Uri uri = (Uri) p1;
        ((SchemeActivity) target).routeDeepLink(uri);
    }

    @Override
    public void onTabChanged(int tabIndex) {
        ((ReactionsDialog) target).selectTab(tabIndex);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown
     * unchanged. The method never returns; its RuntimeException return type only lets callers
     * write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
