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
     * requested when subscribed; none while no office is stored, since the catalogue is per
     * office.
     */
    public final Single<List> fallbackSource;

    public ProductRepository(ProductApi api) {
        this.api = api;
        this.fallbackSource = Single.defer(() -> {
            SessionRepository session = (SessionRepository) AppContext.instance.application.serviceLocator.sessionRepositoryProvider.get();
            Long officeSeq = session.getLocalOfficeSeq();
            if (officeSeq == null) {
                return Single.just((List) new ArrayList());
            }
            return api.getProductCategory(officeSeq)
                    .map(response -> response.getContent() == null ? (List) new ArrayList() : (List) response.getContent());
        }).compose(RequestExecutor.listExecutor());
    }
}
