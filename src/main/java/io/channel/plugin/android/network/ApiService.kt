/*
 * Builds one Retrofit client lazily and hands out lazily created interfaces per feature: user
 * chats, user, languages, messages, apps, app store, channel, documents and popups. Every request
 * passes an interceptor that adds the JWT kept by PrefSupervisor. Every body is parsed by one Gson
 * that reads Action values through ActionDeserializer. Interfaces returning Call are run by the
 * caller. AppStoreApi and DocumentApi use suspend functions, which return the parsed body directly
 * and throw on a failed response.
 */
package io.channel.plugin.android.network

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.repo.LoungeBundleRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.rest.User

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.request_body.CallCommandAutoCompleteRequestBody
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.request_body.CreateAuthTokenRequestBody
import io.channel.plugin.android.model.request_body.RefreshAuthTokenRequestBody
import io.channel.plugin.android.model.response.AppsResponse
import io.channel.plugin.android.model.response.ChoicesResponse

import java.lang.reflect.Type
import io.channel.plugin.android.model.response.OperatorsResponse
import io.channel.plugin.android.model.response.WebsiteUrlsResponse

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The chat server's REST interfaces, at the endpoint setting (R.string.channel_api_endpoint);
 * each request carries the booted session's token in the X-Session header.
 */
internal object ApiService {

    /**
     * Lists the user's chats page by page. since is the cursor to continue from and is left out of
     * the url when null, as Retrofit drops null query values; limit caps the page size.
     */
    interface UserChatApi {
        @GET("session/chats")
        fun getUserChats(
            @Query("sortOrder") sortOrder: String,
            @Query("since") since: String?,
            @Query("limit") limit: Int,
        ): Call<UserChatsRepo>

        /** One chat of the user, with its session, last message, managers and bot. */
        @GET("session/chats/{chatId}")
        fun getUserChat(@Path("chatId") chatId: String): Call<UserChatRepo>

        /** Leaves the chat: it is closed and no longer listed. */
        @DELETE("session/chats/{chatId}")
        fun leaveUserChat(@Path("chatId") chatId: String): Call<Unit>

        /** Marks every chat of the user as read. */
        @PUT("session/chats/read")
        fun readAll(): Call<Unit>
    }

    interface UserApi {
        /** Changes fields of the session's user (e.g. unsubscribeEmail); answers the user. */
        @PATCH("session/user")
        fun updateUser(@Body fields: Map<String, @JvmSuppressWildcards Any>): Call<User>
    }

    /**
     * Built on the first use of any api property and shared by all of them afterwards, so
     * ChannelIO.getAppContext() must already return the app's context at that moment.
     */
    private val retrofit: Retrofit by lazy {
        val context = ChannelIO.getAppContext()
        // Retrofit requires a base url ending in "/". Trimming every trailing slash and adding one
        // makes an endpoint with none or several end in exactly one, so relative paths such as
        // "session/chats" append to it.
        val endpoint = context.getString(R.string.channel_api_endpoint).trimEnd('/') + "/"
        // Built once inside the lazy block, so every api shares one connection pool and this
        // interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // The token is read again for every request, so one stored after the client was
                // built is still sent; with no token the header is left off.
                PrefSupervisor.getJwt(ChannelIO.getAppContext())?.let { request.header("X-Session", it) }
                // proceed sends the rebuilt request; the one from chain.request() is left as it
                // was, since OkHttp requests are immutable.
                chain.proceed(request.build())
            }
            .build()
        // Registering ActionDeserializer makes any Action in a response, such as
        // awaitCallCommand's, be read by its type instead of by Gson's default reflection.
        Retrofit.Builder()
            .baseUrl(endpoint)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Action::class.java, ActionDeserializer).create())
            )
            .build()
    }

    /**
     * Each interface is created on its first read and reused; creating it builds the shared client
     * if needed.
     */
    val userChatApi: UserChatApi by lazy { retrofit.create(UserChatApi::class.java) }

    val userApi: UserApi by lazy { retrofit.create(UserApi::class.java) }

    /**
     * Returns the list as the body directly, with no repo wrapper.
     */
    interface LanguageApi {
        /** The languages the chat can be held in, each with its name in that language. */
        @GET("languages")
        fun getLanguages(): Call<List<Language>>
    }

    val languageApi: LanguageApi by lazy { retrofit.create(LanguageApi::class.java) }

    /**
     * Chat creation and message paths; sendMessage's body is a free map, so the caller must put
     * plainText in it.
     */
    interface MessageApi {
        /** Opens a new chat of the user; answers the chat. */
        @POST("session/chats")
        fun createUserChat(): Call<UserChat>

        /** The messages of the user's chat, oldest first (the chat is read). */
        @GET("session/chats/{chatId}/messages")
        fun getMessages(@Path("chatId") chatId: String): Call<MessagesRepo>

        /** One message of the user's chat (e.g. the one a push names). */
        @GET("session/chats/{chatId}/messages/{messageId}")
        fun getMessage(@Path("chatId") chatId: String, @Path("messageId") messageId: String): Call<Message>

        /** Sends a message of the user into the chat (body: plainText); answers the stored message. */
        @POST("session/chats/{chatId}/messages")
        fun sendMessage(@Path("chatId") chatId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<Message>
    }

    val messageApi: MessageApi by lazy { retrofit.create(MessageApi::class.java) }

    /**
     * AppApi.triggerAppWidget and AppStoreApi.awaitTriggerAppWidget call the same path. This one
     * reads the answer into the flat AppActionResponse, and the other reads it into an Action
     * chosen by type.
     */
    interface AppApi {
        /** The channel's lounge media of one type (e.g. "instagram"). */
        @GET("channels/{channelId}/lounge-media/{type}")
        fun getLoungeMedia(
            @Path("channelId") channelId: String,
            @Path("type") type: String,
        ): Call<io.channel.plugin.android.model.response.LoungeMediaResponse>

        /** Where the user's chat with the channel in an app messenger opens. */
        @GET("channels/{channelId}/app-messengers/{name}/uri")
        fun getAppMessengerUri(
            @Path("channelId") channelId: String,
            @Path("name") name: String,
        ): Call<io.channel.plugin.android.model.response.AppMessengerUriResponse>

        /** Runs an app widget of the channel for the user: answers what to open. */
        @PUT("channels/{channelId}/app-widgets/{appWidgetId}/trigger")
        fun triggerAppWidget(
            @Path("channelId") channelId: String,
            @Path("appWidgetId") appWidgetId: String,
        ): Call<io.channel.plugin.android.model.response.AppActionResponse>

        /** Runs a command of an app (as a web module asks): answers what to open next. */
        @PUT("apps/{appId}/commands/{name}")
        fun runAppCommand(
            @Path("appId") appId: String,
            @Path("name") name: String,
            @Body params: Map<String, String>,
        ): Call<io.channel.plugin.android.model.response.AppActionResponse>
    }

    val appApi: AppApi by lazy { retrofit.create(AppApi::class.java) }
    /** The channel's apps: their commands (listed, auto-completed, run), widgets and tokens. */
    interface AppStoreApi {
        /** The apps installed on the channel and the commands they offer in the chat input. */
        @GET("channels/{channelId}/app-commands")
        suspend fun getAppCommands(@Path("channelId") channelId: String): AppsResponse

        /** Runs a command of an app: answers what to do next (open a page, a module, or another command). */
        @PUT("channels/{channelId}/apps/{appId}/commands/{commandName}")
        suspend fun awaitCallCommand(
            @Path("channelId") channelId: String,
            @Path("appId") appId: String,
            @Path("commandName") commandName: String,
            @Body body: CallCommandRequestBody,
        ): Action

        /** The choices for the focused argument of a command, from what is typed so far. */
        @PUT("channels/{channelId}/apps/{appId}/commands/{commandName}/auto-complete")
        suspend fun autoComplete(
            @Path("channelId") channelId: String,
            @Path("appId") appId: String,
            @Path("commandName") commandName: String,
            @Body body: CallCommandAutoCompleteRequestBody,
        ): ChoicesResponse

        /** Runs an app widget of the channel: answers what to do next. */
        @PUT("channels/{channelId}/app-widgets/{appWidgetId}/trigger")
        suspend fun awaitTriggerAppWidget(
            @Path("channelId") channelId: String,
            @Path("appWidgetId") appWidgetId: String,
        ): Action

        /** A token for the app's modules, for the booted user (body: the user's account token). */
        @POST("channels/{channelId}/apps/{appKey}/auth-tokens")
        suspend fun createAuthToken(
            @Path("channelId") channelId: String,
            @Path("appKey") appKey: String,
            @Body body: CreateAuthTokenRequestBody,
        ): AuthToken

        /** A new token in place of one whose access part expired. */
        @PUT("app-auth-tokens/refresh")
        suspend fun refreshAuthToken(@Body body: RefreshAuthTokenRequestBody): AuthToken
    }

    /** Reads an action by its "type" into the matching kind, from its "attributes". */
    private object ActionDeserializer : JsonDeserializer<Action> {
        /**
         * Dispatches on the string in "type" and hands "attributes" to the same Gson context, so
         * nested values use the registered adapters. A type of "modal" fails with "unknown action
         * type modal", and a missing type with "unknown action type null"; either one aborts
         * parsing of the whole response.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Action {
            // asJsonObject throws IllegalStateException if the answer is not a JSON object, such
            // as an array.
            val attributes = json.asJsonObject.get("attributes")
            return when (val type = json.asJsonObject.get("type")?.asString) {
                "web" -> Action.Web(context.deserialize(attributes, Action.Attribute.Web::class.java))
                "command" -> Action.Command(context.deserialize(attributes, Action.Attribute.Command::class.java))
                "wam" -> Action.Wam(context.deserialize(attributes, Action.Attribute.Wam::class.java))
                else -> throw JsonParseException("unknown action type $type")
            }
        }
    }

    val appStoreApi: AppStoreApi by lazy { retrofit.create(AppStoreApi::class.java) }

    /**
     * getLoungeBundle's page and mainChatId are optional: null values are left out of the query,
     * so passing null for both sends only the channel path.
     */
    interface ChannelApi {
        /** The lounge's data, the first page of the user's chats and their main chat. */
        @GET("channels/{channelId}/lounge")
        fun getLoungeBundle(
            @Path("channelId") channelId: String,
            @Query("page") page: String?,
            @Query("mainChatId") mainChatId: String?,
        ): Call<LoungeBundleRepo>

        /** The channel's managers on duty. */
        @GET("channels/{channelId}/operators")
        fun getOperators(@Path("channelId") channelId: String): Call<OperatorsResponse>

        /** The channel's operations: weekly hours, time zone and whether it operates now. */
        @GET("channels/{channelId}/operations")
        fun getChannelOperations(@Path("channelId") channelId: String): Call<io.channel.plugin.android.model.response.ChannelOperationsResponse>
    }

    val channelApi: ChannelApi by lazy { retrofit.create(ChannelApi::class.java) }

    interface DocumentApi {
        /** The url patterns of the channel's web sites. */
        @GET("channels/{channelId}/website-urls")
        suspend fun getWebsiteUrls(@Path("channelId") channelId: String): WebsiteUrlsResponse
    }

    val documentApi: DocumentApi by lazy { retrofit.create(DocumentApi::class.java) }
    /**
     * read marks a single chat read, unlike UserChatApi.readAll. sendMarketingEvent builds its
     * path from type, id and event, so with event "click" the path ends in "/click".
     */
    interface PopupApi {
        /** Marks one chat of the user as read (a popup of it was closed). */
        @PUT("session/chats/{chatId}/read")
        fun read(@Path("chatId") chatId: String): Call<Unit>

        /** Records that a marketing popup was shown ("view") or tapped ("click"). */
        @POST("session/marketing/{type}/{id}/{event}")
        fun sendMarketingEvent(
            @Path("type") type: String,
            @Path("id") id: String,
            @Path("event") event: String,
            @Body body: Map<String, @JvmSuppressWildcards Any>,
        ): Call<Unit>
    }

    val popupApi: PopupApi by lazy { retrofit.create(PopupApi::class.java) }
}
