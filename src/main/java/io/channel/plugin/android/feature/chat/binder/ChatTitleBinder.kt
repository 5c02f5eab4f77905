/*
 * Builds the chat screen title for one user chat. Binder7 joins seven store streams: channel
 * state, channel operations, teams, managers, operators, bots and language. On each emission the
 * lambda picks which profiles and which title to show, and passes them with an operation-time
 * value to the action callback. getChannelOperation picks the operation that applies to the chat's
 * team. setUserChat swaps the chat that later emissions read, and unbind releases the store
 * subscription.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder7
import rx.functions.Action4

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.chat.view.ChatTitleView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.TeamStore

internal class ChatTitleBinder(
    private var userChat: UserChat,
    private var action: Action4<List<ProfileEntity>, String?, Boolean, ChatTitleView.OperationTime>
) : Binder() {
    /**
     * The lambda reads the userChat field each time it runs, not a captured copy, so a chat set
     * through setUserChat is used from the next emission on.
     */
    private val binder: StoreBinder =
        Binder7(
            ChannelStore.get().channelState,
            ChannelOperationStore.get().channelOperations,
            TeamStore.get().teams,
            ManagerStore.get().managers,
            ManagerStore.get().operators,
            BotStore.get().bots,
            SettingsStore.get().language
        )
            .bind { channel: Channel?, channelOperations: Map<String, ChannelOperation>, teams: Map<String, Team>, managers: Map<String, Manager?>?, operators: Map<String, Manager>?, bots, language: Language? ->
                val channelOperation = getChannelOperation(channelOperations, teams)
                // Being "alf" alone does not pick the bot branch, which also needs a non-null
                // handling bot; the flag still feeds OperationTime as isAlf.
                val isBot = userChat.handlingType == "alf"
                val inOperation = channelOperation?.inOperation ?: false
                // An empty map or one with a single entry gives false; two or more operations mark
                // the channel as multi-operation.
                val hasMultipleChannelOperations = channelOperations.size > 1
                val operationTime = ChatTitleView.OperationTime.of(
                    isMultiOperation = hasMultipleChannelOperations,
                    handling = userChat.handling?.type,
                    inOperation = inOperation,
                    expectedResponseDelay = ExpectedResponseDelay.fromValue(channelOperation?.expectedResponseDelay),
                    awayOption = AwayOption.fromValue(channelOperation?.awayOption),
                    nextOperatingAt = channelOperation?.nextOperatingAt,
                    isAlf = isBot
                )
                // This is the same delay passed to OperationTime above. It is kept separately for
                // the operator-avatar check further down.
                val expectedResponseDelay = ExpectedResponseDelay.fromValue(channelOperation?.expectedResponseDelay)
                // The bot branch is the only one that passes true as the third argument.
                if (isBot && userChat.handling?.bot != null) {
                    val bot = userChat.handling?.bot
                    action.call(listOfNotNull(bot), bot?.name, true, operationTime)
                } else if (userChat.assigneeId != null) {
                    // If managers is null or holds no entry for the assignee id, assignee is null,
                    // and the else branch passes an empty list and a null name.
                    val assignee = managers?.get(userChat.assigneeId)
                    // An assignee marked displayAsChannel is shown as the channel, not as the
                    // manager.
                    if (assignee?.displayAsChannel == true) {
                        action.call(listOfNotNull(channel), channel?.name, false, operationTime)
                    } else {
                        action.call(listOfNotNull(assignee), assignee?.name, false, operationTime)
                    }
                } else if (channel?.showOperatorProfile == false) {
                    // The check against false only passes for a non-null channel, so channel.name
                    // needs no safe call here.
                    action.call(listOfNotNull(channel), channel.name, false, operationTime)
                } else {
                    // All four conditions must hold. For example, 3 operators, inOperation true
                    // and a delay other than Delayed shows the first two operators under the
                    // channel name. With only 1 operator, the channel is shown instead.
                    if (operators != null
                        && operators.size >= 2
                        && inOperation
                        && expectedResponseDelay != ExpectedResponseDelay.Delayed
                    ) {
                        // The size check above ensures the range 0 until 2 exists; which two
                        // operators appear follows the map's iteration order.
                        action.call(operators.values.toList().subList(0, 2), channel?.name, false, operationTime)
                    } else {
                        action.call(listOfNotNull(channel), channel?.name, false, operationTime)
                    }
                }
            }

    /**
     * The team's channelOperationId is tried first. If the chat has no team, the team is absent,
     * the id is null or no operation matches it, the first operation flagged defaultOperation is
     * used, in the map's value order. The result is null when none qualifies or the map is null.
     */
    private fun getChannelOperation(
        channelOperations: Map<String, ChannelOperation>?,
        teams: Map<String, Team>
    ): ChannelOperation? {
        val team = if (userChat.teamId == null) null else teams[userChat.teamId]
        if (team != null && team.channelOperationId != null) {
            channelOperations?.get(team.channelOperationId)?.let { return it }
        }
        channelOperations?.values?.let {
            it.forEach { channelOperation ->
                if (channelOperation.defaultOperation) {
                    return channelOperation
                }
            }
        }
        return null
    }

    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }

}
