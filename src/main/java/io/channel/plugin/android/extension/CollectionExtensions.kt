package io.channel.plugin.android.extension

/** The list with the element added at the end, or the list itself when the element is null. */
fun <T> List<T>.plusIfNotNull(element: T?): List<T> = if (element == null) this else this + element
