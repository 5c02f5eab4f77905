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
     * The categories shown while no local office is chosen: none, since the catalogue is per
     * office.
     */
    public final Single<List> fallbackSource = Single.fromCallable(ArrayList::new);

    public ProductRepository(ProductApi api) {
        this.api = api;
    }
}
