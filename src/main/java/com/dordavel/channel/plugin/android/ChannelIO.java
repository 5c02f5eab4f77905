/*
 * Holds one process-wide chat session and is the app's single way in. initialize() keeps the
 * application context and a main-thread Handler and registers lifecycle callbacks that track the
 * resumed activity. boot() posts the config to the server on the single network thread and keeps
 * the answered Session only if no newer boot or shutdown happened meanwhile. The generation
 * counter orders those calls, and lock guards every shared field except frontActivity. Stores, the
 * launcher button, popups, listener calls and boot callbacks all go through post() to the main
 * thread. A push payload updates the session's counts and the badge, refreshes the chat, may show
 * a popup and always posts a system notification.
 */
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.global.BootStores;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.open.callback.BootCallback;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;
import com.dordavel.channel.plugin.android.open.model.PopupData;
import com.dordavel.channel.plugin.android.open.model.Profile;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;
import com.dordavel.channel.plugin.android.store.UserStore;

import io.channel.plugin.android.open.option.BubbleOption;
import io.channel.plugin.android.presentation.feature.popup.PopupHost;
import io.channel.plugin.android.view.button.ChFloatingButton;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The plugin's entry point for the app: initialize once from the Application, boot with a
 * BootConfig to open a session on the chat server (its address is the channel_api_endpoint
 * setting), then open the messenger, hand over push tokens and push payloads, and shut down.
 * Network calls run on one background thread; listener callbacks and boot callbacks come on the
 * main thread.
 */
public final class ChannelIO {
    /** Data key of the plugin's push payloads; its value is PUSH_PROVIDER. */
    private static final String PUSH_KEY = "provider";
    private static final String PUSH_PROVIDER = "channel-plugin";
    /**
     * Serves as the notification channel id on API 26 and later and as the tag of every posted
     * notification.
     */
    private static final String NOTIFICATION_CHANNEL = "ch_plugin_chat";
    /**
     * Started by class name through an explicit Intent, both by showMessenger and by the
     * notification's tap.
     */
    private static final String LOUNGE_ACTIVITY = "io.channel.plugin.android.feature.lounge.LoungeActivity";

    /**
     * The single thread runs requests one at a time in submission order, so a push-token PUT or a
     * shutdown DELETE always runs after any request queued before it.
     */
    private static final ExecutorService network = Executors.newSingleThreadExecutor();
    /**
     * Guards appContext, mainHandler, listener, pushToken, channelButtonShown, session and
     * generation.
     */
    private static final Object lock = new Object();

    private static Context appContext;
    private static Handler mainHandler;
    private static ChannelPluginListener listener;
    private static String pushToken;
    // The activity in front (resumed), over which popups show; null while none is.
    private static Activity frontActivity;
    // Whether the app asked for the launcher button (showChannelButton).
    private static boolean channelButtonShown;

    // The booted session; null when not booted. generation grows with every boot and shutdown, so
    // an answer that arrives after a newer boot or a shutdown is dropped.
    private static Session session;
    private static int generation;

    private ChannelIO() {
    }

    /** What a boot answered: the channel, the user and the session token, plus the unread counts. */
    private static final class Session {
        final BootConfig config;
        final JSONObject channel;
        final JSONObject user;
        final String token;
        /**
         * These two counts are not final because receivePushNotification overwrites them under
         * lock with the counts a push carries.
         */
        int unread;
        int alert;

        Session(BootConfig config, JSONObject channel, JSONObject user, String token) {
            this.config = config;
            this.channel = channel;
            this.user = user;
            this.token = token;
            // optInt gives 0 when the answered user has no such key.
            this.unread = user.optInt("unread");
            this.alert = user.optInt("alert");
        }
    }

    // ---- lifecycle ----

    public static void initialize(Application application) {
        // initialize() must come before boot(). The application context is kept rather than the
        // Application itself, and the Handler is what lets post() reach the main thread.
        synchronized (lock) {
            appContext = application.getApplicationContext();
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Each resume records the activity as the host for popups and the button, and places or
        // removes the button to match the current state.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                frontActivity = activity;
                placeChannelButton(activity);
            }
            @Override public void onActivityPaused(Activity activity) {
                // The identity check keeps one activity's pause from clearing a different activity
                // that has since been recorded.
                if (frontActivity == activity) frontActivity = null;
            }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static boolean isInitialized() {
        synchronized (lock) {
            return appContext != null;
        }
    }

    public static Context getAppContext() {
        synchronized (lock) {
            return appContext;
        }
    }

    public static boolean isBooted() {
        synchronized (lock) {
            return session != null;
        }
    }

    public static void boot(BootConfig bootConfig) {
        // With no callback, the outcome shows only through the listener's badge calls and
        // isBooted().
        boot(bootConfig, null);
    }

    /**
     * Sends the plugin key, member id and profile to the chat server and keeps the channel, user
     * and session token it answers. A boot while booted replaces the session. The callback (may be
     * null) and the listener's badge callbacks run on the main thread.
     */
    public static void boot(final BootConfig bootConfig, final BootCallback callback) {
        final int bootGeneration;
        final String endpoint;
        final String token;
        // The generation, the endpoint and the current push token are captured under lock, so the
        // background task works on this snapshot.
        synchronized (lock) {
            if (appContext == null) {
                // No request is made and generation stays as it is; the status still arrives on
                // the main thread through complete().
                complete(callback, BootStatus.NOT_INITIALIZED);
                return;
            }
            // Taking a new generation makes any boot still in flight report CANCELLED when its
            // answer comes.
            bootGeneration = ++generation;
            endpoint = appContext.getString(R.string.channel_api_endpoint);
            // This captured token is the one that goes in the body; a token handed over later is
            // compared against it once the answer arrives.
            token = pushToken;
        }
        network.execute(() -> {
            BootStatus status;
            Session booted = null;
            try {
                JSONObject body = new JSONObject();
                // org.json drops a key whose value is null, so a null member id or push token is
                // simply absent from the body.
                body.put("memberId", bootConfig.getMemberId());
                Profile profile = bootConfig.getProfile();
                body.put("profile", profile != null ? new JSONObject(profile.toMap()) : new JSONObject());
                body.put("unsubscribeEmail", bootConfig.getUnsubscribeEmail());
                body.put("unsubscribeTexting", bootConfig.getUnsubscribeTexting());
                body.put("trackDefaultEvent", bootConfig.getTrackDefaultEvent());
                body.put("pushToken", token);
                // Encoding keeps any reserved characters of the key inside one path segment.
                String key = URLEncoder.encode(String.valueOf(bootConfig.getPluginKey()), "UTF-8");
                // Sent without an X-Session header. If the answer lacks channel, user or
                // sessionToken, getJSONObject/getString throw JSONException, which becomes
                // SERVER_ERROR.
                JSONObject answer = request(endpoint, "POST", "/plugins/" + key + "/boot", null, body);
                booted = new Session(bootConfig, answer.getJSONObject("channel"),
                        answer.getJSONObject("user"), answer.getString("sessionToken"));
                status = BootStatus.SUCCESS;
            } catch (ServerException | JSONException e) {
                status = BootStatus.SERVER_ERROR;
            } catch (IOException e) {
                status = BootStatus.NETWORK_ERROR;
            }
            synchronized (lock) {
                // Example: boot A takes generation 1, then shutdown() raises it to 2. When A's
                // answer arrives, 1 != 2, so its session is dropped and its callback gets
                // CANCELLED even though the request succeeded.
                if (bootGeneration != generation) {
                    status = BootStatus.CANCELLED;
                } else if (booted != null) {
                    session = booted;
                    // PrefSupervisor keeps the session token; shutdown() sets it back to null.
                    PrefSupervisor.setJwt(appContext, booted.token);
                    // The stores feed the screens' bindings: filled on the main thread.
                    final Session filled = booted;
                    post(() -> {
                        BootStores.fill(filled.channel, filled.user);
                        placeChannelButton(frontActivity);
                    });
                    // A token handed over during the boot request was not in its body.
                    if (pushToken != null && !pushToken.equals(token)) {
                        // Only queued here, so it runs on the network thread after this boot task
                        // returns.
                        sendPushToken(endpoint, booted.token, pushToken);
                    }
                }
            }
            // This is read outside the lock. booted is non-null whenever status is still SUCCESS,
            // because a stale answer has already been turned into CANCELLED.
            if (status == BootStatus.SUCCESS) {
                // The badge starts from the unread and alert counts the boot answered.
                notifyBadge(booted.unread, booted.alert);
            }
            complete(callback, status);
        });
    }

    /** Ends the session: forgets channel, user and token here and tells the server to drop it. */
    public static void shutdown() {
        final Session ended;
        final String endpoint;
        synchronized (lock) {
            // Raised even when not booted, so a boot still in flight is cancelled by this call.
            generation++;
            ended = session;
            session = null;
            // With no context or no session there is nothing to clear or delete, but the
            // generation raised above still cancels pending boots.
            if (appContext == null || ended == null) {
                return;
            }
            PrefSupervisor.setJwt(appContext, null);
            // Clearing the stores and the button touches views and bindings, so it runs on the
            // main thread.
            post(() -> {
                BootStores.clear();
                placeChannelButton(frontActivity);
            });
            endpoint = appContext.getString(R.string.channel_api_endpoint);
        }
        network.execute(() -> {
            try {
                // The ended session's own token authorizes the DELETE.
                request(endpoint, "DELETE", "/session", ended.token, null);
            } catch (IOException | JSONException e) {
                // The server drops the session on its own at the next boot of this user.
            }
        });
    }

    // ---- listener ----

    public static void setListener(ChannelPluginListener channelPluginListener) {
        synchronized (lock) {
            listener = channelPluginListener;
        }
    }

    public static ChannelPluginListener getListener() {
        synchronized (lock) {
            return listener;
        }
    }

    public static void clearListener() {
        setListener(null);
    }

    // ---- messenger ----

    /** Opens the messenger's lounge over the activity; does nothing unless booted. */
    public static void showMessenger(Activity activity) {
        // isBooted() stays false until a boot's answer has been stored, so a call during boot does
        // nothing.
        if (!isBooted()) {
            return;
        }
        activity.startActivity(new Intent().setClassName(activity, LOUNGE_ACTIVITY));
        ChannelPluginListener current = getListener();
        if (current != null) {
            // Called on the caller's thread, right after the start request, not through post().
            current.onShowMessenger();
        }
    }

    // ---- launcher button ----

    /**
     * Shows the launcher button from now on: while booted, a ChFloatingButton stands on the
     * resumed activity at the boot's button option (side, margins in dp), unless the activity is
     * marked SkipAttachChannelView or is one of the plugin's own screens. A tap opens the messenger.
     */
    public static void showChannelButton() {
        synchronized (lock) {
            // Nothing in this class sets the flag back to false.
            channelButtonShown = true;
        }
        // Posted because placing the button touches views and the caller may be off the main
        // thread; frontActivity is read when the post runs.
        post(() -> placeChannelButton(frontActivity));
    }

    /** Adds the launcher button to the activity's content, or takes it away when it is not wanted there. */
    private static void placeChannelButton(Activity activity) {
        // With no resumed activity, or one without a content view, nothing changes.
        ViewGroup content = activity != null ? activity.findViewById(android.R.id.content) : null;
        if (content == null) {
            return;
        }
        // The id marks the button, so repeated calls find the existing button instead of adding a
        // second one.
        View shown = content.findViewById(R.id.ch_channelButton);
        BootConfig config;
        synchronized (lock) {
            // The button is wanted only after showChannelButton() and while a session exists; the
            // boot's config then supplies its placement.
            config = channelButtonShown && session != null ? session.config : null;
        }
        String name = activity.getClass().getName();
        boolean wanted = config != null && !activity.getClass().isAnnotationPresent(SkipAttachChannelView.class)
                && !name.startsWith("com.dordavel.channel.") && !name.startsWith("io.channel.");
        // Already shown but unwanted: removed. Shown and wanted: left untouched. Absent and
        // unwanted: nothing happens. Only absent and wanted falls through to be added.
        if (shown != null && !wanted) {
            content.removeView(shown);
        }
        if (shown != null || !wanted) {
            return;
        }
        // Without an option the button sits at the bottom right, without margins.
        ChannelButtonOption option = config.getChannelButtonOption();
        // No option, or any position other than LEFT, puts the button on the right.
        boolean left = option != null && option.getPosition() == ChannelButtonPosition.LEFT;
        float density = activity.getResources().getDisplayMetrics().density;
        // Margins are given in dp. Example: an xMargin of 16 at density 2.75 gives round(44.0) =
        // 44 px.
        int x = option != null ? Math.round(option.getXMargin() * density) : 0;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | (left ? Gravity.LEFT : Gravity.RIGHT));
        // The x margin goes on the side the button hugs, and the y margin is measured up from the
        // bottom.
        params.setMargins(left ? x : 0, 0, left ? 0 : x, option != null ? Math.round(option.getYMargin() * density) : 0);
        ChFloatingButton button = new ChFloatingButton(activity);
        button.setId(R.id.ch_channelButton);
        // The lambda captures this activity, so a tap opens the lounge over it.
        button.setOnClickListener(v -> showMessenger(activity));
        content.addView(button, params);
    }

    // ---- push ----

    /** Keeps the device's push token and, when booted, registers it for the session's user. */
    public static void initPushToken(String token) {
        synchronized (lock) {
            // The token is kept even when not booted, so the next boot carries it in its body.
            pushToken = token;
            // A null token is stored but never sent.
            if (session != null && appContext != null && token != null) {
                sendPushToken(appContext.getString(R.string.channel_api_endpoint), session.token, token);
            }
        }
    }

    /** Whether a push's data is one of the plugin's own chat pushes. */
    public static boolean isChannelPushNotification(Map<String, String> data) {
        // Null data or a missing provider key gives false.
        return data != null && PUSH_PROVIDER.equals(data.get(PUSH_KEY));
    }

    /**
     * Shows the chat message of a plugin push as a notification that opens the chat; when booted,
     * also takes over the unread counts the push carries and hands the message to the listener as
     * popup data and shows it as a popup over the activity in front (unless the boot hid popups).
     */
    public static void receivePushNotification(Context context, Map<String, String> data) {
        if (!isChannelPushNotification(data)) {
            return;
        }
        String chatId = data.get("chatId");
        String name = data.get("senderName");
        String message = data.get("message");
        boolean popup = false;
        BubbleOption bubbleOption = null;
        int unread = 0;
        int alert = 0;
        // The counts are updated and read back in one locked step, so the badge reports exactly
        // the stored values.
        synchronized (lock) {
            if (session != null) {
                // A missing or non-numeric count keeps the session's current value. Example: "7"
                // gives 7, while "x" keeps the old count.
                session.unread = parseInt(data.get("unread"), session.unread);
                session.alert = parseInt(data.get("alert"), session.alert);
                unread = session.unread;
                alert = session.alert;
                // getHidePopup() may be null; only an explicit TRUE hides popups.
                popup = !Boolean.TRUE.equals(session.config.getHidePopup());
                bubbleOption = session.config.getBubbleOption();
            }
        }
        // The badge, the chat refresh and the popup happen only while booted; the system
        // notification below is posted either way.
        if (isBooted()) {
            notifyBadge(unread, alert);
            if (chatId != null) {
                UserChatAction.fetchUserChat(chatId);
            }
            if (popup) {
                PopupData popupData = new PopupData(chatId, name, data.get("senderAvatarUrl"), message);
                BubbleOption option = bubbleOption;
                String messageId = data.get("messageId");
                // The listener and the popup run on the main thread, and frontActivity is read
                // when the post runs, not when the push came.
                post(() -> {
                    ChannelPluginListener current = getListener();
                    if (current != null) {
                        current.onPopupDataReceived(popupData);
                    }
                    Activity front = frontActivity;
                    // The chat open in front shows the message itself: no popup covers it.
                    boolean shown = front instanceof ChatActivity && chatId != null && chatId.equals(((ChatActivity) front).getChatId());
                    // A finishing activity gets no popup.
                    if (front != null && !front.isFinishing() && !shown) {
                        PopupHost.show(front, popupData, option, messageId);
                    }
                });
            }
        }
        // The application context is used, because the notification outlives any activity.
        showNotification(context.getApplicationContext(), chatId, name, message);
    }

    private static void showNotification(Context context, String chatId, String name, String message) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // When the app's notifications are turned off, nothing is posted.
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        // Channels exist from API 26; creating one again with the same values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager system = context.getSystemService(NotificationManager.class);
            system.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                    "Chat", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent()
                .setClassName(context, LOUNGE_ACTIVITY)
                .putExtra("chatId", chatId)
                .putExtra("handleOpenChat", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // One id per chat, so a new push for the same chat replaces its notification, and
        // FLAG_UPDATE_CURRENT refreshes the intent's extras. Pushes without a chatId all share id
        // 0. FLAG_IMMUTABLE is required when targeting API 31 and later.
        int id = chatId != null ? chatId.hashCode() : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(name)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        try {
            manager.notify(NOTIFICATION_CHANNEL, id, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted: the message stays unread in the chat.
        }
    }

    // ---- internals ----

    private static void sendPushToken(String endpoint, String sessionToken, String token) {
        // Queued behind any earlier request; the session token authorizes the PUT.
        network.execute(() -> {
            try {
                request(endpoint, "PUT", "/session/push-token", sessionToken, new JSONObject().put("token", token));
            } catch (IOException | JSONException e) {
                // Sent again with the next boot's body.
            }
        });
    }

    private static void notifyBadge(int unread, int alert) {
        post(() -> {
            // The stored user's counts are the lounge's (the chats tab's bar, its tab's badge).
            UserStore.get().setCounts(unread, alert);
            ChannelPluginListener current = getListener();
            if (current != null) {
                // Both listener overloads are called: first with the unread count alone, then with
                // both counts.
                current.onBadgeChanged(unread);
                current.onBadgeChanged(unread, alert);
            }
        });
    }

    private static void complete(BootCallback callback, BootStatus status) {
        if (callback != null) {
            // A null callback gets nothing; otherwise the status always arrives on the main
            // thread.
            post(() -> callback.onComplete(status));
        }
    }

    private static void post(Runnable runnable) {
        Handler handler;
        synchronized (lock) {
            handler = mainHandler;
        }
        if (handler != null) {
            handler.post(runnable);
        } else {
            // Before initialize() there is no kept Handler, so a fresh main-looper Handler is
            // used; this is how boot() can still report NOT_INITIALIZED.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value != null ? Integer.parseInt(value) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A non-2xx answer of the chat server. */
    private static final class ServerException extends IOException {
        ServerException(int code, String body) {
            // The message carries the HTTP code and the answered body text.
            super("chat server answered " + code + ": " + body);
        }
    }

    /** One JSON request to the chat server; the session token goes in the X-Session header. */
    private static JSONObject request(String endpoint, String method, String path, String sessionToken,
                                      JSONObject body) throws IOException, JSONException {
        // A trailing slash is dropped because every path starts with one. Example: an endpoint
        // ending in "/v1/" plus "/session" ends in "/v1/session".
        String base = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod(method);
            // Timeouts are 10 s to connect and 15 s to read; either one surfaces as an
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");
            if (sessionToken != null) {
                connection.setRequestProperty("X-Session", sessionToken);
            }
            // Only requests with a body write output, so the DELETE sends none.
            if (body != null) {
                byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            // For 4xx and 5xx answers the error stream holds the server's text; it may be null,
            // which leaves text empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = "";
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    // The whole answer is read in 4 KB chunks until read() reports the end.
                    for (int n; (n = stream.read(chunk)) > 0; ) {
                        buffer.write(chunk, 0, n);
                    }
                    text = buffer.toString("UTF-8");
                }
            }
            // Any code outside 200–299 throws, after the body has been read so the exception can
            // carry it.
            if (code < 200 || code >= 300) {
                throw new ServerException(code, text);
            }
            // An empty 2xx body, such as a 204, becomes an empty object instead of a parse error.
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            // Runs on success and on every exception path alike.
            connection.disconnect();
        }
    }
}
