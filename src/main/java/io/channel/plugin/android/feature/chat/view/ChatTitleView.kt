/*
 * Renders a chat header showing a title, up to two avatars, an AI badge and a one-line
 * operation-time status. setState draws a LoadState<State> through the root view's setState,
 * switching between the single-avatar and double-avatar layouts by profile count.
 * setOperationTimeVisibility separately writes the status line from an OperationTime value.
 * OperationTime.of picks that value from the channel's operating flags in a fixed priority order.
 * setState re-shows the status line on every call, so the two setters interact through that shared
 * view's visibility.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatTitleBinding>(context, attrs, defStyleAttr) {

    /**
     * Snapshot for one render: profiles feed the avatar slots, title the header text and isAlf the
     * AI badge.
     */
    data class State(
        val profiles: List<ProfileEntity>,
        val title: String?,
        val isAlf: Boolean
    )

    init {
        /**
         * Lets child views such as the stacked avatars draw past this view's bounds instead of
         * being cut off.
         */
        clipChildren = false
    }

    override fun initBinding(): ChViewChatTitleBinding {
        return ChViewChatTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setState(loadState: LoadState<State>) {
        // When the lambda gets a null state it returns early, leaving every view as it was.
        binding.root.setState(loadState) { state ->
            state ?: return@setState
            // Re-shown on every non-null state because the empty-profiles branch below hides it;
            // without this a later state with profiles would keep the avatars hidden.
            binding.chLayoutChatTitleAvatar.visibility = View.VISIBLE
            binding.chTextChatTitleTitle.setTextSpec(TextSpec.Plain(state.title))

            // This undoes an earlier Hidden from setOperationTimeVisibility, so that call must
            // come after setState to keep the status hidden.
            binding.chTextChatTitleOperationTime.visibility = View.VISIBLE

            val chImageChatTitleAi = binding.chImageChatTitleAi
            if (state.isAlf) chImageChatTitleAi.visibility = View.VISIBLE else chImageChatTitleAi.visibility = View.GONE

            // With three or more profiles only the first two are drawn, top then bottom.
            if (state.profiles.size > 1) {
                binding.chLayoutChatTitleSingleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleDoubleAvatar.visibility = View.VISIBLE
                binding.chAvatarChatTitleTopAvatar.set(state.profiles[0])
                binding.chAvatarChatTitleBottomAvatar.set(state.profiles[1])
            } else if (state.profiles.size == 1) {
                binding.chLayoutChatTitleDoubleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleSingleAvatar.visibility = View.VISIBLE
                // With exactly one profile, lastOrNull is that profile, never null.
                binding.chAvatarChatTitleSingleAvatar.set(state.profiles.lastOrNull())
            } else {
                // With no profiles the whole avatar area and both layouts are gone, so the title
                // stands alone.
                binding.chLayoutChatTitleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleSingleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleDoubleAvatar.visibility = View.GONE
            }
        }
    }

    /**
     * Each case except Hidden makes the status text visible and sets its text, either from a
     * translation key or from plain formatted text.
     */
    fun setOperationTimeVisibility(operationTime: OperationTime) {
        when (operationTime) {
            is OperationTime.ExpectedResponse -> {
                binding.chTextChatTitleOperationTime.apply {
                    visibility = View.VISIBLE
                    setTextSpec(
                        TextSpec.Translate(operationTime.expectedResponseDelay.shortKey)
                    )
                }
            }
            is OperationTime.NextOperation -> {
                binding.chTextChatTitleOperationTime.apply {
                    visibility = View.VISIBLE
                    // The next opening time is formatted with the stored language setting and the
                    // device's 12/24-hour preference, so the same timestamp renders differently
                    // per device.
                    setTextSpec(
                        TextSpec.Plain(
                            TimeUtils.formatOperationTime(
                                this@ChatTitleView.context,
                                SettingsStore.get().language.get(),
                                DateFormat.is24HourFormat(this@ChatTitleView.context),
                                operationTime.nextOperatingAt
                            )
                        )
                    )
                }
            }
            OperationTime.AwayActive -> {
                binding.chTextChatTitleOperationTime.apply {
                    visibility = View.VISIBLE
                    setTextSpec(
                        TextSpec.Translate("ch.response_status.away_active")
                    )
                }
            }
            OperationTime.OutOfOffice -> {
                binding.chTextChatTitleOperationTime.apply {
                    visibility = View.VISIBLE
                    setTextSpec(
                        TextSpec.Translate("ch.response_status.out_of_office")
                    )
                }
            }

            // Shown whenever OperationTime.of saw isAlf, ahead of every operating-hours case.
            OperationTime.ALF -> {
                binding.chTextChatTitleOperationTime.apply {
                    visibility = View.VISIBLE
                    setTextSpec(
                        TextSpec.Translate("ch.alf.now_operating")
                    )
                }
            }
            OperationTime.Hidden -> {
                binding.chTextChatTitleOperationTime.visibility = View.GONE
            }
        }
    }

    sealed interface OperationTime {
        object Hidden : OperationTime
        data class NextOperation(val nextOperatingAt: Long) : OperationTime
        data class ExpectedResponse(val expectedResponseDelay: ExpectedResponseDelay) :
            OperationTime

        object AwayActive : OperationTime
        object OutOfOffice : OperationTime
        object ALF : OperationTime

        companion object {
            /**
             * The first matching branch wins. Example: isAlf false, isMultiOperation true,
             * handling "followUpMandatory", inOperation true gives ExpectedResponse. The same
             * input with handling "open" gives Hidden.
             */
            fun of(
                isMultiOperation: Boolean,
                handling: String?,
                inOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                isAlf: Boolean
            ): OperationTime {
                return when {
                    isAlf -> ALF
                    // Under multi-operation, a null handling or "followUpMandatory" falls through
                    // to the operating-hours checks; any other non-null value hides the status.
                    isMultiOperation && handling != null && handling != "followUpMandatory" -> Hidden
                    inOperation -> {
                        ExpectedResponse(expectedResponseDelay)
                    }
                    // Reached only outside operation, so a known next opening time outranks the
                    // away and out-of-office messages.
                    nextOperatingAt != null -> {
                        NextOperation(nextOperatingAt)
                    }
                    awayOption == AwayOption.ACTIVE -> {
                        AwayActive
                    }
                    else -> {
                        OutOfOffice
                    }
                }
            }
        }
    }
}
