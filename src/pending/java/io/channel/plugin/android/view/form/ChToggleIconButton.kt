/*
 * Shows a toggle-button component whose icon is an emoji image fetched from a remote asset address
 * through GlideManager. It inflates its binding into itself and exposes one setter for the icon.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChComponentToggleButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.util.AssetUtils
import io.channel.plugin.android.base.view.BaseView

class ChToggleIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleArr: Int = 0
) : BaseView<ChComponentToggleButtonBinding>(context, attrs, defStyleArr) {
    override fun initBinding(): ChComponentToggleButtonBinding {
        return ChComponentToggleButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * The emoji string goes through AssetUtils.urlEncode and then fills the %s slot of a fixed
     * image address. The image is centre-cropped with no animation before it is put into the
     * toggle's image view.
     */
    fun setIconEmoji(emoji: String) {
        GlideManager.with(context)
            .load(String.format("https://cf.vendor.example/asset/emoji/images/44/%s.png", AssetUtils.urlEncode(emoji)))
            .centerCrop()
            .dontAnimate()
            .cacheOrigin()
            .into(binding.chImageToggleButton)
    }
}
