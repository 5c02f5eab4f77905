/*
 * Reports marketing popup events to the chat server. Both public calls go through send(), which
 * makes a request only when the marketing has both a type and an id.
 */
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Marketing

/**
 * Tells the chat server how the user met a marketing popup: it was shown ("view") or tapped
 * ("click", with the link tapped if any). Popups without marketing send nothing.
 */
object MarketingAction {
    @JvmStatic
    fun sendViewEvent(marketing: Marketing?, chatId: String?) {
        send(marketing, "view", chatId, null)
    }

    @JvmStatic
    fun sendClickEvent(marketing: Marketing?, url: String?, chatId: String?) {
        send(marketing, "click", chatId, url)
    }

    private fun send(marketing: Marketing?, event: String, chatId: String?, url: String?) {
        // A null marketing, type or id returns without any request.
        val type = marketing?.type ?: return
        val id = marketing.id ?: return
        // call() is given no result handler, so the answer is not used.
        Api.sendMarketingEvent(type, id, event, chatId, url).call()
    }
}
