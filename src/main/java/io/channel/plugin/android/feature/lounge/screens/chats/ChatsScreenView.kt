/*
 * Builds the lounge's chats tab: it inflates its layout, wires the navigation bar, loader, chat
 * list and buttons, then hands data work to a presenter. The presenter is built with this view and
 * the same adapter instance, so list contents flow from presenter to adapter, while state comes
 * back through contract callbacks such as setLoadState, onUnreadChange and onReadingChange. User
 * actions go out either to the presenter (read all, leave, fetch next page, retry) or to the
 * lounge activity delegate (open chat, new chat, close). onInitialized finishes all wiring before
 * it calls presenter.init().
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatsBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener
import io.channel.plugin.android.extension.applyRootWindowSystemBarPadding
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.loader.ChatsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import unnamed.ChatsDividerDecoration
import androidx.core.content.res.ResourcesCompat

internal class ChatsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChPluginActivityChatsBinding>(context), ChatsScreenContract.View, OnChatItemClickListener {
    /**
     * The adapter gets this view as its item click listener, and the presenter below gets the same
     * adapter, so both sides share one list.
     */
    private val adapter = ChatsScreenAdapter(this)
    override val presenter: ChatsScreenContract.Presenter = ChatsScreenPresenter(this, adapter)

    override fun onInitialized() {
        addView(binding.root)
        binding.chGnbChats.let { globalNavigation ->
            globalNavigation.setTitleKey("ch.tab_title.user_chats")
            globalNavigation.addButton(GlobalNavigation.Button.EXIT)
            globalNavigation.setButtonClickListener(loungeActivityDelegate)
        }

        binding.chButtonReadChats.setOnClickListener { presenter.readAll() }
        // Starts in the loading state before any data arrives; this also hides the error close
        // button and tells the delegate how to show the navigation tabs.
        setLoadState(LoadingState)
        binding.chLoaderChats.let { loader ->
            loader.setProgressView(
                ChatsScreenLoadingView(context).apply {
                    setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
                }
            )
            // Retrying from the error screen runs the same fetch as the first load.
            loader.onErrorRefreshClickListener = Runnable { presenter.fetchChats() }
        }

        binding.chRecyclerChats.let { recyclerView ->
            binding.chRecyclerChats.applyRootWindowSystemBarPadding(false, true)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            // Reaching the bottom of the list asks the presenter for the next page; reaching the
            // top does nothing.
            recyclerView.addOnScrollListener(object : InfiniteScrollListener() {
                override fun scrollAttachedToBottom() {
                    presenter.fetchNextChats()
                }

                override fun scrollAttachedToTop() {}
            })
            // The divider is added only when the drawable resolves, since getDrawable can return
            // null.
            ResourcesCompat.getDrawable(context.resources, R.drawable.ch_divider_2dp, null)?.let { dr ->
                ChatsDividerDecoration(context).apply {
                    drawable = dr
                }.run(recyclerView::addItemDecoration)
            }
        }

        binding.chButtonChatsStartNewChat.let { button ->
            button.applyRootWindowSystemBarPadding(false, true)
            button.setOnClickListener {
                // A missing user and a user without a main chat both lead straight to a new chat;
                // only an existing main chat shows the choice dialog.
                val mainChatId = UserStore.get().user.get()?.mainChatId
                if (mainChatId == null) {
                    loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
                } else {
                    showAlreadyHaveMainChatDialog(mainChatId)
                }
            }
        }

        binding.chButtonChatsErrorClose.let { button ->
            button.setOnClickListener { loungeActivityDelegate.onCloseButtonClick() }
            // The error close button gets the opposite padding flags from the list and the
            // new-chat button.
            button.applyRootWindowSystemBarPadding(true, false)
        }

        // Called last so every listener and view exists before the presenter starts sending
        // callbacks.
        presenter.init()
    }

    override fun onClick(chatId: String) {
        loungeActivityDelegate.startChat(
            ChatContentType.USER_CHAT,
            chatId,
            Transition.SLIDE_FROM_RIGHT
        )
    }

    /**
     * Long press asks for confirmation; the chat is left only through the red leave button, and
     * cancel or back press does nothing.
     */
    override fun onLongClick(chatId: String) {
        ChannelDialog(context)
            .setTitle("ch.chat.menu.leave_chat".translate(context))
            .setDescription("ch.chat.menu.leave_chat.content".translate(context))
            .addButton(ButtonType.CANCEL)
            .addButton(
                "ch.chat.menu.leave".translate(context),
                ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)
            ) { presenter.leaveChat(chatId) }
            .allowBackpress(true)
            .show()
    }

    /**
     * Shows the progress bar while a read-all request is running and removes it from layout
     * otherwise.
     */
    override fun onReadingChange(isReading: Boolean) {
        binding.chProgressReadChats.let { progressBar ->
            if (isReading) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Any count above zero shows the read-all bar; for example, 3 unread puts "3" into the
     * translated format string, while 0 hides the bar.
     */
    override fun onUnreadChange(unread: Int) {
        if (unread > 0) {
            binding.chLayoutReadChats.visibility = View.VISIBLE
            binding.chTextReadChats.text = String.format("ch.unread.count".translate(context), unread.toString())
        } else {
            binding.chLayoutReadChats.visibility = View.GONE
        }
    }

    override fun refreshLoungeData() {
        loungeActivityDelegate.refreshLoungeData()
    }

    override fun setNewChatButtonVisibility(visible: Boolean) {
        if (visible) {
            binding.chLayoutChatsStartNewChat.visibility = View.VISIBLE
        } else {
            binding.chLayoutChatsStartNewChat.visibility = View.GONE
        }
    }

    /**
     * The block passed to setState casts the state to IdleState, so it relies on the loader
     * running it only for idle states. In that case the new-chat button is shown, and exactly one
     * of the empty layout and the list is visible. The error close button and the tab visibility
     * are updated for every state.
     */
    override fun setLoadState(loadState: LoadState<Any>) {
        binding.chLoaderChats.setState(loadState) { _ ->
            val isEmpty = (loadState as IdleState).isEmpty
            binding.chButtonChatsStartNewChat.visibility = View.VISIBLE
            if (isEmpty) {
                binding.chLayoutChatsEmpty.visibility = View.VISIBLE
            } else {
                binding.chLayoutChatsEmpty.visibility = View.GONE
            }
            if (isEmpty) {
                binding.chRecyclerChats.visibility = View.GONE
            } else {
                binding.chRecyclerChats.visibility = View.VISIBLE
            }
        }
        if (loadState is ErrorState) {
            binding.chButtonChatsErrorClose.visibility = View.VISIBLE
        } else {
            binding.chButtonChatsErrorClose.visibility = View.GONE
        }
        loungeActivityDelegate.setNavigationTabVisibility(loadState)
    }

    override fun scrollToTop() {
        binding.chRecyclerChats.scrollToPosition(0)
    }

    /**
     * Counts as top when the loader is not idle, because no list is showing, or when the list
     * cannot scroll any further upward.
     */
    override fun isScrollOnTop(): Boolean = !(binding.chLoaderChats.state is IdleState) ||
        !binding.chRecyclerChats.canScrollVertically(-1)

    override fun initBinding(): ChPluginActivityChatsBinding {
        // Inflated without a parent; onInitialized attaches the root with addView.
        return ChPluginActivityChatsBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * Offers three paths when the user already has a main chat: open that chat, start a new one
     * anyway, or cancel.
     */
    private fun showAlreadyHaveMainChatDialog(mainChatId: String) {
        ChannelDialog(context)
            .setTitle(ResUtils.getString(context, "ch.new_chat_confirm.title"))
            .setDescription(ResUtils.getString(context, "ch.new_chat_confirm.description"))
            .addButton(
                ResUtils.getString(context, "ch.new_chat_confirm.go_main_chat"),
                ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                ColorSpec.Semantic(R.color.ch_txt_black_darkest)
            ) {
                loungeActivityDelegate.startChat(ChatContentType.USER_CHAT, mainChatId, Transition.SLIDE_FROM_RIGHT)
            }
            .addButton(
                ResUtils.getString(context, "ch.chat.start_new_chat"),
                ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                ColorSpec.Semantic(R.color.ch_txt_black_darkest)
            ) { loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT) }
            .addButton(ButtonType.CANCEL)
            .show()
    }
}
