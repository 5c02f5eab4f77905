/*
 * Hosts the lounge: a view pager with one tab screen per LoungeScreenType, driven by a navigation
 * tab bar, plus a presenter that fetches lounge data and reports back through the View callbacks.
 * Selecting a page initializes and resumes that screen and pauses the rest. Tab positions and
 * pager indexes match because both come from LoungeScreenType.values(). Every chat screen is
 * started with request code 21, and its results reinitialize the first page, start a new chat or
 * show an error. A chat requested by the launching intent opens only after the first Idle lounge
 * data arrives, and tab presenters are released when the activity finishes.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLoungeBinding
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.network.HttpStatus
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.channel.plugin.android.util.IntentUtils

import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.extension.applyWindowSystemBarPadding
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPagerAdapter
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.error.ChFullScreenErrorView
import io.channel.plugin.android.view.error.ChannelErrorView
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class LoungeActivity : BaseActivity<ChPluginActivityLoungeBinding>(),
    LoungeContract.View,
    LoungeActivityDelegate {

    /**
     * True while the current intent asks to open a chat. It stops Home from initializing when it
     * is created, and is cleared when a request-21 result returns.
     */
    private var fromOpenChat = false
    /**
     * Set on the first Idle lounge state, so updateLoungeDataState calls handleOpenChat only that
     * one time.
     */
    private var isLoungeInit = false

    /**
     * Null until the first state is reported. It is readable through LoungeActivityDelegate, but
     * only updateLoungeDataState writes it.
     */
    override var loungeDataState: LoungeBundleState? = null
        private set

    /**
     * Created when the activity object is constructed, with this activity as its view, before
     * onActivityCreate runs.
     */
    override val presenter: LoungeContract.Presenter = LoungePresenter(this)

    /**
     * Built on first use by showConstraintError. Being lazy, the same instance is added and later
     * removed. Its close button finishes the activity.
     */
    private val errorView by lazy {
        ChFullScreenErrorView(this).apply {
            setState(
                ChFullScreenErrorView.State(
                    errorState = ChannelErrorView.State.UnAvailableChannel,
                    showCloseButton = true,
                )
            )
            setOnCloseButtonClickListener {
                finish()
            }
        }
    }

    /**
     * Read from the "page" extra and passed to every chat intent built here.
     */
    override val page: String
        get() = getString("page")

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        setOutTransition(Transition.SLIDE_FROM_BOTTOM)

        fromOpenChat = intent.getBooleanExtra("handleOpenChat", false)

        val screenChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Implement function when needed.
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Implement function when needed.
            }

            override fun onPageSelected(position: Int) {
                // Finds the selected screen by child index, which relies on pager children being
                // in page order. initialize is called on every selection, not only the first.
                val tabView = binding.chPagerScreen.getChildAt(position) as? TabScreenView<*>
                tabView?.initialize()

                // Only the screen at the selected position is resumed; every other tab screen is
                // paused.
                binding.chPagerScreen.children.forEachIndexed { index, view ->
                    (view as? TabScreenView<*>)?.let {
                        when (index) {
                            position -> it.resume()
                            else -> it.pause()
                        }
                    }
                }
            }
        }

        // Home initializes as soon as it is created, unless a chat is being opened from the
        // intent. In that case the request-21 result initializes the first page later.
        binding.chPagerScreen.setAdapter(
            LoungeScreenPagerAdapter(
                screenTypes = LoungeScreenType.values().toList(),
                loungeActivityDelegate = this,
                onScreenInstantiated = { screenView ->
                    if (!fromOpenChat && screenView is HomeScreenView) screenView.initialize()
                    binding.chPagerScreen.addOnPageChangeListener(screenChangeListener)
                },
            )
        )

        // Selecting a tab sets the pager's currentItem, which in turn fires onPageSelected above.
        binding.chNavigationTab.setTabItems(LoungeScreenType.values().toList())
        binding.chNavigationTab.setOnTabPositionSelectedListener { position ->
            binding.chPagerScreen.currentItem = position
        }

        // On each user change, the Chats tab badge shows alert and unread counts (0 when there is
        // no user). The presenter is also told whether the user is constrainted, with false for no
        // user.
        UserSelector
            .bindUser { user ->
                binding.chNavigationTab.showBadge(
                    alert = user?.alert ?: 0,
                    unread = user?.unread ?: 0,
                    screenType = LoungeScreenType.Chats
                )
                presenter.setUserConstrainted(user?.constrainted ?: false)
            }
            .bind(this)

        ColorSelector
            .bindChannelTabColor(context) { color ->
                binding.chNavigationTab.setSelectedTabIconColor(color)
            }
            .bind(this)

        binding.chButtonLoungeErrorClose.applyWindowSystemBarPadding(true, false)
        binding.chButtonLoungeErrorClose.setOnClickListener { finish() }

        presenter.bindFetchLoungeData()

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from a chat started here reinitializes the first pager child and clears
        // fromOpenChat. This covers the Home initialization skipped while a chat was opened from
        // the intent.
        if (requestCode == 21) {
            val tabView = binding.chPagerScreen.getChildAt(0) as? TabScreenView<*>
            tabView?.initialize()
            fromOpenChat = false
        }

        // Result 22 opens a fresh chat at once, without a transition.
        if (requestCode == 21 && resultCode == 22) {
            startNewChat(transition = Transition.NONE)
        }

        // Result 23 carries a serialized ErrorState. Missing data or a value of the wrong type
        // leaves the screen unchanged. Otherwise the loader shows the error, the close button
        // appears and the tab bar hides.
        if (requestCode == 21 && resultCode == 23) {
            if (data == null) return
            // API 33 added the typed getSerializableExtra. Older versions cast the untyped result,
            // which yields null on a type mismatch.
            val errorState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializableExtra("errorState", ErrorState::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getSerializableExtra("errorState") as? ErrorState
            } ?: return
            binding.chLoaderLounge.setState(errorState)
            binding.chButtonLoungeErrorClose.isVisible = true
            binding.chNavigationTab.isVisible = false
        }

        // File chooser results reach Home only if it is the current page. On any other tab they
        // are dropped.
        if (requestCode == 4000) {
            val currentTabView = getCurrentTabView()
            if (currentTabView is HomeScreenView) {
                currentTabView.handleFileUploadIntent(resultCode, data)
            }
        }
    }

    override fun onCloseButtonClick() {
        // Reports MESSENGER_CLOSED through the global Action before finishing.
        com.dordavel.channel.plugin.android.global.Action.invoke(ActionType.MESSENGER_CLOSED)
        finish()
    }

    /**
     * A relaunch delivered to this instance, such as the CLEAR_TOP and SINGLE_TOP start in
     * showConstraintError, re-reads the open-chat extras from the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleOpenChat(it) }
    }

    override fun onPause() {
        super.onPause()

        // All tab screens are paused here; onResume resumes only the current one.
        binding.chPagerScreen.children.forEach {
            (it as? TabScreenView<*>)?.pause()
        }

        // isFinishing separates closing from moving to the background, so only a real close
        // reports MESSENGER_CLOSED.
        if (isFinishing) {
            com.dordavel.channel.plugin.android.global.Action.invoke(ActionType.MESSENGER_CLOSED)
        }
    }

    override fun onResume() {
        super.onResume()
        val currentTabView = getCurrentTabView()
        (currentTabView as? TabScreenView<*>)?.resume()
    }

    /** The home's data, and the chats tab's list once it is initialized. */
    override fun refreshLoungeData() {
        presenter.fetchLoungeData()
        // Only the first ChatsScreenView is refreshed, and it is skipped while not yet
        // initialized.
        binding.chPagerScreen.children.filterIsInstance<ChatsScreenView>().firstOrNull()
            ?.takeIf { it.initialized }?.presenter?.fetchChats()
    }

    override fun setNavigationTabVisibility(loadState: LoadState<*>) {
        when (loadState) {
            is ErrorState -> {
                // Only UNAUTHORIZED (401) and UNPROCESSABLE_ENTITY (422) errors hide the tab bar.
                // Other errors leave it unchanged, and any non-error state shows it.
                val httpStatus = (loadState.throwable as? RetrofitException)?.httpStatus
                if (
                    httpStatus == HttpStatus.UNAUTHORIZED ||
                    httpStatus == HttpStatus.UNPROCESSABLE_ENTITY
                ) {
                    binding.chNavigationTab.visibility = View.GONE
                }
            }
            else -> {
                binding.chNavigationTab.visibility = View.VISIBLE
            }
        }
    }

    override fun showConstraintError(showError: Boolean) {
        if (showError) {
            // Restarts this activity with CLEAR_TOP and SINGLE_TOP, which under standard Android
            // rules reaches an instance on top through onNewIntent. The error overlay is then
            // added over the root view.
            IntentUtils
                .setNextActivity(this, LoungeActivity::class.java)
                .setTransition(Transition.NONE)
                .setFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity()
            binding.root.addView(errorView)
        } else {
            // Recovery finishes this instance, starts a fresh one without a transition, and then
            // removes the overlay from the finishing view.
            finish()
            IntentUtils
                .setNextActivity(this, LoungeActivity::class.java)
                .setTransition(Transition.NONE)
                .startActivity()

            binding.root.removeView(errorView)
        }
    }

    override fun showFileChooser(intent: Intent) {
        // Request 4000 sends the chosen file back to onActivityResult, which hands it to Home.
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 4000)
    }

    override fun startChat(contentType: ChatContentType, chatId: String, transition: Transition) {
        // Only USER_CHAT opens a screen; every other content type does nothing.
        when (contentType) {
            ChatContentType.USER_CHAT -> ChatUtils.createChatActivityIntent(this, page)
                .putExtra("chatId", chatId)
                .setTransition(transition)
                .startActivityForResult(21)
            else -> Unit
        }
    }

    override fun startNewChat(transition: Transition) {
        startNewChat(transition = transition, presetMessage = null)
    }

    override fun switchTab(type: LoungeScreenType) {
        // The ordinal works as a tab position because the tab items are built in
        // LoungeScreenType.values() order.
        binding.chNavigationTab.setPage(type.ordinal)
    }

    /**
     * isLoungeInit makes the requested chat open only once, on the first Idle state. Later Idle
     * states only update Home; a Home made or initialized later takes the state kept here.
     */
    override fun updateLoungeDataState(state: LoungeBundleState) {
        loungeDataState = state
        // Open the requested chat once, when the lounge data first becomes idle
        if (isLoungeInit.not() && state is LoungeBundleState.Idle) {
            isLoungeInit = true
            handleOpenChat(intent)
        }
        binding.chPagerScreen
            .children
            .filterIsInstance<HomeScreenView>()
            .firstOrNull()
            ?.updateLoungeDataState(state)
    }

    /**
     * Returns null when currentItem is past the last child. For example, with currentItem 1 and
     * only one child instantiated, the result is null.
     */
    private fun getCurrentTabView(): View? = binding
        .chPagerScreen
        .children.toList()
        .getOrNull(binding.chPagerScreen.currentItem)

    /**
     * Overwrites fromOpenChat from the given intent and stops unless it is true. A chatId opens
     * that chat, adding the message id and action when an action is present. Without a chatId, the
     * workflow flag opens a workflow chat, and otherwise a new chat starts with the preset
     * message. Every branch uses request 21 and no transition.
     */
    private fun handleOpenChat(intent: Intent) {
        val chatId = intent.getStringExtra("chatId")
        val workflowId = intent.getStringExtra("workflowId")
        val hasWorkflowId = intent.getBooleanExtra("EXTRA_ENTERED_FROM_OPEN_WORKFLOW", false)
        val presetMessage = intent.getStringExtra("chatPresetMessage")
        // The typed getParcelableExtra exists from API 33. Older versions use the deprecated
        // generic form.
        val action = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_ACTION", Action::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Action?>("EXTRA_ACTION")
        }
        val messageId = intent.getStringExtra("EXTRA_MESSAGE_ID")
        fromOpenChat = intent.getBooleanExtra("handleOpenChat", false)

        if (fromOpenChat.not()) return

        chatId?.let { _ ->
            action?.let {
                ChatUtils
                    .createChatActivityIntent(this, page)
                    .putExtra("chatId", chatId)
                    .putExtra("EXTRA_MESSAGE_ID", messageId)
                    .putExtra("EXTRA_ACTION", action)
                    .setTransition(Transition.NONE)
                    .startActivityForResult(21)

            } ?: let {
                startChat(
                    contentType = ChatContentType.USER_CHAT,
                    chatId = chatId,
                    transition = Transition.NONE,
                )
            }
        } ?: run {
            if (hasWorkflowId) {
                ChatUtils.createChatActivityIntent(this, page)
                    .putExtra("workflowId", workflowId)
                    .putExtra("EXTRA_ENTERED_FROM_OPEN_WORKFLOW", true)
                    .putExtra("chatPresetMessage", presetMessage)
                    .setTransition(Transition.NONE)
                    .startActivityForResult(21)
            } else startNewChat(transition = Transition.NONE, presetMessage = presetMessage)
        }
    }

    /**
     * Uses request 21, like every chat started here, so the result returns to onActivityResult.
     */
    private fun startNewChat(
        transition: Transition,
        presetMessage: String?
    ) {
        ChatUtils.createChatActivityIntent(this, page)
            .putExtra("chatPresetMessage", presetMessage)
            .setTransition(transition)
            .startActivityForResult(21)
    }

    override fun finish() {
        // After super.finish, isFinishing is normally true, and each pager child that is a
        // TabScreenView has its presenter released. Other children are skipped.
        super.finish()
        if (isFinishing) {
            for (i in 0 until binding.chPagerScreen.childCount) {
                (binding.chPagerScreen.getChildAt(i) as? TabScreenView<*>)
                    ?.presenter
                    ?.release()
            }
        }
    }
}
