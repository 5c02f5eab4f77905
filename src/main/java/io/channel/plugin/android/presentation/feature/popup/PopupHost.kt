/*
 * Gets a popup push on screen in two steps. The public show settles on a Message, either fetched
 * or built from the push, and the private show stores it in PopupStore and passes it to the
 * activity's container. Each activity content view gets one container, found by id on later
 * pushes, and that container's store binder does all the hiding.
 */
package io.channel.plugin.android.presentation.feature.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.open.model.PopupData
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener

import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.feature.popup.view.PopupContainerView

/**
 * Shows a chat push's message as a popup over the activity in front: the message goes into the
 * PopupStore and a PopupContainerView laid over the activity's content shows it as a bubble at
 * the boot's bubble position. A push that names a message (a marketing one) shows that message as
 * the server holds it, full-screen when its marketing asks for it. Tapping the popup opens its
 * chat; closing it (or a link in it) empties the store, which hides the popup.
 */
internal object PopupHost {
    /** The page the chat screen is opened from. */
    private const val PAGE = "popup"

    @JvmStatic
    fun show(activity: Activity, popupData: PopupData, bubbleOption: BubbleOption?, messageId: String?) {
        // A push without a chat id is dropped; the fetch and the built message both need it.
        val chatId = popupData.chatId ?: return
        if (messageId != null) {
            // Asynchronous: the popup appears when the response arrives, and not at all if the
            // activity is finishing by then.
            Api.getMessage(chatId, messageId).call { message ->
                if (!activity.isFinishing) show(activity, popupData, bubbleOption, message)
            }
            return
        }
        // Without a message id, the push's text becomes a manager's message created now, with the
        // same text as one text block; with no text, plainText and blocks are both null.
        val message = Message(
            chatId = chatId,
            personType = "manager",
            plainText = popupData.message,
            createdAt = System.currentTimeMillis(),
            blocks = popupData.message?.let { listOf(Block(type = "text", value = it)) },
        )
        show(activity, popupData, bubbleOption, message)
    }

    private fun show(activity: Activity, popupData: PopupData, bubbleOption: BubbleOption?, message: Message) {
        val popupMessage = PopupMessage(
            MessageContentItem(popupData.avatarUrl, popupData.name, message.marketing, AlertLevel.Unread, message),
            shouldRingAlarm = true,
        )
        // Stored before showing; emptying this value later is what hides the popup, through the
        // binder set up in container.
        PopupStore.get().popupMessage.set(popupMessage)
        // Only a marketing whose popup is "full" gets the full-screen type; anything else,
        // including no marketing, is a bubble, with the default BubbleOption (top, 20dp) when none
        // is given.
        val type = if (message.marketing?.popup == "full") PopupContainerView.Type.Full
        else PopupContainerView.Type.Bubble(bubbleOption ?: BubbleOption())
        container(activity).showPopup(popupMessage, type)
    }

    private fun container(activity: Activity): PopupContainerView {
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        // Reusing the container means its listener and store binder are set up only once per
        // activity.
        content.findViewById<PopupContainerView>(R.id.ch_popupContainer)?.let { return it }
        val view = PopupContainerView(activity)
        view.id = R.id.ch_popupContainer
        view.setListener(object : OnPopupClickListener {
            override fun onPopupClick(chatId: String) {
                UserAction.closePopUp()
                ChatUtils.createChatActivityIntent(activity, PAGE).putExtra("chatId", chatId).startActivity()
            }

            override fun onActionButtonClick(chatId: String, marketing: Marketing?, messageId: String, action: Action) {
                // Only a web action carries a url; other kinds give null, so the click is still
                // recorded and the popup closed, but no link opens.
                val url = (action.attributes as? Action.Attribute.Web)?.url
                MarketingAction.sendClickEvent(marketing, url, chatId)
                UserAction.closePopUp()
                if (url != null) {
                    Executor.executeLinkAction(activity, url, LinkType.URL)
                }
            }
        })
        // The popup is closed through the store (its close button, a link, a tap): hide it then.
        val binder = Binder1(PopupStore.get().popupMessage).bind { popup -> if (popup == null) view.hidePopup() }
        // Detaching unbinds, so the store stops calling into a view whose activity is gone;
        // attaching needs nothing, as the binder is already bound.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                binder.unbind()
            }
        })
        // Added last and filling the content view, so it draws above the activity's own views.
        content.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return view
    }
}
