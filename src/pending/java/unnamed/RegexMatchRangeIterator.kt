/*
 * Iterates over the ranges of input.text between successive matches from input.getNextMatch,
 * starting at a coerced start index. hasNext and next share a state flag (-1 not computed, 0 done,
 * 1 ready), so calculateNext runs once per element. After limit ranges, or when no match remains,
 * the tail to the last index is returned and iteration ends.
 */
package unnamed

class RegexMatchRangeIterator(
    private val input: DelimitedRanges,
) : Iterator<IntRange> {
    private var nextRange: IntRange? = null
    private var matchCount: Int = 0
    private var nextState: Int   = -1
    private var rangeStart: Int  = RangeUtils.coerceIndex(input.startIndex, input.text.length)
    private var searchIndex: Int   = rangeStart

    private fun calculateNext() {
        when {
            // A negative searchIndex means the tail was already produced.
            searchIndex < 0 -> {
                nextState = 0
                nextRange = null
                return
            }
            // With limit 2, the first call splits at a match and the second returns the remainder,
            // giving at most two ranges.
            input.limit > 0 && ++matchCount >= input.limit || searchIndex > input.text.length -> {
                nextRange = IntRange(rangeStart, input.text.lastIndex)
                searchIndex = -1
            }
            else -> {
                val match = input.getNextMatch(input.text, searchIndex)
                when (match) {
                    null -> {
                        nextRange = IntRange(rangeStart, input.text.lastIndex)
                        searchIndex = -1
                    }

                    else -> {
                        val (index, length) = match
                        // A match at index 1 of length 1 yields 0..0 and moves the start to 2.
                        nextRange = rangeStart until index

                        rangeStart = index + length
                        // an empty match must still advance the search position
                        searchIndex = rangeStart + if (length == 0) 1 else 0
                    }
                }
            }
        }

        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()

        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw java.util.NoSuchElementException()

        val result = nextRange as IntRange
        nextRange = null

        // Resetting the flag makes the next hasNext or next compute a fresh range.
        nextState = -1

        return result
    }
}
