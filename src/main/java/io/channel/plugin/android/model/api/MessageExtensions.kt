package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Message

/**
 * The message's text as plain text: its plain text, or else the texts of its blocks (nested ones
 * included) one per line; null when it has neither.
 */
val Message.plainText2: String?
    get() = plainText ?: blocks?.let { blocks -> blockTexts(blocks).joinToString("\n").ifEmpty { null } }

private fun blockTexts(blocks: List<Block>): List<String> =
    blocks.flatMap { block -> listOfNotNull(block.value) + blockTexts(block.blocks.orEmpty()) }
