/*
 * ObjectBox cursor for ViewedNotice objects, storing the notice hash as string property 2 next to
 * the long id.
 */
package pribedor.carrot.persist.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

import unnamed.ViewedNoticeEntityInfo;

public final class ViewedNoticeCursor extends Cursor<ViewedNotice> {
    public static final IdGetter<ViewedNotice> idProperty = ViewedNoticeEntityInfo.idGetter;
    public static final int hashId;

    static {
        Property<ViewedNotice> hashProperty = ViewedNoticeEntityInfo.hashProperty;
        hashId = 2;
    }

    public ViewedNoticeCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, ViewedNoticeEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(ViewedNotice entity) {
        ViewedNotice notice = (ViewedNotice) entity;
        return notice.id;
    }

    @Override
    public final long put(ViewedNotice entity) {
        ViewedNotice notice = (ViewedNotice) entity;
        String hash = notice.hash;
        // A null hash maps to property id 0, so its slot is skipped in the native call.
        int hashPropertyId = hash != null ? hashId : 0;
        long id = notice.id;
        // All the other slots carry id 0 and are ignored. The id returned by collect313311 is
        // written to notice.id, so a notice built through ofHash, whose id starts at 0, holds the
        // stored id once put returns.
        return notice.id = Cursor.collect313311(cursor, id, 3, hashPropertyId, hash, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0,
                0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }
}
