/*
 * Extends the list envelope with two flags read from the JSON keys "promoted" and
 * "requested_price_range_changed". Message and content still go through the parent constructor and
 * getters, so this class adds only the flags and their getters.
 */
package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

public class RestListResponseWithPromoted<T extends Serializable> extends RestListResponse<T> implements RestBasicResponse, RestBasicResponse.WithPromoted {
    private static final long serialVersionUID = -448149631300344377L;

    @Json(name = "promoted")
    private final boolean promoted;

    @Json(name = "requested_price_range_changed")
    private final boolean requestedPriceRangeChange;

    public RestListResponseWithPromoted(String message,
                                        List<T> content,
                                        boolean promoted,
                                        boolean requestedPriceRangeChange) {
        // The parent stores message and content, so getContent and getMessage behave exactly as
        // for a plain list response.
        super(message, content);
        this.promoted = promoted;
        this.requestedPriceRangeChange = requestedPriceRangeChange;
    }

    /**
     * Implements WithPromoted, as RestResponseWithPromoted does, so the flag can be checked
     * through one interface for both list and single-object replies.
     */
    @Override
    public boolean isPromoted() {
        return promoted;
    }

    public boolean isRequestedPriceRangeChange() {
        return requestedPriceRangeChange;
    }
}
