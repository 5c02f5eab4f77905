package com.dordavel.channel.plugin.android.model.bundle

// Appends the optional item to the list and keeps only the first entry for each key.
internal fun <T, Key : Any> combineResponse(
    items: Collection<T>?,
    item: T?,
    keySelector: (T) -> Key,
) = (items.orEmpty() + listOfNotNull(item)).distinctBy(keySelector)

// Joins both optional lists and keeps only the first entry for each key.
internal fun <T, Key : Any> combineResponse2(
    items1: Collection<T>?,
    items2: Collection<T>?,
    keySelector: (T) -> Key,
) = (items1.orEmpty() + items2.orEmpty()).distinctBy(keySelector)
