/*
 * Represents a lounge bundle as loading, an idle state holding merged data, or an error.
 * Idle.newInstance builds the idle state by merging the chat-list response with an optional
 * single-chat response, deduplicating each kind of entry by id. Media types and widget
 * installations come straight from the lounge response.
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

/**
 * Sealed, so a `when` over Loading, Idle and Error can be exhaustive.
 */
internal sealed interface LoungeBundleState {
    object Loading : LoungeBundleState

    data class Idle(
        val userChats: List<UserChat>,
        val sessions: List<Session>,
        val messages: List<Message>,
        val managers: List<Manager>,
        val bots: List<Bot>,
        val loungeMediaTypes: List<String>,

        val appWidgetInstallations: List<AppWidgetInstallation>,
    ) : LoungeBundleState {

        companion object {
            @JvmStatic
            fun newInstance(
                loungeResponse: LoungeRepo,
                userChatsResponse: UserChatsRepo,
                userChatResponse: UserChatRepo?,
            ): Idle {

                // The chat-list values go first, so on a shared id the list entry wins because
                // distinctBy keeps the first match. For example, userChats [A(id 1)] plus userChat
                // A'(id 1) gives [A]. A null userChatResponse adds nothing to any list.
                return Idle(
                    userChats = combineResponse(
                        userChatsResponse.userChats,
                        userChatResponse?.userChat,
                        keySelector = { it.id }
                    ),
                    sessions = combineResponse(
                        userChatsResponse.sessions,
                        userChatResponse?.session,
                        keySelector = { it.id }
                    ),
                    messages = combineResponse(
                        userChatsResponse.messages,
                        userChatResponse?.message,
                        keySelector = { it.id }
                    ),
                    managers = combineResponse2(
                        userChatsResponse.managers,
                        userChatResponse?.managers,
                        keySelector = { it.id }
                    ),
                    bots = combineResponse(
                        userChatsResponse.bots,
                        userChatResponse?.bot,
                        keySelector = { it.id }
                    ),
                    loungeMediaTypes = loungeResponse.loungeMediaTypes,

                    appWidgetInstallations = loungeResponse.appWidgetInstallations,
                )
            }
        }
    }

    /**
     * Carries the Throwable so callers can inspect or report the failure.
     */
    data class Error(val error: Throwable) : LoungeBundleState
}
