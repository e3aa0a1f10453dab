package com.mingle.twine.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.UserDao;

/**
 * The app's local database. Its tables, schema version and identity hash are fixed in
 * TwineRoomDatabase_Impl, which Room.databaseBuilder finds by the name of this class plus _Impl.
 */
public abstract class TwineRoomDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "app_database";

    private static volatile TwineRoomDatabase instance;

    /**
     * One instance for the process, built on first use from the application context. Queries may
     * run on the main thread: UserManager.getCurrentUser() reads the stored user synchronously on
     * whatever thread calls it, screens included.
     */
    public static TwineRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TwineRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    TwineRoomDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract UserDao getUserDao();

    public UserDao userDao() {
        return getUserDao();
    }

    /**
     * Feed users live in the same DAO as the signed-in user.
     */
    public UserDao feedUserDao() {
        return getUserDao();
    }
}
