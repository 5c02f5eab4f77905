/*
 * Renders a form message bubble. The title is the first input's label, the description is either a
 * question-count string or a single-question string, and a badge area shows an alert count, an
 * unread dot or nothing. The icon tint and card colour come from ColorSelector and are bound each
 * time the view attaches to a window. Content comes from setItem, which does not depend on that
 * colour binding.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleFormBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.selector.ColorSelector

internal class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBubbleFormBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle = BindingLifecycle.VIEW

    override fun initBinding() =
        ChViewBubbleFormBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first value of the colour pair tints the icon and the second fills the card. The
        // binding is tied to this view with BIND_COLOR and is set up again on every attach.
        ColorSelector.bindFormSubmitButtonColorSet(context) { colorSet ->
            binding.chImageBubbleForm.setTint(ColorSpec.Argb(colorSet.first))
            binding.chCardBubbleForm.setCardBackgroundColor(colorSet.second)
        }.bind(this, BindAction.BIND_COLOR)
    }

    fun setItem(
        form: Form,
        badgeItem: BadgeItem?
    ) {
        with(binding) {
            // With no inputs the title is null.
            chTextBubbleFormTitle.text = form.inputs.getOrNull(0)?.label
            // More than one input uses the count template, e.g. three inputs format 3 into it;
            // zero or one input shows the single-question text.
            chTextBubbleFormDescription.text =
                if (form.inputs.size > 1) {
                    String.format(translate("ch.popup.question_count", context), form.inputs.size)
                } else {
                    translate("ch.popup.question", context)
                }
            // For null the whole container is hidden, and the inner badges are also reset below,
            // so a later Alert or Unread starts from a known state.
            chLayoutBubbleFormBadge.visibility = if (badgeItem != null) VISIBLE else GONE
            when (badgeItem) {
                is BadgeItem.Alert -> {
                    chBadgeBubbleFormUnread.visibility = GONE
                    chBadgeBubbleFormAlert.apply {
                        visibility = VISIBLE
                        text = Utils.getCount(badgeItem.alert, true)
                    }
                }
                is BadgeItem.Unread -> {
                    chBadgeBubbleFormUnread.visibility = VISIBLE
                    chBadgeBubbleFormAlert.visibility = GONE
                }
                null -> {
                    chBadgeBubbleFormUnread.visibility = GONE
                    chBadgeBubbleFormAlert.visibility = GONE
                }
            }
        }
    }
}
