package com.dordavel.channel.plugin.android.manager

/**
 * Sent to every video player of the chat when one video starts playing, so the others pause:
 * only one video plays at a time.
 */
data class VideoSignal(val videoUrl: String?)
