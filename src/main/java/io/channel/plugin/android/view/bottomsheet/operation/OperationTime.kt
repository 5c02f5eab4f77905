package io.channel.plugin.android.view.bottomsheet.operation

/**
 * Holds one row's ready-formatted day label and time-range text.
 */
internal data class OperationTime(
    val dayOfWeeks: String,
    val timeRange: String
)
