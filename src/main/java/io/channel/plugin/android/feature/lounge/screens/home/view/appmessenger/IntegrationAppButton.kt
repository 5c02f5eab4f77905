/*
 * A view for one contact that shows the contact's title and an icon, and on tap passes the
 * listener to the contact's doAction. Setting item chooses which of two image views gets the icon.
 * The listener is read at click time, so it can be set before or after item.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.view.base.ChImageView

internal class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    var item: Contact? = null
        set(value) {
            field = value
            if (value != null) {
                // AppMessenger items use the messenger image and all other contacts use the other
                // image; only the chosen view is made visible, and the other view's visibility is
                // left as it was.
                val view: ChImageView = (value is AppMessenger)
                    .ifTrue(
                        binding.chImageIntegrationMessengerApp,
                        binding.chImageIntegrationAnotherApp
                    ).apply {
                        visibility = VISIBLE
                    }

                value.setIcon(view)
            }

            // A null item still sets the title text to null but leaves both images as they were.
            binding.chTextIntegrationAppName.text = value?.title
        }

    var listener: OnIntegrationClickListener? = null

    init {
        binding.root.setOnClickListener { item?.doAction(listener) }
    }

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding {
        return ChPluginViewIntegrationAppButtonBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        // Only the messenger image is cleared through GlideManager before the view detaches.
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)

        super.onDetachedFromWindow()
    }
}
