package unnamed;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.persist.model.RecentSearchKeyword;

public final class RecentSearchBoxHolder {
    public final Box<RecentSearchKeyword> box;
    public final BoxStore boxStore;

    public RecentSearchBoxHolder(BoxStore boxStore) {
        this.boxStore = boxStore;
        // The box for RecentSearchKeyword is looked up once, here in the constructor.
        this.box = boxStore.boxFor(RecentSearchKeyword.class);
    }

    /**
     * The stored keywords, most recent first (saving a keyword keeps at most 15, see
     * ViewEventRunnable kind 11).
     */
    public final List<String> getRecentKeywords() {
        QueryBuilder<RecentSearchKeyword> builder = box.query();
        builder.orderDesc(RecentSearchKeywordEntityInfo.timestampProperty);
        List<String> keywords = new ArrayList<>();
        for (RecentSearchKeyword keyword : builder.build().find()) {
            keywords.add(keyword.getKeyword());
        }
        return keywords;
    }

}
