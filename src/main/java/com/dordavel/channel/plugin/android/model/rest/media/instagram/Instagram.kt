/*
 * type is the fixed tag "instagram" that LoungeMedia asks of every entry, and posts defaults to an
 * empty list when none are given.
 */
package com.dordavel.channel.plugin.android.model.rest.media.instagram

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia

/** The channel's Instagram account as the lounge home shows it: the account and its latest posts. */
data class Instagram(
    val username: String,
    val profileImageUrl: String?,
    val posts: List<Post> = emptyList(),
) : LoungeMedia {
    override val type: String
        get() = "instagram"

    /** One post: its image and the page it opens. */
    data class Post(
        val id: String,
        val imageUrl: String,
        val permalink: String,
    )
}
