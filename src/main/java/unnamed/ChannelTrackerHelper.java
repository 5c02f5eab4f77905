/*
 * Unwraps the content of a REST response for one screen. The kind chosen at construction decides
 * the response type and how missing content is handled.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.network.rest.model.common.RestListResponse;

/**
 * Maps a REST response to the value a screen shows; kind picks the response type.
 */
public final class ChannelTrackerHelper implements Function<Object, Object> {
    public final int kind;

    public ChannelTrackerHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        switch (kind) {
            case 15: {
                // The order list page: a missing content list counts as an empty page.
                List content = ((RestListResponse) response).getContent();
                return content != null ? content : new ArrayList<>();
            }
            case 16: {
                // The signed-in user (UserInfo); a response without content is an error.
                Object content = ((pribedor.carrot.network.rest.model.common.RestResponse) response).getContent();
                if (content == null) {
                    // A UserInfo response with no content ends the stream with this error instead
                    // of passing null on.
                    throw new NullPointerException("user info response without content");
                }
                return content;
            }
            default:
                // A kind other than 15 or 16 fails at the first value, not at construction.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
