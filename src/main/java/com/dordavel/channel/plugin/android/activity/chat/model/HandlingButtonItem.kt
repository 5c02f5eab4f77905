/*
 * Holds one chat entry's workflow buttons and their clicked flag; both setters change this object
 * in place and return it, so calls can be chained.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType

import io.channel.plugin.android.model.api.WorkflowButton

internal class HandlingButtonItem : MessageItem {
    /**
     * A fixed key above any millisecond timestamp, and one below the failed-file key
     * Long.MAX_VALUE - 2.
     */
    override val primaryKey: Long
        get() = Long.MAX_VALUE - 3
    override val secondaryKey: String
        get() = MessageType.HANDLING_BUTTON.name
    override val type: MessageType
        get() = MessageType.HANDLING_BUTTON

    var buttons = listOf<WorkflowButton>()
        private set
    var isClicked: Boolean = false
        private set

    fun setButtons(buttons: List<WorkflowButton>?): MessageItem {
        this.buttons = buttons ?: listOf()
        return this
    }

    fun setClicked(isClicked: Boolean): MessageItem {
        this.isClicked = isClicked
        return this
    }
}
