/*
 * ObjectBox cursor that writes RecentSearchKeyword objects in one native collect call. The keyword
 * is stored as string property 2 and the timestamp as long property 3.
 */
package pribedor.carrot.persist.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

import unnamed.RecentSearchKeywordEntityInfo;

public final class RecentSearchKeywordCursor extends Cursor<RecentSearchKeyword> {
    public static final IdGetter<RecentSearchKeyword> idProperty = RecentSearchKeywordEntityInfo.idGetter;
    public static final int keywordId;
    public static final int timestampId;

    static {
        Property<RecentSearchKeyword> keywordProperty = RecentSearchKeywordEntityInfo.keywordProperty;
        keywordId = 2;
        Property<RecentSearchKeyword> timestampProperty = RecentSearchKeywordEntityInfo.timestampProperty;
        timestampId = 3;
    }

    public RecentSearchKeywordCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, RecentSearchKeywordEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(RecentSearchKeyword entity) {
        RecentSearchKeyword keyword = (RecentSearchKeyword) entity;
        return keyword.id;
    }

    @Override
    public final long put(RecentSearchKeyword entity) {
        RecentSearchKeyword keyword = (RecentSearchKeyword) entity;
        String keywordText = keyword.keyword;
        // A null keyword gets property id 0, so collect313311 leaves that slot out instead of
        // storing a value.
        int keywordPropertyId = keywordText != null ? keywordId : 0;
        long id = keyword.id;
        long timestamp = keyword.timestamp;
        // The timestamp fills the first long slot under timestampId and is written on every put,
        // even when it is 0. Unlike the keyword it has no null check, since a primitive long
        // cannot be null. The returned id replaces keyword.id.
        return keyword.id = Cursor.collect313311(cursor, id, 3, keywordPropertyId, keywordText, 0, null, 0, null, 0, null, timestampId, timestamp, 0, 0L,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }
}
