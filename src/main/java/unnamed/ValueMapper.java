/*
 * apply casts its input by kind, so each instance must only see the response type its kind names.
 * A wrong type fails with ClassCastException.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;

/**
 * Unwraps REST responses: kind 14 gives a RestResponse's content, kind 15 gives a
 * RestListResponse's content list as the one item of an Iterable (for flatMapIterable).
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 14 and any unknown kind fall to default and read a RestResponse.
        switch (kind) {
            case 15:
                // A response without content gives no item.
                Object content = ((RestListResponse) obj).getContent();
                return content == null ? Collections.emptyList() : Collections.singletonList(content);
            default:
                return ((RestResponse) obj).getContent();
        }
    }
}
