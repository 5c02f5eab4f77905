/*
 * Maps the server's away option string to an enum. The match is exact and case-sensitive, so
 * "Active" falls back to DISABLED.
 */
package io.channel.plugin.android.enumerate

/** Whether users can start chats while the channel is out of operation. */
enum class AwayOption(val value: String) {
    ACTIVE("active"),
    DISABLED("disabled");

    companion object {
        /** Unknown or missing values count as DISABLED. */
        fun fromValue(value: String?): AwayOption = values().firstOrNull { it.value == value } ?: DISABLED
    }
}
