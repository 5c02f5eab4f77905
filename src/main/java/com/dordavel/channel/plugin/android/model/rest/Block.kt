package com.dordavel.channel.plugin.android.model.rest

/**
 * A piece of a message's rich text: a text, a code or a bullets block; bullets hold their items
 * as blocks.
 */
data class Block(
    val type: String? = null,
    val value: String? = null,
    val blocks: List<Block>? = null,
)
