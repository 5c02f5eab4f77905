/*
 * Shows a text banner whose body can be expanded and folded by a button below it. setDescription
 * sets the text. resolveExpandButton then decides, after the text view has laid out, whether the
 * button is needed. Clicks toggle between expand and collapse, which relabel the button first and
 * re-check its visibility once the text view reports the change finished.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewExpandableTextBannerBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.base.view.BaseView

internal class ExpandableTextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewExpandableTextBannerBinding>(context, attrs, defStyleAttr) {

    init {
        // Posted check, so the button's initial visibility is set after the first layout pass.
        resolveExpandButton()
        binding.chButtonExpandableTextBanner.setOnClickListener {
            handleExpandClick(it)
        }
    }

    override fun initBinding(): ChViewExpandableTextBannerBinding {
        return ChViewExpandableTextBannerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setDescription(description: String) {
        // New text can change the line count, so button visibility is recomputed each time.
        binding.chTextExpandableTextBanner.text = description
        resolveExpandButton()
    }

    private fun handleExpandClick(view: View) {
        if (binding.chTextExpandableTextBanner.isExpanded) {
            collapse()
        } else {
            expand()
        }
    }

    private fun collapse() {
        // The label changes at once; visibility is rechecked only in the completion callback.
        binding.chButtonExpandableTextBanner.setTextKey("ch.chat_list_card.button.more")
        binding.chTextExpandableTextBanner.collapse() {
            resolveExpandButton()
        }
    }

    private fun expand() {
        binding.chButtonExpandableTextBanner.setTextKey("ch.messenger.fold")
        binding.chTextExpandableTextBanner.expand() {
            resolveExpandButton()
        }
    }

    // Runs after layout so that line and ellipsis counts are known
    private fun resolveExpandButton() {
        binding.chTextExpandableTextBanner.post {
            if (binding.chTextExpandableTextBanner.isExpanded) {
                // When expanded, the button stays only if there are more than two lines to fold
                // back; two or fewer hides it.
                if (binding.chTextExpandableTextBanner.lineCount > 2) {
                    binding.chButtonExpandableTextBanner.visibility = View.VISIBLE
                } else {
                    binding.chButtonExpandableTextBanner.visibility = View.GONE
                }
            } else {
                // When collapsed, the button appears only if text was cut off with an ellipsis.
                if (isEllipsized(binding.chTextExpandableTextBanner)) {
                    binding.chButtonExpandableTextBanner.visibility = View.VISIBLE
                } else {
                    binding.chButtonExpandableTextBanner.visibility = View.GONE
                }
            }
        }
    }

    private fun isEllipsized(textView: ChTextView): Boolean {
        // Before layout exists the text counts as not ellipsized, which hides the button.
        val layout = textView.layout ?: return false
        val lines = textView.lineCount
        // Only the last visible line is checked, since that is where truncation leaves its
        // ellipsis.
        return layout.getEllipsisCount(lines - 1) > 0
    }
}
