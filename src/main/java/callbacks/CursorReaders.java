/*
 * Cursor-to-list readers for the event store.
 */
package callbacks;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import persistence.EventStore;

public final class CursorReaders {
    /** Reads rows of (_id, backend_name, priority, extras) into a list of TransportContext. */
    public static final EventStore.Function TRANSPORT_CONTEXTS = obj -> {
        Cursor cursor = (Cursor) obj;
        List<EventStore.TransportContext> contexts = new ArrayList<>();
        // Columns are read by position 0 to 3, so the query must select them in that order. A
        // cursor starting before its first row yields every row, and an empty cursor gives an
        // empty list. The cursor is never closed here.
        while (cursor.moveToNext()) {
            contexts.add(new EventStore.TransportContext(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
        }
        return contexts;
    };
}
