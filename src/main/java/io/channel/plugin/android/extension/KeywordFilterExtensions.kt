/*
 * Lowercases the keyword once and the field once per item, then sorts stably. With key "ab", the
 * fields "xab", "abc" and "ab" come out as "ab" (exact), then "abc" (index 0), then "xab" (index
 * 1).
 */
package io.channel.plugin.android.extension

/**
 * The items whose field holds the keyword (ignoring case), best matches first: the field equal to
 * the keyword, then fields starting with it, then by where the keyword occurs; ties keep the
 * list's order.
 */
fun <T> List<T>.keywordFilterWithFieldSorting(keyword: String, field: (T) -> String): List<T> {
    val key = keyword.lowercase()
    return map { it to field(it).lowercase() }
        .filter { (_, value) -> value.contains(key) }
        .sortedWith(compareBy({ (_, value) -> value != key }, { (_, value) -> value.indexOf(key) }))
        .map { it.first }
}
