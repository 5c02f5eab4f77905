/*
 * The common shape of every row in the chat list.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType

/**
 * One row of the chat list. Rows are ordered by primary key, then by secondary key; the type
 * picks the view holder.
 */
interface MessageItem {
    val primaryKey: Long?
    val secondaryKey: String
    /**
     * Its ordinal also serves as the chat adapter's view type.
     */
    val type: MessageType
}
