package io.channel.plugin.android.util

import android.content.Context

import com.dordavel.channel.plugin.android.open.option.Language

/** Message times as the message views show them. */
internal object TimeUtils {
    /** When the message was written, relative to now (see the plugin's TimeUtils); no time gives "". */
    fun formatRelativeDatetime(context: Context, time: Long?, language: Language?): String =
        com.dordavel.channel.plugin.android.util.TimeUtils.formatRelativeDatetime(context, time ?: 0L, language)
}
