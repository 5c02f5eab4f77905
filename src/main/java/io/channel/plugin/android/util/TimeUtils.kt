package io.channel.plugin.android.util

import android.content.Context

import com.dordavel.channel.plugin.android.open.option.Language

/** Message times as the message views show them. */
internal object TimeUtils {
    /** When the message was written, relative to now (see the plugin's TimeUtils); no time gives "". */
    fun formatRelativeDatetime(context: Context, time: Long?, language: Language?): String =
        com.dordavel.channel.plugin.android.util.TimeUtils.formatRelativeDatetime(context, time ?: 0L, language)

    /** When the channel opens next (the plugin's TimeUtils), in the language and the 12/24-hour clock given. */
    fun formatOperationTime(context: Context, language: Language?, is24HourFormat: Boolean, time: Long): String =
        com.dordavel.channel.plugin.android.util.TimeUtils.formatOperationTime(context, language, is24HourFormat, time)

    /** Now, in milliseconds since the epoch (what the tokens' expiry times count in). */
    val currentTimestamp: Long get() = System.currentTimeMillis()
}
