/*
 * Shows a full-screen error screen made of an inner ChannelErrorView and a close button. State
 * bundles the inner view's error state with whether the close button shows, and setState passes
 * each part to the matching child. The refresh listener is handed straight to the inner view,
 * while the close listener is attached here. When the view is attached to a window, the close
 * button is pushed below the system bars.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dordavel.channel.plugin.android.databinding.ChPluginViewFullscreenErrorBinding
import io.channel.plugin.android.base.view.BaseView
import unnamed.VoidCallback

internal class ChFullScreenErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewFullscreenErrorBinding>(context, attrs, defStyleAttr) {

    /**
     * Pairs the inner error state with the close-button flag so callers can update the whole
     * screen with one setState call.
     */
    data class State(
        val errorState: ChannelErrorView.State,
        val showCloseButton: Boolean
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keep the close button clear of the system bars
        val insets = ViewCompat.getRootWindowInsets(this)
        /**
         * If no root insets are available yet, getRootWindowInsets gives null and the inset falls
         * back to 0. With a 63 px status bar, the top inset is 63.
         */
        val topInset = insets?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        /**
         * setPadding also sets left, right and bottom to 0, which replaces any padding the layout
         * gave the button.
         */
        binding.chButtonErrorFullScreenClose.setPadding(0, topInset, 0, 0)
    }

    override fun initBinding(): ChPluginViewFullscreenErrorBinding {
        return ChPluginViewFullscreenErrorBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setOnCloseButtonClickListener(listener: VoidCallback) {
        // Each call replaces the previous click listener, so only the most recent callback runs.
        binding.chButtonErrorFullScreenClose.setOnClickListener {
            listener.run()
        }
    }

    fun setOnRefreshClickListener(listener: VoidCallback) {
        binding.chErrorFullScreen.setOnRefreshClickListener(listener)
    }

    fun setState(state: State) {
        binding.chErrorFullScreen.setState(state.errorState)
        with(binding.chButtonErrorFullScreenClose) {
            // GONE, not INVISIBLE, so a hidden close button also takes no layout space.
            if (state.showCloseButton) visibility = View.VISIBLE else visibility = View.GONE
        }
    }
}
