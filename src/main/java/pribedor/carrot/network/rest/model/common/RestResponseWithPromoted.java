/*
 * Single-object envelope that also carries the JSON "promoted" flag. The flag is exposed through
 * WithPromoted alongside the inherited message and content.
 */
package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;

import com.squareup.moshi.Json;

public class RestResponseWithPromoted<T extends Serializable> extends RestResponse<T> implements RestBasicResponse, RestBasicResponse.WithPromoted {
    private static final long serialVersionUID = -3333787689633125429L;

    @Json(name = "promoted")
    private final boolean promoted;

    /**
     * Message and content are passed to RestResponse; only the flag is stored here.
     */
    public RestResponseWithPromoted(String message, T content, boolean promoted) {
        super(message, content);
        this.promoted = promoted;
    }

    @Override
    public boolean isPromoted() {
        return promoted;
    }
}
