/*
 * DEFAULT's -1 offsets mark "no selection" and are not positions in any text, so check for them
 * before use.
 */
package unnamed

/** A selection in a text: from start to end (equal for a cursor). */
data class TextRange(val start: Int, val end: Int) {
    companion object {
        /** The cursor at the text's start. */
        @JvmField
        val Zero = TextRange(0, 0)

        /** No selection given: the view keeps its own. */
        @JvmField
        val DEFAULT = TextRange(-1, -1)
    }
}
