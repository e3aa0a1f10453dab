/*
 * Builds and checks the SQLite schema behind the inbox DAO. createOpenHelper hands Room a delegate
 * that creates the two tables on first run, drops them when Room migrates destructively, and on
 * each open compares the real columns with the expected ones. The same two table names recur in
 * the invalidation tracker and in clearAllTables, so a schema change must touch each of those
 * places and the identity hash together. The DAO is built lazily once per database and shared by
 * all callers.
 */
package com.mingle.inbox.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with two tables: conversation (id, data: the conversation as JSON) and reported_message
 * (message_id, conversation_id). The SQL in createOpenHelper(), the columns checked in
 * onValidateSchema(), the table list in createInvalidationTracker() and clearAllTables() all name
 * the same two tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxDatabase_Impl extends InboxDatabase {
  // Volatile so the double-checked creation in inboxDao publishes a fully built DAO to other
  // threads.
  private volatile InboxDao dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version Room records and compares against on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reported_message` (`message_id` INTEGER NOT NULL, `conversation_id` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        // Room's own bookkeeping table; the hash written at id 42 must equal the identity hash
        // passed to RoomOpenHelper below, or Room refuses to open the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0b4f3c2a1e47d9a6c8e0f1d2b3a495')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        db.execSQL("DROP TABLE IF EXISTS `reported_message`");
        // Registered callbacks learn of the drop, since every inbox row is gone afterwards.
        if (InboxDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = InboxDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) InboxDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (InboxDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = InboxDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) InboxDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker wired before callbacks run, so a
        // callback may already query and be tracked.
        InboxDatabase_Impl.this.mDatabase = db;
        InboxDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (InboxDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = InboxDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) InboxDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null, primary-key position, default and origin: id
        // is not null and first in the key, data may be null and lies outside the key.
        _columnsConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConversation.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        // Any difference, such as an extra column or a changed type, yields a failed result whose
        // message shows expected and found tables, and Room then stops opening the database.
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.mingle.inbox.model.InboxConversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsReported = new HashMap<String, TableInfo.Column>(2);
        // message_id alone is the key, so one row per reported message; conversation_id is
        // required but unindexed.
        _columnsReported.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, 1));
        _columnsReported.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0, null, 1));
        final TableInfo _infoReported = new TableInfo("reported_message", _columnsReported,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingReported = TableInfo.read(db, "reported_message");
        if (!_infoReported.equals(_existingReported)) {
          return new RoomOpenHelper.ValidationResult(false, "reported_message(com.mingle.inbox.model.InboxMessageReported).\n"
                  + " Expected:\n" + _infoReported + "\n"
                  + " Found:\n" + _existingReported);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0b4f3c2a1e47d9a6c8e0f1d2b3a495", "c4d2e6a8b0f1d3c5e7a9b1c3d5e7f9a1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder's configuration opens the file under the configured name with
    // this callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables; only these two names are watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation", "reported_message");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread even though the builder allows main-thread queries for other
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so neither table is emptied without the other.
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `reported_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletes into the main file;
      // VACUUM then shrinks it only when no outer transaction is open, since SQLite forbids VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO to its empty converter list, telling Room no type converter must be supplied.
    _typeConvertersMap.put(InboxDao.class, InboxDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public InboxDao inboxDao() {
    // The fast path skips the lock once the DAO exists; the second null check under the lock stops
    // two threads each building one.
    if (dao != null) {
      return dao;
    } else {
      synchronized (this) {
        if (dao == null) {
          dao = new InboxDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
