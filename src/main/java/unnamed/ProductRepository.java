/*
 * Holds the product API and a deferred category source. The source resolves the office seq, then
 * loads that office's categories on the IO scheduler and delivers them on the main thread.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide singleton from ServiceLocator; members are added as its callers compile.
 */
public final class ProductRepository {
    public final ProductApi api;

    /**
     * The categories of the local office stored in the session (a signed-in user's office),
     * requested when subscribed; before the first start has stored one, the user's own office
     * (from the user info) is asked for; none without an office, since the catalogue is per office.
     */
    public final Single<List> fallbackSource;

    public ProductRepository(ProductApi api) {
        this.api = api;
        // Deferred so that the session is read at each subscription, not once at construction; an
        // office stored later is picked up by the next subscriber.
        this.fallbackSource = Single.defer(() -> {
            SessionRepository session = (SessionRepository) AppContext.instance.application.serviceLocator.sessionRepositoryProvider.get();
            Long officeSeq = session.getLocalOfficeSeq();
            Single<Long> office = officeSeq != null ? Single.just(officeSeq)
                    : ((AppGraphHolder) AppContext.instance.application.serviceLocator.appGraphProvider.get()).api.getUserInfo()
                    .firstOrError().map(response -> response.getContent() == null || response.getContent().getLocalOfficeSeq() == null
                            ? -1L : response.getContent().getLocalOfficeSeq());
            // Any seq below zero, including the -1 that the user-info branch gives for no office,
            // yields an empty list without calling getProductCategory.
            return office.flatMap(seq -> seq < 0 ? Single.just((List) new ArrayList()) : api.getProductCategory(seq)
                    .map(response -> response.getContent() == null ? (List) new ArrayList() : (List) response.getContent()));
        }).compose(RequestExecutor.listExecutor());
    }
}
