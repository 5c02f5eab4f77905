/*
 * Flattens a message's block tree into newline-joined plain text.
 */
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Marketing

/** Reads a message's blocks into what the screens show of them. */
internal object MessageParserUtils {

    /** What a message's blocks hold: their text as plain text (a block a line, nested ones included). */
    class ParsedBlocks(val plainText: String?)

    /**
     * The blocks of a message of the chat (sent by the marketing, if any); the plain text is null
     * when no block holds text.
     */
    @JvmStatic
    fun parseBlocks(blocks: List<Block>, marketing: Marketing?, chatId: String): ParsedBlocks? =
        ParsedBlocks(texts(blocks).joinToString("\n").ifEmpty { null })

    /**
     * Depth-first with each parent before its children: [a{b}, c] gives "a", "b", "c", joined as
     * "a\nb\nc". Blocks without a value add no line, and an empty result makes plainText null.
     */
    private fun texts(blocks: List<Block>): List<String> =
        blocks.flatMap { block -> listOfNotNull(block.value) + texts(block.blocks.orEmpty()) }
}
