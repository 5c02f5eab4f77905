/*
 * Immutable envelope for list replies parsed by Moshi. The JSON "message" and "content" keys map
 * to the two final fields, and content holds the list of items of type T.
 */
package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

public class RestListResponse<T extends Serializable> implements RestBasicResponse {
    private static final long serialVersionUID = 1474995961164755032L;

    @Json(name = "message")
    private final String message;

    @Json(name = "content")
    private final List<T> content;

    public RestListResponse(String message, List<T> content) {
        this.message = message;
        this.content = content;
    }

    /**
     * Returns the same list instance held by this response, not a copy, so changes through it are
     * seen by every holder.
     */
    public List<T> getContent() {
        return content;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
