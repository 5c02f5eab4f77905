package io.channel.plugin.android.extension

/** whenTrue if this is true, else whenFalse. */
fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

/** whenTrue if the condition holds, else whenFalse. */
@JvmName("ifTrueOf")
fun <T> ifTrue(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse
