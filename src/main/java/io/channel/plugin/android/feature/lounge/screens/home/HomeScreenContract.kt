/*
 * Defines the two sides of the lounge home screen. The presenter starts loading, fetches data and
 * runs user actions. The view gets the results back as load states, lists of contacts, chats and
 * app widgets, and handled-action callbacks. Failed actions reach the view only as an error type.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal interface HomeScreenContract {

    interface View {
        /**
         * LoadState<Unit> carries only whether the home is loading, loaded or failed, with no
         * data.
         */
        fun onHomeStateChange(state: LoadState<Unit>)
        fun onReadingChange(isReading: Boolean)
        fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>)
        fun onContactsChange(contacts: List<Contact>)
        /**
         * The main chat may be absent, and the unread chats arrive as a separate list.
         */
        fun onChatsChange(
            mainChatItem: ChatMessageContentItem?,
            unreadChatItems: List<ChatMessageContentItem>
        )
        fun onAppWidgetStateChange(appWidgetInstallations: List<AppWidgetInstallation>)

        fun onConnectFetch(url: String)

        fun onWebActionHandled(url: String)
        fun onWamActionHandled(result: ActionHandledResult.Success.Wam)
        fun onWamCloseHandled()
        /**
         * Failed actions come as an error type, without the URL or WAM result the success
         * callbacks carry.
         */
        fun onActionErrorHandled(type: ActionHandlerErrorType)

        fun scrollToTop()

        /** The lounge loads its data again, which the home shows once it came. */
        fun refreshLoungeData()
    }

    interface Presenter : BasePresenterContract {
        fun init()
        fun fetchLoungeMediaData(type: String)
        fun fetchConnect(appMessengerName: String)
        fun updateLoungeDataState(state: LoungeBundleState)
        fun readAll()

        fun leaveChat(chatId: String)

        fun triggerAppWidget(channelId: String, appWidgetId: String)
        /**
         * The WAM event is handled together with the id of the app that sent it.
         */
        fun handleWamEvent(event: WamEvent, appId: String)
    }
}
