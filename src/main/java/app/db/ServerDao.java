/*
 * Keeps the server list in SQLite. insertAll writes a whole list in one transaction, deleteAll
 * empties the table, and every reader rebuilds Server objects through the shared read method,
 * which ServerQuery also uses. NotificationDao borrows bindText for its own nullable text columns.
 * Every method blocks the calling thread, including getById, which only has the shape of a suspend
 * method.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dzboot.ovpn.data.models.Server;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The servers table's DAO, in the form Room generates it.
 */
public final class ServerDao {
    public final RoomDatabase db;
    private final EntityInsertionAdapter<Server> insertion;
    private final SharedSQLiteStatement deletion;

    public ServerDao(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<Server>(db) {
            @Override
            public String createQuery() {
                // Unlike the notifications insert, the id is bound as given with no nullif, so a
                // server keeps its own id and replaces any row that already has it. order is
                // backquoted because ORDER is an SQL keyword.
                return "INSERT OR REPLACE INTO `servers` (`id`,`name`,`countryCode`,`city`,`ip`,`free`,`ping`,`connectedDevices`,`order`,`freeConnectDuration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Server server) {
                // Bind positions follow the column list above. free is stored as 1 or 0, and
                // freeConnectDuration as a long.
                statement.bindLong(1, server.getId());
                bindText(statement, 2, server.getName());
                bindText(statement, 3, server.getCountryCode());
                bindText(statement, 4, server.getCity());
                bindText(statement, 5, server.getIp());
                statement.bindLong(6, server.isFree() ? 1 : 0);
                statement.bindLong(7, server.getPing());
                statement.bindLong(8, server.getConnectedDevices());
                statement.bindLong(9, server.getOrder());
                statement.bindLong(10, server.getFreeConnectDuration());
            }
        };
        this.deletion = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of the table is removed.
                return "DELETE FROM servers";
            }
        };
    }

    /** Binds the text, or null where there is none (the DAOs' nullable columns). */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Binding a null string with bindString would throw, so null goes through bindNull
        // instead. An empty string is stored as it is.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** The server at the cursor's row. */
    public static Server read(Cursor cursor) {
        // Columns are looked up by name, so this works for any SELECT * over servers whatever the
        // column order. getColumnIndexOrThrow fails when a column is absent.
        Server server = new Server(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("countryCode")),
                cursor.getString(cursor.getColumnIndexOrThrow("city")),
                cursor.getString(cursor.getColumnIndexOrThrow("ip")),
                cursor.getInt(cursor.getColumnIndexOrThrow("free")) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow("ping")),
                cursor.getInt(cursor.getColumnIndexOrThrow("connectedDevices")),
                cursor.getInt(cursor.getColumnIndexOrThrow("order")));
        // freeConnectDuration is not a constructor argument, so it is set after the Server is
        // built.
        server.setFreeConnectDuration(cursor.getLong(cursor.getColumnIndexOrThrow("freeConnectDuration")));
        return server;
    }

    public void insertAll(List<Server> servers) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes in inside one transaction, so a failure stores none of it. Two
            // servers with the same id leave only the later one, because OR REPLACE overwrites the
            // earlier row.
            insertion.insert(servers);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The same acquire, transaction and release-in-finally pattern as NotificationDao.delete,
        // so the pooled statement always goes back.
        SupportSQLiteStatement statement = deletion.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deletion.release(statement);
        }
    }

    /** Every stored server, in their `order`. */
    public List<Server> getAll() {
        // order is backquoted because it is a keyword. SQLite gives no guaranteed sequence for
        // servers that share an order value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM servers ORDER BY `order`", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        try {
            List<Server> servers = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                servers.add(read(cursor));
            }
            return servers;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The server with the id, or null (a suspend query that runs on the caller's thread). */
    public Object getById(int id, Continuation<? super Server> continuation) {
        // One bind slot, filled with the id on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM servers WHERE id = ?", 1);
        query.bindLong(1, id);
        db.assertNotSuspendingTransaction();
        // The continuation is never used: the query runs synchronously, and its Server or null is
        // returned directly.
        Cursor cursor = db.query(query, null);
        try {
            // moveToFirst is false when nothing matches, which gives null. When several rows
            // match, only the first is read.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
