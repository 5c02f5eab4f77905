/*
 * Reads queued analytics events back out of SQLite. loadEvents first resolves the transport
 * context to its row id with findTransportContextId. It then queries that context's events and
 * rebuilds each one as an EventPayload, joining chunked payloads through readChunks. Every method
 * works on the database the caller passes in and closes each cursor it opens.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The SQLite store of analytics events waiting to be sent: events rows point at a
 * transport_contexts row (backend, priority, extras); payloads too big for one row are split into
 * event_payloads rows; metadata lives in event_metadata.
 */
public final class EventStore {
    public final EventStoreConfig config;

    public EventStore(EventStoreConfig config) {
        this.config = config;
    }

    /**
     * Reads up to limit events stored for the given context, oldest row first. Metadata is not
     * read here. An unknown context gives an empty list.
     */
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList events = new ArrayList();

        Long contextId = findTransportContextId(db, context);

        if (contextId == null) {
            return events;
        }

        // The column order fixes the indexes read below: 0 id, 1 name, 2 and 3 times, 4 encoding,
        // 5 payload, 6 code, 7 inline flag. With limit 10, at most the ten lowest ids are read.
        Cursor cursor = db.query(
            "events",
            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
            "context_id = ?",
            new String[]{contextId.toString()},
            null,
            null,
            "_id",
            String.valueOf(limit)
        );

        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);

                EventBuilder builder = new EventBuilder();

                builder.transportName = cursor.getString(1);
                builder.eventMillis = cursor.getLong(2);
                builder.uptimeMillis = cursor.getLong(3);

                String encodingName = cursor.getString(4);
                // A row with no stored encoding name is read as proto.
                Encoding encoding = new Encoding(encodingName == null ? "proto" : encodingName);

                // Inline rows hold the bytes themselves; the others are put back together from
                // their chunks in sequence order.
                byte[] bytes = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readChunks(db, id);

                builder.encodedPayload = new EncodedPayload(encoding, bytes);

                // A NULL code column leaves the builder's code null, which equals and hashCode
                // treat as absent.
                if (!cursor.isNull(6)) {
                    builder.code = cursor.getString(6);
                }

                // build() throws if the row's transport_name was NULL. The finally block still
                // closes the cursor.
                events.add(new PersistedEvent(id, context, builder.build()));
            }
        } finally {
            cursor.close();
        }

        return events;
    }

    /**
     * The row id of the context's transport_contexts row, or null when it has none. The stored
     * priority value is the enum position.
     */
    public static Long findTransportContextId(SQLiteDatabase db, TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList args = new ArrayList();

        args.add(context.backendName);
        // Priority is matched by enum position, so reordering the enum's constants would stop the
        // lookup from finding rows already stored.
        args.add(String.valueOf(context.priority.ordinal()));

        if (context.extras != null) {
            selection.append(" and extras = ?");
            // Extras are compared as Base64 text with flags 0. Null extras need "is null" because
            // "= ?" never matches NULL in SQL.
            args.add(Base64.encodeToString(context.extras, 0));
        } else {
            selection.append(" and extras is null");
        }

        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                (String[]) args.toArray(new String[0]), null, null, null);

        try {
            // The first matching row wins. No match gives null, which loadEvents turns into an
            // empty list.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static byte[] readChunks(SQLiteDatabase db, long eventId) {
        // Chunks are read in sequence_num order, so concatenating them rebuilds the payload. An
        // event with no chunk rows yields an empty array.
        Cursor cursor = db.query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);

                out.write(chunk, 0, chunk.length);
            }

            return out.toByteArray();
        } finally {
            cursor.close();
        }
    }
}
