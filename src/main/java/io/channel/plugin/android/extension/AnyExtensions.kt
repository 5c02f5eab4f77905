package io.channel.plugin.android.extension

/** This value, or the other one when this is null. */
infix fun <T> T?.orElse(other: T): T = this ?: other
