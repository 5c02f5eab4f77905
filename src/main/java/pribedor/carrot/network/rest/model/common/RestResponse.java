/*
 * Immutable envelope for single-object replies. Moshi fills message and a content object of type T
 * from the matching JSON keys.
 */
package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;

import com.squareup.moshi.Json;

public class RestResponse<T extends Serializable> implements RestBasicResponse {
    private static final long serialVersionUID = 1474995961164755032L;

    private static final Long okCode = 0L;

    @Json(name = "message")
    private final String message;

    @Json(name = "content")
    private final T content;

    public RestResponse(String message, T content) {
        this.message = message;
        this.content = content;
    }

    /**
     * Returns the stored object itself. T must be Serializable so that the whole envelope can be
     * Java-serialized.
     */
    public T getContent() {
        return content;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
