/*
 * Builds the text for a chat row about switching the conversation language and puts it into the
 * row's text view. bind shows either a completion message, or a suggestion followed by a bold
 * action label. Tokens in resource strings are swapped for language names, and clickable and icon
 * spans are attached to the swapped ranges. Both tappable parts report to the optional listener,
 * with true from the action label and false from the suggested language name.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageLanguageChangeActionListener
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.databinding.ChPluginItemMessageLanguageChangeBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseViewHolder

internal class ChatLanguageChangeLogHolder(
    binding: ChPluginItemMessageLanguageChangeBinding,
    private val onMessageLanguageChangeActionListener: OnMessageLanguageChangeActionListener?
) : BaseViewHolder<ChPluginItemMessageLanguageChangeBinding>(binding) {
    init {
        // Without a link movement method the ClickableSpans below would be drawn but would never
        // receive taps.
        binding.root.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun createClickableSpan(
        showUnderline: Boolean,
        colorResId: Int,
        onClick: () -> Unit
    ): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            /**
             * Overrides the link color and underline that the default span drawing applies, using
             * the given color resource and the showUnderline flag instead.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(this@ChatLanguageChangeLogHolder.context, colorResId)
                ds.isUnderlineText = showUnderline
            }
        }
    }

    private fun createLanguageChangeCompleteText(item: ChatLanguageChangeLogItem): CharSequence {
        // Uses a plain string replace, so the result carries no spans and nothing in it is
        // tappable.
        return ResUtils.getString(context, "ch.language_conversion.complete").replace(
            "{to}",
            item.expectedChangeLanguageName
        )
    }

    private fun createLanguageConfirmText(): CharSequence {
        return SpannableStringBuilder(
            ResUtils.getString(
                context,
                "ch.language_conversion.action"
            )
        ).apply {
            // Both spans cover the whole action string, which makes the entire label bold and
            // tappable.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                createClickableSpan(false, R.color.ch_txt_black_darker) {
                    onMessageLanguageChangeActionListener?.onLanguageChangeClick(true)
                },
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun createLanguageSuggestionText(item: ChatLanguageChangeLogItem): CharSequence {
        return SpannableStringBuilder(
            ResUtils.getString(context, "ch.language_conversion.suggestion")
        ).apply {
            replaceTokenWithSpan(
                spannableStringBuilder = this,
                token = "{from}",
                replace = ResUtils.getString(context, item.actualCurrentLanguageName)
            )

            replaceTokenWithSpan(
                spannableStringBuilder = this,
                token = "{to}",
                replace = " ${item.expectedChangeLanguageName}",
                additionalSpans = mutableListOf<Any>().apply {
                    add(
                        createClickableSpan(true, R.color.ch_txt_black_dark) {
                            onMessageLanguageChangeActionListener?.onLanguageChangeClick(false)
                        }
                    )
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ch_icon_translate,
                        null
                    )?.let { drawable ->
                        val size = Utils.dpToPx(16f).toInt()
                        // Tinting with the view's text colors keeps the icon the same color as the
                        // surrounding text; the bounds give the ImageSpan its 16dp square size.
                        drawable.setTintList(binding.root.textColors)
                        drawable.setBounds(0, 0, size, size)
                        add(ImageSpan(drawable))
                    }
                }
            )
        }
    }

    // Image spans cover only the first character of the replacement
    private fun replaceTokenWithSpan(
        spannableStringBuilder: SpannableStringBuilder,
        token: String,
        replace: String,
        additionalSpans: List<Any> = emptyList()
    ) {
        spannableStringBuilder.run {
            // Only the first occurrence of the token is replaced. Example: "{to}" at index 10 with
            // the replacement " English" (8 chars) swaps out 10..14, then non-image spans cover
            // 10..18 and an image span covers only 10..11, the leading space.
            val index = indexOf(token)
            val tokenEndIndex = index + token.length
            val replaceEndIndex = index + replace.length
            replace(index, tokenEndIndex, replace)
            additionalSpans.forEach { additionalSpan ->
                if (additionalSpan is ImageSpan) {
                    setSpan(
                        additionalSpan,
                        index,
                        index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    setSpan(
                        additionalSpan,
                        index,
                        replaceEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    fun bind(item: ChatLanguageChangeLogItem) {
        val sb = SpannableStringBuilder()
        // A confirmed change shows only the completion message; otherwise the suggestion and the
        // action label are joined by a space.
        if (item.isConfirm) {
            sb.append(createLanguageChangeCompleteText(item))
        } else {
            sb.append(createLanguageSuggestionText(item))
            sb.append(" ")
            sb.append(createLanguageConfirmText())
        }
        binding.root.text = sb
    }

    companion object {
        @JvmStatic
        fun newInstance(
            parent: ViewGroup,
            onMessageLanguageChangeActionListener: OnMessageLanguageChangeActionListener?
        ): ChatLanguageChangeLogHolder {
            // The binding is inflated against the parent for its layout params but is not attached
            // to it; the caller adds the view itself.
            val binding = ChPluginItemMessageLanguageChangeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ChatLanguageChangeLogHolder(binding, onMessageLanguageChangeActionListener)
        }
    }
}
