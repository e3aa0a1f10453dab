package com.mingle.inbox.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The inbox's local copy on the device: the conversations (each kept whole, messages included) and
 * the ids of the messages the user reported. Its tables are fixed in InboxDatabase_Impl, which
 * Room.databaseBuilder finds by the name of this class plus _Impl. The server stays the source of
 * the conversations; this copy only holds what app.inbox.InboxRepository saves.
 */
public abstract class InboxDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "inbox_database";

    private static volatile InboxDatabase instance;

    /** One instance for the process, built on first use from the application context. */
    public static InboxDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (InboxDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    InboxDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract InboxDao inboxDao();
}
