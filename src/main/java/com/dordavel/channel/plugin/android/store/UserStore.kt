/*
 * One shared instance from get holds the user; setCounts replaces the whole User with a copy, so
 * the state gets a new value rather than a changed one.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

/** The booted user; null when not booted. */
class UserStore : Store() {
    val user: State<User> = State()

    /** The user's unread messages and chats holding any (a read-all, a push's counts); no user, no change. */
    fun setCounts(unread: Int, alert: Int) {
        // E.g. a user with unread 3 and alert 1 becomes unread 0, alert 0 on setCounts(0, 0);
        // every other field is kept.
        user.get()?.let { user.set(it.copy(unread = unread, alert = alert)) }
    }

    override fun reset() {
        user.reset()
    }

    companion object {
        @JvmStatic
        fun get(): UserStore = getInstance(UserStore::class.java)
    }
}
