/*
 * Renders one message as a full-screen popup: a profile row, an optional swipeable media pager,
 * the message blocks or a web page link, link buttons and a file-count row. setItem drives
 * everything: it calls reset to clear earlier state, then runs each setter against the item in
 * turn. previewableFiles and webPage are stored during setItem and read again by onPageChanged on
 * every page swipe, which updates the "n/N" counter and the volume button. Media taps, volume
 * toggles, button actions and link clicks are all sent to one listener as ContentItem values.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewFullScreenPopupContentBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.presentation.common.message.adapter.FullScreenPopupContentMediaListAdapter
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.util.fileComparator
import java.util.Locale

internal class FullScreenPopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewFullScreenPopupContentBinding>(context, attrs, defStyleAttr) {

    /**
     * Kinds of interaction sent to the listener. Media comes from a tap on a pager page, Volume
     * comes after a toggle, ActionButton carries the tapped button's action, and Link carries the
     * opened web page URL.
     */
    sealed interface ContentItem {
        object Media : ContentItem
        object Volume : ContentItem
        data class ActionButton(val action: Action) : ContentItem
        data class Link(val link: String) : ContentItem
    }

    override fun initBinding() =
        ChViewFullScreenPopupContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter's callback fires when a media page is tapped and reports Media. The adapter also
     * receives volume and position changes from this view.
     */
    private val viewPagerAdapter = FullScreenPopupContentMediaListAdapter {
        onContentItemClickListener?.invoke(ContentItem.Media)
    }

    /**
     * The previewable subset of the current item's files, sorted with fileComparator.
     * setPreviewables sets it, onPageChanged reads it to index pages, and reset sets it back to
     * null.
     */
    private var previewableFiles: List<File>? = null

    /**
     * Kept so that onPageChanged can check the page URL for a YouTube video id on every page
     * change.
     */
    private var webPage: WebPage? = null

    /**
     * Shared by all pages of the current item, not tracked per page. Each new item starts muted
     * because reset sets this to false.
     */
    private var volumeOn = false

    private var onContentItemClickListener: ((ContentItem) -> Unit)? = null

    /**
     * The update is posted to the pager so it runs on a later pass of the UI thread, not inside
     * the pager's own selection dispatch.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.chViewFullScreenPopupContentMedia.post {
                onPageChanged(position)
            }
        }
    }

    init {
        binding.chViewFullScreenPopupContentMedia.apply {
            // Keeps up to three pages on each side of the current one attached, so neighbouring
            // media stay loaded while swiping.
            offscreenPageLimit = 3
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            (getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
            }
        }

        binding.chButtonFullScreenPopupContentVolume.setOnClickListener {
            onClickVolumeButton()
        }
    }

    // Narrower than square falls back to 1:1, wider than 16:9 is clamped to 16:9
    private fun getPreviewableRatio(width: Int?, height: Int?): String {
        // Examples: 800x600 gives 1.33, which is not above 16/9, so the result is "800:600".
        // 1920x800 gives 2.4, so the result is "16:9". 600x800 gives 0.75, so the default "1:1" is
        // kept. A null size or zero height also keeps "1:1".
        var ratio = "1:1"

        if (width != null && height != null && height > 0) {
            val widthFloat = width.toFloat()
            val heightFloat = height.toFloat()
            val ratioFloat = widthFloat / heightFloat

            if (ratioFloat >= 1) {
                ratio = when {
                    // 1.7777778 is 16 divided by 9.
                    ratioFloat > 1.7777778f -> "16:9"
                    else -> String.format(Locale.ENGLISH, "%d:%d", width, height)
                }
            }
        }

        return ratio
    }

    /**
     * Flips the shared flag, swaps the icon to match, pushes the new state to the adapter, then
     * notifies the listener, so the listener sees the state after the change.
     */
    private fun onClickVolumeButton() {
        volumeOn = !volumeOn
        binding.chImageFullScreenPopupContentVolume.setImageResource(
            volumeOn.ifTrue(
                R.drawable.ch_icon_volume_up_filled,
                R.drawable.ch_icon_volume_off_filled
            )
        )
        viewPagerAdapter.changeVolume(volumeOn)
        onContentItemClickListener?.invoke(ContentItem.Volume)
    }

    @SuppressLint("SetTextI18n")
    internal fun onPageChanged(position: Int) {
        previewableFiles?.let { files ->
            val count = files.size.orElse(-1)
            if (count > 1) {
                binding.chTextFullScreenPopupContentImageMultiple.text = "${position + 1}/$count"
            }
        }

        val previewableFile = previewableFiles?.getOrNull(position)
        // webPage must already be set before this runs, otherwise YouTube pages would hide the
        // volume button.
        val hasYoutubeId = UrlUtils.getYouTubeVideoId(webPage?.url) != null

        binding.chButtonFullScreenPopupContentVolume.let { view ->
            val isVisible = previewableFile?.isVideo == true || hasYoutubeId

            when (isVisible) {
                true -> {
                    view.visibility = View.VISIBLE
                }
                false -> {
                    view.visibility = View.GONE
                }
            }
        }

        viewPagerAdapter.changePosition(position)
    }

    /**
     * Decides which outer sections are shown. The message layout is hidden only when there are no
     * blocks, the files are absent or an attachment exists, and the web page is absent or an
     * attachment exists. Example: no blocks and one non-previewable file gives hasFiles true and
     * hasAttachment false, so the layout is shown. No blocks and only a previewable image hides
     * it.
     */
    private fun setContentLayout(
        blocks: List<Block>,
        webPage: WebPage?,
        files: List<File>,
        buttons: List<Button>,
    ) {
        val hasFiles = files.isNotEmpty()
        val hasAttachment = files.any { it.isPreviewable } || webPage?.previewUrl != null

        val isVisibleMessageLayout =
            !(blocks.isEmpty() && (!hasFiles || hasAttachment) && (webPage == null || hasAttachment))

        // The body stays visible for buttons alone, even when the message layout is hidden.
        val isVisibleEntireBody = isVisibleMessageLayout || buttons.isNotEmpty()

        binding.chLayoutFullScreenPopupContentMessage.let { view ->
            when (isVisibleMessageLayout) {
                true -> view.visibility = View.VISIBLE
                false -> view.visibility = View.GONE
            }
        }

        binding.chLayoutFullScreenPopupContentBody.let { view ->
            when (isVisibleEntireBody) {
                true -> view.visibility = View.VISIBLE
                false -> view.visibility = View.GONE
            }
        }
    }

    private fun setFileRow(files: List<File>?, blocks: List<Block>?) {
        // The row shows only when there are files, no blocks, and none of the files can be
        // previewed. The files then appear as a count instead of as media.
        val isVisibleFileRow =
            files != null && (blocks == null || blocks.isEmpty()) && files.isNotEmpty() && !files.any { it.isPreviewable }

        binding.chTextFullScreenPopupContentFileName.let { view ->
            when {
                isVisibleFileRow -> {
                    view.visibility = View.VISIBLE

                    files?.let {
                        // One file uses the singular text. More files use the plural text,
                        // formatted with the count, for example 3.
                        view.text = if (it.size == 1) {
                            "ch.popup.alt_text.file".translate(context)
                        } else {
                            "ch.popup.alt_text.files".translate(context).format(it.size)
                        }
                    }
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Adds one weighted, full-width PopupLinkButtonView per button. The container is never emptied
     * here, so it relies on reset having removed the previous item's buttons.
     */
    private fun setLinkButtons(linkButtons: List<Button>?) {
        val isVisible = linkButtons?.isNotEmpty() == true
        binding.chLayoutFullScreenPopupContentLinkButtons.let { layout ->
            when (isVisible) {
                true -> layout.visibility = View.VISIBLE
                false -> layout.visibility = View.GONE
            }
        }

        linkButtons?.forEach { button ->
            val linkButton = PopupLinkButtonView(context)
            linkButton.setText(button.title)
            linkButton.setPopupButtonColor(LinkButtonColor.fromString(button.colorVariant))
            // Each click captures its own button, so the listener gets that button's action.
            linkButton.setOnClickListener {
                onContentItemClickListener?.invoke(ContentItem.ActionButton(button.action))
            }
            binding.chLayoutFullScreenPopupContentLinkButtons.addView(
                linkButton,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }
    }

    private fun setPreviewables(messageId: String?, files: List<File>?, webPage: WebPage?) {
        // An empty list rather than null when files is null. This keeps onPageChanged's lookups
        // working for items without files.
        previewableFiles = files?.filter { it.isPreviewable }?.sortedWith(fileComparator).orEmpty()

        val previewableUrls = webPage?.previewUrl.orEmpty()
        // A web page with a preview URL takes priority and yields exactly one page. Otherwise the
        // sorted previewable files are used. If there is neither, the list is empty.
        val previewables = when {
            webPage != null && previewableUrls.isNotEmpty() -> listOf(webPage)
            previewableFiles?.isNotEmpty() == true -> previewableFiles
            else -> null
        } ?: listOf()

        when {
            // With nothing to show, the pager is hidden and the method returns early, so no page
            // callback is registered for this item.
            previewables.isEmpty() -> {
                binding.chViewFullScreenPopupContentMedia.let { view ->
                    viewPagerAdapter.clear()
                    view.visibility = View.GONE
                }
                return
            }
            else -> {
                binding.chViewFullScreenPopupContentMedia.let { view ->
                    view.visibility = View.VISIBLE
                    view.adapter = viewPagerAdapter
                    // The ratio is applied only when the pager sits in a ConstraintLayout. It
                    // comes from the first previewable, so all pages share that shape.
                    view.layoutParams.let { layoutParams ->
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            previewables.firstOrNull()?.let { previewable ->
                                val ratio = getPreviewableRatio(
                                    previewable.width,
                                    previewable.height
                                )
                                layoutParams.dimensionRatio = ratio
                            }
                        }
                    }

                    // This registers again on every item with media. reset unregisters it, which
                    // stops callbacks from piling up across items.
                    view.registerOnPageChangeCallback(onPageChangeCallback)
                    viewPagerAdapter.setPreviewables(messageId, previewables)

                    binding.chLayoutFullScreenPopupContentImageMultiple.let { pagerView ->
                        when {
                            // The "n/N" overlay appears only for more than one page, and it starts
                            // at "1/N".
                            previewables.size > 1 -> {
                                pagerView.visibility = View.VISIBLE
                                binding.chTextFullScreenPopupContentImageMultiple.text =
                                    "1/${previewables.size}"
                            }
                            else -> {
                                pagerView.visibility = View.GONE
                            }
                        }
                    }

                    // Sets up the volume button and the adapter position for the first page
                    // directly, instead of waiting for a page-selected event.
                    onPageChanged(0)
                }
            }
        }
    }

    /**
     * The profile row is hidden when there are link buttons, no blocks, and either a previewable
     * file or a web page URL. Otherwise it shows the name, or the unknown-user text, plus a
     * relative time in the language from SettingsStore.
     */
    private fun setProfile(
        name: String?,
        timestamp: Long,
        linkButtons: List<Button>?,
        blocks: List<Block>?,
        files: List<File>?,
        webPage: WebPage?,
    ) {
        val language = SettingsStore.get().language.get()

        val isHidden = (linkButtons?.isNotEmpty() == true) &&
            blocks.isNullOrEmpty() &&
            (files?.any { it.isPreviewable } == true || webPage?.url != null)

        binding.chLayoutFullScreenPopupContentProfile.let { view ->
            when {
                isHidden -> view.visibility = View.GONE
                else -> {
                    view.visibility = View.VISIBLE
                    binding.chTextFullScreenPopupContentName.text =
                        name ?: ResUtils.getUnknown(context)
                    binding.chTextFullScreenPopupContentTime.text =
                        TimeUtils.formatRelativeDatetime(context, timestamp, language)
                }
            }
        }
    }

    /**
     * Blocks take priority over the web page. A web page without blocks shows as a link, using the
     * title or else the URL. With neither, both views are hidden and their text cleared.
     */
    private fun setScreenMessage(blocks: List<Block>?, webPage: WebPage?) {
        when {
            blocks?.isNotEmpty() == true -> {
                binding.chViewFullScreenPopupContentMessage.let { messageView ->
                    messageView.visibility = View.VISIBLE
                    binding.chTextFullScreenPopupContentWebPageLink.visibility = View.GONE
                    messageView.setBlocks(blocks)
                }
            }
            else -> {
                when {
                    webPage != null -> {
                        binding.chViewFullScreenPopupContentMessage.let { messageView ->
                            messageView.visibility = View.GONE
                            binding.chTextFullScreenPopupContentWebPageLink.let { view ->
                                view.visibility = View.VISIBLE
                                view.text = webPage.title.orElse(webPage.url).orEmpty()
                                // If the URL is null, a tap does nothing and nothing is reported.
                                // Otherwise the link opens through Executor first, then Link is
                                // reported.
                                view.setOnClickListener {
                                    webPage.url?.let { url ->
                                        Executor.executeLinkAction(context, url, LinkType.URL)
                                        onContentItemClickListener?.invoke(ContentItem.Link(url))
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        binding.chViewFullScreenPopupContentMessage.let { messageView ->
                            messageView.visibility = View.GONE
                            messageView.setText("")
                            binding.chTextFullScreenPopupContentWebPageLink.let { view ->
                                view.visibility = View.GONE
                                view.text = ""
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the view to an empty state so that it can take another item. It detaches the pager
     * adapter and callback, removes the link buttons, clears the adapter and resets the volume
     * icon to off.
     */
    fun reset() {
        previewableFiles = null
        webPage = null
        volumeOn = false
        binding.chButtonFullScreenPopupContentVolume.visibility = View.GONE
        binding.chViewFullScreenPopupContentMedia.visibility = View.GONE
        binding.chLayoutFullScreenPopupContentImageMultiple.visibility = View.GONE
        // The pager goes back to page 0 before the adapter is detached, so the next item starts on
        // its first page.
        binding.chViewFullScreenPopupContentMedia.currentItem = 0
        binding.chViewFullScreenPopupContentMedia.adapter = null
        binding.chViewFullScreenPopupContentMedia.unregisterOnPageChangeCallback(
            onPageChangeCallback)
        binding.chImageFullScreenPopupContentVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)
        binding.chLayoutFullScreenPopupContentLinkButtons.removeAllViews()
        viewPagerAdapter.clear()
    }

    /**
     * Order matters here. reset must run first because setLinkButtons only appends. webPage must
     * be assigned before setPreviewables, because its direct onPageChanged(0) call reads it for
     * the YouTube check.
     */
    fun setItem(item: BaseMessageContentItem) {
        reset()

        webPage = item.webPage
        setContentLayout(item.blocks.orEmpty(), item.webPage, item.files.orEmpty(), item.buttons.orEmpty())
        setProfile(item.name, item.timestamp, item.buttons, item.blocks, item.files, item.webPage)
        setPreviewables(item.messageId, item.files, item.webPage)
        setScreenMessage(item.blocks, item.webPage)
        setLinkButtons(item.buttons)
        setFileRow(item.files, item.blocks)
    }

    /**
     * Only one listener is kept. Each call replaces the previous listener, and every ContentItem
     * kind goes to it.
     */
    fun setOnContentItemClickListener(listener: (ContentItem) -> Unit) {
        this.onContentItemClickListener = listener
    }
}
