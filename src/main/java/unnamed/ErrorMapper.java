/*
 * Turns failures from network calls into ErrorInfo values that carry a user-facing message, plus a
 * numeric code when the server supplied one. toFailure takes a CommunicateException and branches
 * on its kind. For HTTP failures it reads the error body as text and hands it to parseHttpError,
 * which decodes it with Moshi into a RestExceptionResponse. fromThrowable handles any throwable by
 * its class alone. Every fallback message is read from string resources through the injected
 * Context.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import pribedor.carrot.network.rest.model.common.CommunicateException;
import pribedor.carrot.network.rest.model.common.RestExceptionResponse;
import pribedor.carrot.production.R;

public final class ErrorMapper {
    public final Context context;
    public final Moshi moshi;

    public ErrorMapper(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.context = context;
        this.moshi = moshi;
    }

    /**
     * Expects a CommunicateException, so any other Exception fails the cast with
     * ClassCastException; the IOException can only come from reading the HTTP error body.
     */
    public final ErrorInfo toFailure(Exception cause) throws IOException {
        ErrorInfo failure;
        CommunicateException.Kind kind = ((CommunicateException) cause).getKind();
        // A switch on a null enum would throw NullPointerException, so a null kind is checked
        // first and reported as an unmatched branch instead.
        if (kind == null) {
            throw new NoWhenBranchMatchedException();
        }
        switch (kind) {
            case HTTP:
                Response rawResponse = ((CommunicateException) cause).getResponse().raw();
                ResponseBody body = ((CommunicateException) cause).getResponse().errorBody();
                // string() reads the whole error body, so the body cannot be read again
                // afterwards; a missing body passes null, which parseHttpError maps to the default
                // HTTP message.
                failure = parseHttpError(body != null ? body.string() : null);
                break;
            case NETWORK:
                String string = this.context.getString(R.string.error_message_io_exception);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // NETWORK and UNEXPECTED carry only a message and use ErrorInfo's one-argument
                // constructor, so no code is attached.
                failure = new ErrorInfo(string);
                break;
            case UNEXPECTED:
                String string2 = this.context.getString(R.string.error_message_default_exception);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                failure = new ErrorInfo(string2);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return failure;
    }

    // Reads the server's error message from a failed response body, falling back to a default text.
    public final ErrorInfo parseHttpError(String bodyString) {
        // Four cases give the same default HTTP text: a null or empty body, JSON that fails to
        // decode or has trailing content, a decoded object whose message is null or empty, and a
        // missing code.
        ErrorInfo failure;
        if (bodyString != null && bodyString.length() != 0) {
            try {
                JsonAdapter<RestExceptionResponse> converter = this.moshi.adapter(RestExceptionResponse.class);
                // The body text is copied into an Okio buffer so Moshi can read it through a
                // streaming JsonReader.
                Buffer okBuffer = new Buffer();
                okBuffer.writeUtf8(bodyString);
                JsonReader source = JsonReader.of(okBuffer);
                Object typed = converter.fromJson(source);

                // Content after the first JSON value makes the whole body count as unparseable,
                // and whatever is thrown here ends in the catch below.
                if (source.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw new JsonDataException("JSON document was not fully consumed.");
                }
                RestExceptionResponse typed2 = (RestExceptionResponse) typed;
                // A body of JSON null decodes to null and is handled like an empty message.
                String message = typed2 != null ? typed2.getMessage() : null;
                if (message != null && message.length() != 0) {
                    // A message with no code makes the null check throw, and the catch turns that
                    // into the default text; for example, {"code":404,"message":"Not found"}
                    // yields ErrorInfo(404, "Not found").
                    Number code = typed2.getCode();
                    Intrinsics.checkNotNullExpressionValue(code, "getCode(...)");
                    long codeLong = code.longValue();
                    String str = typed2.getMessage();
                    Intrinsics.checkNotNullExpressionValue(str, "getMessage(...)");
                    failure = new ErrorInfo(codeLong, str);
                    return failure;
                }
                String str2 = this.context.getString(R.string.error_message_default_http_exception);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                failure = new ErrorInfo(str2);
                return failure;
            } catch (Exception e) {
                String str2 = this.context.getString(R.string.error_message_default_http_exception);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                failure = new ErrorInfo(str2);
                return failure;
            }
        }
        // Reached only when the body string is null or empty.
        String str3 = this.context.getString(R.string.error_message_default_http_exception);
        Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
        failure = new ErrorInfo(str3);
        return failure;
    }

    /**
     * Maps a throwable by type alone: IOException and its subclasses get the I/O message, and
     * everything else gets the generic one. No code is attached in either case.
     */
    public final ErrorInfo fromThrowable(Throwable t) {
        String str;
        ErrorInfo failure;
        Intrinsics.checkNotNullParameter(t, "t");
        if (t instanceof IOException) {
            str = this.context.getString(R.string.error_message_io_exception);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            failure = new ErrorInfo(str);
        } else {
            str = this.context.getString(R.string.error_message_default_exception);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            failure = new ErrorInfo(str);
        }
        return failure;
    }
}
