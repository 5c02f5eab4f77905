/*
 * Fills one contact button when it is created. It picks the messenger image view or the generic
 * one by the contact's type, lets the contact set its icon and title, and forwards clicks to the
 * contact together with the listener.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

/** One contact of the home screen's messenger card: its icon and title; a click does its action. */
internal class LoungeAppButtonView(
    context: Context,
    item: Contact,
    contactClickListener: OnIntegrationClickListener?,
) : FrameLayout(context) {

    /**
     * Inflated straight into this frame, so the binding's views become this view's children.
     */
    private val binding = ChPluginViewIntegrationAppButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Messengers show their own image, other contacts the other one.
        val imageView = if (item is AppMessenger) {
            binding.chImageIntegrationMessengerApp
        } else {
            binding.chImageIntegrationAnotherApp
        }
        imageView.visibility = View.VISIBLE
        item.setIcon(imageView)
        binding.chTextIntegrationAppName.text = item.title
        // The listener may be null and is handed on as is; the contact decides what a null
        // listener means.
        binding.root.setOnClickListener { item.doAction(contactClickListener) }
    }
}
