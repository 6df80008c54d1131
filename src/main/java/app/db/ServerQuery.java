package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dzboot.ovpn.data.models.Server;

import java.util.concurrent.Callable;

/**
 * A query for one server, in the form Room generates for a suspend DAO method: run against the
 * DAO's database, it gives the first row's server or null, and releases the query. `type` tells
 * which DAO query made it (0: a random server, 3: the fewest devices, 4: the lowest ping).
 */
public final class ServerQuery implements Callable<Server> {
    public final ServerDao dao;
    public final RoomSQLiteQuery query;
    public final int type;

    public ServerQuery(ServerDao dao, RoomSQLiteQuery query, int type) {
        this.dao = dao;
        this.query = query;
        this.type = type;
    }

    @Override
    public Server call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            return cursor.moveToFirst() ? ServerDao.read(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
