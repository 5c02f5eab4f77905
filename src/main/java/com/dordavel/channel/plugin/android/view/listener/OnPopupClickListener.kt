/*
 * Implemented by a popup's host. Both calls carry the chat id. A button tap also passes the
 * marketing data (which may be null), the message id and the tapped action.
 */
package com.dordavel.channel.plugin.android.view.listener

import com.dordavel.channel.plugin.android.model.rest.Marketing

import io.channel.plugin.android.model.api.Action

/** Taps on a popup: on the popup itself (opens its chat) and on one of its action buttons. */
internal interface OnPopupClickListener {
    fun onPopupClick(chatId: String)

    fun onActionButtonClick(chatId: String, marketing: Marketing?, messageId: String, action: Action)
}
