/*
 * Posts the given JSON body to the authorize endpoint and returns the "data" string from the
 * reply, and every failure except coroutine cancellation leaves as a NullPointerException carrying
 * the original exception's text.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

suspend fun fetchIdToken(
    httpClient: HttpClient,
    requestBody: JSONObject,
): String {
    try {
        val response =
            httpClient.post(
                "https://api.messagehub.example/authorize",
                requestBody,
                null,
            )
        if (!response.isSuccess) {
            Logger.e("[MessageHub] Failed to retrieve Cognito ID Token. Response: ${response.statusCode} ${response.payload}")
            throw response.throwable!!
        }
        return JSONObject(response.payload!!).getString("data")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw NullPointerException("[MessageHub] Failed to retrieve Cognito ID Token. $e")
    }
}
