/*
 * Applies a user id change, then sets the SDK state to READY, or logs and sets FAILED if any step
 * throws an Exception.
 */
package unnamed

import android.content.Context

suspend fun setUserIdCoroutine(
    userId: String?,
    context: Context,
    areUserIdsSame: Boolean,
    shouldMergeData: Boolean,
    shouldClearData: Boolean
) {
    try {
        // A null or empty id removes the stored id, and a non-empty one is stored only when the
        // ids differ.
        if (!userId.isNullOrEmpty()) {
            if (!areUserIdsSame) {
                UserPropertyManager.setUserProperties(
                    context,
                    mapOf("external_user_id" to userId)
                )
            }
        } else {
            UserPropertyManager.removeUserId(context)
        }

        if (!areUserIdsSame) {
            UserStateManager.refresh(context, shouldMergeData)
        }

        if (shouldClearData) {
            UserStateManager.clearUserState()
        }

        SdkStateHolder.setState(SdkState.READY)
    } catch (e: Exception) {
        Logger.e("[Jalsano] setUserId failed", e)
        SdkStateHolder.setState(SdkState.FAILED)
    }
}
