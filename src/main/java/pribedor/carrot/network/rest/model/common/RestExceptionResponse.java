/*
 * Holds the code and message of a server error body as immutable values, read through the two
 * getters.
 */
package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;

import com.squareup.moshi.Json;

/**
 * Error body of a failed call: the server's error code and its message.
 */
public class RestExceptionResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization of this class compatible while its fields
     * stay the same.
     */
    private static final long serialVersionUID = 2208731460452186427L;

    @Json(name = "code")
    private final Long code;

    @Json(name = "message")
    private final String message;

    public RestExceptionResponse(Long code, String message) {
        this.code = code;
        this.message = message;
    }

    public Long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
