/*
 * Describes a received push message as read-only properties, and is Serializable so
 * implementations can pass through Java serialization.
 */
package tech.jalsano.push.interfaces

import java.io.Serializable
import unnamed.Importance

interface IPushNotification : Serializable {
    val body: String
    val imageUrl: String
    val title: String
    val customData: HashMap<String, String>
    val url: String
    val ttl: Int
    val importance: Importance
    val sentTime: Long
    val campaignId: String
    val jalsanoMessageId: String

    /**
     * The only nullable property here, so a missing flag stays distinct from false.
     */
    val disableBadge: Boolean?

    val rawPayload: String
    val androidNotificationId: Int
}
