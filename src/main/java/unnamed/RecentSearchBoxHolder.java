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

    /**
     * Saves a keyword as the most recent one (ViewEventRunnable 11: an earlier copy, any letter
     * case, is removed first, and only the 15 most recent keywords are kept). Blank keywords are
     * not stored.
     */
    public final void saveKeyword(String keyword) {
        final String text = keyword.trim();
        if (text.isEmpty()) {
            return;
        }
        boxStore.runInTx(new ViewEventRunnable(11, this, text));
    }

    /** Removes one stored keyword (any letter case). */
    public final void removeKeyword(String keyword) {
        boxStore.runInTx(() -> removeMatching(keyword));
    }

    /** Removes every stored keyword. */
    public final void removeAll() {
        box.removeAll();
    }

    private void removeMatching(String keyword) {
        QueryBuilder<RecentSearchKeyword> builder = box.query();
        builder.equal(RecentSearchKeywordEntityInfo.keywordProperty, keyword, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        box.remove(builder.build().find());
    }
}
