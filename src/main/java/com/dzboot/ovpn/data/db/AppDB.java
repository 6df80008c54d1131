/*
 * Gives the app a single Room database, built on first request. Its two abstract accessors hand
 * out the servers and notifications DAOs, and the nested Companion only forwards to the static
 * getter.
 */
package com.dzboot.ovpn.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.NotificationDao;
import app.db.ServerDao;

/**
 * The app's database: the servers and notifications tables. AppDB_Impl holds its schema.
 */
public abstract class AppDB extends RoomDatabase {
    public static final String NAME = "app.db";
    public static final Companion Companion = new Companion();
    private static volatile AppDB instance;

    public abstract ServerDao serverDao();

    public abstract NotificationDao notificationDao();

    public static AppDB getInstance(Context context) {
        // The volatile field lets later calls skip the lock, and the second check stops two
        // threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (AppDB.class) {
                if (instance == null) {
                    // Building from the application context keeps the long-lived instance from
                    // holding the caller's activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public static final class Companion {
        public AppDB getInstance(Context context) {
            return AppDB.getInstance(context);
        }
    }
}
