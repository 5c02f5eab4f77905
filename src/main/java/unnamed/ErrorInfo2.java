/*
 * Turns a throwable into user-facing error details: a string resource id, the HTTP status, an
 * API-level code and an optional server message. The constructor acts only on a
 * CommunicateException and branches on its kind. For HTTP errors it parses the error body through
 * a Moshi adapter for RestExceptionResponse. getDisplayMessage then prefers the server message,
 * falls back to a labelled status code, and otherwise returns an empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Response;

import pribedor.carrot.network.rest.model.common.CommunicateException;
import pribedor.carrot.network.rest.model.common.RestExceptionResponse;
import pribedor.carrot.production.R;

public final class ErrorInfo2 {

    /**
     * These defaults stay in place for any throwable that is not a CommunicateException: the
     * unknown-error string, code -1, apiCode -1 and a null message.
     */
    public int messageResId = R.string.error_message_for_unknown_error;
    /**
     * A value of -1 means no HTTP status was read, and getDisplayMessage shows only codes above
     * zero.
     */
    public int code = -1;
    public long apiCode = -1L;
    public String message;

    public ErrorInfo2(Throwable throwable, Moshi session) {
        if (throwable instanceof CommunicateException) {
            CommunicateException exception = (CommunicateException) throwable;
            CommunicateException.Kind kind = exception.getKind();
            Logger2.debug("ErrorKind:%s", kind);
            switch (kind) {
                case NETWORK:
                    messageResId = R.string.label_for_unknown_error;
                    break;
                case HTTP:
                    Response<?> errorResponse = exception.getResponse();
                    code = errorResponse.raw().code();
                    RestExceptionResponse errorObject = null;
                    // Parse the error body to pick up the server's own message and code.
                    try (ResponseBody responseBody2 = errorResponse.errorBody()) {
                        // The try-with-resources closes the body after it is read. Any parse or
                        // I/O failure is swallowed and leaves errorObject null, so the else branch
                        // below runs.
                        if (responseBody2 != null) {
                            JsonAdapter<RestExceptionResponse> reader
                                    = session.adapter(RestExceptionResponse.class);
                            BufferedSource source = responseBody2.source();
                            errorObject = reader.fromJson(JsonReader.of(source));
                            Logger2.info("ErrorObject : %s", errorResponse.body());
                        }
                    } catch (Exception ignored) {
                    }
                    // A server message counts only if it is non-empty. An empty one takes the else
                    // branch, which uses the same string resource but leaves apiCode and message
                    // unset.
                    if (errorObject != null && !TextUtils.isEmpty(errorObject.getMessage())) {
                        messageResId = R.string.error_message_for_api_error;
                        apiCode = errorObject.getCode();
                        String api_message = errorObject.getMessage();
                        message = api_message;
                    } else {
                        messageResId = R.string.error_message_for_api_error;
                        Logger2.error(exception.getCause(), "Error(%d): %s", code,
                                exception.getLocalizedMessage());
                    }
                    break;
                // There is no break here, so after logging (with -1 as the code) control falls
                // into default and sets the unknown-error string.
                case UNEXPECTED:
                    Logger2.error(exception.getCause(), "Unexpected Error(%d): %s", -1,
                            exception.getLocalizedMessage());
                default:
                    messageResId = R.string.error_message_for_unknown_error;
            }
        }
    }

    public final String getDisplayMessage() {
        String result = message;
        if (!TextUtils.isEmpty(result)) return result;
        int tmpCode = code;
        // For example, with a null message and code 503, the result comes from StringUtils2.prefix
        // with the label "CODE : ". With the default code of -1 the result is an empty string.
        if (tmpCode > 0) {
            result = StringUtils2.prefix(tmpCode, "CODE : ");
        } else {
            result = "";
        }
        return result;
    }
}
