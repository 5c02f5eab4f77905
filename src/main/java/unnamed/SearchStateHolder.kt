package unnamed

/**
 * The search query in effect: the keyword and how it was entered; a null query means no search
 * (the search home is shown).
 */
data class SearchStateHolder(
    val query: String? = null,
    val inputType: SearchInputType? = null
)
