/*
 * Stand-in for the chat plugin's server: a small working replacement that tests and the start
 * command run on 127.0.0.1 (the plugin's channel_api_endpoint setting points at it). State is in
 * memory: channels by plugin key (name, operation times, managers), users by member id, sessions,
 * user chats with their messages, unread counts and workflow step (buttons to answer), push tokens, and the pushes it would send.
 * It answers what com.dordavel.channel.plugin.android.ChannelIO calls (boot, push token, session
 * end) plus the user chats the messenger reads and writes, the lounge's data (lounge bundle,
 * managers on duty, the channel's operation and web site urls) and the lounge home's brand cover, welcome
 * message, media, app messenger links and app widgets, and the channel's app commands (listed,
 * auto-completed from the typed value, run into the chat); failures come as {"message": ..}. An app
 * widget or command may open an app's web module: the server then hands out the module's tokens and serves
 * the module controller page (public/wam-controller/v1) that talks to the messenger's bridge. A
 * marketing message's push names the message, which the plugin reads to show its popup, reporting
 * the popup's views and clicks.
 */
package io.channel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ChatServer {
    static final ZoneId ZONE = ZoneId.of("Asia/Seoul");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A channel: its name, weekly operation times ("mon" .. "sun", minutes of day) and managers. */
    static final class Channel {
        final String id, pluginKey, name;
        final JsonArray operationTimes = new JsonArray();
        final JsonArray managers = new JsonArray();
        /** Installed apps' commands by "appId/name", in the order they were added. */
        final Map<String, AppCommand> commands = new LinkedHashMap<>();
        final List<String> websiteUrls = new ArrayList<>();
        /** The home screen's brand cover and welcome message (null: none). */
        String coverImageUrl, coverImageColor, welcomeMessage;
        /** App widgets by id: name and the web page running one opens (or name, null, app id, module name). */
        final Map<String, String[]> appWidgets = new LinkedHashMap<>();
        /** App messengers by name: the address a user's chat there opens at ("{userId}" filled in). */
        final Map<String, String> appMessengers = new LinkedHashMap<>();
        /** The channel's Instagram account shown on the home (null: none). */
        JsonObject instagram;

        Channel(String id, String pluginKey, String name) {
            this.id = id; this.pluginKey = pluginKey; this.name = name;
        }
    }

    static final class User {
        final String id, channelId, memberId;
        final JsonObject profile = new JsonObject();
        final Set<String> pushTokens = new LinkedHashSet<>();
        final List<String> events = new ArrayList<>();
        boolean unsubscribeEmail, unsubscribeTexting;
        String language;

        User(String id, String channelId, String memberId) {
            this.id = id; this.channelId = channelId; this.memberId = memberId;
        }
    }

    static final class Chat {
        final String id, userId;
        final List<JsonObject> messages = new ArrayList<>();
        final long createdAt = System.currentTimeMillis();
        int unread;
        /** The workflow step the chat waits on (its buttons), null when none. */
        JsonObject handling;
        /** "opened", or "closed" once the channel closed it. */
        String state = "opened";

        Chat(String id, String userId) {
            this.id = id; this.userId = userId;
        }
    }

    /**
     * A command of an app installed on a channel: its parameters (each with its choices, if any),
     * the answer the app posts into the chat when it runs and the page it then opens ("{param}"
     * in either is filled with the value given for that parameter).
     */
    static final class AppCommand {
        final String appId, appTitle, name, description, answer, url;
        final JsonArray params = new JsonArray();
        /** The app's web module the command opens instead of a page (null: it opens the url). */
        String wamName;

        AppCommand(String appId, String appTitle, String name, String description, String answer, String url) {
            this.appId = appId; this.appTitle = appTitle; this.name = name; this.description = description;
            this.answer = answer; this.url = url;
        }
    }

    /** A refused request: HTTP status and message. */
    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message); this.status = status;
        }
    }

    private final Object lock = new Object();
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    // Marketing popups' views and clicks as the plugin reported them.
    private final List<JsonObject> marketingEvents = new ArrayList<>();
    /** App module tokens handed out: access token -> {user id, app id}. */
    private final Map<String, String[]> appTokens = new HashMap<>();
    private long nextId = 1;
    private HttpServer http;

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The port actually bound (useful after start(0)). */
    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = new ChatServer();
        server.addChannel("carrot-chat", "Carrot", "mon,tue,wed,thu,fri", 9 * 60, 18 * 60, "Support");
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 18081);
        System.out.println("Chat stand-in listening on http://127.0.0.1:" + server.port());
    }

    /** Adds a channel open on the given days (comma-separated "mon".."sun") between the minutes. */
    public void addChannel(String pluginKey, String name, String days, int from, int to, String... managers) {
        synchronized (lock) {
            Channel channel = new Channel(id("ch"), pluginKey, name);
            for (String day : days.split(",")) {
                if (day.isBlank()) continue; // "": a channel open on no day
                JsonObject time = new JsonObject();
                time.addProperty("day", day.trim());
                time.addProperty("from", from);
                time.addProperty("to", to);
                channel.operationTimes.add(time);
            }
            for (String manager : managers) {
                JsonObject m = new JsonObject();
                m.addProperty("id", id("mg"));
                m.addProperty("name", manager);
                channel.managers.add(m);
            }
            channels.put(pluginKey, channel);
        }
    }

    /** Sets the channel's home brand cover (image address, "#RRGGBB") and welcome message. */
    public void setHome(String pluginKey, String coverImageUrl, String coverImageColor, String welcomeMessage) {
        synchronized (lock) {
            Channel channel = channel(pluginKey);
            channel.coverImageUrl = coverImageUrl;
            channel.coverImageColor = coverImageColor;
            channel.welcomeMessage = welcomeMessage;
        }
    }

    /** Installs an app widget on the channel: running it opens the web page. */
    public void addAppWidget(String pluginKey, String appWidgetId, String name, String url) {
        synchronized (lock) {
            channel(pluginKey).appWidgets.put(appWidgetId, new String[]{name, url});
        }
    }

    /** Installs an app widget that opens the app's web module of that name. */
    public void addWamAppWidget(String pluginKey, String appWidgetId, String name, String appId, String wamName) {
        synchronized (lock) {
            channel(pluginKey).appWidgets.put(appWidgetId, new String[]{name, null, appId, wamName});
        }
    }

    /** Connects an app messenger; a user's chat there opens at uri ("{userId}" is filled in). */
    public void addAppMessenger(String pluginKey, String name, String uri) {
        synchronized (lock) {
            channel(pluginKey).appMessengers.put(name, uri);
        }
    }

    /** Shows the channel's Instagram account (with post image addresses) on the home. */
    public void setInstagram(String pluginKey, String username, String... postImageUrls) {
        synchronized (lock) {
            JsonObject instagram = new JsonObject();
            instagram.addProperty("username", username);
            JsonArray posts = new JsonArray();
            for (String imageUrl : postImageUrls) {
                JsonObject post = new JsonObject();
                post.addProperty("id", id("ig"));
                post.addProperty("imageUrl", imageUrl);
                post.addProperty("permalink", "https://instagram.example/" + username + "/" + post.get("id").getAsString());
                posts.add(post);
            }
            instagram.add("posts", posts);
            channel(pluginKey).instagram = instagram;
        }
    }

    /** Installs an app's command on the channel (see AppCommand for answer and url). */
    public void addAppCommand(String pluginKey, String appId, String appTitle, String name, String description,
                              String answer, String url) {
        synchronized (lock) {
            channel(pluginKey).commands.put(appId + "/" + name,
                    new AppCommand(appId, appTitle, name, description, answer, url));
        }
    }

    /** Installs an app's command that posts no answer and opens the app's web module of that name. */
    public void addWamAppCommand(String pluginKey, String appId, String appTitle, String name, String description,
                                 String wamName) {
        synchronized (lock) {
            AppCommand command = new AppCommand(appId, appTitle, name, description, null, null);
            command.wamName = wamName;
            channel(pluginKey).commands.put(appId + "/" + name, command);
        }
    }

    /** Adds a parameter to an installed command: its type ("string", "int", ...) and its choices. */
    public void addCommandParam(String pluginKey, String appId, String command, String name, String type,
                                boolean required, String... choices) {
        synchronized (lock) {
            JsonObject param = new JsonObject();
            param.addProperty("name", name);
            param.addProperty("description", name);
            param.addProperty("type", type);
            param.addProperty("required", required);
            param.addProperty("autoComplete", choices.length > 0);
            JsonArray list = new JsonArray();
            for (String choice : choices) {
                JsonObject c = new JsonObject();
                c.addProperty("name", choice);
                c.addProperty("value", choice);
                list.add(c);
            }
            param.add("choices", choices.length > 0 ? list : null);
            channel(pluginKey).commands.get(appId + "/" + command).params.add(param);
        }
    }

    /** The pushes sent so far to a device token (taken out), as the data maps a device receives. */
    public List<Map<String, String>> takePushes(String token) {
        synchronized (lock) {
            List<Map<String, String>> sent = pushes.remove(token);
            return sent != null ? sent : new ArrayList<>();
        }
    }

    /** The user a member id was booted as on the channel, as the boot answer shows it, or null. */
    public JsonObject member(String pluginKey, String memberId) {
        synchronized (lock) {
            Channel channel = channels.get(pluginKey);
            User user = channel == null ? null : users.get(channel.id + "/" + memberId);
            return user == null ? null : userJson(user);
        }
    }

    /** The texts of the messages in a member's chats, oldest chat first. */
    public List<String> messageTexts(String pluginKey, String memberId) {
        synchronized (lock) {
            Channel channel = channels.get(pluginKey);
            User user = channel == null ? null : users.get(channel.id + "/" + memberId);
            List<String> texts = new ArrayList<>();
            for (Chat chat : chats.values()) {
                if (user == null || !chat.userId.equals(user.id)) continue;
                for (JsonObject message : chat.messages) texts.add(message.get("plainText").getAsString());
            }
            return texts;
        }
    }

    /** Adds a url pattern (regular expression) of the channel's own web sites. */
    public void addWebsiteUrl(String pluginKey, String urlPattern) {
        synchronized (lock) {
            channel(pluginKey).websiteUrls.add(urlPattern);
        }
    }

    /** Opens a chat for the member with a first message from the channel's first manager. */
    public String addChat(String pluginKey, String memberId, String plainText) {
        synchronized (lock) {
            Channel channel = channel(pluginKey);
            User user = users.get(channel.id + "/" + memberId);
            if (user == null) throw new IllegalStateException("member not booted: " + memberId);
            Chat chat = openChat(user);
            JsonObject manager = channel.managers.get(0).getAsJsonObject();
            addMessage(chat, "manager", manager.get("id").getAsString(), plainText);
            chat.unread++;
            return chat.id;
        }
    }

    /** The channel's first manager answers in the chat (as its route does): the user's devices get a push. */
    public void reply(String pluginKey, String chatId, String plainText) {
        synchronized (lock) {
            Channel channel = channel(pluginKey);
            JsonObject body = new JsonObject();
            body.addProperty("managerId", channel.managers.get(0).getAsJsonObject().get("id").getAsString());
            body.addProperty("plainText", plainText);
            managerMessage(channel, chatId, body);
        }
    }

    /** The channel closes the chat: it is listed as closed from now on. */
    public void closeChat(String chatId) {
        synchronized (lock) {
            Chat chat = chats.get(chatId);
            if (chat == null) throw new IllegalStateException("no chat " + chatId);
            chat.state = "closed";
        }
    }

    /**
     * Puts the chat on a workflow step that waits for the user to pick one of the buttons named;
     * the user's message with a button's name answers the step (the handling ends).
     */
    public void addHandling(String chatId, String... buttonNames) {
        synchronized (lock) {
            Chat chat = chats.get(chatId);
            if (chat == null) throw new IllegalStateException("no chat " + chatId);
            JsonArray buttons = new JsonArray();
            for (String name : buttonNames) {
                JsonObject button = new JsonObject();
                button.addProperty("id", id("bt"));
                button.addProperty("name", name);
                button.addProperty("type", "button");
                button.addProperty("nextSectionId", id("sc"));
                buttons.add(button);
            }
            chat.handling = new JsonObject();
            chat.handling.addProperty("id", id("wf"));
            chat.handling.addProperty("type", "workflow");
            chat.handling.add("buttons", buttons);
        }
    }

    /**
     * Sends a marketing message of the channel's first manager to the member in a new chat: it
     * carries its marketing (type, id, popup: "full" for a full-screen popup, else a bubble) and its
     * link as a web page (and as a button titled button, if given); the member's devices get a push
     * naming the message. Answers the chat's id.
     */
    public String sendMarketing(String pluginKey, String memberId, String type, String id, String popup,
                                String title, String url, String button) {
        synchronized (lock) {
            Channel channel = channel(pluginKey);
            User user = users.get(channel.id + "/" + memberId);
            if (user == null) throw new IllegalStateException("member not booted: " + memberId);
            Chat chat = openChat(user);
            JsonObject manager = channel.managers.get(0).getAsJsonObject();
            JsonObject message = addMessage(chat, "manager", manager.get("id").getAsString(), title);
            message.remove("blocks"); // a link's message: its web page (titled) is what it shows
            JsonObject marketing = new JsonObject();
            marketing.addProperty("type", type);
            marketing.addProperty("id", id);
            marketing.addProperty("popup", popup);
            message.add("marketing", marketing);
            JsonObject webPage = new JsonObject();
            webPage.addProperty("url", url);
            webPage.addProperty("title", title);
            message.add("webPage", webPage);
            if (button != null) { // a button opening the link
                JsonObject action = new JsonObject();
                action.addProperty("type", "web");
                action.add("attributes", new JsonObject());
                action.getAsJsonObject("attributes").addProperty("url", url);
                JsonObject link = new JsonObject();
                link.addProperty("title", button);
                link.addProperty("colorVariant", "cobalt");
                link.add("action", action);
                JsonArray buttons = new JsonArray();
                buttons.add(link);
                message.add("buttons", buttons);
            }
            push(user, chat, manager, message, true);
            return chat.id;
        }
    }

    /** The marketing popups' views and clicks the plugin reported, oldest first (type, id, event, chatId, url). */
    public List<JsonObject> marketingEvents() {
        synchronized (lock) {
            return new ArrayList<>(marketingEvents);
        }
    }

    private Object route(String method, String[] p, JsonObject body, String session, Map<String, String> query) {
        String route = method + " " + (p.length > 0 ? p[0] : "") + "/" + p.length;
        switch (route) {
            case "POST plugins/3": // plugins/{key}/boot
                if (!p[2].equals("boot")) break;
                return boot(channel(p[1]), body);
            case "DELETE session/1":
                sessions.remove(session);
                return new JsonObject();
            case "PATCH session/2": // session/user: the user's unsubscribe flags and profile
                if (!p[1].equals("user")) break;
                User changed = user(session);
                if (body.has("unsubscribeEmail")) changed.unsubscribeEmail = body.get("unsubscribeEmail").getAsBoolean();
                if (body.has("unsubscribeTexting")) changed.unsubscribeTexting = body.get("unsubscribeTexting").getAsBoolean();
                if (body.has("language")) changed.language = body.get("language").getAsString();
                if (body.has("profile") && body.get("profile").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("profile").entrySet()) {
                        if (e.getValue().isJsonNull()) changed.profile.remove(e.getKey());
                        else changed.profile.add(e.getKey(), e.getValue());
                    }
                }
                return userJson(changed);
            case "PUT session/2": // session/push-token
                if (!p[1].equals("push-token")) break;
                user(session).pushTokens.add(text(body, "token", true));
                return new JsonObject();
            case "GET session/2": // session/chats
            case "POST session/2":
                if (!p[1].equals("chats")) break;
                if (method.equals("POST")) return chatJson(openChat(user(session)));
                return userChats(user(session), query.get("since"), limit(query.get("limit")), !"ASC".equals(query.get("sortOrder")));
            case "GET session/3": { // session/chats/{id}: one chat of the user with its session, last message, managers
                if (!p[1].equals("chats")) break;
                Chat held = chats.get(p[2]);
                if (held == null || !held.userId.equals(user(session).id)) throw new Refused(404, "chat not found");
                return userChat(held);
            }
            case "DELETE session/3": { // session/chats/{id}: the user leaves the chat
                if (!p[1].equals("chats")) break;
                Chat left = chats.get(p[2]);
                if (left == null || !left.userId.equals(user(session).id)) throw new Refused(404, "chat not found");
                chats.remove(left.id);
                return new JsonObject();
            }
            case "PUT session/3": // session/chats/read: every chat of the user is read
                if (!p[1].equals("chats") || !p[2].equals("read")) break;
                String reader = user(session).id;
                for (Chat each : chats.values()) if (each.userId.equals(reader)) each.unread = 0;
                return new JsonObject();
            case "PUT session/4": { // session/chats/{id}/read: one chat of the user is read
                if (!p[1].equals("chats") || !p[3].equals("read")) break;
                Chat read = chats.get(p[2]);
                if (read == null || !read.userId.equals(user(session).id)) throw new Refused(404, "chat not found");
                read.unread = 0;
                return new JsonObject();
            }
            case "POST session/5": { // session/marketing/{type}/{id}/{event}: a marketing popup's view or click
                if (!p[1].equals("marketing")) break;
                JsonObject event = body != null ? body.deepCopy() : new JsonObject();
                event.addProperty("userId", user(session).id);
                event.addProperty("type", p[2]);
                event.addProperty("id", p[3]);
                event.addProperty("event", p[4]);
                marketingEvents.add(event);
                return new JsonObject();
            }
            case "GET session/5": { // session/chats/{id}/messages/{messageId}: one message of the user's chat
                if (!p[1].equals("chats") || !p[3].equals("messages")) break;
                Chat held = chats.get(p[2]);
                if (held == null || !held.userId.equals(user(session).id)) throw new Refused(404, "chat not found");
                for (JsonObject message : held.messages) {
                    if (message.get("id").getAsString().equals(p[4])) return message;
                }
                throw new Refused(404, "message not found");
            }
            case "GET session/4": // session/chats/{id}/messages
            case "POST session/4":
                if (!p[1].equals("chats") || !p[3].equals("messages")) break;
                User user = user(session);
                Chat chat = chats.get(p[2]);
                if (chat == null || !chat.userId.equals(user.id)) throw new Refused(404, "chat not found");
                if (method.equals("POST")) {
                    String sent = text(body, "plainText", true);
                    if (chat.handling != null) {
                        for (JsonElement button : chat.handling.getAsJsonArray("buttons")) {
                            if (!button.getAsJsonObject().get("name").getAsString().equals(sent)) continue;
                            chat.handling = null;
                            break;
                        }
                    }
                    return addMessage(chat, "user", user.id, sent);
                }
                chat.unread = 0;
                return messages(chat);
            case "POST channels/5": // channels/{key}/chats/{id}/messages: a manager answers
                // channels/{id}/apps/{appId}/auth-tokens: a token for the app's modules (body: the session)
                if (p[2].equals("apps") && p[4].equals("auth-tokens")) return appAuthToken(channelById(p[1]), p[3], user(session), session, body);
                if (!p[2].equals("chats") || !p[4].equals("messages")) break;
                return managerMessage(channel(p[1]), p[3], body);
            case "PUT channels/6": // channels/{id}/apps/{appId}/commands/{name}: runs the command
                if (!p[2].equals("apps") || !p[4].equals("commands")) break;
                return runCommand(channelById(p[1]), command(channelById(p[1]), p[3], p[5]), user(session), body);
            case "PUT channels/7": // channels/{id}/apps/{appId}/commands/{name}/auto-complete
                if (!p[2].equals("apps") || !p[4].equals("commands") || !p[6].equals("auto-complete")) break;
                user(session);
                return autoComplete(command(channelById(p[1]), p[3], p[5]), body);
            case "GET languages/1": // the languages chats can be held in, each by its own name
                return languages();
            case "GET channels/3": { // channels/{id}/lounge | operators | operations | website-urls | app-commands
                Channel channel = channelById(p[1]);
                switch (p[2]) {
                    case "app-commands": // the installed apps and their commands
                        user(session);
                        return appCommands(channel);
                    case "lounge":
                        return lounge(channel, user(session), query.get("mainChatId"));
                    case "operators": // the managers on duty: all of them while the channel operates
                        return wrap("managers", operating(channel, ZonedDateTime.now(ZONE)) ? channel.managers.deepCopy() : new JsonArray());
                    case "operations": // the channel's one (default) operation
                        return wrap("channelOperations", operations(channel));
                    case "website-urls": {
                        JsonArray urls = new JsonArray();
                        channel.websiteUrls.forEach(urls::add);
                        return wrap("websiteUrls", urls);
                    }
                    default:
                }
                break;
            }
            case "GET channels/4": // channels/{id}/lounge-media/{type}: the home's media of a type
                if (!p[2].equals("lounge-media")) break;
                user(session);
                return loungeMedia(channelById(p[1]), p[3]);
            case "GET channels/5": { // channels/{id}/app-messengers/{name}/uri: the user's chat there
                if (!p[2].equals("app-messengers") || !p[4].equals("uri")) break;
                String uri = channelById(p[1]).appMessengers.get(p[3]);
                if (uri == null) throw new Refused(404, "app messenger not connected");
                JsonObject answer = new JsonObject();
                answer.addProperty("uri", uri.replace("{userId}", user(session).id));
                return answer;
            }
            case "PUT channels/5": { // channels/{id}/app-widgets/{widgetId}/trigger: what it opens
                if (!p[2].equals("app-widgets") || !p[4].equals("trigger")) break;
                user(session);
                String[] widget = channelById(p[1]).appWidgets.get(p[3]);
                if (widget == null) throw new Refused(404, "app widget not found");
                if (widget[1] == null) return openWam(user(session), widget[2], widget[3]);
                JsonObject answer = new JsonObject();
                answer.addProperty("type", "web");
                answer.addProperty("url", widget[1]);
                return answer;
            }
            default:
        }
        throw new Refused(404, "no route " + method + " /" + String.join("/", p));
    }

    /** A token of the app for the user's modules (the body names the user's session), valid for an hour. */
    private JsonObject appAuthToken(Channel channel, String appId, User user, String session, JsonObject body) {
        if (!user.channelId.equals(channel.id)) throw new Refused(403, "not a user of this channel");
        if (!session.equals(text(body, "accountToken", true))) throw new Refused(401, "account token is not the session");
        String accessToken = UUID.randomUUID().toString();
        appTokens.put(accessToken, new String[]{user.id, appId});
        long now = System.currentTimeMillis();
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        // The expiry times are only reported: no request checks them, appTokens entries are never
        // removed and the refresh token is not kept, so a handed-out access token works for the
        // whole run, while a token service that states an expiry refuses the token after it.
        answer.addProperty("expires_at", now + 3_600_000L);
        answer.addProperty("refresh_token", UUID.randomUUID().toString());
        answer.addProperty("refresh_token_expires_at", now + 86_400_000L);
        JsonArray scope = new JsonArray();
        scope.add("channel-" + channel.id);
        scope.add("user-" + user.id);
        answer.add("scope", scope);
        return answer;
    }

    /** The app's web module opened for the user, with a fresh access/refresh token pair for it. */
    private JsonObject openWam(User user, String appId, String wamName) {
        String accessToken = UUID.randomUUID().toString();
        appTokens.put(accessToken, new String[]{user.id, appId});
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "wam");
        answer.addProperty("appId", appId);
        answer.addProperty("wamId", id("wam"));
        answer.addProperty("wamName", wamName);
        answer.add("wamArgs", new JsonObject());
        answer.addProperty("accessToken", accessToken);
        // This refresh token is not kept either, so it can never be exchanged for a new access
        // token.
        answer.addProperty("refreshToken", UUID.randomUUID().toString());
        return answer;
    }

    /**
     * The module controller page for the wam_data the messenger sends (its primitive's app and
     * access token must match a token handed out): it names the module, and its close button posts
     * the module's close event to the messenger's channelMobileWamController bridge.
     */
    private String wamControllerPage(String query) {
        String data = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("wam_data=")) data = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
        }
        if (data == null) throw new Refused(400, "missing wam_data");
        JsonObject wamData;
        try {
            wamData = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused(400, "wam_data is not JSON");
        }
        JsonObject primitive = wamData.getAsJsonObject("primitive");
        JsonObject agentArgs = wamData.getAsJsonObject("agentArgs");
        String[] token = primitive == null ? null : appTokens.get(text(primitive, "accessToken", false));
        if (token == null || !token[1].equals(text(primitive, "appId", true))) throw new Refused(401, "invalid token");
        // Gson's default escaping (<, >, &, ', =) keeps the value inside the script.
        String wamId = new Gson().toJson(agentArgs == null ? null : text(agentArgs, "wamId", false));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(text(primitive, "wamName", true))
                + "</title></head><body><h1>" + escape(text(primitive, "wamName", true)) + "</h1>"
                + "<button id=\"close\" onclick=\"post('close', {})\">Close</button>"
                + "<script>function post(type, attributes) {"
                + " channelMobileWamController.postMessage(JSON.stringify({type: type, wamId: " + wamId
                + ", attributes: attributes})); }</script></body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonObject boot(Channel channel, JsonObject body) {
        String memberId = text(body, "memberId", false);
        User user = memberId != null ? users.get(channel.id + "/" + memberId) : null;
        if (user == null) {
            user = new User(id("us"), channel.id, memberId);
            // Users without a member id are new (anonymous) at every boot and not found again.
            users.put(channel.id + "/" + (memberId != null ? memberId : user.id), user);
        }
        if (body.has("profile") && body.get("profile").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("profile").entrySet()) {
                if (e.getValue().isJsonNull()) user.profile.remove(e.getKey());
                else user.profile.add(e.getKey(), e.getValue());
            }
        }
        if (body.has("unsubscribeEmail")) user.unsubscribeEmail = body.get("unsubscribeEmail").getAsBoolean();
        if (body.has("unsubscribeTexting")) user.unsubscribeTexting = body.get("unsubscribeTexting").getAsBoolean();
        if (body.has("trackDefaultEvent") && body.get("trackDefaultEvent").getAsBoolean()) user.events.add("Boot");
        String pushToken = text(body, "pushToken", false);
        if (pushToken != null) user.pushTokens.add(pushToken);
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.id);
        JsonObject answer = new JsonObject();
        answer.add("channel", channelJson(channel));
        answer.add("user", userJson(user));
        answer.addProperty("sessionToken", token);
        return answer;
    }

    private JsonObject managerMessage(Channel channel, String chatId, JsonObject body) {
        Chat chat = chats.get(chatId);
        User user = chat == null ? null : userById(chat.userId);
        if (user == null || !user.channelId.equals(channel.id)) throw new Refused(404, "chat not found");
        JsonObject manager = null;
        for (JsonElement m : channel.managers) {
            if (m.getAsJsonObject().get("id").getAsString().equals(text(body, "managerId", true))) manager = m.getAsJsonObject();
        }
        if (manager == null) throw new Refused(404, "manager not found");
        JsonObject message = addMessage(chat, "manager", manager.get("id").getAsString(), text(body, "plainText", true));
        push(user, chat, manager, message, false);
        return message;
    }

    /** The manager's new message makes the chat unread and queues a push per device token (naming the message if asked). */
    private void push(User user, Chat chat, JsonObject manager, JsonObject message, boolean namesMessage) {
        chat.unread++;
        int[] counts = unread(user);
        for (String device : user.pushTokens) {
            Map<String, String> push = new LinkedHashMap<>();
            push.put("provider", "channel-plugin");
            push.put("chatId", chat.id);
            if (namesMessage) push.put("messageId", message.get("id").getAsString());
            push.put("senderName", manager.get("name").getAsString());
            push.put("message", message.get("plainText").getAsString());
            push.put("unread", String.valueOf(counts[0]));
            push.put("alert", String.valueOf(counts[1]));
            pushes.computeIfAbsent(device, k -> new ArrayList<>()).add(push);
        }
    }

    private Chat openChat(User user) {
        Chat chat = new Chat(id("uc"), user.id);
        chats.put(chat.id, chat);
        return chat;
    }

    private JsonObject addMessage(Chat chat, String personType, String personId, String plainText) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id("ms"));
        message.addProperty("chatId", chat.id);
        message.addProperty("personType", personType);
        message.addProperty("personId", personId);
        message.addProperty("plainText", plainText);
        JsonObject block = new JsonObject(); // the text as the message's one text block
        block.addProperty("type", "text");
        block.addProperty("value", plainText);
        JsonArray blocks = new JsonArray();
        blocks.add(block);
        message.add("blocks", blocks);
        message.addProperty("createdAt", System.currentTimeMillis());
        chat.messages.add(message);
        return message;
    }

    private JsonObject channelJson(Channel channel) {
        JsonObject json = new JsonObject();
        json.addProperty("id", channel.id);
        json.addProperty("name", channel.name);
        json.addProperty("operating", operating(channel, ZonedDateTime.now(ZONE)));
        json.add("operationTimes", channel.operationTimes.deepCopy());
        json.add("managers", channel.managers.deepCopy());
        json.addProperty("coverImageUrl", channel.coverImageUrl);
        json.addProperty("coverImageColor", channel.coverImageColor);
        json.addProperty("welcomeMessage", channel.welcomeMessage);
        JsonArray appMessengers = new JsonArray();
        for (String name : channel.appMessengers.keySet()) {
            JsonObject messenger = new JsonObject();
            messenger.addProperty("name", name);
            messenger.addProperty("title", name);
            messenger.add("iconUrl", null);
            appMessengers.add(messenger);
        }
        json.add("appMessengers", appMessengers);
        return json;
    }

    /**
     * The channel's operations: one default operation in the server's time zone, its weekly hours
     * as time ranges (days with the same hours share one) and whether it operates now.
     */
    private static JsonArray operations(Channel channel) {
        Map<String, JsonObject> ranges = new LinkedHashMap<>();
        for (JsonElement e : channel.operationTimes) {
            JsonObject time = e.getAsJsonObject();
            JsonObject range = ranges.computeIfAbsent(time.get("from") + "-" + time.get("to"), k -> {
                JsonObject r = new JsonObject();
                r.add("dayOfWeeks", new JsonArray());
                r.add("from", time.get("from"));
                r.add("to", time.get("to"));
                return r;
            });
            range.getAsJsonArray("dayOfWeeks").add(time.get("day"));
        }
        JsonArray timeRanges = new JsonArray();
        ranges.values().forEach(timeRanges::add);
        JsonObject operation = new JsonObject();
        operation.addProperty("id", "op-" + channel.id);
        operation.addProperty("channelId", channel.id);
        operation.addProperty("defaultOperation", true);
        operation.addProperty("timeZone", ZONE.getId());
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        operation.addProperty("inOperation", operating(channel, now));
        if (!operating(channel, now)) operation.addProperty("nextOperatingAt", nextOperating(channel, now));
        operation.add("operationTimeRanges", timeRanges);
        JsonArray operations = new JsonArray();
        operations.add(operation);
        return operations;
    }

    /** When (epoch millis) the channel next starts operating after the time; null without operation times. */
    static Long nextOperating(Channel channel, ZonedDateTime now) {
        Long next = null;
        for (JsonElement e : channel.operationTimes) {
            JsonObject t = e.getAsJsonObject();
            for (int days = 0; days <= 7; days++) {
                ZonedDateTime start = now.truncatedTo(ChronoUnit.DAYS).plusDays(days).plusMinutes(t.get("from").getAsInt());
                String day = start.getDayOfWeek().name().substring(0, 3).toLowerCase(Locale.ROOT);
                if (!day.equals(t.get("day").getAsString()) || !start.isAfter(now)) continue;
                long at = start.toInstant().toEpochMilli();
                if (next == null || at < next) next = at;
                break;
            }
        }
        return next;
    }

    /** Whether the time falls in one of the channel's operation times (from inclusive, to exclusive). */
    static boolean operating(Channel channel, ZonedDateTime now) {
        String day = now.getDayOfWeek().name().substring(0, 3).toLowerCase(Locale.ROOT);
        int minute = now.getHour() * 60 + now.getMinute();
        for (JsonElement e : channel.operationTimes) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("day").getAsString().equals(day) && t.get("from").getAsInt() <= minute
                    && minute < t.get("to").getAsInt()) return true;
        }
        return false;
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("memberId", user.memberId);
        json.addProperty("name", user.profile.has("name") ? user.profile.get("name").getAsString() : null);
        json.add("profile", user.profile.deepCopy());
        json.addProperty("unsubscribeEmail", user.unsubscribeEmail);
        json.addProperty("unsubscribeTexting", user.unsubscribeTexting);
        json.addProperty("language", user.language);
        int[] counts = unread(user);
        json.addProperty("unread", counts[0]);
        json.addProperty("alert", counts[1]);
        return json;
    }

    /** Unread messages over the user's chats, and how many chats hold any. */
    private int[] unread(User user) {
        int unread = 0, alert = 0;
        for (Chat chat : chats.values()) {
            if (!chat.userId.equals(user.id) || chat.unread == 0) continue;
            unread += chat.unread;
            alert++;
        }
        return new int[]{unread, alert};
    }

    private JsonObject chatJson(Chat chat) {
        JsonObject last = lastMessage(chat);
        JsonObject json = new JsonObject();
        json.addProperty("id", chat.id);
        json.addProperty("state", chat.state);
        json.addProperty("unread", chat.unread);
        json.addProperty("frontMessageId", last == null ? null : last.get("id").getAsString());
        json.addProperty("updatedAt", updatedAt(chat));
        json.add("lastMessage", last);
        json.add("handling", chat.handling);
        return json;
    }

    private static JsonObject lastMessage(Chat chat) {
        return chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
    }

    private static long updatedAt(Chat chat) {
        JsonObject last = lastMessage(chat);
        return last == null ? chat.createdAt : last.get("createdAt").getAsLong();
    }

    /** The user's reading state of a chat: its unread messages (each an alert, managers write to the user). */
    private static JsonObject sessionJson(Chat chat) {
        JsonObject json = new JsonObject();
        json.addProperty("id", "se-" + chat.id);
        json.addProperty("chatId", chat.id);
        json.addProperty("unread", chat.unread);
        json.addProperty("alert", chat.unread);
        return json;
    }

    private static int limit(String limit) {
        try {
            return limit == null ? 25 : Math.max(1, Integer.parseInt(limit));
        } catch (NumberFormatException e) {
            throw new Refused(400, "limit is not a number");
        }
    }

    /**
     * A page of the user's chats (newest first unless ascending) from the chat the since cursor
     * names, with their sessions and last messages; next names the first chat of the next page.
     */
    private JsonObject userChats(User user, String since, int limit, boolean descending) {
        List<Chat> mine = new ArrayList<>();
        for (Chat chat : chats.values()) if (chat.userId.equals(user.id)) mine.add(chat);
        mine.sort((a, b) -> descending ? Long.compare(updatedAt(b), updatedAt(a)) : Long.compare(updatedAt(a), updatedAt(b)));
        int from = 0;
        if (since != null) {
            while (from < mine.size() && !mine.get(from).id.equals(since)) from++;
        }
        int to = Math.min(mine.size(), from + limit);
        JsonArray list = new JsonArray(), sessionList = new JsonArray(), messageList = new JsonArray();
        for (Chat chat : mine.subList(from, to)) {
            list.add(chatJson(chat));
            sessionList.add(sessionJson(chat));
            if (lastMessage(chat) != null) messageList.add(lastMessage(chat));
        }
        JsonObject json = wrap("userChats", list);
        json.add("sessions", sessionList);
        json.add("messages", messageList);
        json.add("managers", channelOf(user).managers.deepCopy());
        json.add("bots", new JsonArray());
        json.addProperty("next", to < mine.size() ? mine.get(to).id : null);
        return json;
    }

    /** The lounge's data, the first page of the user's chats and, if named, the user's main chat. */
    private JsonObject lounge(Channel channel, User user, String mainChatId) {
        if (!user.channelId.equals(channel.id)) throw new Refused(403, "not a user of this channel");
        JsonObject lounge = new JsonObject();
        lounge.add("loungeMediaTypes", new JsonArray());
        JsonArray widgets = new JsonArray();
        for (Map.Entry<String, String[]> widget : channel.appWidgets.entrySet()) {
            JsonObject installation = new JsonObject();
            installation.addProperty("id", channel.id + "/" + widget.getKey());
            installation.addProperty("icon", "widget");
            installation.addProperty("colorVariant", (String) null);
            installation.addProperty("channelId", channel.id);
            installation.addProperty("appWidgetId", widget.getKey());
            installation.addProperty("name", widget.getValue()[0]);
            installation.addProperty("description", (String) null);
            widgets.add(installation);
        }
        lounge.add("appWidgetInstallations", widgets);
        JsonObject json = wrap("lounge", lounge);
        json.add("userChats", userChats(user, null, 25, true));
        Chat main = mainChatId == null ? null : chats.get(mainChatId);
        if (main != null && main.userId.equals(user.id)) json.add("userChat", userChat(main));
        return json;
    }

    /** One chat with its session, last message and the channel's managers. */
    private JsonObject userChat(Chat chat) {
        JsonObject json = wrap("userChat", chatJson(chat));
        json.add("session", sessionJson(chat));
        json.add("message", lastMessage(chat));
        json.add("managers", channelOf(userById(chat.userId)).managers.deepCopy());
        return json;
    }

    private Channel channelOf(User user) {
        return channelById(user.channelId);
    }


    private JsonObject messages(Chat chat) {
        JsonArray list = new JsonArray();
        chat.messages.forEach(list::add);
        return wrap("messages", list);
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    private Channel channelById(String id) {
        for (Channel channel : channels.values()) if (channel.id.equals(id)) return channel;
        throw new Refused(404, "channel not found");
    }

    /** The channel's lounge media of a type: only "instagram" exists. */
    private JsonObject loungeMedia(Channel channel, String type) {
        JsonObject answer = new JsonObject();
        if (type.equals("instagram") && channel.instagram != null) answer.add("instagram", channel.instagram.deepCopy());
        return answer;
    }

    private JsonObject appCommands(Channel channel) {
        JsonArray apps = new JsonArray(), commands = new JsonArray();
        Set<String> appIds = new LinkedHashSet<>();
        for (AppCommand command : channel.commands.values()) {
            if (appIds.add(command.appId)) {
                JsonObject app = new JsonObject();
                app.addProperty("id", command.appId);
                app.addProperty("title", command.appTitle);
                app.addProperty("isBuiltIn", false);
                apps.add(app);
            }
            JsonObject json = new JsonObject();
            json.addProperty("appId", command.appId);
            json.addProperty("name", command.name);
            json.addProperty("description", command.description);
            json.addProperty("scope", "front");
            json.add("paramDefinitions", command.params.deepCopy());
            commands.add(json);
        }
        JsonObject answer = wrap("apps", apps);
        answer.add("commands", commands);
        return answer;
    }

    private AppCommand command(Channel channel, String appId, String name) {
        AppCommand command = channel.commands.get(appId + "/" + name);
        if (command == null) throw new Refused(404, "command not found");
        return command;
    }

    /**
     * The choices of the focused argument whose name holds the typed value (ignoring case); an
     * empty value gives them all.
     */
    private JsonObject autoComplete(AppCommand command, JsonObject body) {
        JsonObject focused = null;
        for (JsonElement arg : body.has("input") ? body.getAsJsonArray("input") : new JsonArray()) {
            if (arg.getAsJsonObject().get("focused").getAsBoolean()) focused = arg.getAsJsonObject();
        }
        if (focused == null) throw new Refused(400, "no focused argument");
        String typed = text(focused, "value", true).trim().toLowerCase(Locale.ROOT);
        JsonArray choices = new JsonArray();
        for (JsonElement param : command.params) {
            JsonObject p = param.getAsJsonObject();
            if (!p.get("name").getAsString().equals(text(focused, "name", true)) || p.get("choices").isJsonNull()) continue;
            for (JsonElement choice : p.getAsJsonArray("choices")) {
                if (choice.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(typed)) choices.add(choice);
            }
        }
        return wrap("choices", choices);
    }

    /**
     * Runs the command for the user: required parameters must be given; the app's answer (with the
     * given values filled in) is posted into the chat named in the body, and the page to open is
     * answered as a web action.
     */
    private JsonObject runCommand(Channel channel, AppCommand command, User user, JsonObject body) {
        JsonObject input = body.has("input") && body.get("input").isJsonObject() ? body.getAsJsonObject("input") : new JsonObject();
        String answer = command.answer, url = command.url;
        for (JsonElement param : command.params) {
            String name = param.getAsJsonObject().get("name").getAsString();
            JsonElement value = input.get(name);
            if (value == null || value.isJsonNull()) {
                if (param.getAsJsonObject().get("required").getAsBoolean()) throw new Refused(422, "missing " + name);
                continue;
            }
            if (answer != null) answer = answer.replace("{" + name + "}", value.getAsString());
            if (url != null) url = url.replace("{" + name + "}", URLEncoder.encode(value.getAsString(), StandardCharsets.UTF_8));
        }
        JsonObject chatRef = body.has("chat") && body.get("chat").isJsonObject() ? body.getAsJsonObject("chat") : null;
        if (chatRef != null) {
            Chat chat = chats.get(text(chatRef, "id", true));
            if (chat == null || !chat.userId.equals(user.id)) throw new Refused(404, "chat not found");
            if (answer != null) {
                addMessage(chat, "bot", command.appId, answer);
                chat.unread++;
            }
        }
        JsonObject attributes = new JsonObject();
        JsonObject action = new JsonObject();
        if (command.wamName != null) {
            // The messenger opens the module with a token of the app's it asks for first.
            attributes.addProperty("appId", command.appId);
            attributes.addProperty("name", command.wamName);
            attributes.add("wamArgs", new JsonObject());
            action.addProperty("type", "wam");
        } else {
            attributes.addProperty("url", url);
            action.addProperty("type", "web");
        }
        action.add("attributes", attributes);
        return action;
    }

    private Channel channel(String pluginKey) {
        if (!channels.containsKey(pluginKey)) throw new Refused(404, "unknown plugin key");
        return channels.get(pluginKey);
    }

    private User user(String session) {
        User user = session == null ? null : userById(sessions.get(session));
        if (user == null) throw new Refused(401, "no session");
        return user;
    }

    private User userById(String id) {
        for (User user : users.values()) if (user.id.equals(id)) return user;
        return null;
    }

    private String id(String prefix) {
        return prefix + (nextId++);
    }

    private static String text(JsonObject body, String key, boolean required) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            if (required) throw new Refused(400, "missing " + key);
            return null;
        }
        return value.getAsString();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] parts = path.isEmpty() ? new String[0] : path.split("/");
            for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            if (ex.getRequestMethod().equals("GET") && path.equals("public/wam-controller/v1")) {
                String page;
                synchronized (lock) {
                    page = wamControllerPage(ex.getRequestURI().getRawQuery());
                }
                byte[] out = page.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body;
            try {
                JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                if (!parsed.isJsonObject()) throw new Refused(400, "body is not a JSON object");
                body = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof Refused) throw e;
                throw new Refused(400, "body is not JSON");
            }
            synchronized (lock) {
                result = route(ex.getRequestMethod(), parts, body, ex.getRequestHeaders().getFirst("X-Session"),
                    query(ex.getRequestURI().getRawQuery()));
            }
        } catch (Refused e) {
            status = e.status;
            result = Map.of("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            result = Map.of("message", String.valueOf(e));
        }
        byte[] out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The languages the chat supports: code and name in that language. */
    private static final String[][] LANGUAGES = {{"ko", "한국어"}, {"en", "English"}, {"ja", "日本語"}};

    private JsonArray languages() {
        JsonArray list = new JsonArray();
        for (String[] language : LANGUAGES) {
            JsonObject json = new JsonObject();
            json.addProperty("code", language[0]);
            json.addProperty("localizedName", language[1]);
            list.add(json);
        }
        return list;
    }
}
