package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The lounge's button showing the channel's operation times, or why it is hidden. */
internal class OperationTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** What the button shows: nothing, the weekly times, the away notice, or "open 24 hours". */
    sealed interface State {
        object Hidden : State
        object ShowingOperationTime : State
        object Away : State
        object Operate24Hours : State
    }
}
