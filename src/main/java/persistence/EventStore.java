package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import codec.PayloadEncoding;

/**
 * The transport's event store.
 */
public final class EventStore extends SQLiteOpenHelper {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public interface Function {
        Object apply(Object input);
    }

    public interface Clock {
        long getTime();
    }

    public final Clock wallClock;

    public EventStore(Context context, String name, Clock wallClock) {
        super(context, name, null, 1);
        this.wallClock = wallClock;
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
