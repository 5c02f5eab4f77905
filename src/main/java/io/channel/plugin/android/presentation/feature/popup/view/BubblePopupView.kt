/*
 * Bubble popup that draws a message item's contents and an optional form, and passes clicks on to
 * listeners set by the owner. onShow rebuilds the content section and the form section from the
 * item on every show. The popup, close and action listeners read chatId when a click happens, so
 * they stay silent outside show and hide. setPopupPosition anchors the whole view to the top or
 * bottom of a FrameLayout parent and flips the inner margin, padding and gradient to match.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.hasNoPopUpContents

internal class BubblePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {
    /**
     * Starts as a no-op, so action clicks before a listener is registered are ignored.
     */
    private var actionButtonClickListener: (String, Marketing?, String, Action) -> Unit =
        { _, _, _, _ -> }

    override fun onShow(item: MessageContentItem) {
        with(binding) {
            if (item.hasNoPopUpContents) {
                chCardBubblePopupContents.visibility = GONE
            } else {
                chCardBubblePopupContents.visibility = VISIBLE
                chViewBubblePopup.setItem(item)
                // A link click reports the click to marketing with the current chatId and then
                // closes the popup, without calling any owner listener.
                chViewBubblePopup.setOnLinkClickListener { link ->
                    MarketingAction.sendClickEvent(item.marketing, link, chatId)
                    UserAction.closePopUp()
                }
                // The lambda reads the field when the click happens, so a listener registered
                // after show is still used. The click is dropped if chatId or the item's messageId
                // is null.
                chViewBubblePopup.setOnActionButtonClickListener { action ->
                    val chatId = chatId ?: return@setOnActionButtonClickListener
                    val messageId = item.messageId ?: return@setOnActionButtonClickListener
                    actionButtonClickListener(chatId, item.marketing, messageId, action)
                }
            }

            // The form section is decided separately from the contents, so a popup can show a form
            // with the contents card hidden.
            val form = item.form
            if (form == null) {
                chLayoutBubblePopupForm.visibility = GONE
            } else {
                chLayoutBubblePopupForm.visibility = VISIBLE
                chFormBubblePopup.setItem(form, null)
            }
        }
    }

    override fun onHide() {}

    override fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit) {
        actionButtonClickListener = listener
    }

    /**
     * Unlike the action listener, this one is attached to the root view right away, so it needs
     * binding to exist when it is called.
     */
    override fun setOnPopupClickListener(listener: (chatId: String) -> Unit) {
        binding.chRootBubblePopup.setOnClickListener {
            chatId?.run(listener)
        }
    }

    override fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit) {
        binding.chButtonPopUpClose.setOnClickListener {
            chatId?.run {
                listener(this, alertLevel)
            }
        }
    }

    fun setPopupPosition(option: BubbleOption?) {
        val bubbleOption = option ?: BubbleOption()
        // Returns without any change if this view or the inner container does not use FrameLayout
        // params.
        val layoutParams = layoutParams as? FrameLayout.LayoutParams ?: return
        val innerParams =
            binding.chLayoutBubblePopupContainer.layoutParams as? FrameLayout.LayoutParams ?: return
        // The horizontal margins of this view are copied onto the inner container; only the
        // vertical margin depends on the position.
        val margin = layoutParams.leftMargin to layoutParams.rightMargin
        // 4dp of padding goes on the side facing away from the anchored edge: bottom padding for
        // TOP, top padding for BOTTOM.
        val padding = Utils.dpToPx(4f)
        when (bubbleOption.position) {
            BubblePosition.TOP -> {
                layoutParams.gravity = Gravity.TOP
                // The margin value is truncated. For example, a pixelsYMargin of 24.6f gives a
                // 24px top margin.
                innerParams.setMargins(
                    margin.first,
                    bubbleOption.pixelsYMargin.toInt(),
                    margin.second,
                    0
                )
                binding.chLayoutBubblePopupContainer.setPadding(0, 0, 0, padding.toInt())
                // The gradient drawable is picked to match the anchored edge.
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    this,
                    R.drawable.ch_plugin_background_popup_gradient_black_top_bottom
                )
            }

            BubblePosition.BOTTOM -> {
                layoutParams.gravity = Gravity.BOTTOM
                innerParams.setMargins(
                    margin.first,
                    0,
                    margin.second,
                    bubbleOption.pixelsYMargin.toInt()
                )
                binding.chLayoutBubblePopupContainer.setPadding(0, padding.toInt(), 0, 0)
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    this,
                    R.drawable.ch_plugin_background_popup_gradient_black_bottom_top
                )
            }
        }
        // The params are assigned back so the parent applies the changed gravity and margins.
        this.layoutParams = layoutParams
        binding.chLayoutBubblePopupContainer.layoutParams = innerParams
    }

    override fun initBinding() = ChPluginViewPushBubbleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
