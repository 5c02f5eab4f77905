package io.channel.plugin.android.network

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.rest.User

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

    interface UserChatApi {
        @GET("session/chats")
        fun getUserChats(
            @Query("sortOrder") sortOrder: String,
            @Query("since") since: String?,
            @Query("limit") limit: Int,
        ): Call<UserChatsRepo>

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

    private val retrofit: Retrofit by lazy {
        val context = ChannelIO.getAppContext()
        val endpoint = context.getString(R.string.channel_api_endpoint).trimEnd('/') + "/"
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                PrefSupervisor.getJwt(context)?.let { request.header("X-Session", it) }
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(endpoint)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val userChatApi: UserChatApi by lazy { retrofit.create(UserChatApi::class.java) }

    val userApi: UserApi by lazy { retrofit.create(UserApi::class.java) }

    interface LanguageApi {
        /** The languages the chat can be held in, each with its name in that language. */
        @GET("languages")
        fun getLanguages(): Call<List<Language>>
    }

    val languageApi: LanguageApi by lazy { retrofit.create(LanguageApi::class.java) }

    interface MessageApi {
        /** Opens a new chat of the user; answers the chat. */
        @POST("session/chats")
        fun createUserChat(): Call<UserChat>

        /** The messages of the user's chat, oldest first (the chat is read). */
        @GET("session/chats/{chatId}/messages")
        fun getMessages(@Path("chatId") chatId: String): Call<MessagesRepo>

        /** Sends a message of the user into the chat (body: plainText); answers the stored message. */
        @POST("session/chats/{chatId}/messages")
        fun sendMessage(@Path("chatId") chatId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<Message>
    }

    val messageApi: MessageApi by lazy { retrofit.create(MessageApi::class.java) }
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
}
