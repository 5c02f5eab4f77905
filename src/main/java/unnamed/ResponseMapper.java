/*
 * Rx map function whose fixed kind selects which REST wrapper the response is cast to and what is
 * returned. An exception thrown here reaches the subscriber as onError.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.common.RestSimpleIdResponse;

/**
 * Takes the content out of a REST response; kind picks the response type.
 */
public final class ResponseMapper implements Function<Object, Object> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        switch (kind) {
            case 18: {
                // The order detail (BasketDetail); a response without content is an error.
                Object content = ((RestResponse) response).getContent();
                if (content == null) {
                    // Throwing turns an empty detail into a stream error instead of a null value
                    // downstream.
                    throw new NullPointerException("order detail response without content");
                }
                return content;
            }
            case 10: {
                // One page of the product list; a page without content is an empty page.
                Object content = ((RestListResponse) response).getContent();
                // Missing content becomes a new empty ArrayList, so the subscriber gets a list
                // either way.
                return content == null ? new ArrayList() : content;
            }
            case 20: {
                // The id a register or commit call answers with (an order id); none is an error.
                Object id = ((RestSimpleIdResponse) response).getId();
                if (id == null) {
                    throw new NullPointerException("id response without id");
                }
                return id;
            }
            default:
                // Kinds other than 10, 18 and 20 fail only when apply first runs, not when the
                // mapper is built.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
