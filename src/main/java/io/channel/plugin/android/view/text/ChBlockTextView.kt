/*
 * Flattens a tree of blocks into plain text lines and sets them as the view's text. setMaxNewLines
 * must be called before setBlocks, because the limit is read only while the text is built.
 */
package io.channel.plugin.android.view.text

import android.content.Context
import android.util.AttributeSet

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.view.textview.ChTextView

/**
 * A text view showing a message's rich text blocks: each block on its own line, bullets as "• "
 * lines of their items. With a max of new lines set, lines past it are joined by spaces.
 */
internal class ChBlockTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChTextView(context, attrs, defStyleAttr) {

    /**
     * A negative value means no limit. The default of -1 keeps every line on its own row.
     */
    private var maxNewLines = -1

    fun setMaxNewLines(maxNewLines: Int) {
        this.maxNewLines = maxNewLines
    }

    fun setBlocks(blocks: List<Block>) {
        val lines = blocks.flatMap(::lines)
        // Example: five lines a to e with maxNewLines 2 give "a\nb\nc d e". The first two keep
        // their breaks and the rest join with spaces, so at most maxNewLines breaks remain. With
        // 0, every line joins into one.
        text = if (maxNewLines < 0 || lines.size <= maxNewLines + 1) {
            lines.joinToString("\n")
        } else {
            (lines.take(maxNewLines) + lines.drop(maxNewLines).joinToString(" ")).joinToString("\n")
        }
    }

    /**
     * Bullets recurse, so a nested item gets one "• " per level, such as "• • item". A block with
     * a null value yields an empty line rather than being dropped.
     */
    private fun lines(block: Block): List<String> = when (block.type) {
        "bullets" -> block.blocks.orEmpty().flatMap(::lines).map { "• $it" }
        else -> listOf(block.value.orEmpty())
    }
}
