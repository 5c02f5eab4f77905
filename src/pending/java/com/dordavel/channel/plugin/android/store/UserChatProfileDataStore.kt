/*
 * Keeps a UserChatProfileData, first built from ChatDefaults.DEFAULT_PROFILE, in a State; get
 * fetches this class's instance from the base Store's getInstance.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.model.UserChatProfileData
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

import unnamed.ChatDefaults

class UserChatProfileDataStore: Store() {
    val userChatProfile: State<UserChatProfileData> = State(UserChatProfileData(ChatDefaults.DEFAULT_PROFILE))

    companion object {
        @JvmStatic
        fun get(): UserChatProfileDataStore {
            return getInstance(UserChatProfileDataStore::class.java) as UserChatProfileDataStore
        }
    }

    /**
     * Empty, so reset leaves userChatProfile holding its last value.
     */
    override fun reset() { }
}
