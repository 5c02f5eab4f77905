/*
 * Adds a plain-text view of a Message, taken from its parsed blocks or else its web page URL.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Message

import io.channel.plugin.android.util.MessageParserUtils

internal val Message.plainText2: String? get() {
    // Without a chat id, the result is null even when blocks exist.
    val chatId = chatId ?: return null

    // If there are no blocks, or parsing gives no plain text, the URL is used.
    return blocks?.takeIf { it.isNotEmpty() }?.let {
        MessageParserUtils.parseBlocks(it, marketing, chatId)?.plainText
    } ?: webPage?.url
}
