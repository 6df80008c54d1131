/*
 * Stores and reads notifications in SQLite through Room. Each insert and each delete runs in its
 * own transaction, and reads turn every row into a Notification by column name. The insert and
 * delete statements are compiled once per DAO and reused, and the delete statement is borrowed and
 * must be given back after each use. Every method blocks the calling thread.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dzboot.ovpn.data.models.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications table's DAO, in the form Room generates it.
 */
public final class NotificationDao {
    public final RoomDatabase db;
    private final EntityInsertionAdapter<Notification> insertion;
    private final SharedSQLiteStatement deletion;

    public NotificationDao(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<Notification>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any
                // other id replaces the row with that id because of OR REPLACE. For example, id 0
                // adds a row and id 7 overwrites row 7.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`read`,`receiveTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Notification notification) {
                // Bind indexes start at 1 and follow the column list of the query above. The read
                // flag is stored as 1 or 0.
                statement.bindLong(1, notification.getId());
                ServerDao.bindText(statement, 2, notification.getTitle());
                ServerDao.bindText(statement, 3, notification.getBody());
                statement.bindLong(4, notification.getRead() ? 1 : 0);
                statement.bindLong(5, notification.getReceiveTime());
            }
        };
        this.deletion = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM notifications WHERE id = ?";
            }
        };
    }

    /** Stores the notification (a new one when its id is 0) and gives its id. */
    public long insert(Notification notification) {
        // Fails at once if this blocking call is made inside a coroutine-based Room transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Gives the rowid SQLite wrote, which for an id of 0 is the freshly assigned one.
            long id = insertion.insertAndReturnId(notification);
            db.setTransactionSuccessful();
            return id;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so an exception
            // from the insert rolls the change back.
            db.endTransaction();
        }
    }

    public void delete(long id) {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to the pool even when the delete throws. An id with no row deletes nothing and
        // raises no error.
        SupportSQLiteStatement statement = deletion.acquire();
        statement.bindLong(1, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deletion.release(statement);
        }
    }

    /** Every stored notification, newest first. */
    public List<Notification> getAll() {
        // No arguments, so the query is acquired with zero bind slots and is released back to
        // Room's pool in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY receiveTime DESC", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        try {
            // Sized to the row count, so an empty table gives an empty list, never null.
            List<Notification> notifications = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQLite has no boolean type, so any non-zero read value counts as true.
                notifications.add(new Notification(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("body")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0,
                        cursor.getLong(cursor.getColumnIndexOrThrow("receiveTime"))));
            }
            return notifications;
        } finally {
            // The cursor is closed before the pooled query is released, on success and on
            // exception alike.
            cursor.close();
            query.release();
        }
    }
}
