/*
 * Turns channel-operation store state into values for views and passes them to caller callbacks.
 * Each bind function builds a Binder over one or more stores, computes its result inside the bind
 * lambda and hands it to the caller's action. The caller keeps the returned Binder. Most functions
 * take as the default operation the first map value flagged defaultOperation. They treat a map
 * with more than one entry as a multi-operation channel. bindChatOperation routes through
 * emitChatOperation, which can also be called directly with explicit maps.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.WorkflowEntryStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import com.dordavel.channel.plugin.android.store.binder.Binder5
import com.dordavel.channel.plugin.android.util.TimeUtils

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.view.bottomsheet.operation.HolidayRange
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime
import io.channel.plugin.android.view.button.OperationTimeView

internal object ChannelOperationSelectorKt {

    /**
     * Emits the default operation's timezone, its time ranges formatted by TimeUtils, and its
     * holiday ranges, all read from the same operation.
     */
    internal fun bindDefaultChannelOperationTimes(
        action: (String, List<OperationTime>, List<HolidayRange>) -> Unit,
    ): Binder {
        return Binder1<Map<String, ChannelOperation>>(
            ChannelOperationStore.get().channelOperations,
        ).bind { channelOperations ->
            val defaultChannelOperation = channelOperations?.values?.firstOrNull {
                it.defaultOperation
            }

            // With a null map or no value flagged default, every field falls back: the timezone is
            // empty, the time list is empty, and holidays are built from an empty list with
            // todayHoliday false and a null time zone id.
            val timezone = defaultChannelOperation?.timeZone.orEmpty()
            // Each time range becomes one OperationTime, in the same order as operationTimeRanges.
            val operationTimes = defaultChannelOperation?.operationTimeRanges?.map {
                OperationTime(
                    dayOfWeeks = it.dayOfWeeksMessage,
                    timeRange = TimeUtils.getTimeRangeString(it),
                )
            } ?: emptyList()
            val holidayRange = HolidayRange.fromHolidays(
                holidays = defaultChannelOperation?.holidays ?: emptyList(),
                todayHoliday = defaultChannelOperation?.todayHoliday == true,
                channelTimeZoneId = defaultChannelOperation?.timeZone,
            )

            action(
                timezone,
                operationTimes,
                holidayRange,
            )
        }
    }

    internal fun bindOperationTimeViewState(
        action: (OperationTimeView.State) -> Unit,
    ): Binder {
        return Binder2(
            ChannelOperationStore.get().channelOperations,
            SettingsStore.get().language,
        ).bind { channelOperations, _ ->
            val manyOperationCondition = channelOperations?.size.orElse(0) > 1
            val defaultChannelOperation = channelOperations?.values?.firstOrNull {
                it.defaultOperation
            }
            val inOperation = defaultChannelOperation?.inOperation ?: false
            val operate24Hours = defaultChannelOperation?.operationTimeScheduling ?: false

            // Branches are checked in order, so more than one operation gives Hidden even when the
            // default is in operation. With a null map, size falls to 0 and both flags fall to
            // false, so the result is Away.
            val state = when {
                manyOperationCondition -> {
                    OperationTimeView.State.Hidden
                }

                operate24Hours -> {
                    OperationTimeView.State.ShowingOperationTime
                }

                !inOperation -> {
                    OperationTimeView.State.Away
                }

                else -> {
                    OperationTimeView.State.Operate24Hours
                }
            }

            action(state)
        }
    }

    fun bindWelcomeCardManagerWorkingState(action1: (ManagerWorkingStateView.State) -> Unit): Binder {
        return Binder5(
            ChannelStore.get().channelState,
            ChannelOperationStore.get().channelOperations,
            ManagerStore.get().operators,
            WorkflowEntryStore.get().workflowEntry,
            SettingsStore.get().language,
        ).bind { channel, channelOperations, managers, workflowEntry, _ ->
            val manyOperationCondition = channelOperations?.values?.size.orElse(0) > 1
            val defaultChannelOperation = channelOperations?.values?.firstOrNull {
                it.defaultOperation
            }
            val awayOption = AwayOption.fromValue(defaultChannelOperation?.awayOption)
            // The default being in operation, an away option mapped to ACTIVE, or any non-null
            // workflow entry each allow new chats on their own. So a workflow entry allows them
            // even when no default operation exists.
            val allowNewChat = defaultChannelOperation?.inOperation == true ||
                awayOption == AwayOption.ACTIVE ||
                workflowEntry != null

            // Null store values reach State.create as false, an empty operator list, or null
            // fields.
            action1(
                ManagerWorkingStateView.State.create(
                    shouldShowOperatorProfile = channel?.showOperatorProfile ?: false,
                    inOperation = defaultChannelOperation?.inOperation ?: false,
                    expectedResponseDelay = ExpectedResponseDelay.fromValue(defaultChannelOperation?.expectedResponseDelay),
                    awayOption = awayOption,
                    nextOperatingAt = defaultChannelOperation?.nextOperatingAt,
                    operator = (managers?.values ?: emptyList()).toList(),
                    useAlf = workflowEntry?.useAlf.orElse(false),
                    isMultiOperation = manyOperationCondition,
                    allowNewChat = allowNewChat,
                ),
            )
        }
    }

    fun bindAllowNewChat(
        action1: (Boolean, Long?) -> Unit,
    ): Binder {
        return Binder2(
            ChannelOperationStore.get().channelOperations,
            WorkflowEntryStore.get().workflowEntry,
        ).bind { channelOperations, workflowEntry ->
            val moreThanOneCondition = channelOperations?.values?.size.orElse(0) > 1
            // With several operations this emits allowed and no next time before any default
            // lookup. bindWelcomeCardManagerWorkingState applies the same allow rule without this
            // shortcut.
            if (moreThanOneCondition) {
                action1.invoke(true, null)
                // Leaves only the lambda, so the second invoke below does not also run for this
                // update.
                return@bind
            }

            val defaultChannelOperation = channelOperations?.values?.firstOrNull {
                it.defaultOperation
            }
            val awayOption = AwayOption.fromValue(defaultChannelOperation?.awayOption)
            // The second value is the default's nextOperatingAt, which is null when no default is
            // flagged.
            action1.invoke(
                defaultChannelOperation?.inOperation == true ||
                    awayOption == AwayOption.ACTIVE ||
                    workflowEntry != null,
                defaultChannelOperation?.nextOperatingAt,
            )
        }
    }

    /**
     * The chat is fixed when the binder is built; only operations and teams come from the stores.
     */
    fun bindChatOperation(userChat: UserChat?, action1: (ChannelOperation?) -> Unit): Binder {
        return Binder2<Map<String, ChannelOperation>?, Map<String, Team>?>(
            ChannelOperationStore.get().channelOperations,
            TeamStore.get().teams,
        ).bind { channelOperations, teams ->
            emitChatOperation(userChat, action1, channelOperations, teams)
        }
    }

    /**
     * The operation the chat runs under, from the current operations and teams; no chat gives
     * nothing.
     */
    @JvmStatic
    fun emitChatOperation(
        userChat: UserChat?,
        action1: (ChannelOperation?) -> Unit,
        channelOperations: Map<String, ChannelOperation>?,
        teams: Map<String, Team>?,
    ) {
        // A null chat emits null before either map is read.
        if (userChat == null) {
            action1(null)
            return
        }

        // A null map or a map with at most one operation skips every chat check and emits the
        // default, or null if none is flagged.
        val manyOperationCondition = channelOperations?.size.orElse(0) > 1
        if (manyOperationCondition) {
            // Only chats without a handling type or awaiting a mandatory follow-up get an operation
            val isOfficeHoursIssue = userChat.handlingType != null &&
                userChat.handlingType != "followUpMandatory"

            if (isOfficeHoursIssue) {
                action1(null)
            } else {
                // Prefer the operation of the chat's team, falling back to the default one
                val team = if (userChat.teamId != null) teams?.get(userChat.teamId) else null
                // A null teamId, a null team map, a teamId missing from teams, or a
                // channelOperationId with no entry all fall back to the default. If no default is
                // flagged either, null is emitted.
                val channelOperation: ChannelOperation? = if (team != null) {
                    channelOperations?.get(team.channelOperationId)
                } else {
                    null
                }
                val defaultChannelOperation = channelOperations?.values?.firstOrNull {
                    it.defaultOperation
                }
                action1(channelOperation ?: defaultChannelOperation)
            }
        } else {
            val defaultChannelOperation = channelOperations?.values?.firstOrNull {
                it.defaultOperation
            }
            action1(defaultChannelOperation)
        }
    }
}
