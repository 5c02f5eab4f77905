/*
 * Shares name and avatar access; both may be null, though Channel narrows name to non-null.
 */
package io.channel.plugin.android.model.entity

/** Someone shown with a name and an avatar (a manager, a bot, the channel). */
interface ProfileEntity {
    val name: String?
    val avatarUrl: String?
}
