/*
 * Builds and serves a Room database over SQLite with five data tables. createOpenHelper() wires an
 * anonymous RoomOpenHelper.Delegate into a SupportSQLiteOpenHelper. Room later drives that
 * delegate to create, drop or check the tables and to announce each open. onOpen() stores the
 * opened database in mDatabase and starts the invalidation tracker that
 * createInvalidationTracker() set up. That happens before any registered RoomDatabase.Callback
 * runs. clearAllTables() empties the tables through the same open helper. getUserDao() lazily
 * builds the single DAO, which is bound to this database object.
 */
package com.mingle.twine.room;

import dao.UserDao;
import dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Database with five tables: user, feed_user, charm, file_upload_data and notification. The SQL in
 * createOpenHelper(), the column maps checked in onValidateSchema(), the table list in createInvalidationTracker() and the row cleanup in clearAllTables() all name
 * the same five tables. A table added to or removed from one of them has to be changed in all
 * four.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TwineRoomDatabase_Impl extends TwineRoomDatabase {
  // Holds the one UserDaoImpl that getUserDao() builds on its first call and returns on every
  // later call; nothing resets it to null. It is volatile so that a thread reading it outside the
  // lock in getUserDao() sees either null or the object another thread finished constructing.
  private volatile UserDao dao;

  // This builds the helper with an open callback that creates, drops and checks the five tables.
  // The SQL in createAllTables() and the maps in onValidateSchema() must describe identical schemas.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // RoomOpenHelper receives this anonymous delegate and, after it, two hash strings. None of the
    // delegate's methods runs here. They run later, when the helper returned at the end of this
    // method opens the database file. createAllTables() and dropAllTables() change table
    // structure, onValidateSchema() compares it, and onOpen() hands the opened database back to
    // the outer class.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(88) {
      // Every CREATE uses IF NOT EXISTS, so on a database that already holds one of these tables
      // that statement does nothing: its rows stay and its columns are not altered to match the
      // SQL here. Column order inside a statement does not affect onValidateSchema(), whose
      // expected columns sit in a HashMap keyed by name.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Nullable INTEGER columns such as upload_video_bonus_claimed, looking_for_min_age and
        // looking_globally lack NOT NULL on purpose. Their entries in onValidateSchema() pass false, and adding
        // NOT NULL here without changing those entries breaks the check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `google_user_id` TEXT, `name` TEXT, `email` TEXT, `aboutMe` TEXT, `profession` TEXT, `primary_video_id` INTEGER NOT NULL, `primary_photo_id` INTEGER NOT NULL, `created_at` TEXT, `device_id` TEXT, `auth_token` TEXT, `main_auth_token` TEXT, `year_of_birth` INTEGER NOT NULL, `inbox_user_id` INTEGER NOT NULL, `blocked_user_ids` TEXT, `user_status` TEXT, `photos` TEXT, `videos` TEXT, `channel_setting` TEXT, `user_setting` TEXT, `credits` INTEGER NOT NULL, `myFansCount` INTEGER NOT NULL, `whoViewedMeCount` INTEGER NOT NULL, `unlockedFansPaymentType` TEXT, `unlockedFansUntil` TEXT, `remainingFansToUnlockToday` INTEGER NOT NULL, `remainingViewedMeToUnlockToday` INTEGER NOT NULL, `remainingSayHiToSendToday` INTEGER NOT NULL, `branchio_url` TEXT, `religion` TEXT, `feed_search_hidden` INTEGER NOT NULL, `lifetimePowerAccount` INTEGER NOT NULL, `power_account_active_until` TEXT, `next_power_account_renewable_time_utc` TEXT, `upload_video_bonus_claimed` INTEGER, `invite_friend_bonus_claimed` INTEGER, `main_device_id` TEXT, `can_logout` INTEGER NOT NULL, `label_ids` TEXT, `tags` TEXT, `deleteAllTags` INTEGER NOT NULL, `looking_for_min_age` INTEGER, `looking_for_max_age` INTEGER, `looking_for_distance` INTEGER, `looking_for_countries` TEXT, `looking_globally` INTEGER, `country_code` TEXT, `location` TEXT, `feedIgnoreLimitedCountries` INTEGER NOT NULL, `default_rich_package` TEXT, `ispeak_languages` TEXT, `questionsAndAnswers` TEXT, `genderInfo` TEXT, `gender` TEXT, `lookingForInfo` TEXT, `lookingFor` TEXT, `height` REAL NOT NULL, `heightInches` REAL NOT NULL, `heightCm` REAL NOT NULL, `unitsOfHeight` TEXT, `bodyType` TEXT, `maritalStatus` TEXT, `haveChildren` TEXT, `wantChildren` TEXT, `smoke` TEXT, `drink` TEXT, `zodiac` TEXT, `personalityType` TEXT, `exercise` TEXT, `dietaryPreference` TEXT, `sleepingHabit` TEXT, `educationDegree` TEXT, `education` TEXT, `iAmHereFor` TEXT, `loveLanguages` TEXT, `favoritePets` TEXT, `ethnicitiesInfo` TEXT, `ethnicities` TEXT, `interests` TEXT, `nextVideoRewardableTimeUtc` TEXT, `nextSurveyRewardableTimeUtc` TEXT, `languagePreference` TEXT, `ab_test` TEXT, `discounts` TEXT, `testModeEnabled` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `verification_result` TEXT, `samplePhotoUrl` TEXT, `photo_setting` TEXT, `screen_view_tracking` TEXT, `saleEventCampaign` TEXT, `dailyCoinsLoginBonus` INTEGER NOT NULL, `preventUploadingMediaUntil` TEXT, `warning_info` TEXT, `paidAmount` TEXT, `abGroup` TEXT, `unread_charms_count` INTEGER NOT NULL, `sayHiCountMap` TEXT, `matchIds` TEXT, `flagIds` TEXT, `remined_user_ids` TEXT, `loadSaleEventCampaign` INTEGER NOT NULL, `loadMyFansCount` INTEGER NOT NULL, `loadWhoViewedMeCount` INTEGER NOT NULL, `supportOnOffUnlockFansByCoin` INTEGER NOT NULL, `supportRandomSamplePhoto` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // feed_user repeats many column names from user but is a separate table with its own 55
        // columns. It has heightInches and heightCm but no height, and it adds columns such as
        // primary_photo, cacheTime and reminded that user lacks. Every INTEGER and REAL column in
        // this statement is NOT NULL, so each matching validation entry passes true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_user` (`id` INTEGER NOT NULL, `user_status` TEXT, `inbox_user_id` INTEGER NOT NULL, `primary_video_id` INTEGER NOT NULL, `primary_photo_id` INTEGER NOT NULL, `name` TEXT, `year_of_birth` INTEGER NOT NULL, `gender` TEXT, `location` TEXT, `aboutMe` TEXT, `lookingFor` TEXT, `heightInches` REAL NOT NULL, `heightCm` REAL NOT NULL, `religion` TEXT, `profession` TEXT, `primary_photo` TEXT, `primary_video` TEXT, `photos` TEXT, `videos` TEXT, `questionsAndAnswers` TEXT, `tags` TEXT, `iAmHereFor` TEXT, `bodyType` TEXT, `ethnicities` TEXT, `maritalStatus` TEXT, `haveChildren` TEXT, `wantChildren` TEXT, `interestedIns` TEXT, `education` TEXT, `languagesIKnow` TEXT, `zodiac` TEXT, `personalityType` TEXT, `loveLanguages` TEXT, `drink` TEXT, `smoke` TEXT, `favoritePets` TEXT, `exercise` TEXT, `dietaryPreference` TEXT, `sleepingHabit` TEXT, `user_setting` TEXT, `testModeInfo` TEXT, `interactionInfo` TEXT, `verified` INTEGER NOT NULL, `unlockFanVisible` INTEGER NOT NULL, `unlockViewedMeVisible` INTEGER NOT NULL, `is_matched` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `isHeader` INTEGER NOT NULL, `isFooter` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, `loadedTime` INTEGER NOT NULL, `unview_feed` INTEGER NOT NULL, `reminded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // charm stores user_id and receiver_id as NOT NULL integers next to its own id key. No
        // foreign key ties them to rows in user, so deleting a user row leaves its charm rows in
        // place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `charm` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `receiver_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `viewed_at` TEXT, `name` TEXT, `profile_photo_url` TEXT, `latest_charmed_at` TEXT, `unviewed_charms_count` INTEGER NOT NULL, `rewardable_coins` INTEGER NOT NULL, `received_rewardable_coins` INTEGER NOT NULL, `summary_message` TEXT, `message` TEXT, `userVerified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other tables, this one is keyed by the TEXT column filename rather than id.
        // Two rows may share an id but not a filename, and every insert must supply a non-null
        // filename.
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_upload_data` (`type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `filename` TEXT NOT NULL, `localPath` TEXT, `s3PreSignedPost` TEXT, `fromScreen` TEXT, PRIMARY KEY(`filename`))");
        // Only this table uses AUTOINCREMENT. Its entry in onValidateSchema() still records just INTEGER, not
        // null and key position 1, so the keyword itself is not part of what the check compares.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `message` TEXT, `time` INTEGER NOT NULL, `read` INTEGER NOT NULL, `data` TEXT)");
        // room_master_table is created here but appears in no other table list. dropAllTables()
        // does not drop it, clearAllTables() does not empty it, onValidateSchema() does not check
        // it, and the invalidation tracker does not watch it. The stored hash row therefore
        // survives all of those operations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hex string passed to the RoomOpenHelper constructor
        // after this callback. A schema change that updates one without the other leaves the
        // stored hash out of step with that argument. Row id 42 is the only row this code writes,
        // and INSERT OR REPLACE overwrites it on each create.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b99448f953504960a8a65d2b404c5612')");
      }

      // dropAllTables() removes the five data tables together with every row in them, then tells
      // the callbacks. Only these five tables are touched.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Every table is dropped, with IF EXISTS so a partly created schema does not make this
        // fail. The list must match the CREATE statements in createAllTables().
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `feed_user`");
        db.execSQL("DROP TABLE IF EXISTS `charm`");
        db.execSQL("DROP TABLE IF EXISTS `file_upload_data`");
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        // mCallbacks may be null, in which case only the DROPs run. The size is read once, so callbacks
        // added to mCallbacks during the loop are not visited.
        if (TwineRoomDatabase_Impl.this.mCallbacks != null) {
          // The callbacks run only after all five DROPs, so each onDestructiveMigration(db) sees a
          // database without those tables. This method does not recreate them.
          for (int _i = 0, _size = TwineRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TwineRoomDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Callbacks receive onCreate(db) in list order, each with the same db object. With a
      // non-null but empty list the loop body never runs.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // This does nothing unless mCallbacks is non-null. Unlike createAllTables(), it creates no tables itself.
        if (TwineRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TwineRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TwineRoomDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // onOpen() stores db and runs each callback's onOpen(db) after internalInitInvalidationTracker(db).
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The field is assigned before internalInitInvalidationTracker(db) and before any callback's onOpen(db) runs, so code reached
        // from those calls already sees this db.
        TwineRoomDatabase_Impl.this.mDatabase = db;
        // The tracker is given the database here, ahead of the callback loop below, so it already
        // holds this db by the time any callback's onOpen(db) runs.
        TwineRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        // The null check matches the other delegate methods, so a database built without any
        // callbacks still opens and only the two steps above take effect.
        if (TwineRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TwineRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TwineRoomDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // This delegate does nothing after a migration; any follow-up work would have to live in a
      // registered callback or in the migrations themselves.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Before any migration step, DBUtil.dropFtsSyncTriggers(db) runs on the same db. None of the
      // five CREATE statements makes a full-text table, and the shadow-table map in
      // createInvalidationTracker() is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Each of the five tables is checked the same way. An expected TableInfo is built from a
      // column map plus empty foreign-key and index sets, the actual one is read with
      // TableInfo.read(db, name), and the two are compared with equals(). The first table that
      // differs ends the method with a false result. If both user and charm were wrong, only the
      // user mismatch would be reported. All five must match to reach the final true result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 106 equals the number of put calls that follow, one per column in the user
        // CREATE statement. Each TableInfo.Column gives the name, the declared type, whether NOT
        // NULL is expected, the position in the primary key (0 when not part of it) and a null
        // default. The default is null because no CREATE statement here has a DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(106);
        // id is the only user column with key position 1, matching PRIMARY KEY(`id`), and it
        // expects NOT NULL as `id` INTEGER NOT NULL declares.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("google_user_id", new TableInfo.Column("google_user_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", false, 0, null, 1));
        _columnsUser.put("profession", new TableInfo.Column("profession", "TEXT", false, 0, null, 1));
        _columnsUser.put("primary_video_id", new TableInfo.Column("primary_video_id", "INTEGER", true, 0, null, 1));
        _columnsUser.put("primary_photo_id", new TableInfo.Column("primary_photo_id", "INTEGER", true, 0, null, 1));
        _columnsUser.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("auth_token", new TableInfo.Column("auth_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("main_auth_token", new TableInfo.Column("main_auth_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("year_of_birth", new TableInfo.Column("year_of_birth", "INTEGER", true, 0, null, 1));
        _columnsUser.put("inbox_user_id", new TableInfo.Column("inbox_user_id", "INTEGER", true, 0, null, 1));
        _columnsUser.put("blocked_user_ids", new TableInfo.Column("blocked_user_ids", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, 1));
        _columnsUser.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
        _columnsUser.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, 1));
        _columnsUser.put("channel_setting", new TableInfo.Column("channel_setting", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_setting", new TableInfo.Column("user_setting", "TEXT", false, 0, null, 1));
        _columnsUser.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, 1));
        _columnsUser.put("myFansCount", new TableInfo.Column("myFansCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("whoViewedMeCount", new TableInfo.Column("whoViewedMeCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("unlockedFansPaymentType", new TableInfo.Column("unlockedFansPaymentType", "TEXT", false, 0, null, 1));
        _columnsUser.put("unlockedFansUntil", new TableInfo.Column("unlockedFansUntil", "TEXT", false, 0, null, 1));
        _columnsUser.put("remainingFansToUnlockToday", new TableInfo.Column("remainingFansToUnlockToday", "INTEGER", true, 0, null, 1));
        _columnsUser.put("remainingViewedMeToUnlockToday", new TableInfo.Column("remainingViewedMeToUnlockToday", "INTEGER", true, 0, null, 1));
        _columnsUser.put("remainingSayHiToSendToday", new TableInfo.Column("remainingSayHiToSendToday", "INTEGER", true, 0, null, 1));
        _columnsUser.put("branchio_url", new TableInfo.Column("branchio_url", "TEXT", false, 0, null, 1));
        _columnsUser.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, 1));
        _columnsUser.put("feed_search_hidden", new TableInfo.Column("feed_search_hidden", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lifetimePowerAccount", new TableInfo.Column("lifetimePowerAccount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("power_account_active_until", new TableInfo.Column("power_account_active_until", "TEXT", false, 0, null, 1));
        _columnsUser.put("next_power_account_renewable_time_utc", new TableInfo.Column("next_power_account_renewable_time_utc", "TEXT", false, 0, null, 1));
        _columnsUser.put("upload_video_bonus_claimed", new TableInfo.Column("upload_video_bonus_claimed", "INTEGER", false, 0, null, 1));
        _columnsUser.put("invite_friend_bonus_claimed", new TableInfo.Column("invite_friend_bonus_claimed", "INTEGER", false, 0, null, 1));
        _columnsUser.put("main_device_id", new TableInfo.Column("main_device_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("can_logout", new TableInfo.Column("can_logout", "INTEGER", true, 0, null, 1));
        _columnsUser.put("label_ids", new TableInfo.Column("label_ids", "TEXT", false, 0, null, 1));
        _columnsUser.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsUser.put("deleteAllTags", new TableInfo.Column("deleteAllTags", "INTEGER", true, 0, null, 1));
        _columnsUser.put("looking_for_min_age", new TableInfo.Column("looking_for_min_age", "INTEGER", false, 0, null, 1));
        _columnsUser.put("looking_for_max_age", new TableInfo.Column("looking_for_max_age", "INTEGER", false, 0, null, 1));
        _columnsUser.put("looking_for_distance", new TableInfo.Column("looking_for_distance", "INTEGER", false, 0, null, 1));
        _columnsUser.put("looking_for_countries", new TableInfo.Column("looking_for_countries", "TEXT", false, 0, null, 1));
        _columnsUser.put("looking_globally", new TableInfo.Column("looking_globally", "INTEGER", false, 0, null, 1));
        _columnsUser.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsUser.put("feedIgnoreLimitedCountries", new TableInfo.Column("feedIgnoreLimitedCountries", "INTEGER", true, 0, null, 1));
        _columnsUser.put("default_rich_package", new TableInfo.Column("default_rich_package", "TEXT", false, 0, null, 1));
        _columnsUser.put("ispeak_languages", new TableInfo.Column("ispeak_languages", "TEXT", false, 0, null, 1));
        _columnsUser.put("questionsAndAnswers", new TableInfo.Column("questionsAndAnswers", "TEXT", false, 0, null, 1));
        _columnsUser.put("genderInfo", new TableInfo.Column("genderInfo", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsUser.put("lookingForInfo", new TableInfo.Column("lookingForInfo", "TEXT", false, 0, null, 1));
        _columnsUser.put("lookingFor", new TableInfo.Column("lookingFor", "TEXT", false, 0, null, 1));
        // height, heightInches and heightCm are the only REAL columns in user, and each is
        // expected NOT NULL, matching the REAL NOT NULL declarations in the CREATE statement.
        _columnsUser.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsUser.put("heightInches", new TableInfo.Column("heightInches", "REAL", true, 0, null, 1));
        _columnsUser.put("heightCm", new TableInfo.Column("heightCm", "REAL", true, 0, null, 1));
        _columnsUser.put("unitsOfHeight", new TableInfo.Column("unitsOfHeight", "TEXT", false, 0, null, 1));
        _columnsUser.put("bodyType", new TableInfo.Column("bodyType", "TEXT", false, 0, null, 1));
        _columnsUser.put("maritalStatus", new TableInfo.Column("maritalStatus", "TEXT", false, 0, null, 1));
        _columnsUser.put("haveChildren", new TableInfo.Column("haveChildren", "TEXT", false, 0, null, 1));
        _columnsUser.put("wantChildren", new TableInfo.Column("wantChildren", "TEXT", false, 0, null, 1));
        _columnsUser.put("smoke", new TableInfo.Column("smoke", "TEXT", false, 0, null, 1));
        _columnsUser.put("drink", new TableInfo.Column("drink", "TEXT", false, 0, null, 1));
        _columnsUser.put("zodiac", new TableInfo.Column("zodiac", "TEXT", false, 0, null, 1));
        _columnsUser.put("personalityType", new TableInfo.Column("personalityType", "TEXT", false, 0, null, 1));
        _columnsUser.put("exercise", new TableInfo.Column("exercise", "TEXT", false, 0, null, 1));
        _columnsUser.put("dietaryPreference", new TableInfo.Column("dietaryPreference", "TEXT", false, 0, null, 1));
        _columnsUser.put("sleepingHabit", new TableInfo.Column("sleepingHabit", "TEXT", false, 0, null, 1));
        _columnsUser.put("educationDegree", new TableInfo.Column("educationDegree", "TEXT", false, 0, null, 1));
        _columnsUser.put("education", new TableInfo.Column("education", "TEXT", false, 0, null, 1));
        _columnsUser.put("iAmHereFor", new TableInfo.Column("iAmHereFor", "TEXT", false, 0, null, 1));
        _columnsUser.put("loveLanguages", new TableInfo.Column("loveLanguages", "TEXT", false, 0, null, 1));
        _columnsUser.put("favoritePets", new TableInfo.Column("favoritePets", "TEXT", false, 0, null, 1));
        _columnsUser.put("ethnicitiesInfo", new TableInfo.Column("ethnicitiesInfo", "TEXT", false, 0, null, 1));
        _columnsUser.put("ethnicities", new TableInfo.Column("ethnicities", "TEXT", false, 0, null, 1));
        _columnsUser.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, 1));
        _columnsUser.put("nextVideoRewardableTimeUtc", new TableInfo.Column("nextVideoRewardableTimeUtc", "TEXT", false, 0, null, 1));
        _columnsUser.put("nextSurveyRewardableTimeUtc", new TableInfo.Column("nextSurveyRewardableTimeUtc", "TEXT", false, 0, null, 1));
        _columnsUser.put("languagePreference", new TableInfo.Column("languagePreference", "TEXT", false, 0, null, 1));
        _columnsUser.put("ab_test", new TableInfo.Column("ab_test", "TEXT", false, 0, null, 1));
        _columnsUser.put("discounts", new TableInfo.Column("discounts", "TEXT", false, 0, null, 1));
        _columnsUser.put("testModeEnabled", new TableInfo.Column("testModeEnabled", "INTEGER", true, 0, null, 1));
        _columnsUser.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
        _columnsUser.put("verification_result", new TableInfo.Column("verification_result", "TEXT", false, 0, null, 1));
        _columnsUser.put("samplePhotoUrl", new TableInfo.Column("samplePhotoUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("photo_setting", new TableInfo.Column("photo_setting", "TEXT", false, 0, null, 1));
        _columnsUser.put("screen_view_tracking", new TableInfo.Column("screen_view_tracking", "TEXT", false, 0, null, 1));
        _columnsUser.put("saleEventCampaign", new TableInfo.Column("saleEventCampaign", "TEXT", false, 0, null, 1));
        _columnsUser.put("dailyCoinsLoginBonus", new TableInfo.Column("dailyCoinsLoginBonus", "INTEGER", true, 0, null, 1));
        _columnsUser.put("preventUploadingMediaUntil", new TableInfo.Column("preventUploadingMediaUntil", "TEXT", false, 0, null, 1));
        _columnsUser.put("warning_info", new TableInfo.Column("warning_info", "TEXT", false, 0, null, 1));
        _columnsUser.put("paidAmount", new TableInfo.Column("paidAmount", "TEXT", false, 0, null, 1));
        _columnsUser.put("abGroup", new TableInfo.Column("abGroup", "TEXT", false, 0, null, 1));
        _columnsUser.put("unread_charms_count", new TableInfo.Column("unread_charms_count", "INTEGER", true, 0, null, 1));
        _columnsUser.put("sayHiCountMap", new TableInfo.Column("sayHiCountMap", "TEXT", false, 0, null, 1));
        _columnsUser.put("matchIds", new TableInfo.Column("matchIds", "TEXT", false, 0, null, 1));
        _columnsUser.put("flagIds", new TableInfo.Column("flagIds", "TEXT", false, 0, null, 1));
        _columnsUser.put("remined_user_ids", new TableInfo.Column("remined_user_ids", "TEXT", false, 0, null, 1));
        _columnsUser.put("loadSaleEventCampaign", new TableInfo.Column("loadSaleEventCampaign", "INTEGER", true, 0, null, 1));
        _columnsUser.put("loadMyFansCount", new TableInfo.Column("loadMyFansCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("loadWhoViewedMeCount", new TableInfo.Column("loadWhoViewedMeCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("supportOnOffUnlockFansByCoin", new TableInfo.Column("supportOnOffUnlockFansByCoin", "INTEGER", true, 0, null, 1));
        _columnsUser.put("supportRandomSamplePhoto", new TableInfo.Column("supportRandomSamplePhoto", "INTEGER", true, 0, null, 1));
        // Both this set and the index set on the next line are empty because no CREATE statement
        // declares a foreign key or an index. Adding either in SQL without adding it here makes
        // equals() fail for that table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read builds its result from the db passed in, so the comparison is against the
        // file as it exists now, not against the SQL strings in createAllTables().
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // A mismatch returns at once, so in that case feed_user, charm, file_upload_data and
        // notification are never read.
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table and a model class, then prints the expected and the found
          // TableInfo, each after its own label, so the two dumps can be compared side by side.
          return new RoomOpenHelper.ValidationResult(false, "user(com.mingle.twine.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // 55 entries follow, one per feed_user column. This map is built separately from
        // _columnsUser even where names repeat, so renaming a column shared by both tables means
        // editing both maps and both CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsFeedUser = new HashMap<String, TableInfo.Column>(55);
        _columnsFeedUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedUser.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("inbox_user_id", new TableInfo.Column("inbox_user_id", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("primary_video_id", new TableInfo.Column("primary_video_id", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("primary_photo_id", new TableInfo.Column("primary_photo_id", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("year_of_birth", new TableInfo.Column("year_of_birth", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("lookingFor", new TableInfo.Column("lookingFor", "TEXT", false, 0, null, 1));
        // feed_user keeps heightInches and heightCm as NOT NULL REAL but has no height entry,
        // unlike the user map.
        _columnsFeedUser.put("heightInches", new TableInfo.Column("heightInches", "REAL", true, 0, null, 1));
        _columnsFeedUser.put("heightCm", new TableInfo.Column("heightCm", "REAL", true, 0, null, 1));
        _columnsFeedUser.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("profession", new TableInfo.Column("profession", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("primary_photo", new TableInfo.Column("primary_photo", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("primary_video", new TableInfo.Column("primary_video", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("questionsAndAnswers", new TableInfo.Column("questionsAndAnswers", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("iAmHereFor", new TableInfo.Column("iAmHereFor", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("bodyType", new TableInfo.Column("bodyType", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("ethnicities", new TableInfo.Column("ethnicities", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("maritalStatus", new TableInfo.Column("maritalStatus", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("haveChildren", new TableInfo.Column("haveChildren", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("wantChildren", new TableInfo.Column("wantChildren", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("interestedIns", new TableInfo.Column("interestedIns", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("education", new TableInfo.Column("education", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("languagesIKnow", new TableInfo.Column("languagesIKnow", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("zodiac", new TableInfo.Column("zodiac", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("personalityType", new TableInfo.Column("personalityType", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("loveLanguages", new TableInfo.Column("loveLanguages", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("drink", new TableInfo.Column("drink", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("smoke", new TableInfo.Column("smoke", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("favoritePets", new TableInfo.Column("favoritePets", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("exercise", new TableInfo.Column("exercise", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("dietaryPreference", new TableInfo.Column("dietaryPreference", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("sleepingHabit", new TableInfo.Column("sleepingHabit", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("user_setting", new TableInfo.Column("user_setting", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("testModeInfo", new TableInfo.Column("testModeInfo", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("interactionInfo", new TableInfo.Column("interactionInfo", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("unlockFanVisible", new TableInfo.Column("unlockFanVisible", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("unlockViewedMeVisible", new TableInfo.Column("unlockViewedMeVisible", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("is_matched", new TableInfo.Column("is_matched", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isFooter", new TableInfo.Column("isFooter", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("loadedTime", new TableInfo.Column("loadedTime", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("unview_feed", new TableInfo.Column("unview_feed", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("reminded", new TableInfo.Column("reminded", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedUser = new TableInfo("feed_user", _columnsFeedUser, _foreignKeysFeedUser, _indicesFeedUser);
        final TableInfo _existingFeedUser = TableInfo.read(db, "feed_user");
        if (!_infoFeedUser.equals(_existingFeedUser)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_user(com.mingle.twine.models.FeedUser).\n"
                  + " Expected:\n" + _infoFeedUser + "\n"
                  + " Found:\n" + _existingFeedUser);
        }
        // charm expects 15 columns, with id as its only key column, following the same build, read
        // and compare steps as the two tables above.
        final HashMap<String, TableInfo.Column> _columnsCharm = new HashMap<String, TableInfo.Column>(15);
        _columnsCharm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCharm.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("receiver_id", new TableInfo.Column("receiver_id", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("viewed_at", new TableInfo.Column("viewed_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCharm.put("profile_photo_url", new TableInfo.Column("profile_photo_url", "TEXT", false, 0, null, 1));
        _columnsCharm.put("latest_charmed_at", new TableInfo.Column("latest_charmed_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("unviewed_charms_count", new TableInfo.Column("unviewed_charms_count", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("rewardable_coins", new TableInfo.Column("rewardable_coins", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("received_rewardable_coins", new TableInfo.Column("received_rewardable_coins", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("summary_message", new TableInfo.Column("summary_message", "TEXT", false, 0, null, 1));
        _columnsCharm.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsCharm.put("userVerified", new TableInfo.Column("userVerified", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCharm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCharm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCharm = new TableInfo("charm", _columnsCharm, _foreignKeysCharm, _indicesCharm);
        final TableInfo _existingCharm = TableInfo.read(db, "charm");
        if (!_infoCharm.equals(_existingCharm)) {
          return new RoomOpenHelper.ValidationResult(false, "charm(com.mingle.twine.models.Charm).\n"
                  + " Expected:\n" + _infoCharm + "\n"
                  + " Found:\n" + _existingCharm);
        }
        // file_upload_data expects six columns, matching the six in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFileUploadData = new HashMap<String, TableInfo.Column>(6);
        _columnsFileUploadData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFileUploadData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        // filename is the key column here, at position 1, and is expected NOT NULL, matching
        // `filename` TEXT NOT NULL and PRIMARY KEY(`filename`). id, two lines up, has position 0.
        _columnsFileUploadData.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        _columnsFileUploadData.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
        _columnsFileUploadData.put("s3PreSignedPost", new TableInfo.Column("s3PreSignedPost", "TEXT", false, 0, null, 1));
        _columnsFileUploadData.put("fromScreen", new TableInfo.Column("fromScreen", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileUploadData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileUploadData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileUploadData = new TableInfo("file_upload_data", _columnsFileUploadData, _foreignKeysFileUploadData, _indicesFileUploadData);
        final TableInfo _existingFileUploadData = TableInfo.read(db, "file_upload_data");
        if (!_infoFileUploadData.equals(_existingFileUploadData)) {
          return new RoomOpenHelper.ValidationResult(false, "file_upload_data(com.mingle.twine.models.FileUploadData).\n"
                  + " Expected:\n" + _infoFileUploadData + "\n"
                  + " Found:\n" + _existingFileUploadData);
        }
        // notification is checked last; reaching this line means user, feed_user, charm and
        // file_upload_data all matched.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(6);
        // The column maps are rebuilt on each call to onValidateSchema(), so nothing from an earlier check is
        // reused.
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNotification.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(com.mingle.twine.models.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Reached only when all five comparisons succeed; the true result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b99448f953504960a8a65d2b404c5612", "348f1581f176b7c571346144e936bc04");
    // The helper is built from configuration.context, configuration.name and the open callback above, and
    // is made by configuration.sqliteOpenHelperFactory. createOpenHelper() itself opens no database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The returned helper is what clearAllTables() reaches through getOpenHelper(). Its
    // getWritableDatabase() call there is one point at which the file can be opened and the
    // delegate above can run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly the five names passed below. A write to any other table,
  // room_master_table included, is not among the tables it tracks.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table here is a full-text table, so there are no shadow tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The schema defines no views, so no view is mapped to the tables it reads from.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, and the five names must be exactly the tables
    // created in createAllTables().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","feed_user","charm","file_upload_data","notification");
  }

  // Removes every row from the five tables in one transaction, then checkpoints the write-ahead
  // log and, when no transaction is still open, vacuums the file. The tables themselves and
  // room_master_table remain in place.
  @Override
  public void clearAllTables() {
    // super.assertNotMainThread() is called before the writable database is fetched. The five DELETEs run only
    // between super.beginTransaction() and super.setTransactionSuccessful().
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // beginTransaction() can nest inside a transaction the caller already holds. In that case
      // the DELETEs join the outer transaction and are committed only when that outer transaction
      // ends.
      super.beginTransaction();
      // No table declares foreign keys (every foreign-key set in onValidateSchema() is empty), so the order of
      // these DELETEs does not matter.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `feed_user`");
      _db.execSQL("DELETE FROM `charm`");
      _db.execSQL("DELETE FROM `file_upload_data`");
      _db.execSQL("DELETE FROM `notification`");
      // If any DELETE throws, this line is skipped, so endTransaction() in the finally block rolls
      // the DELETEs back instead of committing them.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction() sits in finally, so the transaction is closed whether or not a DELETE
      // failed. The checkpoint and the VACUUM check below also run in both cases, before the
      // exception propagates.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. It runs only after super.endTransaction() and only
      // when _db.inTransaction() returns false.
      if (!_db.inTransaction()) {
        // Take a caller that already held a transaction when it called clearAllTables(). Here
        // inTransaction() is still true, so VACUUM is skipped and the space freed by the DELETEs
        // stays in the file.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO class to the converter classes it needs. UserDao is the only DAO this database
  // exposes, so the map has exactly one entry, whose list comes from
  // UserDaoImpl.getRequiredConverters().
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic migrations are declared. The autoMigrationSpecs argument is not read, and a new
  // empty list is returned on each call.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  // A new HashSet is created on each call, so no set instance is shared between callers.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This is always empty, which matches the empty list from getAutoMigrations().
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the same UserDaoImpl on every call after the first, creating it lazily with
  // double-checked locking on this database object.
  @Override
  public UserDao getUserDao() {
    // Fast path: once dao is set, later calls return it without taking the lock.
    if (dao != null) {
      return dao;
    } else {
      // Locking on this makes threads that all saw null above take turns through the block.
      synchronized(this) {
        // The second null check keeps two racing threads from each building a UserDaoImpl. The
        // thread that enters the lock second finds dao already set and returns that same object.
        if(dao == null) {
          // The DAO is constructed with this database instance; it is assigned to the volatile
          // field before the lock is released.
          dao = new UserDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
