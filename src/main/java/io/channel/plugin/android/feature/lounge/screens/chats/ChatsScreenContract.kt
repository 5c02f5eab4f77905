/*
 * Pairs a view contract of display calls with a presenter contract of loading and chat actions;
 * the view also exposes its scroll position and a way to ask the lounge to reload.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.view.loadingbox.model.LoadState

/**
 * The lounge's chat list screen split into a View that shows the chats' state and a Presenter
 * that loads the chats and acts on them.
 */
internal interface ChatsScreenContract {

    interface View {
        fun onUnreadChange(count: Int)
        /**
         * The state takes any payload type, so it carries no typed chat list.
         */
        fun setLoadState(state: LoadState<Any>)
        fun onReadingChange(isLoading: Boolean)
        fun isScrollOnTop(): Boolean
        fun scrollToTop()
        fun setNewChatButtonVisibility(isVisible: Boolean)
        fun refreshLoungeData()
    }

    interface Presenter : BasePresenterContract {
        fun init()
        fun fetchChats()
        fun fetchNextChats()
        fun leaveChat(chatId: String)
        fun readAll()
    }
}
