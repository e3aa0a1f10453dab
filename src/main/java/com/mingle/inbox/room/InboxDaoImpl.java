/*
 * Implements the inbox DAO by hand on Room's statement helpers. Each write runs inside its own
 * database transaction, and each read borrows a pooled query, walks a cursor and frees both in a
 * finally block. A conversation is one row whose data column is the Gson JSON of the whole object,
 * read back by parsing that JSON, so only the id can be matched in SQL.
 */
package com.mingle.inbox.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessageReported;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * InboxDao over the two tables of InboxDatabase_Impl. A conversation is stored as its JSON (Gson),
 * so its users and messages come back with it; the row id is the conversation id.
 */
public final class InboxDaoImpl implements InboxDao {
  /**
   * One Gson instance serves both directions, so the JSON written by bind and parsed by the reads
   * uses the same field mapping.
   */
  private static final Gson GSON = new Gson();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InboxConversation> __insertionAdapterOfInboxConversation;

  private final EntityInsertionAdapter<InboxMessageReported> __insertionAdapterOfInboxMessageReported;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  public InboxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxConversation = new EntityInsertionAdapter<InboxConversation>(__db) {
      @Override
      public String createQuery() {
        // Replacing on a duplicate id means saving conversation 7 twice leaves one row holding the
        // later JSON.
        return "INSERT OR REPLACE INTO `conversation` (`id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxConversation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, GSON.toJson(value));
      }
    };
    this.__insertionAdapterOfInboxMessageReported = new EntityInsertionAdapter<InboxMessageReported>(__db) {
      @Override
      public String createQuery() {
        // A second report of the same message id replaces the earlier row rather than failing.
        return "INSERT OR REPLACE INTO `reported_message` (`message_id`,`conversation_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxMessageReported value) {
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getConversationId());
      }
    };
    // One compiled DELETE is reused across calls; each acquire must be matched by a release so the
    // statement can be handed out again.
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM conversation WHERE id = ?";
      }
    };
  }

  @Override
  public void insertConversation(final InboxConversation conversation) {
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful runs before endTransaction; an
    // exception from insert skips it and rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInboxConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConversations(final List<InboxConversation> conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure part way leaves none of it
      // stored.
      __insertionAdapterOfInboxConversation.insert(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReportedMessage(final InboxMessageReported messageReported) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInboxMessageReported.insert(messageReported);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConversation(final int conversationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    _stmt.bindLong(1, conversationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement returns even when the delete throws.
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  @Override
  public InboxConversation getConversation(final int conversationId) {
    // Borrows a pooled query with one argument slot; release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT data FROM conversation WHERE id = ?", 1);
    _statement.bindLong(1, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; an absent id gives null rather than an exception.
      return _cursor.moveToFirst() ? GSON.fromJson(_cursor.getString(0), InboxConversation.class) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<InboxConversation>> getConversations() {
    // Nothing touches the database until subscription, and each subscription runs the query afresh
    // on the subscribing thread.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT data FROM conversation", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Zero rows give an empty list, never null.
        final List<InboxConversation> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(GSON.fromJson(_cursor.getString(0), InboxConversation.class));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public boolean hasConversation(final long conversationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM conversation WHERE id = ?", 1);
    _statement.bindLong(1, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With id as primary key the count is 0 or 1, so any match means present.
      return _cursor.moveToFirst() && _cursor.getInt(0) > 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** No type converters: the conversation is turned into JSON here. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
