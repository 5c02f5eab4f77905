/*
 * Envelope for replies whose content is a JSON object holding just an "id". SimpleIdInfo wraps
 * that id, and getId unwraps it in one step. The id type T is generic, so any Serializable id type
 * fits.
 */
package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;

import com.squareup.moshi.Json;

public class RestSimpleIdResponse<T extends Serializable> implements RestBasicResponse {
    private static final long serialVersionUID = 1474995961164755032L;

    @Json(name = "message")
    public final String message;

    @Json(name = "content")
    private final SimpleIdInfo<T> content;

    public RestSimpleIdResponse(String message, SimpleIdInfo<T> content) {
        this.message = message;
        this.content = content;
    }

    public SimpleIdInfo<T> getContent() {
        return content;
    }

    /**
     * When content is absent this returns null rather than throwing a NullPointerException.
     * Otherwise it returns the wrapped id, which may itself be null.
     */
    public T getId() {
        if (content == null) {
            return null;
        }

        return content.getId();
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Nested holder matching the {"id": ...} object inside "content".
     */
    public static class SimpleIdInfo<F extends Serializable> implements Serializable {
        private static final long serialVersionUID = -4731273120714889279L;

        @Json(name = "id")
        private final F id;

        public SimpleIdInfo(F id) {
            this.id = id;
        }

        public F getId() {
            return id;
        }
    }
}
