package com.dordavel.channel.plugin.android.enumerate

/** What a link in a message points at. */
enum class LinkType {
    /** A web address, opened in the browser. */
    URL,
}
