package unnamed;

import io.objectbox.BoxStore;

import pribedor.carrot.persist.model.RecentSearchKeyword;

public final class RecentSearchBoxHolder {
    public final DatabaseBox boxFor;
    public final BoxStore boxStore;

    public RecentSearchBoxHolder(BoxStore boxStore) {
        this.boxStore = boxStore;
        // The box for RecentSearchKeyword is looked up once, here in the constructor.
        this.boxFor = boxStore.q(RecentSearchKeyword.class);
    }

}
