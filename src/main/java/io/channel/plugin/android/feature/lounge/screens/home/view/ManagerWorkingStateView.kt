/*
 * Picks and draws the home screen's operating-status row. One of two `create` factories turns
 * channel or chat flags into a sealed `State`, and `setState` then switches between the
 * in-operation and out-of-operation layouts and fills in the icon, the text and up to three
 * manager avatars. `InOperation` carries an `ExpectedResponseDelay`, whose short key, icon and
 * colour drive the row. `OutOfOperation` carries a fixed icon plus either a reopening time or an
 * away or out-of-office message. `Hidden` collapses the whole view, and the view keeps no state
 * beyond its binding, so callers pass a full `State` on every change.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewManagerWorkingStateBinding
import com.dordavel.channel.plugin.android.store.SettingsStore

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import com.dordavel.channel.plugin.android.util.TimeUtils

internal class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewManagerWorkingStateBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Sealed, so the `when` in `setState` covers every subtype without an else branch, and a new
     * subtype will not compile until it gets its own branch there.
     */
    sealed interface State {
        /**
         * `expectedResponseDelay` supplies the text key (`shortKey`), the icon and the tint colour
         * for both subtypes.
         */
        sealed class InOperation(val expectedResponseDelay: ExpectedResponseDelay) : State {
            class IconType(expectedResponseDelay: ExpectedResponseDelay) : InOperation(expectedResponseDelay)

            /**
             * Only the profiles at indexes 0 to 2 are drawn; any further ones are ignored, and an
             * empty list leaves all three avatar slots gone.
             */
            class ManagersType(
                expectedResponseDelay: ExpectedResponseDelay,
                val managerProfiles: List<ProfileEntity>
            ) : InOperation(expectedResponseDelay)
        }

        /**
         * The icon is fixed per subtype: a clock for a known reopening time, and a chat-error icon
         * for both away cases.
         */
        sealed class OutOfOperation(@DrawableRes val iconResId: Int) : State {
            /**
             * `nextOperatingAt` is the timestamp handed to `TimeUtils.formatOperationTime`; as a
             * data class, two states with the same time compare equal.
             */
            data class NextOperationTime(val nextOperatingAt: Long) : OutOfOperation(R.drawable.ch_icon_clock)
            /**
             * `AwayActive` shares its icon with `OutOfOffice`, so the two differ only in the
             * translated text chosen in `setState`.
             */
            object AwayActive : OutOfOperation(R.drawable.ch_icon_chat_error)
            object OutOfOffice : OutOfOperation(R.drawable.ch_icon_chat_error)
        }

        object Alf : State

        object Hidden : State

        companion object {
            /**
             * Checks are ordered: `useAlf` wins over everything, then multi-operation or a ban on
             * new chats hides the row, and only then does `inOperation` split the result. For
             * example, `useAlf = true` with `allowNewChat = false` still gives `Alf`.
             */
            fun create(
                shouldShowOperatorProfile: Boolean,
                inOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                operator: List<Manager>,
                useAlf: Boolean,
                isMultiOperation: Boolean,
                allowNewChat: Boolean
            ): State {
                return when {
                    useAlf -> Alf
                    isMultiOperation || !allowNewChat -> Hidden
                    else -> {
                        when (inOperation) {
                            true -> {
                                when {
                                    // Falls back to the icon when there is nothing to show or
                                    // showing is off, and also whenever the delay is `Delayed`;
                                    // for example, three operators with a `Delayed` delay still
                                    // give `IconType`, not avatars.
                                    operator.isEmpty() ||
                                        !shouldShowOperatorProfile ||
                                        expectedResponseDelay == ExpectedResponseDelay.Delayed -> {
                                        InOperation.IconType(expectedResponseDelay)
                                    }
                                    else -> {
                                        InOperation.ManagersType(expectedResponseDelay, operator)
                                    }
                                }
                            }
                            false -> {
                                when {
                                    // With no known reopening time, the away option picks the
                                    // message; this inner `when` is an expression over every
                                    // `AwayOption` value, so adding a value to that enum breaks
                                    // compilation here.
                                    nextOperatingAt == null -> {
                                        when (awayOption) {
                                            AwayOption.ACTIVE -> OutOfOperation.AwayActive
                                            AwayOption.DISABLED -> OutOfOperation.OutOfOffice
                                        }
                                    }
                                    else -> OutOfOperation.NextOperationTime(nextOperatingAt)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * The state for one chat (the home screen's main chat card): members see nothing; an
             * online chat shows its expected reply time unless that is forced hidden (e.g. an AI
             * chat), or the slowest of the managers' own delays when given; an offline one shows
             * when it reopens, else what its away option says.
             */
            @JvmName("createForChat")
            fun create(
                isMember: Boolean,
                isOnline: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperationAt: Long?,
                responseDelays: List<ExpectedResponseDelay>,
                forceHideExpectedResponseDelay: Boolean,
                forceHideUtilTextView: Boolean,
                isMainPage: Boolean,
            ): State {
                // Order matters: members get `Hidden` even when offline, and online is tested
                // before `nextOperationAt`, so a reopening time is ignored while online. This
                // factory never returns `ManagersType` or `Alf`.
                return when {
                    isMember -> Hidden
                    isOnline && forceHideExpectedResponseDelay -> Hidden
                    // `maxOrNull` compares enum constants by declaration order; an empty list
                    // yields null, so the chat's own `expectedResponseDelay` is used.
                    isOnline -> InOperation.IconType(responseDelays.maxOrNull() ?: expectedResponseDelay)
                    nextOperationAt != null -> OutOfOperation.NextOperationTime(nextOperationAt)
                    awayOption == AwayOption.ACTIVE -> OutOfOperation.AwayActive
                    else -> OutOfOperation.OutOfOffice
                }
            }
        }
    }

    override fun initBinding(): ChViewManagerWorkingStateBinding =
        ChViewManagerWorkingStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each visible branch sets root visibility itself, because an earlier `Hidden` call leaves the
     * root `GONE`.
     */
    fun setState(state: State) {
        when (state) {
            is State.InOperation -> {
                binding.root.visibility = View.VISIBLE
                binding.chLayoutInOperation.visibility = View.VISIBLE
                binding.chLayoutOutOfOperation.visibility = View.GONE
                // Shared by both in-operation subtypes; only the icon and the avatars differ
                // below.
                binding.chTextExpectedResponseDelay.setTextKey(state.expectedResponseDelay.shortKey)
                if (state is State.InOperation.IconType) {
                    binding.root.visibility = View.VISIBLE
                    binding.chIconInOperationState.visibility = View.VISIBLE
                    binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                    binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                    binding.chLayoutManagerAvatars.visibility = View.GONE
                } else if (state is State.InOperation.ManagersType) {
                    binding.root.visibility = View.VISIBLE
                    binding.chIconInOperationState.visibility = View.GONE
                    binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                    binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                    binding.chLayoutManagerAvatars.visibility = View.VISIBLE
                    // Each avatar slot is shown and filled when the list has a profile at that
                    // index, and otherwise its background is set to `GONE`; for example, two
                    // profiles show the first and second slots and hide the third.
                    state.managerProfiles.getOrNull(0)
                        ?.let { profile ->
                            binding.chBackgroundManagerWorkingStateFirst.visibility = View.VISIBLE
                            binding.chAvatarManagerWorkingStateFirst.set(profile)
                        } ?: run {
                        binding.chBackgroundManagerWorkingStateFirst.visibility = View.GONE
                    }
                    state.managerProfiles.getOrNull(1)
                        ?.let { profile ->
                            binding.chBackgroundManagerWorkingStateSecond.visibility = View.VISIBLE
                            binding.chAvatarManagerWorkingStateSecond.set(profile)
                        } ?: run {
                        binding.chBackgroundManagerWorkingStateSecond.visibility = View.GONE
                    }
                    state.managerProfiles.getOrNull(2)
                        ?.let { profile ->
                            binding.chBackgroundManagerWorkingStateThird.visibility = View.VISIBLE
                            binding.chAvatarManagerWorkingStateThird.set(profile)
                        }
                        ?: run {
                            binding.chBackgroundManagerWorkingStateThird.visibility = View.GONE
                        }
                }
            }
            is State.OutOfOperation -> {
                binding.root.visibility = View.VISIBLE
                binding.chLayoutInOperation.visibility = View.GONE
                binding.chLayoutOutOfOperation.visibility = View.VISIBLE
                // The icon comes straight from the subtype's `iconResId`; the text below is chosen
                // per subtype.
                binding.chIconOutOfOperationState.setImageResource(state.iconResId)
                binding.chTextOutOfOperationState.text = when (state) {
                    is State.OutOfOperation.NextOperationTime -> {
                        // The language is read from `SettingsStore` on each call, and the 12-hour
                        // or 24-hour clock follows the device setting from
                        // `DateFormat.is24HourFormat`.
                        val language = SettingsStore.get().language.get()
                        TimeUtils.formatOperationTime(
                            context,
                            language,
                            DateFormat.is24HourFormat(context),
                            state.nextOperatingAt
                        )
                    }
                    State.OutOfOperation.AwayActive -> "ch.response_status.away_active".translate(context)
                    State.OutOfOperation.OutOfOffice -> "ch.response_status.out_of_office".translate(context)
                }
            }
            is State.Alf -> {
                // Reuses the in-operation icon and text views with a fixed green tint, a lightning
                // icon and the `ch.alf.now_operating` key, and hides the avatars.
                binding.root.visibility = View.VISIBLE
                binding.chIconInOperationState.visibility = View.VISIBLE
                binding.chIconInOperationState.setTint(ColorSpec.Semantic(R.color.ch_bgtxt_green_normal))
                binding.chIconInOperationState.setImageResource(R.drawable.ch_icon_lightning_filled)
                binding.chTextExpectedResponseDelay.setTextKey("ch.alf.now_operating")
                binding.chLayoutManagerAvatars.visibility = View.GONE
            }
            is State.Hidden -> {
                // Only the root is collapsed; child visibilities stay as the last state left them
                // until another state resets them.
                binding.root.visibility = View.GONE
            }
        }
    }
}
