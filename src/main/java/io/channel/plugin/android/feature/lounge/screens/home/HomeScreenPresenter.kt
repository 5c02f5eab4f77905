package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.store.UserChatStore

import io.channel.plugin.android.base.presenter.BasePresenter

/** The lounge's home screen presenter. */
internal class HomeScreenPresenter : BasePresenter() {

    companion object {
        /**
         * The server let the user leave the chat: the chat leaves the store, so the home screen's
         * chat cards drop it.
         */
        @JvmStatic
        fun e(presenter: HomeScreenPresenter, chatId: String) {
            UserChatStore.get().userChats.removeByKey(chatId)
        }
    }
}
