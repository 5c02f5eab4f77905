/*
 * Forwards an event with its parameters to Jalsano.logEvent. Any Exception it throws stays out of
 * the caller and is written as an error through Logger3 instead.
 */
package unnamed

import android.content.Context

private suspend fun logEventSafely(
    context: Context,
    eventName: String,
    eventParams: Map<String, Any?>,
    segmentationEventParamKeys: List<String>,
    isInternalEvent: Boolean,
) {
    try {
        Jalsano.logEvent(
            context,
            eventName,
            eventParams,
            segmentationEventParamKeys,
            isInternalEvent,
        )
    } catch (e: Exception) {
        Logger3.e("[Jalsano] Failed logging the event. $e")
    }
}
