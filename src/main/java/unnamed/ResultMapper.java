/*
 * Rx function and predicate whose fixed kind picks the step. apply serves kinds 18, 19 and 22 to
 * 26, test serves only kind 20, and any other kind throws when first used.
 */
package unnamed;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.office.LocalOfficeInfo;
import pribedor.carrot.network.rest.model.office.PriceRange;

/**
 * One mapper class for the small steps of the main screen's chains; kind picks the step (apply
 * for map/flatMap steps, test for filter steps).
 */
public final class ResultMapper implements Function, Predicate {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 18: {
                // The office's price ranges; an office without any gives an empty list.
                List<PriceRange> ranges = ((LocalOfficeInfo) obj).getPriceRanges();
                // An office with null price ranges yields an immutable empty list.
                return ranges != null ? ranges : Collections.emptyList();
            }
            case 19:
            case 23: {
                // A list to choose from: an empty list ends the chain without a choice.
                List list = (List) obj;
                // Returns a Maybe for a flatMapMaybe step: a list [a, b] passes on unchanged,
                // while null or [] completes without a value.
                return list == null || list.isEmpty() ? Maybe.empty() : Maybe.just(list);
            }
            case 22:
                // The main data: whether the user is a registered member.
                return (Boolean) obj;
            case 24:
                // An app event: a Boolean event says itself whether data changed; any other event
                // counts as a change.
                return obj instanceof Boolean ? obj : Boolean.TRUE;
            case 25: {
                // The loaded categories (MainActivityHandler's default kind gives them as a list):
                // an empty list when there are none.
                List content = (List) obj;
                return content != null ? content : Collections.emptyList();
            }
            case 26:
                // A response: its content.
                return ((RestResponse) obj).getContent();
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 20: {
                // Only a price range other than the current one passes, so choosing the same range
                // again refreshes nothing.
                PriceRange range = (PriceRange) obj;
                // Both bounds are read under the AppContext class lock, so they are compared as
                // one pair against any writer holding the same lock.
                synchronized (AppContext.class) {
                    AppContext appContext = AppContext.instance;
                    // Objects.equals treats two null bounds as equal. With a current range of 0 to
                    // 10000, choosing 0 to 10000 again fails the test, while 0 to 20000 passes.
                    return !(Objects.equals(range.getMinPrice(), appContext.minPrice)
                            && Objects.equals(range.getMaxPrice(), appContext.maxPrice));
                }
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
