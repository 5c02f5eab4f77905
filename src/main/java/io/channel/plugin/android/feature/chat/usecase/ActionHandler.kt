/*
 * Resolves app actions into results a chat screen can act on, and publishes its outcomes
 * (successes, closes and failures) on one shared flow instead of returning them. A command call
 * goes to the server and is followed through chained commands until a Wam or Web action comes
 * back. A Wam action then gets an auth token from the local store, by refresh or by fresh
 * creation, and is packaged under a new random id. Errors become Fail results, while coroutine
 * cancellation is rethrown so callers' scopes still stop normally.
 */
package io.channel.plugin.android.feature.chat.usecase

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.chat.model.CommandActionResult
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.request_body.CreateAuthTokenRequestBody
import io.channel.plugin.android.model.request_body.RefreshAuthTokenRequestBody
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.AuthTokenStore
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.util.AppearanceProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.UUID

@Suppress("SpellCheckingInspection")
internal class ActionHandler(private val appearanceProvider: AppearanceProvider) {
    /**
     * With default settings (no replay, no buffer), emit suspends until every current collector
     * takes the value, and a value emitted while nobody collects is dropped. Collectors must
     * therefore subscribe before actions are handled.
     */
    private val _actionHandledSharedFlow = MutableSharedFlow<ActionHandledResult>()
    val actionHandledSharedFlow: SharedFlow<ActionHandledResult> = _actionHandledSharedFlow

    /**
     * Only failures while resolving the command are caught here; the Wam branch reports its own
     * errors, and the Web branch only emits.
     */
    suspend fun handleCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>>
    ) {
        val commandActionResult = try {
            resolveCommandAction(channelId, userId, chatId, appId, commandName, trigger, input)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emitError(ActionHandlerErrorType.Exception(e))
            return
        }

        when (commandActionResult) {
            is CommandActionResult.Wam -> {
                handleWamAction(channelId, userId, chatId, commandActionResult.wamAction)
            }

            is CommandActionResult.Web -> {
                handleWebAction(commandActionResult.webAction)
            }
        }
    }

    /**
     * Follows chained commands: each response that is itself a Command replaces the app id and
     * command name for the next call, while chat, input, trigger and language stay the same.
     * Example: calling app A command x returns Command(app B, y); the next call to B/y returns
     * Wam, which becomes CommandActionResult.Wam.
     */
    private suspend fun resolveCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>> = emptyMap()
    ): CommandActionResult {
        var resolvedAppId = appId
        var resolvedCommandName = commandName
        var action: Action
        while (true) {
            // The language falls back to "en" when no user or user language is stored.
            action = ApiService.appStoreApi.awaitCallCommand(
                channelId = channelId,
                appId = resolvedAppId,
                commandName = resolvedCommandName,
                body = CallCommandRequestBody(
                    chat = chatId?.let {
                        // The chat is sent only when chatId is non-null, and is always typed as a
                        // user chat.
                        CallCommandRequestBody.Input(
                            id = chatId,
                            type = "userChat",
                        )
                    },
                    input = input.mapValues { (_, param) -> param.value },
                    trigger = trigger,
                    language = UserStore.get().user.get()?.language ?: "en"
                )
            )

            // 이어서 Command를 받을 경우 method와 appId를 수시로 바꿔서 호출
            if (action is Action.Command) {
                resolvedAppId = action.attributes.appId
                resolvedCommandName = action.attributes.name
            } else {
                break
            }
        }

        return when (action) {
            is Action.Wam -> CommandActionResult.Wam(action)
            is Action.Web -> CommandActionResult.Web(action)
            // not reachable: the loop above only ends on a non-command action
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Errors from the widget request are reported as Unknown, so the thrown exception is not
     * passed on, unlike in handleCommandAction. Only a Wam action is opened, and it has no chat
     * attached.
     */
    suspend fun triggerAppWidget(
        channelId: String,
        userId: String,
        appWidgetId: String
    ) {
        val action = try {
            ApiService.appStoreApi.awaitTriggerAppWidget(
                channelId = channelId,
                appWidgetId = appWidgetId,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emitError(ActionHandlerErrorType.Unknown)
            return
        }
        when (action) {
            is Action.Wam -> {
                handleWamAction(channelId, userId, null, action)
            }

            is Action.Command -> {
                // not supported in this version
                emitError(ActionHandlerErrorType.NotSupportedVersion)
            }

            is Action.Web -> {
                // not supported in this version
                emitError(ActionHandlerErrorType.NotSupportedVersion)
            }
        }
    }

    /**
     * Builds the data a Wam view needs: its args, agent settings and the token pair for the app.
     * Any failure, including token lookup or network errors, becomes an Exception error and no
     * success is emitted.
     */
    suspend fun handleWamAction(
        channelId: String,
        userId: String,
        chatId: String?,
        wamAction: Action.Wam
    ) {
        val result = try {
            val appId = wamAction.attributes.appId
            val authToken = getOrCreateAuthToken(channelId, userId, appId)
            // A new id is made for each opening; the same value goes into the result and into
            // agentArgs, so both always agree.
            val wamId = UUID.randomUUID().toString()
            ActionHandledResult.Success.Wam(
                appId = appId,
                wamId = wamId,
                wamDataRequestBody = WamDataRequestBody(
                    wamArgs = wamAction.attributes.wamArgs,
                    agentArgs = WamDataRequestBody.AgentArgs(
                        wamId = wamId,
                        language = SettingsStore.get().language.get().toString(),
                        appearance = appearanceProvider.appearance
                    ),
                    primitive = WamDataRequestBody.Primitive(
                        channelId = channelId,
                        appId = appId,
                        chatId = chatId,
                        wamName = wamAction.attributes.name,
                        accessToken = authToken.accessToken,
                        refreshToken = authToken.refreshToken,
                        chatType = "userChat"
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emitError(ActionHandlerErrorType.Exception(e))
            return
        }
        _actionHandledSharedFlow.emit(result)
    }

    /**
     * Command events run a new command with the Wam trigger and no input; AuthTokenUpdated only
     * writes to the token store and emits nothing.
     */
    suspend fun handleWamEvent(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        wamEvent: WamEvent
    ) {
        when (wamEvent) {
            is WamEvent.Command -> {
                handleCommandAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    appId = wamEvent.attributes.appId,
                    commandName = wamEvent.attributes.name,
                    trigger = Trigger.Wam,
                    input = emptyMap()
                )
            }

            is WamEvent.Close -> {
                // The Close result is emitted before any follow-up command runs, so collectors see
                // the close first.
                _actionHandledSharedFlow.emit(
                    ActionHandledResult.Close(wamEvent.wamId)
                )
                wamEvent.attributes.wamEvent?.let { command ->
                    handleCommandAction(
                        channelId = channelId,
                        userId = userId,
                        chatId = chatId,
                        appId = command.attributes.appId,
                        commandName = command.attributes.name,
                        trigger = Trigger.Wam,
                        input = emptyMap()
                    )
                }
            }

            is WamEvent.AuthTokenUpdated -> {
                // The token is stored under the appId passed in, not one taken from the event.
                AuthTokenStore.get().authTokens.upsert(
                    AuthTokenEntity(
                        channelId = channelId,
                        userId = userId,
                        appId = appId,
                        accessToken = wamEvent.attributes.accessToken,
                        accessTokenExpiresAt = wamEvent.attributes.expiresAt,
                        refreshToken = wamEvent.attributes.refreshToken,
                        refreshTokenExpiresAt = wamEvent.attributes.refreshTokenExpiresAt
                    )
                )
            }
        }
    }

    suspend fun handleWebAction(webAction: Action.Web) {
        _actionHandledSharedFlow.emit(
            ActionHandledResult.Success.Web(
                url = webAction.attributes.url
            )
        )
    }

    /**
     * Picks a token in three steps: a stored token with an unexpired access token is reused; one
     * whose access token expired but whose refresh token is still valid is refreshed; otherwise
     * any stale entry is deleted and a new token is created. Lookup key example: channel c1, user
     * u1 and app a1 give c1-u1-a1.
     */
    private suspend fun getOrCreateAuthToken(
        channelId: String,
        userId: String,
        appId: String
    ): AuthToken {
        val authTokens = AuthTokenStore.get().authTokens
        val authTokenEntity = authTokens.get("$channelId-$userId-$appId")
        return if (authTokenEntity != null && !authTokenEntity.isAccessTokenExpired()) {
            AuthToken.fromEntity(authTokenEntity)
        } else if (authTokenEntity != null && !authTokenEntity.isRefreshTokenExpired) {
            refreshToken(authTokenEntity.refreshToken, appId)
        } else {
            authTokenEntity?.let { authTokens.removeByKey(it.id) }
            createAuthToken(channelId, appId)
        }
    }

    private suspend fun createAuthToken(
        channelId: String,
        appId: String
    ): AuthToken {
        val authToken = ApiService.appStoreApi.createAuthToken(
            channelId = channelId,
            appKey = appId,
            body = CreateAuthTokenRequestBody(
                accountToken = PrefSupervisor.getJwt(ChannelIO.getAppContext()) ?: ""
            )
        )
        // The new token is written to the store before it is returned, so a failure in the write
        // means the caller gets an exception rather than a token.
        AuthTokenStore.get().authTokens.upsert(
            AuthTokenEntity.of(authToken, appId)
        )
        return authToken
    }

    private suspend fun refreshToken(
        refreshToken: String,
        appId: String
    ): AuthToken {
        // The refresh request carries only the refresh token; appId is used just to build the
        // stored entity.
        val authToken = ApiService.appStoreApi.refreshAuthToken(
            body = RefreshAuthTokenRequestBody(
                refreshToken = refreshToken
            )
        )
        AuthTokenStore.get().authTokens.upsert(
            AuthTokenEntity.of(authToken, appId)
        )
        return authToken
    }

    /**
     * Shared by every failure path, so errors reach collectors through the same flow as successes.
     */
    private suspend fun emitError(actionHandlerErrorType: ActionHandlerErrorType) {
        _actionHandledSharedFlow.emit(ActionHandledResult.Fail.Error(actionHandlerErrorType))
    }
}
