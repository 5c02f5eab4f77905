package com.dordavel.channel.plugin.android.model.entity

/** One piece of the channel's media the lounge home shows (e.g. its Instagram feed). */
interface LoungeMedia {
    /** The media type the lounge names it by (e.g. "instagram"). */
    val type: String
}
