/*
 * Gives every popup view the same show and hide steps. show makes the view visible, stores the
 * item's chat id and alert level, then passes the item to the subclass's onShow. hide reverses
 * those steps and then calls onHide. Subclass click handlers read chatId when a click happens, so
 * the callbacks that need a chat id do nothing once hide has cleared it.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

internal abstract class BasePopupView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<T>(context, attrs, defStyleAttr) {

    /**
     * Set by show and cleared by hide; it is null whenever the popup is not showing an item.
     */
    var chatId: String? = null
    var alertLevel: AlertLevel? = null

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    abstract fun setOnPopupClickListener(listener: (chatId: String) -> Unit)

    abstract fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit)

    abstract fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit)

    abstract fun onShow(item: MessageContentItem)

    abstract fun onHide()

    /**
     * The fields are assigned before onShow so that the subclass can already read chatId there, as
     * FullScreenPopupView does when it sends its view event.
     */
    fun show(item: MessageContentItem) {
        visibility = View.VISIBLE
        this.chatId = item.chatId
        this.alertLevel = item.alertLevel

        onShow(item)
    }

    /**
     * The fields are cleared before onHide, so subclass cleanup sees no chat id.
     */
    fun hide() {
        visibility = View.GONE
        chatId = null
        alertLevel = null

        onHide()
    }
}
