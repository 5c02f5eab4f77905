/*
 * On update, compiles each website URL string as a regex and stores the resulting list in
 * DocumentStore.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import com.dordavel.channel.plugin.android.store.DocumentStore

data class WebsiteUrlsResponse(
    val websiteUrls: List<String>
) : BaseRepo() {
    override fun update() {
        // An invalid pattern throws here, before anything is stored.
        val regex = websiteUrls.map { it.toRegex() }
        DocumentStore.get().webSiteUrlRegexes.set(regex)
    }
}
