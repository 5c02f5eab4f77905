package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import co.ab180.airbridge.common.OnSuccess;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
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
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import rx.Emitter;
import rx.functions.Action1;

import io.reactivex.rxjava3.core.Single;

import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView;
import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.model.color.ChatStartButtonColorSet;
import io.channel.plugin.android.view.button.NewChatButton;
import io.channel.plugin.android.view.video.ExoPlayerVideoView;
import io.channel.plugin.android.view.video.PopupMediaView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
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

/**
 * One class serves many callback interfaces. The kind value picks which behaviour runs, and target
 * is cast to the type that kind expects. A mismatched kind and target fails with
 * ClassCastException.
 */
public final class MultiCallbackAdapter implements InputContentCallback, ApiCaller.SuccessFunction, ScrollListener,
        Action1, ResultContinuation, LoginClient.OnCompletedListener, Consumer2, FileDownloadTask.Callback, Function2,
        Function, ImageRequest.Callback, OnReactionsTabChangeListener, Consumer, MapFunction, OnSuccess {

    public final int kind;

    public final Object target;

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public boolean onCommitContent(CommitPayload payload, int i, Bundle bundle) {
        int buildVersion = Build.VERSION.SDK_INT;

        // On API 25 and later, flag bit 1 asks for read permission on the content before
        // committing. The incoming bundle is copied, not mutated, before the info parcel is added.
        if (buildVersion >= 25 && (i & 1) != 0) {
            try {
                ((ContentHandle) payload.content).requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable infoParcel = (Parcelable) ((ContentHandle) payload.content).getInfoParcel();
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoParcel);
        }

        ClipDescription clipDescription = ((ContentHandle) payload.content).getDescription();
        ClipData.Item item = new ClipData.Item(((ContentHandle) payload.content).getContentUri());
        ClipData clipData = new ClipData(clipDescription, item);

        ContentBuilder contentBuilder;
        // API 31 and later use the platform content builder. Older versions fill the legacy
        // builder's fields directly. Both use flags value 2.
        if (buildVersion >= 31) {
            contentBuilder = new ApiContentBuilder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            contentBuilder = legacyBuilder;
            legacyBuilder.clipData = clipData;
            legacyBuilder.flags = 2;
        }

        contentBuilder.setLinkUri(((ContentHandle) payload.content).getLinkUri());
        contentBuilder.setExtras(bundle);

        ContentPayload contentPayload = contentBuilder.build();
        // Returns true only when performCommit consumes the payload fully, which it signals by
        // returning null.
        return ContentHelper.performCommit((TargetView) target, contentPayload) == null;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 11:
                LoadingDialog dialog = (LoadingDialog) target;
                Subscription2 antSubscription = (Subscription2) o;
                String[] strArr = MainActivity.CAMERA_PERMISSIONS;
                dialog.show();
                return;
            case 12:
                DialogHolder dialogHolder = (DialogHolder) target;
                dialogHolder.progressBar.setProgress(((Integer) o).intValue(), true);
                return;
            case 14:
                ((CartFooterBinding) ((SearchPresenter) target).binding).orderButton.setClickable(true);
                return;
            case 17:
                ((NextObserver) target).onNext((Long) o);
                return;
            case 19:
                ((OrderListBinding) (ScreenBinding) ((OrderClickListener) target).binding).orderList.scrollToPosition(0);
                return;
            case 26:
                ((ArrayList) target).addAll((Queue) o);
                return;
            default:
        }

        // Any unlisted kind is treated as a UUID stored into the tag container.
        UUID uuid = (UUID) o;
        TagDatabase tagContainer = (TagDatabase) target;
        tagContainer.putValue(4026531888L, UuidCodec.encode(uuid));
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                String str = SessionEventCodec.encoder.encode((SessionEvent) o);
                Charset utf8 = CharsetHolder.UTF8;
                byte[] bytes = str.getBytes(utf8);
                return bytes;
            }
            case 18: {
                Map map = (Map) o;
                Long key = (Long) ((KeyHolder) target).key;
                Map.Entry[] entries = {new AbstractMap.SimpleEntry<>(key, map)};
                HashMap result = new HashMap<>(1);
                Map.Entry entry = entries[0];
                Object entryKey = entry.getKey();
                // A single-entry map cannot have a duplicate key, so this check only guards the
                // helper's contract. The result is an immutable copy keyed by target's key.
                if (MapHelper.putEntry(entryKey, entry, result, entryKey) != null) {
                    throw new IllegalArgumentException(StringHelper.prepend(entryKey, "duplicate key: "));
                }
                return Collections.unmodifiableMap(result);
            }
            case 20:
                PhoneNumberUtil phoneNumberUtil = (PhoneNumberUtil) target;
                return phoneNumberUtil.getCountryCodeForRegion((String) o);
            case 21:
                UploadTicketApi uploadTicketApi = (UploadTicketApi) target;
                UploadTicketRequest request = (UploadTicketRequest) o;
                return uploadTicketApi.registerUploadTicket(request);
            case 22:
                UploadSession uploadSession = ((UploadSession) target);
                String ticket = (String) o;

                Single<RestSimpleIdResponse<Long>> commitObservable = uploadSession.api.commitUploadTicket(ticket);
                ResponseMapper responseMapper = new ResponseMapper(20);

                return commitObservable.map(responseMapper);
        }

        // Any unlisted kind treats the input as a cursor. Every row is stored as MESSAGE_TOO_OLD,
        // using column 0 as the id and column 1 as the text. Returns null.
        Cursor cursor = (Cursor) o;
        MessageStore messageStore = (MessageStore) target;

        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String message = cursor.getString(1);
            messageStore.insertMessage(id, MessageStatus.MESSAGE_TOO_OLD, message);
        }

        return null;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        HomeScreenView.b((HomeScreenView) target, nestedScrollView, i, i2, i3, i4);
    }

    @Override
    public void call(Object o) {
        switch (kind) {
            case 2:
                Long preparedTimestamp = (Long) o;
                ExoPlayerVideoView.c((ExoPlayerVideoView) target, preparedTimestamp);
                return;
            case 4:
                BubbleColorSet bubbleColorSet = (BubbleColorSet) o;
                HandlingButtonView.a((HandlingButtonView) target, bubbleColorSet);
                return;
            case 5:
                Emitter emitter = (Emitter) o;
                HeightProcessor.a((HeightProcessor) target, emitter);
                return;
            case 8:
                Long accountId = (Long) o;
                LifecycleController.b((LifecycleController) target, accountId);
                return;
            case 10:
                Language language = (Language) o;
                LoungeMediaErrorCardView.b((LoungeMediaErrorCardView) target, language);
                return;
            case 16:
                ChatStartButtonColorSet chatStartButtonColorSet = (ChatStartButtonColorSet) o;
                NewChatButton.a((NewChatButton) target, chatStartButtonColorSet);
                return;
            default:
                break;
        }

        // Any unlisted kind forwards to PopupMediaView.
        PopupMediaView.c((PopupMediaView) target, o);
    }

    @Override
    public Object then(PendingTask pendingTask) throws IOException {
        try {
            Task2 task = (Task2) pendingTask;
            Object result;

            // The task state is read under its lock. The task must be complete. Cancellation, an
            // IOException failure, and any other failure are each rethrown in turn.
            synchronized (task.lock) {
                RdnSequenceBuilder.checkState("Task is not yet complete", task.completed);

                if (task.cancelled) {
                    throw new CancellationException("Task is already canceled.");
                }

                if (IOException.class.isInstance(task.exception)) {
                    throw (Throwable) IOException.class.cast(task.exception);
                }

                Exception exception = task.exception;
                if (exception != null) {
                    throw new ExecutionWrapper(exception);
                }

                result = task.result;
            }

            Bundle bundle = (Bundle) result;
            // A null bundle, or one with no recognised key, is reported as SERVICE_NOT_AVAILABLE.
            // registration_id takes precedence over unregistered. An error of "RST" is mapped to
            // INSTANCE_ID_RESET.
            if (bundle == null) throw new IOException("SERVICE_NOT_AVAILABLE");

            String str = bundle.getString("registration_id");
            if (str != null) {
                return str;
            }

            String str2 = bundle.getString("unregistered");
            if (str2 != null) {
                return str2;
            }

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
            // Rethrows checked exceptions unchanged without wrapping them.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void invoke(Object p1) {
        Uri uri = (Uri) p1;
        int none = SchemeActivity.NONE;
        ((SchemeActivity) target).routeDeepLink(uri);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) target, file);
    }

    @Override
    public void onCompleted(ImageResponse response) {
        ProfilePictureView.a((ProfilePictureView) target, response);
    }

    @Override
    public void onTabChanged(int tabIndex) {
        ReactionsDialog.f((ReactionsDialog) target, tabIndex);
    }

    @Override
    public void onCompleted(LoginClient.Result result) {
        LoginFragment.o((LoginFragment) target, result);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
