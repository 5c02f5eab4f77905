/*
 * Shows a channel error panel with a title, an optional description, a refresh button, a status
 * button, and either an error image or a channel avatar. Each State constant fixes the texts and
 * whether refresh shows. setState first picks the image and then fills the text and buttons. The
 * init block applies Default, so the panel shows that state until a caller sets another.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChannelErrorBinding
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.text.TextSpec
import unnamed.VoidCallback

internal class ChannelErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelErrorBinding>(context, attrs, defStyleAttr) {
    init {
        // Until a caller sets a state, the panel shows the Default title, description, image and
        // refresh button.
        setState(State.Default)
    }
    /**
     * InvalidAccess and Default share a title key but differ in description and refresh.
     */
    enum class State(
        val titleTextSpec: TextSpec,
        val descriptionTextSpec: TextSpec?,
        val showRefreshButton: Boolean
    ) {
        /**
         * This is the only constant with a null description, so setState hides the description
         * view for it.
         */
        UnAvailableChannel(
            titleTextSpec = TextSpec.Translate("ch.error.channel_unavailable.title"),
            descriptionTextSpec = null,
            showRefreshButton = false
        ),
        InvalidAccess(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.unavailable.description"),
            showRefreshButton = false
        ),
        CannotUseServiceTemporary(
            titleTextSpec = TextSpec.Translate("ch.error.server.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.server.description"),
            showRefreshButton = true,
        ),
        Default(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.description"),
            showRefreshButton = true
        );
    }

    /**
     * Decides whether the plain error image or the channel avatar shows. Exactly one of them is
     * visible after the call.
     */
    private fun resolveErrorImage(state: State) {
        when (state) {
            State.UnAvailableChannel,
            State.CannotUseServiceTemporary,
            State.Default -> {
                binding.chImageChannelError.visibility = View.VISIBLE
                binding.chAvatarChannelError.visibility = View.GONE
            }
            State.InvalidAccess -> {
                // The channel is read once, when setState runs. Later store changes show only
                // after setState is called again.
                val channel = ChannelStore.get().channelState.get()
                binding.chImageChannelError.apply {
                    if (channel == null) visibility = View.VISIBLE else visibility = View.GONE
                }
                binding.chAvatarChannelError.apply {
                    if (channel != null) {
                        visibility = View.VISIBLE
                        set(channel)
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    override val bindingLifecycle: BindingLifecycle get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewChannelErrorBinding {
        return ChViewChannelErrorBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * A null listener leaves the button clickable, but a click does nothing.
     */
    fun setOnRefreshClickListener(listener: VoidCallback?) {
        binding.chButtonChannelErrorRefresh.setOnClickListener {
            listener?.run()
        }
    }

    fun setState(state: State) {
        resolveErrorImage(state)
        with(binding) {
            chTextChannelErrorTitle.text = state.titleTextSpec.getText(context)
            with(chTextChannelErrorDescription) {
                // For a null description the view is hidden and return@with skips the text
                // assignment, so the old text stays in the hidden view.
                val description = state.descriptionTextSpec ?: run {
                    visibility = View.GONE
                    return@with
                }
                visibility = View.VISIBLE
                // The qualifier picks the error view's context rather than the TextView receiver's
                // context.
                text = description.getText(this@ChannelErrorView.context)
            }
            with(chButtonChannelErrorRefresh) {
                if (state.showRefreshButton) visibility = View.VISIBLE else visibility = View.GONE
            }
            // The status listener is set again on every setState, and each click opens the service
            // status page through IntentUtils.
            chButtonChannelErrorStatus.setOnClickListener {
                IntentUtils
                    .setUrl(context, "https://status.vendor.example/")
                    .startActivity()
            }
        }
    }
}
