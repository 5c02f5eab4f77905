package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

/** The booted user; null when not booted. */
class UserStore : Store() {
    val user: State<User> = State()

    override fun reset() {
        user.reset()
    }

    companion object {
        @JvmStatic
        fun get(): UserStore = getInstance(UserStore::class.java)
    }
}
