/*
 * Keeps events in SQLite, grouped by transport context: each event row points at a
 * transport_contexts row identified by backend name and priority. Writes go through inTransaction,
 * which opens the writable database and commits only when the passed function returns normally.
 * Cursor reads go through tryWithCursor, which always closes the cursor. persist finds or adds the
 * context and inserts the event in one transaction, so a context is never added without its event.
 * onCreate builds the schema and stamps the first metrics upload time from the wall clock.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.camera.core.internal.CallbackDispatcher;
import androidx.camera.core.internal.ResultCallbackAdapter;

import java.util.List;

import codec.PayloadEncoding;

/**
 * The transport's event store: events waiting to be sent, each under its transport context.
 */
public final class EventStore extends SQLiteOpenHelper {
    /**
     * Every stored event gets this encoding's name in its payload_encoding column.
     */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    /**
     * An untyped callback for inTransaction and tryWithCursor; callers cast both the Object input
     * and the result themselves.
     */
    public interface Function {
        Object apply(Object input);
    }

    /**
     * A source of milliseconds; in this class only onCreate reads it.
     */
    public interface Clock {
        long getTime();
    }

    /** A row of transport_contexts. */
    public record TransportContext(long id, String backendName, int priority, String extras) {
    }

    public final Clock wallClock;

    public EventStore(Context context, String name, Clock wallClock) {
        // Version 1 with the default cursor factory; SQLiteOpenHelper runs onCreate when the
        // database file is first created.
        super(context, name, null, 1);
        this.wallClock = wallClock;
    }

    /**
     * Closes the cursor in finally, whether the function returns or throws, so callers never close
     * it and must not use it afterwards.
     */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the function on the database in one transaction and returns its result. */
    public Object inTransaction(Function function) {
        // Opens the database, creating it and running onCreate on first use.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            // Marking success is the last step, so an exception from the function ends the
            // transaction without it, and every change the function made is rolled back.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Contexts that have events. */
    public List<TransportContext> loadActiveContexts() {
        // An unchecked cast: it holds only while the TRANSPORT_CONTEXTS function returns a list of
        // TransportContext.
        return (List<TransportContext>) inTransaction(CallbackDispatcher.TRANSPORT_CONTEXTS);
    }

    /** Forgets dropped-event counts and stamps the metrics upload time. */
    public void resetClientMetrics() {
        // Whatever the adapter does to the database commits as a whole or not at all.
        inTransaction(new ResultCallbackAdapter(this, 0));
    }

    public boolean hasPendingEventsFor(String backendName) {
        // The join ties events to their context's backend across all priorities, and LIMIT 1 stops
        // at the first match.
        return (Boolean) tryWithCursor(getReadableDatabase().rawQuery("SELECT 1 FROM events AS e, transport_contexts AS t WHERE e.context_id = t._id AND t.backend_name = ? LIMIT 1",
                new String[]{backendName}), CallbackDispatcher.CURSOR_NEXT);
    }

    /** Stores an event under the context of that backend and priority, adding the context when new. */
    public long persist(String backendName, int priority, byte[] payload) {
        // The lookup and both inserts share one transaction, so a new context row and its event
        // commit together.
        return (Long) inTransaction(obj -> {
            SQLiteDatabase db = (SQLiteDatabase) obj;
            // rawQuery takes only string arguments, so the priority is bound as text; the result
            // is null when no row matches and the first row's id when several do.
            Long contextId = (Long) tryWithCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                    new String[]{backendName, String.valueOf(priority)}), c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
            ContentValues values = new ContentValues();
            // No matching context: a new row is added, and its extras stay null.
            if (contextId == null) {
                values.put("backend_name", backendName);
                values.put("priority", priority);
                contextId = db.insert("transport_contexts", null, values);
                // Clears the context columns so the same ContentValues can carry the event row.
                values.clear();
            }
            values.put("context_id", contextId);
            values.put("payload_encoding", DEFAULT_ENCODING.name);
            values.put("payload", payload);
            // Returns the new event's row id from insert.
            return db.insert("events", null, values);
        });
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // persist expects one row per backend and priority pair; with no UNIQUE constraint, the
        // table does not enforce it.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        // Deleting a context removes its events through ON DELETE CASCADE, but only while SQLite's
        // foreign key support is switched on.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id) ON DELETE CASCADE, payload_encoding TEXT, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL)");
        // A single-row table; the insert that follows sets the first metrics upload time to the
        // creation time, in wall-clock milliseconds.
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{wallClock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
