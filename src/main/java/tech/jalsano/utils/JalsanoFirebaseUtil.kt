package tech.jalsano.utils

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import unnamed.Logger3

/**
 * Utility class for Firebase Cloud Messaging (FCM) operations.
 * Provides functionality to retrieve the current device's FCM token.
 */
object JalsanoFirebaseUtil {
    /**
     * Retrieves the FCM token for the current device.
     *
     * @return The FCM token as a String if successful, or null if the token could not be retrieved.
     */
    suspend fun getFcmToken(): String? {
        // Any failure, including Firebase not being initialised, is logged and turned into null
        // rather than thrown.
        try {
            return FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            // Callers must treat null as "no token yet".
            Logger3.e("[Jalsano] Failed to get FCM token", e)
            return null
        }
    }
}
