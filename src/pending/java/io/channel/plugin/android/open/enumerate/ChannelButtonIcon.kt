/*
 * Maps each icon choice for a channel button to an Android drawable resource ID. Each entry's
 * mapping is a function of one Boolean, so callers must supply that flag to get an ID. Only
 * `Channel` lets the flag change the result.
 */
package io.channel.plugin.android.open.enumerate

import com.dordavel.channel.plugin.android.R

/**
 * `drawableResId` is a function, so entries can choose a drawable from the flag.
 * `ChannelButtonIcon.Channel.drawableResId(true)` yields `ch_icon_channel`.
 */
internal enum class ChannelButtonIcon(
    val drawableResId: (Boolean) -> Int,
) {
    /**
     * `true` selects `ch_icon_channel` and `false` selects `ch_icon_channel_filled`.
     */
    Channel(drawableResId = {
        if (it) {
            R.drawable.ch_icon_channel
        } else {
            R.drawable.ch_icon_channel_filled
        }
    }),
    /**
     * From here to the last entry, each lambda ignores its argument and returns one fixed gradient
     * drawable whatever flag is passed.
     */
    ChatBubbleFilled(drawableResId = { R.drawable.ch_icon_chat_bubble_filled_gradient }),
    ChatProgressFilled(drawableResId = { R.drawable.ch_icon_chat_progress_filled_gradient }),
    ChatQuestionFilled(drawableResId = { R.drawable.ch_icon_chat_question_filled_gradient }),
    ChatLightningFilled(drawableResId = { R.drawable.ch_icon_chat_lightning_filled_gradient }),
    ChatBubbleAltFilled(drawableResId = { R.drawable.ch_icon_chat_bubble_alt_filled_gradient }),
    SmsFilled(drawableResId = { R.drawable.ch_icon_sms_filled_gradient }),
    CommentFilled(drawableResId = { R.drawable.ch_icon_comment_filled_gradient }),
    SendForwardFilled(drawableResId = { R.drawable.ch_icon_send_forward_filled_gradient }),
    HelpFilled(drawableResId = { R.drawable.ch_icon_help_filled_gradient }),
    ChatProgress(drawableResId = { R.drawable.ch_icon_chat_progress_gradient }),
    ChatQuestion(drawableResId = { R.drawable.ch_icon_chat_question_gradient }),
    ChatBubbleAlt(drawableResId = { R.drawable.ch_icon_chat_bubble_alt_gradient }),
    Sms(drawableResId = { R.drawable.ch_icon_sms_gradient }),
    Comment(drawableResId = { R.drawable.ch_icon_comment_gradient }),
    SendForward(drawableResId = { R.drawable.ch_icon_send_forward_gradient }),
    Communication(drawableResId = { R.drawable.ch_icon_communication_gradient }),
    Headset(drawableResId = { R.drawable.ch_icon_headset_gradient }),
}
