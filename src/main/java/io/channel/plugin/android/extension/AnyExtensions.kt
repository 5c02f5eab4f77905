package io.channel.plugin.android.extension

/** This value, or the other one when this is null. */
infix fun <T> T?.orElse(other: T): T = this ?: other

/** Whether the value equals one of the candidates. */
fun <T> oneOf(value: T, vararg candidates: T): Boolean = candidates.contains(value)
