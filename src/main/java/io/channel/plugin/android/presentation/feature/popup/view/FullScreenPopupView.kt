/*
 * Full-screen popup that gives a message item to its content view, picks a close button style, and
 * sends content clicks either to marketing events or to owner callbacks. onShow sets the content
 * and listeners, then sends a view event with the chatId that show already stored. onHide resets
 * the content view. Owner callbacks are kept in fields and read when a click happens, so they can
 * be registered before or after show.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.button.CancelButton

internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {
    private var onPopupClickListener: (String) -> Unit = {}
    /**
     * The marketing parameter here is non-null. A listener that accepts nullable marketing still
     * fits this type, and the ActionButton branch calls it only when marketing is present.
     */
    private var onActionButtonClickListener: (String, Marketing, String, Action) -> Unit =
        { _, _, _, _ -> }

    override fun initBinding() = ChPluginViewPushFullScreenBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // A dark close button is used when the popup shows a media or web page preview
    private fun getCloseButtonColor(item: MessageContentItem): CancelButton.Type {
        // Null when the item has no file list, which counts as not previewable below.
        val previewable = item.files?.any { file -> file.isPreviewable }

        return if (previewable == true || item.webPage?.previewUrl != null) CancelButton.Type.Dark
        else CancelButton.Type.Light
    }

    private fun setupClickListeners(item: MessageContentItem) {
        // A tap on the content passes chatId to the popup listener and does nothing when chatId is
        // null.
        binding.chPopupFullScreenPopupContent.setOnClickListener {
            chatId?.run { onPopupClickListener(this) }
        }

        // Captured when the listeners are bound, so Volume and Link events report the marketing of
        // the item from the latest show.
        val marketing = item.marketing
        binding.chPopupFullScreenPopupContent.setOnContentItemClickListener { contentItem ->
            when (contentItem) {
                FullScreenPopupContentView.ContentItem.Media -> {
                    chatId?.run(onPopupClickListener)
                }
                // A volume tap is reported as a click with no link and does not close the popup.
                FullScreenPopupContentView.ContentItem.Volume -> {
                    MarketingAction.sendClickEvent(marketing, null, chatId)
                }
                is FullScreenPopupContentView.ContentItem.Link -> {
                    // A link tap reports the link and then closes the popup.
                    MarketingAction.sendClickEvent(marketing, contentItem.link, chatId)
                    UserAction.closePopUp()
                }
                is FullScreenPopupContentView.ContentItem.ActionButton -> {
                    // chatId, messageId and marketing must all be present; unlike the bubble
                    // popup, a null marketing drops the click here.
                    val chatId = chatId ?: return@setOnContentItemClickListener
                    val messageId = item.messageId ?: return@setOnContentItemClickListener
                    val marketing = item.marketing ?: return@setOnContentItemClickListener

                    onActionButtonClickListener(
                        chatId,
                        marketing,
                        messageId,
                        contentItem.action
                    )
                }

                else -> Unit
            }
        }
    }

    override fun setOnPopupClickListener(listener: (chatId: String) -> Unit) {
        onPopupClickListener = listener
    }

    override fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit) {
        binding.chButtonPopupClose.setOnClickListener {
            chatId?.run {
                listener(this, alertLevel)
            }
        }
    }

    override fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit) {
        onActionButtonClickListener = listener
    }

    override fun onHide() {
        binding.chPopupFullScreenPopupContent.reset()
    }

    override fun onShow(item: MessageContentItem) {
        binding.run {
            chPopupFullScreenPopupContent.setItem(item)
            chImageFullScreenPopupClose.setType(getCloseButtonColor(item))

            // Listeners are bound again on every show, so each closure captures the current item.
            setupClickListeners(item)
        }

        // Sent after the content is set, using the chatId that show assigned before it called
        // onShow.
        MarketingAction.sendViewEvent(item.marketing, chatId)
    }
}
