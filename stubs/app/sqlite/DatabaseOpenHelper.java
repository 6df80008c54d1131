// Stand-in for AndroidX SQLite's framework open helper (R8 merged it into the app): what the
// database needs, and its SQLiteOpenHelper made on first use.
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.dispatch.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatabaseOpenHelper {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;
    public final Lazy<Object> delegate = LazyKt.lazy(new DispatchLambda(3, this));

    public DatabaseOpenHelper(Context context, String name, Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** The schema's version and what to do when the database is made or upgraded. */
    public abstract static class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
