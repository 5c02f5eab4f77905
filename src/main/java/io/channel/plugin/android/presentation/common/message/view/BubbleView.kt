/*
 * Renders one message content item as a chat bubble: sender profile, optional media preview,
 * message text or web page link, file summary, action buttons and an unread or alert badge.
 * setItem is the single entry point. It clears the button container, toggles the content area,
 * then calls each private setter, which sets its own views' visibility from the same item fields.
 * Click callbacks registered through the two public setters are stored in fields and read only
 * when a click happens.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.util.FileTextFormatUtils
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.fileComparator

internal class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBubbleBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW
    /**
     * Read at click time, so a listener set after setItem still applies to buttons already added.
     */
    private var onActionButtonClickListener: ((Action) -> Unit)? = null
    private var onLinkClickListener: ((String) -> Unit)? = null

    /**
     * Inflates with attachToParent set to true, so the bubble layout becomes a child of this
     * FrameLayout.
     */
    override fun initBinding(): ChViewBubbleBinding {
        return ChViewBubbleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null badge hides the whole badge container as well as both badge views; Alert shows a
     * count text, Unread shows only the unread marker.
     */
    private fun setBadge(badgeItem: BadgeItem?) {
        binding.chLayoutBubbleBadge.isVisible = badgeItem != null

        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chBadgeBubbleUnread.isVisible = false
                binding.chBadgeBubbleAlert.isVisible = true
                binding.chBadgeBubbleAlert.text = Utils.getCount(badgeItem.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chBadgeBubbleUnread.isVisible = true
                binding.chBadgeBubbleAlert.isVisible = false
            }
            null -> {
                binding.chBadgeBubbleUnread.isVisible = false
                binding.chBadgeBubbleAlert.isVisible = false
            }
        }
    }

    private fun setBubbleText(
        blocks: List<Block>?,
        webPage: WebPage?,
        messageMeet: MessageMeet?,
    ) {
        // A meet message takes priority: blocks and web page are ignored and a fixed state string
        // is shown instead.
        if (messageMeet != null) {
            binding.chViewBubbleMessage.isVisible = true
            binding.chTextBubbleWebPageLink.isVisible = false

            // Example: an outbound call not yet engaged maps to invited while still live and to
            // missed once over; an engaged call maps to meeting or ended.
            val messageRes = messageMeet.front?.let {
                val isMissed = it.direction.isOutbound && it.engagedAt == null
                if (isMissed) {
                    if (messageMeet.state.isLive) "ch.message_meet.state.invited"
                    else "ch.message_meet.state.missed"
                } else {
                    if (messageMeet.state.isLive) "ch.message_meet.state.meeting"
                    else "ch.message_meet.state.ended"
                }
            } ?: ""

            val textDescription = ResUtils.getString(context, messageRes)
            binding.chViewBubbleMessage.text = textDescription
        } else {
            // Blocks win over the web page; the link text is only used when there are no blocks.
            if (!blocks.isNullOrEmpty()) {
                binding.chViewBubbleMessage.isVisible = true
                binding.chTextBubbleWebPageLink.isVisible = false

                binding.chViewBubbleMessage.setBlocks(blocks)
            } else if (webPage != null) {
                binding.chViewBubbleMessage.isVisible = false
                binding.chTextBubbleWebPageLink.isVisible = true

                binding.chTextBubbleWebPageLink.text = webPage.title.orElse(webPage.url) ?: ""
                // The click opens the URL itself and then notifies the listener; with no URL the
                // click does nothing.
                binding.chTextBubbleWebPageLink.setOnClickListener {
                    val url = webPage.url
                    if (url != null) {
                        Executor.executeLinkAction(
                            context,
                            url,
                            LinkType.URL
                        )
                        onLinkClickListener?.invoke(url)
                    }
                }
            } else {
                // Text is cleared as well as hidden so a reused view does not keep the previous
                // message's content.
                binding.chViewBubbleMessage.isVisible = false
                binding.chViewBubbleMessage.text = ""
                binding.chTextBubbleWebPageLink.isVisible = false
                binding.chTextBubbleWebPageLink.text = ""
            }
        }
    }

    private fun setFileRow(
        files: List<File>?,
        blocks: List<Block>?
    ) {
        with(binding.chTextBubbleFileName) {
            // The file summary stands in for text only: when blocks exist the row is hidden even
            // if files are attached.
            if (!files.isNullOrEmpty() && blocks.isNullOrEmpty()) {
                isVisible = true
                text = FileTextFormatUtils.formatPlainTextMessage(context, files)
            } else {
                isVisible = false
            }
        }
    }

    private fun setLinkButtons(linkButtons: List<Button>?) {
        // Only appends; setItem removes old buttons before calling this, otherwise a reused bubble
        // would stack buttons from earlier items.
        binding.chLayoutBubbleLinkButtons.isVisible = !linkButtons.isNullOrEmpty()
        linkButtons?.forEach { button ->
            val buttonView = PopupLinkButtonView(context)
            buttonView.setText(button.title)
            buttonView.setPopupButtonColor(
                LinkButtonColor.fromString(
                    button.colorVariant
                )
            )
            buttonView.setOnClickListener {
                onActionButtonClickListener?.invoke(button.action)
            }
            // Every button gets weight 1, so several buttons share the container's space equally.
            binding.chLayoutBubbleLinkButtons.addView(
                buttonView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }
    }

    private fun setPreviewables(
        files: List<File>?,
        webPage: WebPage?,
    ) {
        // Previewable files are sorted by fileComparator so the preview always picks the same
        // first file for the same list.
        val previews = files?.filter { it.isPreviewable() }?.sortedWith(fileComparator) ?: emptyList()
        val shouldShowOnlyWebPagePublisherLogo = webPage != null && !webPage.previewUrl.isNullOrEmpty()
        // A web page with a non-empty previewUrl replaces file previews entirely; for example a
        // web page preview plus two previewable images shows only the web page image.
        val existingPreview: List<Any> = if (shouldShowOnlyWebPagePublisherLogo) {
            listOf<WebPage>(webPage)
        } else if (previews.isNotEmpty()) {
            previews
        } else {
            emptyList()
        }
        // Thumbnail size comes from the image view's declared layout width and height; if the
        // params are not FrameLayout params, the media views are left untouched.
        val lp = binding.chImageBubbleMedia.layoutParams as? FrameLayout.LayoutParams
        if (lp != null) {
            val size = Point(lp.width, lp.height)
            val first = existingPreview.firstOrNull()
            val previewUrl: String? = when (first) {
                is File -> first.getThumbnailURL(size)
                is WebPage -> first.previewUrl
                else -> null
            }
            // The video and YouTube overlay icons follow the first preview only; YouTube is
            // matched by an exact publisher string.
            val isVideo = first is File && first.isVideo()
            val isYoutube = first is WebPage && first.publisher == "YouTube"
            binding.chIconBubbleMediaVideo.isVisible = isVideo
            binding.chIconBubbleMediaYoutube.isVisible = isYoutube
            binding.chViewBubbleMedia.isVisible = previewUrl != null

            if (previewUrl != null) {
                GlideManager.with(context).load(previewUrl).into(binding.chImageBubbleMedia)
            }
        }
    }

    private fun setProfile(
        item: BaseMessageContentItem,
        timestamp: Long?,
        files: List<File>?,
        webPage: WebPage?,
        buttons: List<Button>?,
        blocks: List<Block>?
    ) {
        // The avatar is hidden when a media preview is present or the message consists only of
        // buttons; for example buttons with null blocks and null files hide it.
        val isPreviewable = files?.any { it.isPreviewable() } == true || webPage?.previewUrl != null
        val shouldOnlyShowButtons = !buttons.isNullOrEmpty() && blocks.isNullOrEmpty() && files.isNullOrEmpty()
        val showAvatar = !isPreviewable && !shouldOnlyShowButtons
        binding.chAvatarBubble.isVisible = showAvatar
        if (showAvatar) {
            binding.chAvatarBubble.set(item)
        }
        // Name falls back to the localized unknown label; the time is formatted with the language
        // held in SettingsStore.
        binding.chTextBubbleName.text = item.name ?: ResUtils.getUnknown(context)
        binding.chTextBubbleTime.text = TimeUtils.formatRelativeDatetime(context, timestamp, SettingsStore.get().language.get())

        // The AI marker applies only to chat message items flagged isAi.
        if (item is ChatMessageContentItem && item.isAi) {
            binding.chImageBubbleAi.isVisible = true
        } else {
            binding.chImageBubbleAi.isVisible = false
        }
    }

    /**
     * Rebinds every part of the bubble from item, so it can be called repeatedly on a recycled
     * view.
     */
    fun setItem(item: BaseMessageContentItem) {
        binding.chLayoutBubbleLinkButtons.removeAllViews()
        // The content area shows when there are non-empty blocks, non-empty files or a web page;
        // buttons alone or a meet message alone leave it hidden.
        binding.chLayoutBubbleContent.isVisible = !item.blocks.isNullOrEmpty()
                || !item.files.isNullOrEmpty()
                || item.webPage != null

        setProfile(
            item = item,
            timestamp = item.timestamp,
            files = item.files,
            webPage = item.webPage,
            buttons = item.buttons,
            blocks = item.blocks
        )
        setPreviewables(
            files = item.files,
            webPage = item.webPage
        )
        setBubbleText(
            blocks = item.blocks,
            webPage = item.webPage,
            messageMeet = item.messageMeet
        )
        setLinkButtons(item.buttons)
        setFileRow(item.files, item.blocks)
        setBadge(item.badgeItem)
    }

    fun setOnActionButtonClickListener(listener: (action: Action) -> Unit) {
        onActionButtonClickListener = listener
    }

    fun setOnLinkClickListener(listener: (url: String) -> Unit) {
        this.onLinkClickListener = listener
    }
}
