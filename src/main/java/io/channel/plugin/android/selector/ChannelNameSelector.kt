/*
 * Maps the booted channel to how the home header names it: the public bind feeds every channel
 * change through the private function below.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

import io.channel.plugin.android.feature.lounge.screens.home.view.ChannelNameView
import io.channel.plugin.android.model.api.Channel

internal object ChannelSelectorKt {

    /**
     * How the home screen names the channel: over a brand cover the name alone, dark or light
     * after the cover colour's brightness; without a cover the channel's avatar and name.
     */
    fun bindChannelNameViewType(action: (ChannelNameView.Type) -> Unit): Binder {
        return Binder1<Channel>(ChannelStore.get().channelState).bind { channel ->
            action(channelNameViewType(channel))
        }
    }

    private fun channelNameViewType(channel: Channel?): ChannelNameView.Type {
        val coverImageColor = channel?.coverImageColor
        // Both a cover url and a cover color are needed; a missing channel also lands here and
        // gives Default(null).
        if (channel?.coverImageUrl == null || coverImageColor == null) {
            return ChannelNameView.Type.Default(channel)
        }
        // The color string must be one Color.parseColor reads, such as "#RRGGBB"; any other makes
        // it throw.
        val color = android.graphics.Color.parseColor(coverImageColor)
        // Weighted luma from 0 to 1: "#808080" gives 128/255 ≈ 0.502, just over 0.5, so a gray
        // cover gets black text, while "#7F7F7F" gives 0.498 and white.
        val brightness = (0.299 * android.graphics.Color.red(color) +
            0.587 * android.graphics.Color.green(color) +
            0.114 * android.graphics.Color.blue(color)) / 255.0
        return ChannelNameView.Type.EmptyCoverArea(
            channelName = channel.name,
            themeColor = if (brightness > 0.5) ChannelNameView.Color.AbsoluteBlack else ChannelNameView.Color.AbsoluteWhite,
        )
    }
}
