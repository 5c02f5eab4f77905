/*
 * Queries an ObjectBox box of ViewedNotice records to tell whether a notice hash has been seen.
 */
package unnamed;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import pribedor.carrot.persist.model.ViewedNotice;

/**
 * Remembers which notices the user has seen, by the notice's hash.
 */
public final class NoticeRepository {
    public final Box<ViewedNotice> box;

    public NoticeRepository(BoxStore boxStore) {
        this.box = boxStore.boxFor(ViewedNotice.class);
    }

    /** Whether a notice with this hash was recorded; the hash is compared case-sensitively. */
    public final Boolean isViewed(String hash) {
        QueryBuilder<ViewedNotice> builder = box.query();
        builder.equal(ViewedNoticeEntityInfo.hashProperty, hash, QueryBuilder.StringOrder.CASE_SENSITIVE);
        // A notice counts as viewed when at least one record matches, so duplicate records of one
        // hash still read true.
        return !builder.build().find().isEmpty();
    }
}
