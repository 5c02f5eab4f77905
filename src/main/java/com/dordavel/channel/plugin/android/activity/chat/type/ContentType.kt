/*
 * Names the two kinds of content a message being sent can carry: plain text or a file.
 */
package com.dordavel.channel.plugin.android.activity.chat.type

/** What a message being sent carries. */
enum class ContentType {
    TEXT,
    FILE,
}
