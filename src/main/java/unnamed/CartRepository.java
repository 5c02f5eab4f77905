/*
 * Calls the order API for cart pickups and keeps a record of which notices the user has viewed.
 * That record lives in a NoticeRepository opened lazily from the application's BoxStore. unviewed
 * filters notices against the record, and markViewed adds to it.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import pribedor.carrot.network.rest.model.cart.CartRequestBodyItem;
import pribedor.carrot.network.rest.model.cart.CartResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;
import io.objectbox.BoxStore;
import java.util.ArrayList;
import java.util.List;
import pribedor.carrot.network.rest.model.other.NoticeResponse;
import pribedor.carrot.persist.model.ViewedNotice;

/**
 * App-wide singleton from ServiceLocator; members are added as its callers compile.
 */
public final class CartRepository {
    public final OrderApi api;

    public CartRepository(OrderApi api) {
        this.api = api;
    }

    /**
     * Prices the device's cart lines (by product id) at the local office and opens a pickup for
     * them.
     */
    public final Single<RestResponse<CartResponse>> requestPickup(Long localOfficeSeq, Map<Long, CartRequestBodyItem> carts) {
        return api.requestPickup(localOfficeSeq, carts);
    }


    // The notice store opens on first use, from the application's one BoxStore.
    private NoticeRepository notices;

    /**
     * This method is synchronized so that two first calls from different threads open only one
     * NoticeRepository.
     */
    private synchronized NoticeRepository notices() {
        if (notices == null) {
            BoxStore boxStore = (BoxStore) AppContext.instance.application.serviceLocator.boxStoreProvider.get();
            notices = new NoticeRepository(boxStore);
        }
        return notices;
    }

    /** The notices whose hash was not recorded as viewed, in their order. */
    public final List<NoticeResponse> unviewed(List<NoticeResponse> all) {
        List<NoticeResponse> result = new ArrayList<>();
        // A null list gives an empty list instead of null, so callers can iterate the result
        // directly.
        if (all == null) {
            return result;
        }
        NoticeRepository repository = notices();
        for (NoticeResponse notice : all) {
            // For example, with notices whose hashes are a, b and c, where b was marked viewed,
            // the result is a and c.
            if (!repository.isViewed(notice.getHash())) {
                result.add(notice);
            }
        }
        return result;
    }

    /**
     * Records a notice (or its hash) as viewed, so it is not shown again; a hash already recorded
     * is not stored twice.
     */
    public final void markViewed(Object notice) {
        // Anything that is not a NoticeResponse is cast to String, so any other type fails with
        // ClassCastException. A null hash is ignored.
        String hash = notice instanceof NoticeResponse ? ((NoticeResponse) notice).getHash() : (String) notice;
        NoticeRepository repository = notices();
        if (hash != null && !repository.isViewed(hash)) {
            repository.box.put(ViewedNotice.ofHash(hash));
        }
    }
}
