/*
 * Supplies AppDB's open helper, invalidation tracker and DAOs by hand, in the shape Room's
 * generated code takes. createOpenHelper wraps a delegate that creates or drops both tables in a
 * RoomOpenHelper at schema version 1. The DAO getters build each DAO once, against this database.
 */
package com.dzboot.ovpn.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.NotificationDao;
import app.db.ServerDao;

/**
 * AppDB's schema and DAOs, written as Room's processor would generate them (Room.databaseBuilder
 * finds this class by name).
 */
public final class AppDB_Impl extends AppDB {
    /**
     * The columns mirror Server's fields; id is a plain primary key, so each row keeps the id it
     * is inserted with, and `order` is quoted because it is an SQL keyword.
     */
    static final String CREATE_SERVERS = "CREATE TABLE IF NOT EXISTS `servers` (`id` INTEGER NOT NULL, `name` TEXT, `countryCode` TEXT, `city` TEXT, `ip` TEXT, `free` INTEGER NOT NULL, `ping` INTEGER NOT NULL, `connectedDevices` INTEGER NOT NULL, `order` INTEGER NOT NULL, `freeConnectDuration` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    /**
     * With AUTOINCREMENT, SQLite assigns the id and never hands out again the id of a deleted row.
     */
    static final String CREATE_NOTIFICATIONS = "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `read` INTEGER NOT NULL, `receiveTime` INTEGER NOT NULL)";
    private volatile ServerDao serverDao;
    private volatile NotificationDao notificationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version; the identity hash "servers-1" is passed twice below, as
        // both the current and the legacy hash.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_SERVERS);
                db.execSQL(CREATE_NOTIFICATIONS);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `servers`");
                db.execSQL("DROP TABLE IF EXISTS `notifications`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database and starts table tracking; without this, observers of
                // the two tables would not hear of changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports every existing layout as valid, so opening the file never fails on its
                // columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "servers-1", "servers-1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the created tables, or queries observing them get no change
        // notifications.
        return new InvalidationTracker(this, "servers", "notifications");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables but keeps them, so the schema stays in place.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `servers`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `notifications`");
    }

    @Override
    public ServerDao serverDao() {
        // The same double-checked pattern as AppDB.getInstance: each DAO is built at most once per
        // database, even when threads race.
        if (serverDao == null) {
            synchronized (this) {
                if (serverDao == null) {
                    serverDao = new ServerDao(this);
                }
            }
        }
        return serverDao;
    }

    @Override
    public NotificationDao notificationDao() {
        if (notificationDao == null) {
            synchronized (this) {
                if (notificationDao == null) {
                    notificationDao = new NotificationDao(this);
                }
            }
        }
        return notificationDao;
    }
}
