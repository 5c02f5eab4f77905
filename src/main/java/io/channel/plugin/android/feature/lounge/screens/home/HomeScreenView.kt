/*
 * Shows the lounge's home tab and connects its cards, buttons and scroll view to two
 * collaborators. User actions that move between screens (opening a chat, switching tab, closing,
 * refreshing) go to the LoungeActivityDelegate; actions that change data (leaving a chat, reading
 * all, triggering an app widget, fetching a messenger link, handling web-app events) go to the
 * HomeScreenPresenter. The presenter reports back through the HomeScreenContract.View callbacks,
 * and each callback sets one group of views to visible or gone and fills it. The only mutable
 * state is the open web-app bottom sheet, which file-upload results and the close callback both
 * need to reach.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.ClipboardUtils
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import io.channel.plugin.android.extension.applyRootWindowSystemBarPadding
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.app_command.WamControllerWebViewBottomSheet
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.chat.model.toTextSpec
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindChannel
import io.channel.plugin.android.util.AppearanceProvider
import io.channel.plugin.android.util.showPermissionDeniedToast
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.toast.Toast

/**
 * Implements the presenter's view contract and HomeScrollTarget, so callers can reset its scroll
 * and drive the brand-cover fade.
 */
internal class HomeScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate,
) : TabScreenView<ChViewHomeScreenBinding>(context), HomeScreenContract.View, HomeScrollTarget {

    /**
     * Created lazily on first use, normally by presenter.init() in onInitialized. The canCall flag
     * is read only once, when the presenter is built, and is not rechecked later.
     */
    override val presenter by lazy { HomeScreenPresenter(this, Executor.canCall(context), AppearanceProvider(context)) }

    /**
     * Inflated with no parent and not attached; onInitialized adds the root with addView.
     */
    override fun initBinding() = ChViewHomeScreenBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Holds a reference to the web-app sheet while it is open; it is null before the first sheet
     * and after onWamCloseHandled.
     */
    private var wamControllerWebViewBottomSheet: WamControllerWebViewBottomSheet? = null

    /**
     * Forwards a file-chooser result to the open sheet; it does nothing when no sheet is open.
     */
    fun handleFileUploadIntent(resultCode: Int, data: Intent?) {
        wamControllerWebViewBottomSheet?.handleFileUploadIntent(resultCode, data)
    }

    override fun onInitialized() {
        addView(binding.root)

        binding.chLoadingBoxHomeScreen.setProgressView(HomeScreenLoadingView(context))
        binding.chLoadingBoxHomeScreen.setOnErrorRefreshClickListener {
            loungeActivityDelegate.refreshLoungeData()
        }

        // The progress view and refresh listener are set before this call, so any load state the
        // presenter reports from here on renders with them. The lounge's data may have come before.
        presenter.init()
        // If the delegate has no state yet, nothing is forwarded here, and the presenter waits for
        // updateLoungeDataState.
        loungeActivityDelegate.loungeDataState?.let(presenter::updateLoungeDataState)

        // Lets the Instagram content draw outside the loading box's bounds instead of being cut
        // off at its edges.
        binding.chLoadingBoxHomeScreenMediaInstagram.setClipChildren(false)

        // Both close buttons get top system-bar padding only, so they sit below the status bar.
        binding.chButtonHomeScreenClose.applyRootWindowSystemBarPadding(top = true, bottom = false)
        binding.chButtonHomeScreenClose.setOnClickListener {
            loungeActivityDelegate.onCloseButtonClick()
        }
        binding.chButtonHomeScreenErrorClose.setOnClickListener {
            loungeActivityDelegate.onCloseButtonClick()
        }
        binding.chButtonHomeScreenErrorClose.applyRootWindowSystemBarPadding(top = true, bottom = false)

        binding.chCardHomeScreenMainChatCard
            .onChatClick = { chatId ->
                loungeActivityDelegate.startChat(
                    contentType = ChatContentType.USER_CHAT,
                    chatId = chatId,
                    transition = Transition.SLIDE_FROM_RIGHT,
                )
            }
        // A long press opens a confirmation dialog. Only the red leave button calls
        // presenter.leaveChat; cancel and back press leave the chat untouched.
        binding.chCardHomeScreenMainChatCard
            .onChatLongClick = { chatId ->
                ChannelDialog(context)
                    .setTitle("ch.chat.menu.leave_chat".translate(context))
                    .setDescription("ch.chat.menu.leave_chat.content".translate(context))
                    .addButton(ButtonType.CANCEL)
                    .addButton(
                        "ch.chat.menu.leave".translate(context),
                        ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                        ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
                        { presenter.leaveChat(chatId) }
                    )
                    .allowBackpress(true)
                    .show()
            }

        // This card is shown only when there is no main chat; onChatsChange keeps the two cards
        // exclusive.
        binding.chCardHomeScreenWelcomeChatCard.onNewChatClick = {
            loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
        }

        binding.chStackHomeScreenUnreadChats.apply {
            setOnReadAllClickListener {
                presenter.readAll()
            }
            setOnChatClickListener { chatId ->
                loungeActivityDelegate.startChat(
                    contentType = ChatContentType.USER_CHAT,
                    chatId = chatId,
                    transition = Transition.SLIDE_FROM_RIGHT,
                )
            }
            setOnSeeAllClickListener {
                loungeActivityDelegate.switchTab(LoungeScreenType.Chats)
            }
        }

        // Only the vertical offset drives the cover fade; the other arguments are ignored.
        binding.chScrollHomeScreen.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            fadeBrandCover(scrollY)
        }

        // A channel with a cover URL shows the cover, tinted with its colour string parsed by
        // Color.parseColor. A null channel or one without a URL hides the cover and pads the
        // scroll view for both system bars instead. The padding is applied only in that branch.
        bindChannel { channel ->
            channel?.takeIf { it.coverImageUrl != null }
                ?.let { it.coverImageUrl to it.coverImageColor }
                ?.let { (coverImageUrl, coverImageColor) ->
                    binding.chViewHomeScreenBrandCoverImage.apply {
                        visibility = View.VISIBLE
                        setBrandCover(
                            coverImageUrl = coverImageUrl,
                            coverColorSpec = ColorSpec.Argb(Color.parseColor(coverImageColor))
                        )
                    }
                }
                ?: run {
                    binding.chViewHomeScreenBrandCoverImage.visibility = View.GONE

                    binding.chScrollHomeScreen.applyRootWindowSystemBarPadding(
                        top = true,
                        bottom = true
                    )
                }
        }.bind(this)

        // App widget clicks carry both ids to the presenter, which decides what the widget does.
        binding.chCardHomeScreenAppWidgets.onAppWidgetClick = { channelId, appWidgetId ->
            presenter.triggerAppWidget(channelId = channelId, appWidgetId = appWidgetId)
        }

        // Clear any pending popup message
        PopupStore.get().popupMessage.set(null)
    }

    /**
     * Forwards the reading flag to the unread-chat stack, whose read-all button starts
     * presenter.readAll.
     */
    override fun onReadingChange(isReading: Boolean) {
        binding.chStackHomeScreenUnreadChats.setIsReading(isReading)
    }

    /**
     * The loading box renders the load state. The separate error close button appears only for
     * ErrorState, so the tab can still be closed when loading fails. The delegate receives the
     * same state to show or hide the navigation tabs.
     */
    override fun onHomeStateChange(state: LoadState<Unit>) {
        binding.chLoadingBoxHomeScreen.setState(state)

        when (state) {
            is ErrorState -> binding.chButtonHomeScreenErrorClose.visibility = View.VISIBLE
            else -> binding.chButtonHomeScreenErrorClose.visibility = View.GONE
        }

        loungeActivityDelegate.setNavigationTabVisibility(state)
    }

    /**
     * An empty list only hides the card; the installations set earlier are not reset.
     */
    override fun onAppWidgetStateChange(appWidgetInstallations: List<AppWidgetInstallation>) {
        binding.chCardHomeScreenAppWidgets.apply {
            if (appWidgetInstallations.isNotEmpty()) {
                visibility = View.VISIBLE
                setAppWidgetInstallations(appWidgetInstallations)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The main chat card and the welcome card are always opposites: exactly one is visible. For
     * example, a null mainChatItem with two unread items shows the welcome card and a stack of
     * two, and hides the main card.
     */
    override fun onChatsChange(
        mainChatItem: ChatMessageContentItem?,
        unreadChatItems: List<ChatMessageContentItem>
    ) {
        binding.chCardHomeScreenMainChatCard.apply {
            if (mainChatItem == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setItem(mainChatItem)
            }
        }

        binding.chCardHomeScreenWelcomeChatCard.apply {
            if (mainChatItem == null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.chStackHomeScreenUnreadChats.apply {
            if (unreadChatItems.isNotEmpty()) {
                visibility = View.VISIBLE
                setItems(unreadChatItems)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The messenger card is hidden when there are no contacts. Otherwise each contact action gets
     * its own handler: link, call or messenger.
     */
    override fun onContactsChange(contacts: List<Contact>) {
        binding.chCardHomeScreenIntegratedMessengers.apply {
            if (contacts.isNotEmpty()) {
                visibility = View.VISIBLE
                setContacts(
                    contacts = contacts,
                    onLinkClickListener = {
                        val result = ClipboardUtils.copyToClipBoard(it)

                        if (result) {
                            // Qualified as android.widget.Toast because the imported Toast is the
                            // plugin's own class, used in onActionErrorHandled. The toast appears
                            // only when the copy reported success.
                            android.widget.Toast.makeText(
                                this@HomeScreenView.context,
                                ResUtils.getString("ch.integrations.copy_link.success"),
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    onCallClickListener = {
                        if (Executor.canCall(this@HomeScreenView.context)) {
                            // The call capability is checked again at click time, unlike the flag
                            // given to the presenter. Without it the user sees a permission-denied
                            // toast.
                            Executor.openCall(this@HomeScreenView.context, it)
                        } else {
                            this@HomeScreenView.context.showPermissionDeniedToast()
                        }
                    },
                    onMessengerClickListener = {
                        presenter.fetchConnect(it)
                    },
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The block receives the loaded list, which may be null. Only the first Instagram entry is
     * shown; a null list or one without Instagram hides the view.
     */
    override fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>) {
        binding.chLoadingBoxHomeScreenMediaInstagram.setState(state) { mediaList ->
            val instagram = mediaList?.filterIsInstance<Instagram>()?.firstOrNull()

            binding.chViewHomeScreenInstagram.apply {
                if (instagram == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setInstagram(instagram)
                }
            }
        }
    }

    /**
     * Builds a new sheet for each handled action and stores it before showing it under the
     * SHOW_WAM_CONTROLLER key. The file chooser is opened by the activity delegate, and its result
     * comes back through handleFileUploadIntent to this stored sheet.
     */
    override fun onWamActionHandled(result: ActionHandledResult.Success.Wam) {
        WamControllerWebViewBottomSheet(
            context = context,
            appId = result.appId,
            wamDataRequestBody = result.wamDataRequestBody,
            onFileChooserShow = {
                loungeActivityDelegate.showFileChooser(it)
            },
            onWamEventReceive = { wamEvent, appId ->
                presenter.handleWamEvent(wamEvent, appId)
            }
        ).also { wamControllerWebViewBottomSheet = it }
            .show(this, BindAction.SHOW_WAM_CONTROLLER)
    }

    /**
     * Unbinds with the same key used in show, then drops the reference so later file results are
     * ignored.
     */
    override fun onWamCloseHandled() {
        unbind(BindAction.SHOW_WAM_CONTROLLER)
        wamControllerWebViewBottomSheet = null
    }


    /**
     * Opens the URL by starting the intent that IntentUtils builds.
     */
    override fun onWebActionHandled(url: String) {
        IntentUtils.setUrl(context, url).startActivity()
    }

    override fun onActionErrorHandled(type: ActionHandlerErrorType) {
        // Falls back to the generic temporary-error text when the error type produces no text.
        val text = type.toTextSpec().getText(context)?.toString()
            ?: "ch.command.action.toast.temporary_error".translate(context)

        Toast.show(
            context,
            text,
            Toast.Image(
                res = R.drawable.ch_icon_error_triangle_filled,
                colorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light)
            )
        )
    }

    /**
     * Opens the URL the presenter passes, in the external browser.
     */
    override fun onConnectFetch(url: String) {
        Executor.openExternalBrowser(context, url)
    }

    /**
     * The Instagram view follows this tab's pause and resume.
     */
    override fun onPause() {
        binding.chViewHomeScreenInstagram.onPause()
    }

    override fun onResume() {
        binding.chViewHomeScreenInstagram.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Releases the Instagram view's content whenever this screen leaves the window.
        binding.chViewHomeScreenInstagram.clear()
    }

    override fun scrollToTop() {
        // Jumps to the top at once, with no animation.
        binding.chScrollHomeScreen.scrollTo(0, 0)
    }

    override fun refreshLoungeData() {
        // The refresh itself is done by the delegate, the same one the error retry button calls.
        loungeActivityDelegate.refreshLoungeData()
    }

    fun updateLoungeDataState(state: LoungeBundleState) {
        // Lets the activity pass new lounge data after initialisation; the presenter handles it as
        // in onInitialized.
        presenter.updateLoungeDataState(state)
    }

    /** Fades the brand cover for the page's vertical scroll position (see the scroll listener). */
    override fun fadeBrandCover(scrollY: Int) {
        // The fade distance equals the cover's height in pixels. For a height of 300, scrollY 150
        // gives 0.5; scrollY 300 or more would give 0 or less and is clamped to 0.2; an overscroll
        // of -30 gives 1.1, which is clamped to 1.0.
        val maxScroll = ResUtils.getDimen(context, R.dimen.ch_brand_cover_image_height)
        val alphaValue = ((maxScroll - scrollY).toFloat() / maxScroll.toFloat())
            .coerceIn(0.2f..1.0f)

        binding.chViewHomeScreenBrandCoverImage.alpha = alphaValue
    }
}
