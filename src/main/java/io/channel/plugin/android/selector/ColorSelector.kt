/*
 * Reads the channel from ChannelStore and turns its color and brightness into view colors. The
 * bind functions rerun on every channel change, while the plain getters read the store once per
 * call. All of them share one rule: a brightness over 0.9 counts as almost white and under 0.1 as
 * almost black, and only the case that would clash with the screen background is swapped for a
 * text color.
 */
package io.channel.plugin.android.selector

import android.content.Context
import android.content.res.Configuration

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.color.ChatStartButtonColorSet
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.open.model.Appearance

/** Colors the plugin screens derive from the booted channel's color. */
internal object ColorSelector {

    /**
     * The selected lounge tab's color: the channel color, unless it would vanish against the
     * screen (almost white in the light theme gives the dark text color, almost black in the dark
     * theme gives white). Runs now and whenever the channel changes; no channel gives nothing.
     */
    fun bindChannelTabColor(context: Context, action: (ColorSpec) -> Unit): Binder {
        // Night mode is read once, when binding, so a later theme change reaches this binder only
        // if it is bound again.
        val dark = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        return Binder1<Channel>(ChannelStore.get().channelState).bind { channel ->
            if (channel == null) return@bind
            // Example: brightness 0.95 gives the dark text color in the light theme but the
            // channel color itself in the dark theme; 0.05 in the dark theme gives white.
            val color = when {
                !dark && channel.brightness > 0.9 -> ColorSpec.Semantic(R.color.ch_txt_black_dark)
                dark && channel.brightness < 0.1 -> ColorSpec.WHITE
                else -> ColorSpec.Argb(channel.color)
            }
            action(color)
        }
    }

    /**
     * The channel color for the chosen appearance (SYSTEM or none follows the device's night
     * mode), with the same fallbacks as the tab color; no channel gives nothing.
     */
    @JvmStatic
    fun emitAppearanceColor(context: Context, action: (ColorSpec) -> Unit, channel: Channel?, appearance: Appearance?) {
        if (channel == null) return
        // Unlike bindChannelTabColor, this reads the mode on every call and emits once, without
        // binding; an explicit appearance overrides the device setting.
        val dark = when (appearance) {
            Appearance.DARK -> true
            Appearance.LIGHT -> false
            else -> (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        val color = when {
            !dark && channel.brightness > 0.9 -> ColorSpec.Semantic(R.color.ch_txt_black_dark)
            dark && channel.brightness < 0.1 -> ColorSpec.WHITE
            else -> ColorSpec.Argb(channel.color)
        }
        action(color)
    }

    /**
     * The colors of a form's submit button (e.g. the chat's send button), as (content, back): the
     * channel color behind white, or behind the dark text color when the channel color is almost
     * white. Runs now and whenever the channel changes; no channel gives nothing.
     */
    fun bindFormSubmitButtonColorSet(context: Context, action: (Pair<Int, Int>) -> Unit): Binder =
        Binder1<Channel>(ChannelStore.get().channelState).bind { channel ->
            if (channel == null) return@bind
            // Content is a resolved color int rather than a ColorSpec, so the dark text color is
            // read from this context at each channel change.
            val content = if (channel.brightness > 0.9) {
                androidx.core.content.ContextCompat.getColor(context, R.color.ch_txt_black_dark)
            } else {
                android.graphics.Color.WHITE
            }
            // The background side is always the raw channel color, even when it is almost white.
            action(content to channel.color)
        }

    /**
     * The new chat button's colors: the channel color fading to a lighter tone of it, with white
     * text, or the dark text color when the channel color is almost white. Runs now and whenever
     * the channel changes; no channel gives nothing.
     */
    fun bindNewChatButtonColor(action: (ChatStartButtonColorSet) -> Unit): Binder =
        Binder1<Channel>(ChannelStore.get().channelState).bind { channel ->
            if (channel == null) return@bind
            val text = if (channel.brightness > 0.9) ColorSpec.Semantic(R.color.ch_txt_black_dark) else ColorSpec.WHITE
            // The gradient runs from the channel color to lighter(color), and the text follows the
            // same 0.9 cutoff as getTextColor.
            action(ChatStartButtonColorSet(ColorSpec.Argb(channel.color), ColorSpec.Argb(lighter(channel.color)), text))
        }

    /** The booted channel's color (gray before a boot): where the chat start button's gradient starts. */
    @JvmStatic
    fun getSafeColor(): Int = ChannelStore.get().channelState.get()?.color ?: android.graphics.Color.GRAY

    /** Where the chat start button's gradient ends: a lighter tone of the channel color. */
    @JvmStatic
    fun getGradientColor(): Int = lighter(getSafeColor())

    /**
     * Blends 20% toward white, alpha included: red 0xFFFF0000 becomes 0xFFFF3333, since green and
     * blue go from 0 to 0.2 × 255 = 51 = 0x33.
     */
    private fun lighter(color: Int): Int = androidx.core.graphics.ColorUtils.blendARGB(color, android.graphics.Color.WHITE, 0.2f)

    /** The text on the channel color: white, or the dark text color when the channel color is almost white. */
    @JvmStatic
    fun getTextColor(): Int =
        if ((ChannelStore.get().channelState.get()?.brightness ?: 0.0) > 0.9) ResUtils.getColor(R.color.ch_txt_black_dark)
        else android.graphics.Color.WHITE
}
