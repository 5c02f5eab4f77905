/*
 * Renders one chat-list row from a BaseMessageContentItem: avatar, name, relative time, an
 * optional AI marker, one piece of message content and an unread or alert badge. setItem hides all
 * three content views and then calls setText, which turns exactly one back on by walking a fixed
 * priority chain: deleted, meet, blocks, buttons, files, web page, form, then plain text. Layout
 * attributes read once in init decide whether blocks and web pages fall back to plain text, how
 * many lines blocks may take and an optional new-line cap.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatMessageBinding
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.util.FileTextFormatUtils
import com.dordavel.channel.plugin.android.util.TimeUtils

internal class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatMessageBinding>(context, attrs, defStyleAttr) {

    /**
     * When true, the blocks and web-page branches show plain text instead of the block view or the
     * link view; it is set only from the layout attribute.
     */
    private var offRenderBlocks = false
    /**
     * Line limit passed to the block view on every setTextBlocks call; it defaults to 2 when the
     * attribute is absent.
     */
    private var maxLineMessageOnlyText = DefaultMaxLineMessageOnlyText
    /**
     * -1 means no new-line cap is applied; any other value from the layout is pushed to the block
     * view once in init.
     */
    private var maxNewLines = IgnoreMaxNewLines

    init {
        if (attrs != null) {
            // Attributes are read only when the view is inflated with an AttributeSet; when the
            // view is created in code, the defaults above stay.
            context.obtainStyledAttributes(attrs, R.styleable.ChatView)
                .apply {
                    offRenderBlocks = getBoolean(R.styleable.ChatView_ch_cv_offRenderBlocks, false)
                    maxLineMessageOnlyText =
                        getInt(R.styleable.ChatView_ch_cv_maxLineMessageOnlyText, DefaultMaxLineMessageOnlyText)
                    maxNewLines =
                        getInt(R.styleable.ChatView_ch_cv_maxNewLines, IgnoreMaxNewLines)
                    // Applied only here, so the cap is never set again after construction.
                    if (maxNewLines != IgnoreMaxNewLines) {
                        binding.chTextChatItemMessageBlock.setMaxNewLines(maxNewLines)
                    }
                }
                .recycle()
        }
    }

    override fun initBinding() =
        ChViewChatMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assumes setItem has already hidden all three content views, since each branch only turns one
     * on. Branches are tried in order, so a deleted message that also has blocks still shows only
     * the deleted-message text.
     */
    private fun setText(item: BaseMessageContentItem) {

        if (item.isMessageDelete) {
            binding.chTextChatItemMessagePlainText.run {
                visibility = VISIBLE
                text = ResUtils.getString(context, "ch.message_stream.message.deleted_message")
            }
        } else if (item.messageMeet != null) {
            binding.chTextChatItemMessagePlainText.visibility = VISIBLE
            binding.chTextChatItemMessageBlock.visibility = GONE
            // An outbound call with no engagedAt reads as invited while live and missed once over.
            // Any other live call reads as ongoing and the rest as ended. When front is null, the
            // key falls back to the empty string.
            val text = item.messageMeet?.let { message ->
                message.front?.let { front ->
                    when {
                        front.direction.isOutbound && front.engagedAt == null -> {
                            if (message.state.isLive) {
                                "ch.message_meet.state.invited"
                            } else {
                                "ch.message_meet.state.missed"
                            }
                        }
                        message.state.isLive -> {
                            "ch.message_meet.state.meeting"
                        }
                        else -> {
                            "ch.message_meet.state.ended"
                        }
                    }
                }
            } ?: ""
            binding.chTextChatItemMessagePlainText.text = ResUtils.getString(context, text)
        } else if (!item.blocks.isNullOrEmpty()) {
            if (offRenderBlocks) {
                binding.chTextChatItemMessagePlainText.run {
                    visibility = VISIBLE
                    text = item.plainText
                }
            } else {
                binding.chTextChatItemMessageBlock.run {
                    visibility = VISIBLE
                    // item.blocks is non-null here because of the branch test; the empty-list
                    // fallback only satisfies the type.
                    setTextBlocks(item.blocks ?: listOf(), maxLineMessageOnlyText)
                }
            }
        } else if (!item.buttons.isNullOrEmpty()) {
            binding.chTextChatItemMessagePlainText.run {
                visibility = VISIBLE
                // Each button title is bracketed and joined with the default comma separator, e.g.
                // titles Yes and No give "[Yes], [No]".
                text = item.buttons?.map { it.title }?.joinToString { "[$it]" }
            }
        } else if (!item.files.isNullOrEmpty()) {
            binding.chTextChatItemMessagePlainText.run {
                visibility = VISIBLE
                text = FileTextFormatUtils.formatPlainTextMessage(context, item.files ?: listOf())
            }
        } else if (item.webPage?.previewUrl != null) {
            if (offRenderBlocks) {
                binding.chTextChatItemMessagePlainText.run {
                    visibility = VISIBLE
                    text = item.webPage?.title
                }
            } else {
                binding.chTextChatItemMessageOgWebPageLink.run {
                    visibility = VISIBLE
                    text = item.webPage?.title
                    // The click reads item.webPage again, and a null URL makes the tap do nothing.
                    setOnClickListener {
                        item.webPage?.url?.let { url ->
                            Executor.executeLinkAction(
                                this@ChatView.context,
                                url,
                                LinkType.URL,
                            )
                        }
                    }
                }
            }
        } else if (item.form != null) {
            binding.chTextChatItemMessagePlainText.run {
                visibility = VISIBLE
                text = item.form?.let { form ->
                    when {
                        // A submitted form shows a bracketed submitted label. Otherwise the first
                        // input's label is formatted into the question template, with an empty
                        // label when the form has no inputs.
                        form.submitted -> {
                            "[${"ch.chat.message.form.submitted".translate(context)}]"
                        }
                        else -> {
                            val question = form.inputs.firstOrNull()?.label ?: ""
                            "[${String.format("ch.chat.message.form.question".translate(context), question)}]"
                        }
                    }
                }
            }
        } else {
            binding.chTextChatItemMessagePlainText.run {
                visibility = VISIBLE
                text = item.plainText
            }
        }

        // Dimming recolours only the block view; the plain-text and link views keep their colour.
        binding.chTextChatItemMessageBlock.setTextColor(
            if (item.shouldDim) {
                ColorSpec.Semantic(R.color.ch_txt_black_dark)
            } else {
                ColorSpec.Semantic(R.color.ch_txt_black_darkest)
            }
        )
    }

    /**
     * Used only by the block branch, always with maxLineMessageOnlyText as the limit; the limit is
     * set before the blocks.
     */
    private fun setTextBlocks(
        blocks: List<Block>,
        maxLines: Int
    ) {
        binding.chTextChatItemMessageBlock.run {
            setMaxLines(maxLines)
            setBlocks(blocks)
        }
    }

    /**
     * Alert shows the count text and hides the unread dot, Unread shows only the dot, and null
     * hides both. Every case sets both views, so a reused row never keeps a stale badge.
     */
    private fun setBadge(badgeItem: BadgeItem?) {
        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chViewChatItemUnread.visibility = GONE
                binding.chTextChatItemAlert.apply {
                    visibility = VISIBLE
                    text = Utils.getCount(badgeItem.alert, true)
                }
            }
            is BadgeItem.Unread -> {
                binding.chViewChatItemUnread.visibility = VISIBLE
                binding.chTextChatItemAlert.visibility = GONE
            }
            null -> {
                binding.chViewChatItemUnread.visibility = GONE
                binding.chTextChatItemAlert.visibility = GONE
            }
        }
    }

    /**
     * Set chat item content alpha
     */
    fun setChatItemContentAlpha(alpha: Float) {
        binding.chLayoutChatItemContent.alpha = alpha
    }

    /**
     * Fills the whole row. Content visibility is reset first because setText only ever turns views
     * on, so a reused view would otherwise keep content from a previous item.
     */
    fun setItem(item: BaseMessageContentItem) {
        with(binding) {
            chTextChatItemMessageBlock.visibility = GONE
            chTextChatItemMessagePlainText.visibility = GONE
            chTextChatItemMessageOgWebPageLink.visibility = GONE

            chAvatarChatItem.set(item)

            // A null name falls back to the unknown placeholder string.
            chTextChatItemName.text = item.name ?: ResUtils.getUnknown(context)
            // Time is formatted relative to now, in the language currently held by SettingsStore.
            chTextChatItemTime.text = TimeUtils.formatRelativeDatetime(
                context,
                item.timestamp,
                SettingsStore.get().language.get()
            )

            // Only ChatMessageContentItem carries isAi; any other item type hides the AI marker.
            if ((item as? ChatMessageContentItem)?.isAi == true) {
                chImageChatItemAi.visibility = VISIBLE
            } else {
                chImageChatItemAi.visibility = GONE
            }

            setText(item)
            setBadge(item.badgeItem)
        }
    }

    companion object {
        /**
         * The default line limit for blocks, and the sentinel that means no new-line cap.
         */
        private const val DefaultMaxLineMessageOnlyText = 2
        private const val IgnoreMaxNewLines = -1
    }
}
