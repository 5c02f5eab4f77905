/*
 * Reads the first column of the cursor's next row as a sequence number and pairs it with the fixed
 * rowId in a new RowKey.
 */
package unnamed;

import android.database.Cursor;

public final class CursorToRowMapper implements MapFunction {
    public final long rowId;

    public CursorToRowMapper(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public final Object apply(Object co) {
        Cursor cursor = (Cursor) co;
        cursor.moveToNext();
        long sequenceNumber = cursor.getLong(0);
        return new RowKey(sequenceNumber, rowId);
    }
}
