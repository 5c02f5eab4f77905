/*
 * Unwraps a list response's content for the category stream, so code further down the stream never
 * sees the response wrapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import pribedor.carrot.network.rest.model.common.RestListResponse;

/**
 * Takes the category list out of a list response (kind 15: the main screen's product
 * categories); a response without content gives an empty list.
 */
public final class CategoryMapper implements Function<Object, Object> {
    public final int kind;

    public CategoryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        List content = ((RestListResponse) response).getContent();
        // Null content becomes a new empty list, so callers never get null.
        return content == null ? new ArrayList() : content;
    }
}
