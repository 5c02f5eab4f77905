/*
 * Lets the lounge's tab screens reach back into their activity: closing it, reloading and reading
 * lounge data, toggling the tab bar by load state, and opening chats, files and other tabs.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent

import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState

import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.view.loadingbox.model.LoadState

/** What the lounge's tab screens ask of the lounge activity. */
internal interface LoungeActivityDelegate : OnGlobalNavigationButtonClickListener {
    /**
     * Declared again without a body, so every implementation must give its own close handling.
     */
    override fun onCloseButtonClick()

    fun refreshLoungeData()

    /** The lounge's data as it last stood (null before the first fetch), for a home made after it came. */
    val loungeDataState: LoungeBundleState?

    fun setNavigationTabVisibility(loadState: LoadState<*>)

    fun showFileChooser(intent: Intent)

    /**
     * Opens an existing chat by id; startNewChat opens a fresh one.
     */
    fun startChat(contentType: ChatContentType, chatId: String, transition: Transition)

    fun startNewChat(transition: Transition)

    fun switchTab(type: LoungeScreenType)
}
