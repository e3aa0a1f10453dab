package com.mingle.twine.room;

import dao.UserDao;
import dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u0.k0_2;
import u0.m0_2;
import u0.o_2;

import y0.h_2;

/**
 * Database with five tables: user, feed_user, charm, file_upload_data and notification. The SQL in
 * i(), the column maps checked in g(), the table list in h() and the row cleanup in f() all name
 * the same five tables. A table added to or removed from one of them has to be changed in all
 * four.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TwineRoomDatabase_Impl extends TwineRoomDatabase {
  // volatile is required for the unlocked read in getUserDao(). The field stays null until the
  // first call.
  private volatile UserDao dao;

  // This builds the helper with an open callback that creates, drops and checks the five tables.
  // The SQL in a() and the maps in g() must describe identical schemas.
  @Override
  protected h_2 i(u0.f_2 configuration) {
    // The number 88 and the two hex strings passed after this callback are fixed values baked into
    // this class. They are not computed from the schema at run time.
    final m0_2 _openCallback = new m0_2(configuration, new m0_2.b_2(88) {
      @Override
      public void a(y0.g_2 db) {
        // Nullable INTEGER columns such as upload_video_bonus_claimed, looking_for_min_age and
        // looking_globally lack NOT NULL on purpose. Their entries in g() pass false, and adding
        // NOT NULL here without changing those entries breaks the check.
        db.H("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `google_user_id` TEXT, `name` TEXT, `email` TEXT, `aboutMe` TEXT, `profession` TEXT, `primary_video_id` INTEGER NOT NULL, `primary_photo_id` INTEGER NOT NULL, `created_at` TEXT, `device_id` TEXT, `auth_token` TEXT, `main_auth_token` TEXT, `year_of_birth` INTEGER NOT NULL, `inbox_user_id` INTEGER NOT NULL, `blocked_user_ids` TEXT, `user_status` TEXT, `photos` TEXT, `videos` TEXT, `channel_setting` TEXT, `user_setting` TEXT, `credits` INTEGER NOT NULL, `myFansCount` INTEGER NOT NULL, `whoViewedMeCount` INTEGER NOT NULL, `unlockedFansPaymentType` TEXT, `unlockedFansUntil` TEXT, `remainingFansToUnlockToday` INTEGER NOT NULL, `remainingViewedMeToUnlockToday` INTEGER NOT NULL, `remainingSayHiToSendToday` INTEGER NOT NULL, `branchio_url` TEXT, `religion` TEXT, `feed_search_hidden` INTEGER NOT NULL, `lifetimePowerAccount` INTEGER NOT NULL, `power_account_active_until` TEXT, `next_power_account_renewable_time_utc` TEXT, `upload_video_bonus_claimed` INTEGER, `invite_friend_bonus_claimed` INTEGER, `main_device_id` TEXT, `can_logout` INTEGER NOT NULL, `label_ids` TEXT, `tags` TEXT, `deleteAllTags` INTEGER NOT NULL, `looking_for_min_age` INTEGER, `looking_for_max_age` INTEGER, `looking_for_distance` INTEGER, `looking_for_countries` TEXT, `looking_globally` INTEGER, `country_code` TEXT, `location` TEXT, `feedIgnoreLimitedCountries` INTEGER NOT NULL, `default_rich_package` TEXT, `ispeak_languages` TEXT, `questionsAndAnswers` TEXT, `genderInfo` TEXT, `gender` TEXT, `lookingForInfo` TEXT, `lookingFor` TEXT, `height` REAL NOT NULL, `heightInches` REAL NOT NULL, `heightCm` REAL NOT NULL, `unitsOfHeight` TEXT, `bodyType` TEXT, `maritalStatus` TEXT, `haveChildren` TEXT, `wantChildren` TEXT, `smoke` TEXT, `drink` TEXT, `zodiac` TEXT, `personalityType` TEXT, `exercise` TEXT, `dietaryPreference` TEXT, `sleepingHabit` TEXT, `educationDegree` TEXT, `education` TEXT, `iAmHereFor` TEXT, `loveLanguages` TEXT, `favoritePets` TEXT, `ethnicitiesInfo` TEXT, `ethnicities` TEXT, `interests` TEXT, `nextVideoRewardableTimeUtc` TEXT, `nextSurveyRewardableTimeUtc` TEXT, `languagePreference` TEXT, `ab_test` TEXT, `discounts` TEXT, `testModeEnabled` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `verification_result` TEXT, `samplePhotoUrl` TEXT, `photo_setting` TEXT, `screen_view_tracking` TEXT, `saleEventCampaign` TEXT, `dailyCoinsLoginBonus` INTEGER NOT NULL, `preventUploadingMediaUntil` TEXT, `warning_info` TEXT, `paidAmount` TEXT, `abGroup` TEXT, `unread_charms_count` INTEGER NOT NULL, `sayHiCountMap` TEXT, `matchIds` TEXT, `flagIds` TEXT, `remined_user_ids` TEXT, `loadSaleEventCampaign` INTEGER NOT NULL, `loadMyFansCount` INTEGER NOT NULL, `loadWhoViewedMeCount` INTEGER NOT NULL, `supportOnOffUnlockFansByCoin` INTEGER NOT NULL, `supportRandomSamplePhoto` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.H("CREATE TABLE IF NOT EXISTS `feed_user` (`id` INTEGER NOT NULL, `user_status` TEXT, `inbox_user_id` INTEGER NOT NULL, `primary_video_id` INTEGER NOT NULL, `primary_photo_id` INTEGER NOT NULL, `name` TEXT, `year_of_birth` INTEGER NOT NULL, `gender` TEXT, `location` TEXT, `aboutMe` TEXT, `lookingFor` TEXT, `heightInches` REAL NOT NULL, `heightCm` REAL NOT NULL, `religion` TEXT, `profession` TEXT, `primary_photo` TEXT, `primary_video` TEXT, `photos` TEXT, `videos` TEXT, `questionsAndAnswers` TEXT, `tags` TEXT, `iAmHereFor` TEXT, `bodyType` TEXT, `ethnicities` TEXT, `maritalStatus` TEXT, `haveChildren` TEXT, `wantChildren` TEXT, `interestedIns` TEXT, `education` TEXT, `languagesIKnow` TEXT, `zodiac` TEXT, `personalityType` TEXT, `loveLanguages` TEXT, `drink` TEXT, `smoke` TEXT, `favoritePets` TEXT, `exercise` TEXT, `dietaryPreference` TEXT, `sleepingHabit` TEXT, `user_setting` TEXT, `testModeInfo` TEXT, `interactionInfo` TEXT, `verified` INTEGER NOT NULL, `unlockFanVisible` INTEGER NOT NULL, `unlockViewedMeVisible` INTEGER NOT NULL, `is_matched` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `isHeader` INTEGER NOT NULL, `isFooter` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, `loadedTime` INTEGER NOT NULL, `unview_feed` INTEGER NOT NULL, `reminded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.H("CREATE TABLE IF NOT EXISTS `charm` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `receiver_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `viewed_at` TEXT, `name` TEXT, `profile_photo_url` TEXT, `latest_charmed_at` TEXT, `unviewed_charms_count` INTEGER NOT NULL, `rewardable_coins` INTEGER NOT NULL, `received_rewardable_coins` INTEGER NOT NULL, `summary_message` TEXT, `message` TEXT, `userVerified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.H("CREATE TABLE IF NOT EXISTS `file_upload_data` (`type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `filename` TEXT NOT NULL, `localPath` TEXT, `s3PreSignedPost` TEXT, `fromScreen` TEXT, PRIMARY KEY(`filename`))");
        // Only this table uses AUTOINCREMENT. Its entry in g() still records just INTEGER, not
        // null and key position 1, so the keyword itself is not part of what the check compares.
        db.H("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `message` TEXT, `time` INTEGER NOT NULL, `read` INTEGER NOT NULL, `data` TEXT)");
        // IF NOT EXISTS keeps this from failing when room_master_table is already present. The row
        // below is then replaced rather than duplicated.
        db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hex string passed to the m0_2 constructor
        // after this callback. A schema change that updates one without the other leaves the
        // stored hash out of step with that argument. Row id 42 is the only row this code writes,
        // and INSERT OR REPLACE overwrites it on each create.
        db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b99448f953504960a8a65d2b404c5612')");
      }

      @Override
      public void b(y0.g_2 db) {
        // Every table is dropped, with IF EXISTS so a partly created schema does not make this
        // fail. The list must match the CREATE statements in a().
        db.H("DROP TABLE IF EXISTS `user`");
        db.H("DROP TABLE IF EXISTS `feed_user`");
        db.H("DROP TABLE IF EXISTS `charm`");
        db.H("DROP TABLE IF EXISTS `file_upload_data`");
        db.H("DROP TABLE IF EXISTS `notification`");
        // h may be null, in which case only the DROPs run. The size is read once, so callbacks
        // added to h during the loop are not visited.
        if (TwineRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = TwineRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((k0_2.b_2) TwineRoomDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(y0.g_2 db) {
        // This does nothing unless h is non-null. Unlike a(), it creates no tables itself.
        if (TwineRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = TwineRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((k0_2.b_2) TwineRoomDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      // d() stores db and runs each callback's c(db) after w(db).
      @Override
      public void d(y0.g_2 db) {
        // The field is assigned before w(db) and before any callback's c(db) runs, so code reached
        // from those calls already sees this db.
        TwineRoomDatabase_Impl.this.a = db;
        TwineRoomDatabase_Impl.this.w(db);
        if (TwineRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = TwineRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((k0_2.b_2) TwineRoomDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      // This is intentionally empty, so nothing happens at this step.
      @Override
      public void e(y0.g_2 db) {
      }

      @Override
      public void f(y0.g_2 db) {
        w0.b_2.a(db);
      }

      @Override
      public m0_2.c_2 g(y0.g_2 db) {
        // The capacity of 106 matches the number of user columns put below. The same holds for 55
        // for feed_user, 15 for charm, and 6 each for file_upload_data and notification. The map
        // grows if a column is added without raising the number, so a stale count only costs a
        // resize.
        final HashMap<String, w0.e_2.a_2> _columnsUser = new HashMap<String, w0.e_2.a_2>(106);
        _columnsUser.put("id", new w0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("google_user_id", new w0.e_2.a_2("google_user_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("name", new w0.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new w0.e_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("aboutMe", new w0.e_2.a_2("aboutMe", "TEXT", false, 0, null, 1));
        _columnsUser.put("profession", new w0.e_2.a_2("profession", "TEXT", false, 0, null, 1));
        _columnsUser.put("primary_video_id", new w0.e_2.a_2("primary_video_id", "INTEGER", true, 0, null, 1));
        _columnsUser.put("primary_photo_id", new w0.e_2.a_2("primary_photo_id", "INTEGER", true, 0, null, 1));
        _columnsUser.put("created_at", new w0.e_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("device_id", new w0.e_2.a_2("device_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("auth_token", new w0.e_2.a_2("auth_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("main_auth_token", new w0.e_2.a_2("main_auth_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("year_of_birth", new w0.e_2.a_2("year_of_birth", "INTEGER", true, 0, null, 1));
        _columnsUser.put("inbox_user_id", new w0.e_2.a_2("inbox_user_id", "INTEGER", true, 0, null, 1));
        _columnsUser.put("blocked_user_ids", new w0.e_2.a_2("blocked_user_ids", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_status", new w0.e_2.a_2("user_status", "TEXT", false, 0, null, 1));
        _columnsUser.put("photos", new w0.e_2.a_2("photos", "TEXT", false, 0, null, 1));
        _columnsUser.put("videos", new w0.e_2.a_2("videos", "TEXT", false, 0, null, 1));
        _columnsUser.put("channel_setting", new w0.e_2.a_2("channel_setting", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_setting", new w0.e_2.a_2("user_setting", "TEXT", false, 0, null, 1));
        _columnsUser.put("credits", new w0.e_2.a_2("credits", "INTEGER", true, 0, null, 1));
        _columnsUser.put("myFansCount", new w0.e_2.a_2("myFansCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("whoViewedMeCount", new w0.e_2.a_2("whoViewedMeCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("unlockedFansPaymentType", new w0.e_2.a_2("unlockedFansPaymentType", "TEXT", false, 0, null, 1));
        _columnsUser.put("unlockedFansUntil", new w0.e_2.a_2("unlockedFansUntil", "TEXT", false, 0, null, 1));
        _columnsUser.put("remainingFansToUnlockToday", new w0.e_2.a_2("remainingFansToUnlockToday", "INTEGER", true, 0, null, 1));
        _columnsUser.put("remainingViewedMeToUnlockToday", new w0.e_2.a_2("remainingViewedMeToUnlockToday", "INTEGER", true, 0, null, 1));
        _columnsUser.put("remainingSayHiToSendToday", new w0.e_2.a_2("remainingSayHiToSendToday", "INTEGER", true, 0, null, 1));
        _columnsUser.put("branchio_url", new w0.e_2.a_2("branchio_url", "TEXT", false, 0, null, 1));
        _columnsUser.put("religion", new w0.e_2.a_2("religion", "TEXT", false, 0, null, 1));
        _columnsUser.put("feed_search_hidden", new w0.e_2.a_2("feed_search_hidden", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lifetimePowerAccount", new w0.e_2.a_2("lifetimePowerAccount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("power_account_active_until", new w0.e_2.a_2("power_account_active_until", "TEXT", false, 0, null, 1));
        _columnsUser.put("next_power_account_renewable_time_utc", new w0.e_2.a_2("next_power_account_renewable_time_utc", "TEXT", false, 0, null, 1));
        _columnsUser.put("upload_video_bonus_claimed", new w0.e_2.a_2("upload_video_bonus_claimed", "INTEGER", false, 0, null, 1));
        _columnsUser.put("invite_friend_bonus_claimed", new w0.e_2.a_2("invite_friend_bonus_claimed", "INTEGER", false, 0, null, 1));
        _columnsUser.put("main_device_id", new w0.e_2.a_2("main_device_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("can_logout", new w0.e_2.a_2("can_logout", "INTEGER", true, 0, null, 1));
        _columnsUser.put("label_ids", new w0.e_2.a_2("label_ids", "TEXT", false, 0, null, 1));
        _columnsUser.put("tags", new w0.e_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsUser.put("deleteAllTags", new w0.e_2.a_2("deleteAllTags", "INTEGER", true, 0, null, 1));
        _columnsUser.put("looking_for_min_age", new w0.e_2.a_2("looking_for_min_age", "INTEGER", false, 0, null, 1));
        _columnsUser.put("looking_for_max_age", new w0.e_2.a_2("looking_for_max_age", "INTEGER", false, 0, null, 1));
        _columnsUser.put("looking_for_distance", new w0.e_2.a_2("looking_for_distance", "INTEGER", false, 0, null, 1));
        _columnsUser.put("looking_for_countries", new w0.e_2.a_2("looking_for_countries", "TEXT", false, 0, null, 1));
        _columnsUser.put("looking_globally", new w0.e_2.a_2("looking_globally", "INTEGER", false, 0, null, 1));
        _columnsUser.put("country_code", new w0.e_2.a_2("country_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("location", new w0.e_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsUser.put("feedIgnoreLimitedCountries", new w0.e_2.a_2("feedIgnoreLimitedCountries", "INTEGER", true, 0, null, 1));
        _columnsUser.put("default_rich_package", new w0.e_2.a_2("default_rich_package", "TEXT", false, 0, null, 1));
        _columnsUser.put("ispeak_languages", new w0.e_2.a_2("ispeak_languages", "TEXT", false, 0, null, 1));
        _columnsUser.put("questionsAndAnswers", new w0.e_2.a_2("questionsAndAnswers", "TEXT", false, 0, null, 1));
        _columnsUser.put("genderInfo", new w0.e_2.a_2("genderInfo", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new w0.e_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsUser.put("lookingForInfo", new w0.e_2.a_2("lookingForInfo", "TEXT", false, 0, null, 1));
        _columnsUser.put("lookingFor", new w0.e_2.a_2("lookingFor", "TEXT", false, 0, null, 1));
        _columnsUser.put("height", new w0.e_2.a_2("height", "REAL", true, 0, null, 1));
        _columnsUser.put("heightInches", new w0.e_2.a_2("heightInches", "REAL", true, 0, null, 1));
        _columnsUser.put("heightCm", new w0.e_2.a_2("heightCm", "REAL", true, 0, null, 1));
        _columnsUser.put("unitsOfHeight", new w0.e_2.a_2("unitsOfHeight", "TEXT", false, 0, null, 1));
        _columnsUser.put("bodyType", new w0.e_2.a_2("bodyType", "TEXT", false, 0, null, 1));
        _columnsUser.put("maritalStatus", new w0.e_2.a_2("maritalStatus", "TEXT", false, 0, null, 1));
        _columnsUser.put("haveChildren", new w0.e_2.a_2("haveChildren", "TEXT", false, 0, null, 1));
        _columnsUser.put("wantChildren", new w0.e_2.a_2("wantChildren", "TEXT", false, 0, null, 1));
        _columnsUser.put("smoke", new w0.e_2.a_2("smoke", "TEXT", false, 0, null, 1));
        _columnsUser.put("drink", new w0.e_2.a_2("drink", "TEXT", false, 0, null, 1));
        _columnsUser.put("zodiac", new w0.e_2.a_2("zodiac", "TEXT", false, 0, null, 1));
        _columnsUser.put("personalityType", new w0.e_2.a_2("personalityType", "TEXT", false, 0, null, 1));
        _columnsUser.put("exercise", new w0.e_2.a_2("exercise", "TEXT", false, 0, null, 1));
        _columnsUser.put("dietaryPreference", new w0.e_2.a_2("dietaryPreference", "TEXT", false, 0, null, 1));
        _columnsUser.put("sleepingHabit", new w0.e_2.a_2("sleepingHabit", "TEXT", false, 0, null, 1));
        _columnsUser.put("educationDegree", new w0.e_2.a_2("educationDegree", "TEXT", false, 0, null, 1));
        _columnsUser.put("education", new w0.e_2.a_2("education", "TEXT", false, 0, null, 1));
        _columnsUser.put("iAmHereFor", new w0.e_2.a_2("iAmHereFor", "TEXT", false, 0, null, 1));
        _columnsUser.put("loveLanguages", new w0.e_2.a_2("loveLanguages", "TEXT", false, 0, null, 1));
        _columnsUser.put("favoritePets", new w0.e_2.a_2("favoritePets", "TEXT", false, 0, null, 1));
        _columnsUser.put("ethnicitiesInfo", new w0.e_2.a_2("ethnicitiesInfo", "TEXT", false, 0, null, 1));
        _columnsUser.put("ethnicities", new w0.e_2.a_2("ethnicities", "TEXT", false, 0, null, 1));
        _columnsUser.put("interests", new w0.e_2.a_2("interests", "TEXT", false, 0, null, 1));
        _columnsUser.put("nextVideoRewardableTimeUtc", new w0.e_2.a_2("nextVideoRewardableTimeUtc", "TEXT", false, 0, null, 1));
        _columnsUser.put("nextSurveyRewardableTimeUtc", new w0.e_2.a_2("nextSurveyRewardableTimeUtc", "TEXT", false, 0, null, 1));
        _columnsUser.put("languagePreference", new w0.e_2.a_2("languagePreference", "TEXT", false, 0, null, 1));
        _columnsUser.put("ab_test", new w0.e_2.a_2("ab_test", "TEXT", false, 0, null, 1));
        _columnsUser.put("discounts", new w0.e_2.a_2("discounts", "TEXT", false, 0, null, 1));
        _columnsUser.put("testModeEnabled", new w0.e_2.a_2("testModeEnabled", "INTEGER", true, 0, null, 1));
        _columnsUser.put("verified", new w0.e_2.a_2("verified", "INTEGER", true, 0, null, 1));
        _columnsUser.put("verification_result", new w0.e_2.a_2("verification_result", "TEXT", false, 0, null, 1));
        _columnsUser.put("samplePhotoUrl", new w0.e_2.a_2("samplePhotoUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("photo_setting", new w0.e_2.a_2("photo_setting", "TEXT", false, 0, null, 1));
        _columnsUser.put("screen_view_tracking", new w0.e_2.a_2("screen_view_tracking", "TEXT", false, 0, null, 1));
        _columnsUser.put("saleEventCampaign", new w0.e_2.a_2("saleEventCampaign", "TEXT", false, 0, null, 1));
        _columnsUser.put("dailyCoinsLoginBonus", new w0.e_2.a_2("dailyCoinsLoginBonus", "INTEGER", true, 0, null, 1));
        _columnsUser.put("preventUploadingMediaUntil", new w0.e_2.a_2("preventUploadingMediaUntil", "TEXT", false, 0, null, 1));
        _columnsUser.put("warning_info", new w0.e_2.a_2("warning_info", "TEXT", false, 0, null, 1));
        _columnsUser.put("paidAmount", new w0.e_2.a_2("paidAmount", "TEXT", false, 0, null, 1));
        _columnsUser.put("abGroup", new w0.e_2.a_2("abGroup", "TEXT", false, 0, null, 1));
        _columnsUser.put("unread_charms_count", new w0.e_2.a_2("unread_charms_count", "INTEGER", true, 0, null, 1));
        _columnsUser.put("sayHiCountMap", new w0.e_2.a_2("sayHiCountMap", "TEXT", false, 0, null, 1));
        _columnsUser.put("matchIds", new w0.e_2.a_2("matchIds", "TEXT", false, 0, null, 1));
        _columnsUser.put("flagIds", new w0.e_2.a_2("flagIds", "TEXT", false, 0, null, 1));
        _columnsUser.put("remined_user_ids", new w0.e_2.a_2("remined_user_ids", "TEXT", false, 0, null, 1));
        _columnsUser.put("loadSaleEventCampaign", new w0.e_2.a_2("loadSaleEventCampaign", "INTEGER", true, 0, null, 1));
        _columnsUser.put("loadMyFansCount", new w0.e_2.a_2("loadMyFansCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("loadWhoViewedMeCount", new w0.e_2.a_2("loadWhoViewedMeCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("supportOnOffUnlockFansByCoin", new w0.e_2.a_2("supportOnOffUnlockFansByCoin", "INTEGER", true, 0, null, 1));
        _columnsUser.put("supportRandomSamplePhoto", new w0.e_2.a_2("supportRandomSamplePhoto", "INTEGER", true, 0, null, 1));
        // This is empty for every table, so no foreign key is created or checked.
        final HashSet<w0.e_2.c_2> _foreignKeysUser = new HashSet<w0.e_2.c_2>(0);
        final HashSet<w0.e_2.e_3> _indicesUser = new HashSet<w0.e_2.e_3>(0);
        final w0.e_2 _infoUser = new w0.e_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // This reads the table as it exists in db. A missing or renamed table gives a description
        // that fails the equals check.
        final w0.e_2 _existingUser = w0.e_2.a(db, "user");
        // Checking stops at the first table that differs, so later tables are not examined. The
        // message carries both the expected and the found description for that one table.
        if (!_infoUser.equals(_existingUser)) {
          return new m0_2.c_2(false, "user(com.mingle.twine.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // feed_user shares many column names with user, but the two maps are separate. Changing a
        // column in one table does not change the other.
        final HashMap<String, w0.e_2.a_2> _columnsFeedUser = new HashMap<String, w0.e_2.a_2>(55);
        _columnsFeedUser.put("id", new w0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFeedUser.put("user_status", new w0.e_2.a_2("user_status", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("inbox_user_id", new w0.e_2.a_2("inbox_user_id", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("primary_video_id", new w0.e_2.a_2("primary_video_id", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("primary_photo_id", new w0.e_2.a_2("primary_photo_id", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("name", new w0.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("year_of_birth", new w0.e_2.a_2("year_of_birth", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("gender", new w0.e_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("location", new w0.e_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("aboutMe", new w0.e_2.a_2("aboutMe", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("lookingFor", new w0.e_2.a_2("lookingFor", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("heightInches", new w0.e_2.a_2("heightInches", "REAL", true, 0, null, 1));
        _columnsFeedUser.put("heightCm", new w0.e_2.a_2("heightCm", "REAL", true, 0, null, 1));
        _columnsFeedUser.put("religion", new w0.e_2.a_2("religion", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("profession", new w0.e_2.a_2("profession", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("primary_photo", new w0.e_2.a_2("primary_photo", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("primary_video", new w0.e_2.a_2("primary_video", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("photos", new w0.e_2.a_2("photos", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("videos", new w0.e_2.a_2("videos", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("questionsAndAnswers", new w0.e_2.a_2("questionsAndAnswers", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("tags", new w0.e_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("iAmHereFor", new w0.e_2.a_2("iAmHereFor", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("bodyType", new w0.e_2.a_2("bodyType", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("ethnicities", new w0.e_2.a_2("ethnicities", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("maritalStatus", new w0.e_2.a_2("maritalStatus", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("haveChildren", new w0.e_2.a_2("haveChildren", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("wantChildren", new w0.e_2.a_2("wantChildren", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("interestedIns", new w0.e_2.a_2("interestedIns", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("education", new w0.e_2.a_2("education", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("languagesIKnow", new w0.e_2.a_2("languagesIKnow", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("zodiac", new w0.e_2.a_2("zodiac", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("personalityType", new w0.e_2.a_2("personalityType", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("loveLanguages", new w0.e_2.a_2("loveLanguages", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("drink", new w0.e_2.a_2("drink", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("smoke", new w0.e_2.a_2("smoke", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("favoritePets", new w0.e_2.a_2("favoritePets", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("exercise", new w0.e_2.a_2("exercise", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("dietaryPreference", new w0.e_2.a_2("dietaryPreference", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("sleepingHabit", new w0.e_2.a_2("sleepingHabit", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("user_setting", new w0.e_2.a_2("user_setting", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("testModeInfo", new w0.e_2.a_2("testModeInfo", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("interactionInfo", new w0.e_2.a_2("interactionInfo", "TEXT", false, 0, null, 1));
        _columnsFeedUser.put("verified", new w0.e_2.a_2("verified", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("unlockFanVisible", new w0.e_2.a_2("unlockFanVisible", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("unlockViewedMeVisible", new w0.e_2.a_2("unlockViewedMeVisible", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("is_matched", new w0.e_2.a_2("is_matched", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isFlagged", new w0.e_2.a_2("isFlagged", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isLoading", new w0.e_2.a_2("isLoading", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isHeader", new w0.e_2.a_2("isHeader", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isFooter", new w0.e_2.a_2("isFooter", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("isWatched", new w0.e_2.a_2("isWatched", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("cacheTime", new w0.e_2.a_2("cacheTime", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("loadedTime", new w0.e_2.a_2("loadedTime", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("unview_feed", new w0.e_2.a_2("unview_feed", "INTEGER", true, 0, null, 1));
        _columnsFeedUser.put("reminded", new w0.e_2.a_2("reminded", "INTEGER", true, 0, null, 1));
        final HashSet<w0.e_2.c_2> _foreignKeysFeedUser = new HashSet<w0.e_2.c_2>(0);
        final HashSet<w0.e_2.e_3> _indicesFeedUser = new HashSet<w0.e_2.e_3>(0);
        final w0.e_2 _infoFeedUser = new w0.e_2("feed_user", _columnsFeedUser, _foreignKeysFeedUser, _indicesFeedUser);
        final w0.e_2 _existingFeedUser = w0.e_2.a(db, "feed_user");
        // This uses the same rule as for user: a mismatch ends the check, and charm,
        // file_upload_data and notification are not examined.
        if (!_infoFeedUser.equals(_existingFeedUser)) {
          return new m0_2.c_2(false, "feed_user(com.mingle.twine.models.FeedUser).\n"
                  + " Expected:\n" + _infoFeedUser + "\n"
                  + " Found:\n" + _existingFeedUser);
        }
        final HashMap<String, w0.e_2.a_2> _columnsCharm = new HashMap<String, w0.e_2.a_2>(15);
        _columnsCharm.put("id", new w0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCharm.put("user_id", new w0.e_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("receiver_id", new w0.e_2.a_2("receiver_id", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("created_at", new w0.e_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("updated_at", new w0.e_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("viewed_at", new w0.e_2.a_2("viewed_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("name", new w0.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCharm.put("profile_photo_url", new w0.e_2.a_2("profile_photo_url", "TEXT", false, 0, null, 1));
        _columnsCharm.put("latest_charmed_at", new w0.e_2.a_2("latest_charmed_at", "TEXT", false, 0, null, 1));
        _columnsCharm.put("unviewed_charms_count", new w0.e_2.a_2("unviewed_charms_count", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("rewardable_coins", new w0.e_2.a_2("rewardable_coins", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("received_rewardable_coins", new w0.e_2.a_2("received_rewardable_coins", "INTEGER", true, 0, null, 1));
        _columnsCharm.put("summary_message", new w0.e_2.a_2("summary_message", "TEXT", false, 0, null, 1));
        _columnsCharm.put("message", new w0.e_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsCharm.put("userVerified", new w0.e_2.a_2("userVerified", "INTEGER", true, 0, null, 1));
        final HashSet<w0.e_2.c_2> _foreignKeysCharm = new HashSet<w0.e_2.c_2>(0);
        final HashSet<w0.e_2.e_3> _indicesCharm = new HashSet<w0.e_2.e_3>(0);
        final w0.e_2 _infoCharm = new w0.e_2("charm", _columnsCharm, _foreignKeysCharm, _indicesCharm);
        final w0.e_2 _existingCharm = w0.e_2.a(db, "charm");
        if (!_infoCharm.equals(_existingCharm)) {
          return new m0_2.c_2(false, "charm(com.mingle.twine.models.Charm).\n"
                  + " Expected:\n" + _infoCharm + "\n"
                  + " Found:\n" + _existingCharm);
        }
        final HashMap<String, w0.e_2.a_2> _columnsFileUploadData = new HashMap<String, w0.e_2.a_2>(6);
        _columnsFileUploadData.put("type", new w0.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsFileUploadData.put("id", new w0.e_2.a_2("id", "INTEGER", true, 0, null, 1));
        // This table is keyed by filename, not by id. filename is the only column with position 1,
        // and it is TEXT NOT NULL, so two rows may share an id but never a filename.
        _columnsFileUploadData.put("filename", new w0.e_2.a_2("filename", "TEXT", true, 1, null, 1));
        _columnsFileUploadData.put("localPath", new w0.e_2.a_2("localPath", "TEXT", false, 0, null, 1));
        _columnsFileUploadData.put("s3PreSignedPost", new w0.e_2.a_2("s3PreSignedPost", "TEXT", false, 0, null, 1));
        _columnsFileUploadData.put("fromScreen", new w0.e_2.a_2("fromScreen", "TEXT", false, 0, null, 1));
        final HashSet<w0.e_2.c_2> _foreignKeysFileUploadData = new HashSet<w0.e_2.c_2>(0);
        final HashSet<w0.e_2.e_3> _indicesFileUploadData = new HashSet<w0.e_2.e_3>(0);
        final w0.e_2 _infoFileUploadData = new w0.e_2("file_upload_data", _columnsFileUploadData, _foreignKeysFileUploadData, _indicesFileUploadData);
        final w0.e_2 _existingFileUploadData = w0.e_2.a(db, "file_upload_data");
        if (!_infoFileUploadData.equals(_existingFileUploadData)) {
          return new m0_2.c_2(false, "file_upload_data(com.mingle.twine.models.FileUploadData).\n"
                  + " Expected:\n" + _infoFileUploadData + "\n"
                  + " Found:\n" + _existingFileUploadData);
        }
        final HashMap<String, w0.e_2.a_2> _columnsNotification = new HashMap<String, w0.e_2.a_2>(6);
        // The column maps are rebuilt on each call to g(), so nothing from an earlier check is
        // reused.
        _columnsNotification.put("id", new w0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("groupId", new w0.e_2.a_2("groupId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("message", new w0.e_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsNotification.put("time", new w0.e_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("read", new w0.e_2.a_2("read", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("data", new w0.e_2.a_2("data", "TEXT", false, 0, null, 1));
        final HashSet<w0.e_2.c_2> _foreignKeysNotification = new HashSet<w0.e_2.c_2>(0);
        final HashSet<w0.e_2.e_3> _indicesNotification = new HashSet<w0.e_2.e_3>(0);
        final w0.e_2 _infoNotification = new w0.e_2("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final w0.e_2 _existingNotification = w0.e_2.a(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new m0_2.c_2(false, "notification(com.mingle.twine.models.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // This is reached only when all five tables matched, and then the message is null.
        return new m0_2.c_2(true, null);
      }
    }, "b99448f953504960a8a65d2b404c5612", "348f1581f176b7c571346144e936bc04");
    // The helper is built from configuration.a, configuration.b and the open callback above, and
    // is made by configuration.c. i() itself opens no database.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected o_2 h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, and the five names must be exactly the tables
    // created in a().
    return new o_2(this, _shadowTablesMap, _viewTables, "user","feed_user","charm","file_upload_data","notification");
  }

  @Override
  public void f() {
    // super.c() is called before the writable database is fetched. The five DELETEs run only
    // between super.e() and super.D().
    super.c();
    final y0.g_2 _db = super.n().getWritableDatabase();
    try {
      super.e();
      // No table declares foreign keys (every foreign-key set in g() is empty), so the order of
      // these DELETEs does not matter.
      _db.H("DELETE FROM `user`");
      _db.H("DELETE FROM `feed_user`");
      _db.H("DELETE FROM `charm`");
      _db.H("DELETE FROM `file_upload_data`");
      // In SQLite, DELETE does not reset the AUTOINCREMENT counter for notification. If the
      // highest id was 57 before clearing, the next inserted row gets 58, not 1.
      _db.H("DELETE FROM `notification`");
      super.D();
    } finally {
      // This is in finally, so it runs even when a DELETE above throws. The checkpoint and the
      // VACUUM also run in that case.
      super.j();
      // The FULL checkpoint copies the write-ahead log back into the main database file. The
      // returned result is closed right away because only the side effect is needed.
      _db.m0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. It runs only after super.j() and only
      // when _db.t0() returns false.
      if (!_db.t0()) {
        _db.H("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only UserDao is listed, with the converters UserDaoImpl reports. A DAO added later needs its
    // own entry here.
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<v0.b_2> k(
      Map<Class<? extends v0.a_2>, v0.a_2> autoMigrationSpecs) {
    // autoMigrationSpecs is not read, and the list is always empty.
    return Arrays.asList(new v0.b_2[0]);
  }

  @Override
  public Set<Class<? extends v0.a_2>> p() {
    // This is always empty, which matches the empty list from k().
    final HashSet<Class<? extends v0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends v0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public UserDao getUserDao() {
    // This fast path skips the lock once dao is set. It relies on dao being volatile, so another
    // thread never sees a half-built instance.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // This is checked again under the lock, so two threads racing past the first check still
        // create only one UserDaoImpl. Every later call returns that same instance.
        if(dao == null) {
          dao = new UserDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
