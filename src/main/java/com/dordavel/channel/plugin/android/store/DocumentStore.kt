/*
 * Keeps a CollectionState of Regex values; reset clears it, and get fetches this class's instance
 * via the base Store's getInstance and casts it.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.CollectionState


class DocumentStore: Store() {
    val webSiteUrlRegexes: CollectionState<Regex> = CollectionState()

    override fun reset() {
        webSiteUrlRegexes.reset()
    }

    companion object {
        @JvmStatic
        fun get(): DocumentStore {
            return getInstance(DocumentStore::class.java) as DocumentStore
        }
    }
}
