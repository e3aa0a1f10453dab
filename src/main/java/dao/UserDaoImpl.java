/*
 * Implements UserDao over the user and feed_user tables. Writes go through insertion adapters that
 * bind each field of User or FeedUser to a placeholder by position, and reads turn cursor rows
 * back into entities through the two private cursor converters at the end. Each write runs in its
 * own transaction, committed only if the statement finishes, and each read acquires a pooled query
 * and releases it in finally. loadFeedUser is the one observable read: it keeps its bound query as
 * long as its callable lives and reruns it after every change to feed_user.
 */
package dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mingle.twine.models.ABTest;
import com.mingle.twine.models.ChannelSettings;
import com.mingle.twine.models.CreditProduct;
import com.mingle.twine.models.DiscountReward;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.InteractionInfo;
import com.mingle.twine.models.PhotoSetting;
import com.mingle.twine.models.SaleEventCampaign;
import com.mingle.twine.models.ScreenViewTracking;
import com.mingle.twine.models.TestModeInfo;
import com.mingle.twine.models.User;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserProfileProperty;
import com.mingle.twine.models.UserQuestionAnswer;
import com.mingle.twine.models.UserSetting;
import com.mingle.twine.models.UserTag;
import com.mingle.twine.models.UserVideo;
import com.mingle.twine.models.WarningInfo;
import com.mingle.twine.models.converters.ABTestConverter;
import com.mingle.twine.models.converters.ArrayListDiscountRewardConverter;
import com.mingle.twine.models.converters.ArrayListUserPhotoConverter;
import com.mingle.twine.models.converters.ArrayListUserProfilePropertyConverter;
import com.mingle.twine.models.converters.ArrayListUserQuestionAnswerConverter;
import com.mingle.twine.models.converters.ArrayListUserTagConverter;
import com.mingle.twine.models.converters.ArrayListUserVideoConverter;
import com.mingle.twine.models.converters.ChannelSettingConverter;
import com.mingle.twine.models.converters.CreditProductConverter;
import com.mingle.twine.models.converters.IntArrayConverter;
import com.mingle.twine.models.converters.IntegerArrayConverter;
import com.mingle.twine.models.converters.IntegerArrayMapConverter;
import com.mingle.twine.models.converters.InteractionInfoConverter;
import com.mingle.twine.models.converters.PhotoSettingConverter;
import com.mingle.twine.models.converters.SaleEventCampaignConverter;
import com.mingle.twine.models.converters.ScreenViewTrackingConverter;
import com.mingle.twine.models.converters.StringArrayConverter;
import com.mingle.twine.models.converters.TestModeInfoConverter;
import com.mingle.twine.models.converters.UserPhotoConverter;
import com.mingle.twine.models.converters.UserProfilePropertyConverter;
import com.mingle.twine.models.converters.UserSettingConverter;
import com.mingle.twine.models.converters.UserVideoConverter;
import com.mingle.twine.models.converters.VerificationResultConverter;
import com.mingle.twine.models.converters.WarningInfoConverter;
import com.mingle.twine.models.response.VerificationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * UserDao over the user and feed_user tables, written the way Room's compiler writes a DAO: one
 * shared insert statement per entity, every value bound as a parameter, complex columns turned
 * into JSON text by the static methods of the converters. The column lists match the CREATE
 * TABLE statements in TwineRoomDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  // The database every statement and query runs on; its transaction methods bracket each write,
  // and its invalidation tracker drives loadFeedUser.
  private final RoomDatabase __db;

  // Compiles the user insert once and reuses that statement on each call, binding fresh values
  // into it every time.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Shared by insertAll and insertFeedUser, so one FeedUser and a list of them are written with
  // the same 55-column statement.
  private final EntityInsertionAdapter<FeedUser> __insertionAdapterOfFeedUser;

  // The DELETE that deleteUser borrows with acquire and hands back with release, so repeated calls
  // reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  // Only builds the statement holders; the SQL text is handed to SQLite when an adapter or the
  // delete statement is first used.
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The column order here is the contract for bind below: placeholder n takes the value
        // bound at index n, so a column added or moved here must move its bind call too. OR
        // REPLACE carries out OnConflictStrategy.REPLACE: a stored row with the same id is deleted
        // and the new one inserted.
        return "INSERT OR REPLACE INTO `user` (`id`,`google_user_id`,`name`,`email`,`aboutMe`,`profession`,`primary_video_id`,`primary_photo_id`,`created_at`,`device_id`,`auth_token`,`main_auth_token`,`year_of_birth`,`inbox_user_id`,`blocked_user_ids`,`user_status`,`photos`,`videos`,`channel_setting`,`user_setting`,`credits`,`myFansCount`,`whoViewedMeCount`,`unlockedFansPaymentType`,`unlockedFansUntil`,`remainingFansToUnlockToday`,`remainingViewedMeToUnlockToday`,`remainingSayHiToSendToday`,`branchio_url`,`religion`,`feed_search_hidden`,`lifetimePowerAccount`,`power_account_active_until`,`next_power_account_renewable_time_utc`,`upload_video_bonus_claimed`,`invite_friend_bonus_claimed`,`main_device_id`,`can_logout`,`label_ids`,`tags`,`deleteAllTags`,`looking_for_min_age`,`looking_for_max_age`,`looking_for_distance`,`looking_for_countries`,`looking_globally`,`country_code`,`location`,`feedIgnoreLimitedCountries`,`default_rich_package`,`ispeak_languages`,`questionsAndAnswers`,`genderInfo`,`gender`,`lookingForInfo`,`lookingFor`,`height`,`heightInches`,`heightCm`,`unitsOfHeight`,`bodyType`,`maritalStatus`,`haveChildren`,`wantChildren`,`smoke`,`drink`,`zodiac`,`personalityType`,`exercise`,`dietaryPreference`,`sleepingHabit`,`educationDegree`,`education`,`iAmHereFor`,`loveLanguages`,`favoritePets`,`ethnicitiesInfo`,`ethnicities`,`interests`,`nextVideoRewardableTimeUtc`,`nextSurveyRewardableTimeUtc`,`languagePreference`,`ab_test`,`discounts`,`testModeEnabled`,`verified`,`verification_result`,`samplePhotoUrl`,`photo_setting`,`screen_view_tracking`,`saleEventCampaign`,`dailyCoinsLoginBonus`,`preventUploadingMediaUntil`,`warning_info`,`paidAmount`,`abGroup`,`unread_charms_count`,`sayHiCountMap`,`matchIds`,`flagIds`,`remined_user_ids`,`loadSaleEventCampaign`,`loadMyFansCount`,`loadWhoViewedMeCount`,`supportOnOffUnlockFansByCoin`,`supportRandomSamplePhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Indexes are 1-based and follow the column list above, from 1 for id to 106 for
        // supportRandomSamplePhoto.
        stmt.bindLong(1, value.getId());
        // Each nullable String gets its own null check, because bindString does not accept null; a
        // null field becomes SQL NULL and reads back as null.
        if (value.getGoogleUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoogleUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAboutMe());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfession());
        }
        // Primitive int fields cannot be null, so these columns always receive a number and skip
        // the null check.
        stmt.bindLong(7, value.getPrimaryVideoId());
        stmt.bindLong(8, value.getPrimaryPhotoId());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceId());
        }
        if (value.getAuthToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthToken());
        }
        if (value.getMainAuthToken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMainAuthToken());
        }
        stmt.bindLong(13, value.getYearOfBirth());
        stmt.bindLong(14, value.getInboxUserId());
        // Object columns are stored as text: the converter's static method turns the value into a
        // string, and a null from the converter is stored as NULL. The cursor converter below
        // passes the same text back through the matching deserialize method.
        final String _tmp = IntArrayConverter.serializeIntArray(value.getBlockedUserIds());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserStatus());
        }
        // Photos and videos are whole lists kept in one text column each, so changing one photo
        // means writing the full list again with insertUser.
        final String _tmp_1 = ArrayListUserPhotoConverter.serializeUserPhotos(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        final String _tmp_2 = ArrayListUserVideoConverter.serializeUserVideos(value.getVideos());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3 = ChannelSettingConverter.serializeChannelSettings(value.getChannelSettings());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final String _tmp_4 = UserSettingConverter.serialize(value.getUserSetting());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        stmt.bindLong(21, value.getCredits());
        stmt.bindLong(22, value.getMyFansCount());
        stmt.bindLong(23, value.getWhoViewedMeCount());
        if (value.getUnlockedFansPaymentType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUnlockedFansPaymentType());
        }
        if (value.getUnlockedFansUntil() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUnlockedFansUntil());
        }
        stmt.bindLong(26, value.getRemainingFansToUnlockToday());
        stmt.bindLong(27, value.getRemainingViewedMeToUnlockToday());
        stmt.bindLong(28, value.getRemainingSayHiToSendToday());
        if (value.getBranchioUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBranchioUrl());
        }
        if (value.getReligion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getReligion());
        }
        // SQLite has no boolean type; true is stored as 1 and false as 0, and the reader treats
        // any nonzero value as true.
        final int _tmp_5 = value.isFeedSearchHidden() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6 = value.isLifetimePowerAccount() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        if (value.getPowerAccountActiveUntil() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPowerAccountActiveUntil());
        }
        if (value.getNextPowerAccountRenewableTimeUtc() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getNextPowerAccountRenewableTimeUtc());
        }
        // A boxed Boolean keeps three states: null stays NULL, true is 1, false is 0. The getter
        // is called twice in this line, so it has to return the same value both times.
        final Integer _tmp_7 = value.getUploadVideoBonusClaimed() == null ? null : (value.getUploadVideoBonusClaimed() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_7);
        }
        final Integer _tmp_8 = value.getInviteFriendBonusClaimed() == null ? null : (value.getInviteFriendBonusClaimed() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_8);
        }
        if (value.getMainDeviceId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMainDeviceId());
        }
        // Unlike the boxed flags at indexes 35, 36 and 46, can_logout is a primitive boolean and
        // is always written as 1 or 0.
        final int _tmp_9 = value.isCanLogout() ? 1 : 0;
        stmt.bindLong(38, _tmp_9);
        final String _tmp_10 = IntArrayConverter.serializeIntArray(value.getLabelIds());
        if (_tmp_10 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_10);
        }
        final String _tmp_11 = ArrayListUserTagConverter.serializeUserTags(value.getTags());
        if (_tmp_11 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_11);
        }
        final int _tmp_12 = value.isDeleteAllTags() ? 1 : 0;
        stmt.bindLong(41, _tmp_12);
        // Nullable Integer fields bind NULL when absent, so NULL and 0 stay distinct in the column
        // and are told apart again on read.
        if (value.getLookingForMinAge() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getLookingForMinAge());
        }
        if (value.getLookingForMaxAge() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getLookingForMaxAge());
        }
        if (value.getLookingForDistance() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getLookingForDistance());
        }
        // A list of country strings goes into one text value through StringArrayConverter; how an
        // empty list differs from a null one is up to that converter.
        final String _tmp_13 = StringArrayConverter.serializeStringList(value.getLookingForCountries());
        if (_tmp_13 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_13);
        }
        // looking_globally is boxed, so an unset choice is written as NULL rather than as false.
        final Integer _tmp_14 = value.getLookingGlobally() == null ? null : (value.getLookingGlobally() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_14);
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCountryCode());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLocation());
        }
        final int _tmp_15 = value.isFeedIgnoreLimitedCountries() ? 1 : 0;
        stmt.bindLong(49, _tmp_15);
        // default_rich_package keeps a whole CreditProduct as text; the reader rebuilds it with
        // deserializeCreditProduct.
        final String _tmp_16 = CreditProductConverter.serializeCreditProduct(value.getDefaultRichPackage());
        if (_tmp_16 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, _tmp_16);
        }
        // Column ispeak_languages is fed by getLanguagesIKnow, and the reader sends that column
        // back through setLanguagesIKnow, so the pair round-trips despite the different names.
        final String _tmp_17 = StringArrayConverter.serializeStringList(value.getLanguagesIKnow());
        if (_tmp_17 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_17);
        }
        final String _tmp_18 = ArrayListUserQuestionAnswerConverter.serializeUserQuestionAnswers(value.getQuestionsAndAnswers());
        if (_tmp_18 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_18);
        }
        // genderInfo at index 53 holds the full property as text while gender at 54 is a plain
        // string; both are written on every insert, and nothing here keeps them in step.
        final String _tmp_19 = UserProfilePropertyConverter.serialize(value.getGenderInfo());
        if (_tmp_19 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_19);
        }
        if (value.getGender() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getGender());
        }
        final String _tmp_20 = UserProfilePropertyConverter.serialize(value.getLookingForInfo());
        if (_tmp_20 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_20);
        }
        if (value.getLookingFor() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getLookingFor());
        }
        // Floats are bound with bindDouble, which widens them exactly; getFloat on read narrows
        // them back, so a stored float returns unchanged.
        stmt.bindDouble(57, value.getHeight());
        stmt.bindDouble(58, value.getHeightInches());
        stmt.bindDouble(59, value.getHeightCm());
        if (value.getUnitsOfHeight() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getUnitsOfHeight());
        }
        final String _tmp_21 = UserProfilePropertyConverter.serialize(value.getBodyType());
        if (_tmp_21 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _tmp_21);
        }
        final String _tmp_22 = UserProfilePropertyConverter.serialize(value.getMaritalStatus());
        if (_tmp_22 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_22);
        }
        final String _tmp_23 = UserProfilePropertyConverter.serialize(value.getHaveChildren());
        if (_tmp_23 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, _tmp_23);
        }
        final String _tmp_24 = UserProfilePropertyConverter.serialize(value.getWantChildren());
        if (_tmp_24 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _tmp_24);
        }
        final String _tmp_25 = UserProfilePropertyConverter.serialize(value.getSmoke());
        if (_tmp_25 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_25);
        }
        final String _tmp_26 = UserProfilePropertyConverter.serialize(value.getDrink());
        if (_tmp_26 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmp_26);
        }
        final String _tmp_27 = UserProfilePropertyConverter.serialize(value.getZodiac());
        if (_tmp_27 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmp_27);
        }
        final String _tmp_28 = UserProfilePropertyConverter.serialize(value.getPersonalityType());
        if (_tmp_28 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, _tmp_28);
        }
        final String _tmp_29 = UserProfilePropertyConverter.serialize(value.getExercise());
        if (_tmp_29 == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, _tmp_29);
        }
        final String _tmp_30 = UserProfilePropertyConverter.serialize(value.getDietaryPreference());
        if (_tmp_30 == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, _tmp_30);
        }
        final String _tmp_31 = UserProfilePropertyConverter.serialize(value.getSleepingHabit());
        if (_tmp_31 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, _tmp_31);
        }
        final String _tmp_32 = UserProfilePropertyConverter.serialize(value.getEducationDegree());
        if (_tmp_32 == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, _tmp_32);
        }
        if (value.getEducation() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getEducation());
        }
        final String _tmp_33 = ArrayListUserProfilePropertyConverter.serializeUserProfileProperties(value.getIAmHereFor());
        if (_tmp_33 == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, _tmp_33);
        }
        final String _tmp_34 = ArrayListUserProfilePropertyConverter.serializeUserProfileProperties(value.getLoveLanguages());
        if (_tmp_34 == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, _tmp_34);
        }
        final String _tmp_35 = ArrayListUserProfilePropertyConverter.serializeUserProfileProperties(value.getFavoritePets());
        if (_tmp_35 == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, _tmp_35);
        }
        final String _tmp_36 = ArrayListUserProfilePropertyConverter.serializeUserProfileProperties(value.getEthnicitiesInfo());
        if (_tmp_36 == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, _tmp_36);
        }
        final String _tmp_37 = StringArrayConverter.serializeStringList(value.getEthnicities());
        if (_tmp_37 == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, _tmp_37);
        }
        final String _tmp_38 = ArrayListUserProfilePropertyConverter.serializeUserProfileProperties(value.getInterests());
        if (_tmp_38 == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, _tmp_38);
        }
        if (value.getNextVideoRewardableTimeUtc() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getNextVideoRewardableTimeUtc());
        }
        if (value.getNextSurveyRewardableTimeUtc() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getNextSurveyRewardableTimeUtc());
        }
        if (value.getLanguagePreference() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getLanguagePreference());
        }
        final String _tmp_39 = ABTestConverter.serializeAbTest(value.getAbTest());
        if (_tmp_39 == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, _tmp_39);
        }
        final String _tmp_40 = ArrayListDiscountRewardConverter.serializeDiscountRewards(value.getDiscounts());
        if (_tmp_40 == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, _tmp_40);
        }
        final int _tmp_41 = value.isTestModeEnabled() ? 1 : 0;
        stmt.bindLong(85, _tmp_41);
        final int _tmp_42 = value.isVerified() ? 1 : 0;
        stmt.bindLong(86, _tmp_42);
        // verification_result holds a whole VerificationResult as text, next to the plain verified
        // flag bound at index 86.
        final String _tmp_43 = VerificationResultConverter.serialize(value.getVerificationResult());
        if (_tmp_43 == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, _tmp_43);
        }
        if (value.getSamplePhotoUrl() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getSamplePhotoUrl());
        }
        final String _tmp_44 = PhotoSettingConverter.serializePhotoSetting(value.getPhotoSetting());
        if (_tmp_44 == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, _tmp_44);
        }
        final String _tmp_45 = ScreenViewTrackingConverter.serializeScreenViewTracking(value.getScreenViewTracking());
        if (_tmp_45 == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, _tmp_45);
        }
        final String _tmp_46 = SaleEventCampaignConverter.serializeSaleEventCampaign(value.getSaleEventCampaign());
        if (_tmp_46 == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, _tmp_46);
        }
        // dailyCoinsLoginBonus, like unread_charms_count at index 97, is a plain int and never
        // NULL.
        stmt.bindLong(92, value.getDailyCoinsLoginBonus());
        if (value.getPreventUploadingMediaUntil() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.getPreventUploadingMediaUntil());
        }
        final String _tmp_47 = WarningInfoConverter.serialize(value.getWarningInfo());
        if (_tmp_47 == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, _tmp_47);
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.getPaidAmount());
        }
        if (value.getAbGroup() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.getAbGroup());
        }
        stmt.bindLong(97, value.getUnreadCharmsCount());
        // The say-hi map goes through IntegerArrayMapConverter as one text value; the reader
        // rebuilds it as an ArrayMap of Integer to Integer.
        final String _tmp_48 = IntegerArrayMapConverter.serializeIntegerArrayMap(value.getSayHiCountMap());
        if (_tmp_48 == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, _tmp_48);
        }
        // matchIds and flagIds use IntegerArrayConverter for lists of Integer, while the blocked,
        // label and reminded ids use IntArrayConverter for int arrays; each column is read back
        // with the same converter it was written with.
        final String _tmp_49 = IntegerArrayConverter.serializeIntegerList(value.getMatchIds());
        if (_tmp_49 == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, _tmp_49);
        }
        final String _tmp_50 = IntegerArrayConverter.serializeIntegerList(value.getFlagIds());
        if (_tmp_50 == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, _tmp_50);
        }
        // Column remined_user_ids takes getRemindedUserIds; the reader uses the same column name,
        // so its spelling has to match here, in the reader and in the table.
        final String _tmp_51 = IntArrayConverter.serializeIntArray(value.getRemindedUserIds());
        if (_tmp_51 == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, _tmp_51);
        }
        final int _tmp_52 = value.isLoadSaleEventCampaign() ? 1 : 0;
        stmt.bindLong(102, _tmp_52);
        final int _tmp_53 = value.isLoadMyFansCount() ? 1 : 0;
        stmt.bindLong(103, _tmp_53);
        final int _tmp_54 = value.isLoadWhoViewedMeCount() ? 1 : 0;
        stmt.bindLong(104, _tmp_54);
        final int _tmp_55 = value.isSupportOnOffUnlockFansByCoin() ? 1 : 0;
        stmt.bindLong(105, _tmp_55);
        final int _tmp_56 = value.isSupportRandomSamplePhoto() ? 1 : 0;
        // The last bind index, 106, has to equal the number of placeholders in createQuery;
        // binding past that count fails at run time.
        stmt.bindLong(106, _tmp_56);
      }
    };
    this.__insertionAdapterOfFeedUser = new EntityInsertionAdapter<FeedUser>(__db) {
      @Override
      public String createQuery() {
        // Besides profile data this stores list and cache state per row: is_matched, the loading,
        // header and footer flags, cacheTime, loadedTime and unview_feed, the last three being
        // what getUnviewedFeedUsers filters and sorts on.
        return "INSERT OR REPLACE INTO `feed_user` (`id`,`user_status`,`inbox_user_id`,`primary_video_id`,`primary_photo_id`,`name`,`year_of_birth`,`gender`,`location`,`aboutMe`,`lookingFor`,`heightInches`,`heightCm`,`religion`,`profession`,`primary_photo`,`primary_video`,`photos`,`videos`,`questionsAndAnswers`,`tags`,`iAmHereFor`,`bodyType`,`ethnicities`,`maritalStatus`,`haveChildren`,`wantChildren`,`interestedIns`,`education`,`languagesIKnow`,`zodiac`,`personalityType`,`loveLanguages`,`drink`,`smoke`,`favoritePets`,`exercise`,`dietaryPreference`,`sleepingHabit`,`user_setting`,`testModeInfo`,`interactionInfo`,`verified`,`unlockFanVisible`,`unlockViewedMeVisible`,`is_matched`,`isFlagged`,`isLoading`,`isHeader`,`isFooter`,`isWatched`,`cacheTime`,`loadedTime`,`unview_feed`,`reminded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedUser value) {
        // FeedUser has no getName(); getDisplayName() gives its name, with "" for a null name.
        stmt.bindLong(1, value.getId());
        if (value.getUserStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserStatus());
        }
        // inbox_user_id and the two primary media ids are ints and are bound without a null check.
        stmt.bindLong(3, value.getInboxUserId());
        stmt.bindLong(4, value.getPrimaryVideoId());
        stmt.bindLong(5, value.getPrimaryPhotoId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        stmt.bindLong(7, value.getYearOfBirth());
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAboutMe());
        }
        if (value.getLookingFor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLookingFor());
        }
        stmt.bindDouble(12, value.getHeightInches());
        stmt.bindDouble(13, value.getHeightCm());
        if (value.getReligion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReligion());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfession());
        }
        // primary_photo and primary_video each hold a single object as text, apart from the photos
        // and videos lists bound at indexes 18 and 19.
        final String _tmp = UserPhotoConverter.serialize(value.getPrimaryPhoto());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = UserVideoConverter.serialize(value.getPrimaryVideo());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        final String _tmp_2 = ArrayListUserPhotoConverter.serializeUserPhotos(value.getPhotos());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3 = ArrayListUserVideoConverter.serializeUserVideos(value.getVideos());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        // The getter is getQuestionAnswers while the column is questionsAndAnswers; the reader
        // fills the same column back through setQuestionAnswers.
        final String _tmp_4 = ArrayListUserQuestionAnswerConverter.serializeUserQuestionAnswers(value.getQuestionAnswers());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        final String _tmp_5 = ArrayListUserTagConverter.serializeUserTags(value.getTags());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        // In feed_user, iAmHereFor is a list of plain strings, where the user table stores a list
        // of UserProfileProperty; the two tables use different converters for columns with the
        // same name.
        final String _tmp_6 = StringArrayConverter.serializeStringList(value.getIAmHereFor());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        // Body type and the other profile traits below are plain strings in this table, not the
        // serialized properties the user table keeps.
        if (value.getBodyType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBodyType());
        }
        final String _tmp_7 = StringArrayConverter.serializeStringList(value.getEthnicities());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMaritalStatus());
        }
        if (value.getHaveChildren() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHaveChildren());
        }
        if (value.getWantChildren() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWantChildren());
        }
        final String _tmp_8 = StringArrayConverter.serializeStringList(value.getInterestedIns());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
        if (value.getEducation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEducation());
        }
        // Column languagesIKnow is fed by getIspeakLanguages, the reverse of the user table's
        // naming; on read it goes to setLanguagesIKnow.
        final String _tmp_9 = StringArrayConverter.serializeStringList(value.getIspeakLanguages());
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_9);
        }
        if (value.getZodiac() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getZodiac());
        }
        if (value.getPersonalityType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPersonalityType());
        }
        final String _tmp_10 = StringArrayConverter.serializeStringList(value.getLoveLanguages());
        if (_tmp_10 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_10);
        }
        if (value.getDrink() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDrink());
        }
        if (value.getSmoke() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSmoke());
        }
        final String _tmp_11 = StringArrayConverter.serializeStringList(value.getFavoritePets());
        if (_tmp_11 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_11);
        }
        if (value.getExercise() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExercise());
        }
        if (value.getDietaryPreference() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDietaryPreference());
        }
        if (value.getSleepingHabit() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSleepingHabit());
        }
        // user_setting uses the same UserSettingConverter as the user table's column of that name,
        // so both tables hold the setting in one text form.
        final String _tmp_12 = UserSettingConverter.serialize(value.getUserSetting());
        if (_tmp_12 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_12);
        }
        final String _tmp_13 = TestModeInfoConverter.serialize(value.getTestModeInfo());
        if (_tmp_13 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_13);
        }
        // InteractionInfo is stored as text like the other objects; a null from the converter
        // leaves the column NULL.
        final String _tmp_14 = InteractionInfoConverter.serializeInteractionInfo(value.getInteractionInfo());
        if (_tmp_14 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_14);
        }
        final int _tmp_15 = value.isVerified() ? 1 : 0;
        stmt.bindLong(43, _tmp_15);
        final int _tmp_16 = value.isUnlockFanVisible() ? 1 : 0;
        stmt.bindLong(44, _tmp_16);
        final int _tmp_17 = value.isUnlockViewedMeVisible() ? 1 : 0;
        stmt.bindLong(45, _tmp_17);
        // is_matched is written from the entity here, and markMatched sets it to 1 in place; a
        // later insert of the same id with isMatched false writes it back to 0.
        final int _tmp_18 = value.isMatched() ? 1 : 0;
        stmt.bindLong(46, _tmp_18);
        final int _tmp_19 = value.isFlagged() ? 1 : 0;
        stmt.bindLong(47, _tmp_19);
        // isLoading, isHeader and isFooter are stored with the row, so whatever they were at
        // insert time is what a later read returns.
        final int _tmp_20 = value.isLoading() ? 1 : 0;
        stmt.bindLong(48, _tmp_20);
        final int _tmp_21 = value.isHeader() ? 1 : 0;
        stmt.bindLong(49, _tmp_21);
        final int _tmp_22 = value.isFooter() ? 1 : 0;
        stmt.bindLong(50, _tmp_22);
        final int _tmp_23 = value.isWatched() ? 1 : 0;
        stmt.bindLong(51, _tmp_23);
        // Both times are longs bound as they are; getUnviewedFeedUsers compares cacheTime with its
        // argument and orders rows by loadedTime.
        stmt.bindLong(52, value.getCacheTime());
        stmt.bindLong(53, value.getLoadedTime());
        final int _tmp_24 = value.isUnviewFeed() ? 1 : 0;
        // unview_feed is written as 1 for true, the value getUnviewedFeedUsers selects on.
        stmt.bindLong(54, _tmp_24);
        final int _tmp_25 = value.isReminded() ? 1 : 0;
        stmt.bindLong(55, _tmp_25);
      }
    };
    // The DELETE takes no arguments, so one compiled statement fits every call to deleteUser.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    // Fails fast when called from inside a suspending transaction, where this blocking call could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back; only a completed insert is committed.
    __db.beginTransaction();
    try {
      // With REPLACE, a User whose id is already stored overwrites that row in full; every column
      // is rewritten, including those the caller left null.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FeedUser> feedUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction: either every row goes in or, if any
      // insert throws, none does. Within the list a later item with the same id as an earlier one
      // replaces it, so the last one wins.
      __insertionAdapterOfFeedUser.insert(feedUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFeedUser(final FeedUser feedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same statement as insertAll, for one row; a FeedUser with an id already cached replaces
      // that row.
      __insertionAdapterOfFeedUser.insert(feedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it, so the statement goes back
    // to its holder whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in user, not just one; on an empty table it changes nothing and does not
      // fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  // Sets is_matched in place and leaves every other column untouched; ids with no cached row are
  // simply not matched by the WHERE clause.
  @Override
  public void markMatched(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, so the SQL is built on each call. Example: ids [4,
    // 9, 9] give IN (?,?,?) bound to 4, 9 and 9; the repeated 9 changes nothing more, and rows
    // whose id is not listed stay as they are.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE feed_user SET is_matched = 1 WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than taken from a shared holder, because the number of placeholders
    // changes from call to call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as NULL, which equals no id, so it matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction; only the update itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the stored user, or null when the table is empty.
  @Override
  public User getUser() {
    // With more than one row, LIMIT 1 without ORDER BY leaves the choice of row to SQLite.
    final String _sql = "SELECT * FROM user LIMIT 1";
    // RoomSQLiteQuery objects are pooled: acquire takes one sized for 0 arguments, and release in
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied into memory and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final User _result;
      // An empty table gives no first row, and the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMingleTwineModelsUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FeedUser getFeedUser(final int id) {
    final String _sql = "SELECT * FROM feed_user WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single ? of the WHERE clause, at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FeedUser _result;
      // A missing id returns null; on a match only the first row is converted.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMingleTwineModelsFeedUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<FeedUser> loadFeedUser(final int id) {
    // The query is acquired and bound once, outside the callable, so every rerun of the LiveData
    // reads the same id.
    final String _sql = "SELECT * FROM feed_user WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createLiveData reruns the callable whenever feed_user is invalidated, which happens after
    // any write to the table, writes to other ids included; false means the callable does not run
    // inside a transaction. Each rerun delivers a fresh FeedUser, or null once the row is gone.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed_user"}, false, new Callable<FeedUser>() {
      @Override
      public FeedUser call() throws Exception {
        // The cursor is closed after each run, but the statement is not released here, because
        // later reruns still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FeedUser _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMingleTwineModelsFeedUser(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement returns to the pool only when the garbage collector collects the
        // callable, so it stays bound for as long as the LiveData lives.
        _statement.release();
      }
    });
  }

  @Override
  public List<FeedUser> getFeedUsers(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built the same way as markMatched's IN list, but through a RoomSQLiteQuery sized to the
    // list.
    _stringBuilder.append("SELECT * FROM feed_user WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the ids take arguments; the fixed part of the SQL has none, so for three ids the count
    // is 0 + 3 = 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count. An id given twice yields its row once, and
      // the query sets no order, so the result need not follow the order of ids.
      final List<FeedUser> _result = new ArrayList<FeedUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMingleTwineModelsFeedUser(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FeedUser> getUnviewedFeedUsers(final long minCacheTime) {
    // cacheTime has to be strictly greater than minCacheTime: with minCacheTime 1000, a row cached
    // at 1000 is left out and one cached at 1001 is kept. unview_feed = 1 matches the 1 that bind
    // writes for true.
    final String _sql = "SELECT * FROM feed_user WHERE unview_feed = 1 AND cacheTime > ? ORDER BY loadedTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // minCacheTime is bound as a long, the same type bind uses for cacheTime, so the comparison is
    // numeric.
    _statement.bindLong(_argIndex, minCacheTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FeedUser> _result = new ArrayList<FeedUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Rows come out with the smallest loadedTime first, as ORDER BY sorts ascending by
        // default.
        _result.add(__entityCursorConverter_comMingleTwineModelsFeedUser(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The converters are called through their static methods, so Room needs no converter instance
   * and the list is empty; listing a class here would make the database ask for an instance
   * added with addTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up each column's index by name, so it works with SELECT * whatever the column order in
  // the table; getColumnIndexOrThrow throws IllegalArgumentException if a column is absent. It
  // reads the row the cursor is on and does not move the cursor, so the calling loop advances it.
  private User __entityCursorConverter_comMingleTwineModelsUser(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfGoogleUserId = CursorUtil.getColumnIndexOrThrow(cursor, "google_user_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(cursor, "aboutMe");
    final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(cursor, "profession");
    final int _cursorIndexOfPrimaryVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "primary_video_id");
    final int _cursorIndexOfPrimaryPhotoId = CursorUtil.getColumnIndexOrThrow(cursor, "primary_photo_id");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
    final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(cursor, "auth_token");
    final int _cursorIndexOfMainAuthToken = CursorUtil.getColumnIndexOrThrow(cursor, "main_auth_token");
    final int _cursorIndexOfYearOfBirth = CursorUtil.getColumnIndexOrThrow(cursor, "year_of_birth");
    final int _cursorIndexOfInboxUserId = CursorUtil.getColumnIndexOrThrow(cursor, "inbox_user_id");
    final int _cursorIndexOfBlockedUserIds = CursorUtil.getColumnIndexOrThrow(cursor, "blocked_user_ids");
    final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(cursor, "user_status");
    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
    final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(cursor, "videos");
    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(cursor, "channel_setting");
    final int _cursorIndexOfUserSetting = CursorUtil.getColumnIndexOrThrow(cursor, "user_setting");
    final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(cursor, "credits");
    final int _cursorIndexOfMyFansCount = CursorUtil.getColumnIndexOrThrow(cursor, "myFansCount");
    final int _cursorIndexOfWhoViewedMeCount = CursorUtil.getColumnIndexOrThrow(cursor, "whoViewedMeCount");
    final int _cursorIndexOfUnlockedFansPaymentType = CursorUtil.getColumnIndexOrThrow(cursor, "unlockedFansPaymentType");
    final int _cursorIndexOfUnlockedFansUntil = CursorUtil.getColumnIndexOrThrow(cursor, "unlockedFansUntil");
    final int _cursorIndexOfRemainingFansToUnlockToday = CursorUtil.getColumnIndexOrThrow(cursor, "remainingFansToUnlockToday");
    final int _cursorIndexOfRemainingViewedMeToUnlockToday = CursorUtil.getColumnIndexOrThrow(cursor, "remainingViewedMeToUnlockToday");
    final int _cursorIndexOfRemainingSayHiToSendToday = CursorUtil.getColumnIndexOrThrow(cursor, "remainingSayHiToSendToday");
    final int _cursorIndexOfBranchioUrl = CursorUtil.getColumnIndexOrThrow(cursor, "branchio_url");
    final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(cursor, "religion");
    final int _cursorIndexOfFeedSearchHidden = CursorUtil.getColumnIndexOrThrow(cursor, "feed_search_hidden");
    final int _cursorIndexOfLifetimePowerAccount = CursorUtil.getColumnIndexOrThrow(cursor, "lifetimePowerAccount");
    final int _cursorIndexOfPowerAccountActiveUntil = CursorUtil.getColumnIndexOrThrow(cursor, "power_account_active_until");
    final int _cursorIndexOfNextPowerAccountRenewableTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "next_power_account_renewable_time_utc");
    final int _cursorIndexOfUploadVideoBonusClaimed = CursorUtil.getColumnIndexOrThrow(cursor, "upload_video_bonus_claimed");
    final int _cursorIndexOfInviteFriendBonusClaimed = CursorUtil.getColumnIndexOrThrow(cursor, "invite_friend_bonus_claimed");
    final int _cursorIndexOfMainDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "main_device_id");
    final int _cursorIndexOfCanLogout = CursorUtil.getColumnIndexOrThrow(cursor, "can_logout");
    final int _cursorIndexOfLabelIds = CursorUtil.getColumnIndexOrThrow(cursor, "label_ids");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
    final int _cursorIndexOfDeleteAllTags = CursorUtil.getColumnIndexOrThrow(cursor, "deleteAllTags");
    final int _cursorIndexOfLookingForMinAge = CursorUtil.getColumnIndexOrThrow(cursor, "looking_for_min_age");
    final int _cursorIndexOfLookingForMaxAge = CursorUtil.getColumnIndexOrThrow(cursor, "looking_for_max_age");
    final int _cursorIndexOfLookingForDistance = CursorUtil.getColumnIndexOrThrow(cursor, "looking_for_distance");
    final int _cursorIndexOfLookingForCountries = CursorUtil.getColumnIndexOrThrow(cursor, "looking_for_countries");
    final int _cursorIndexOfLookingGlobally = CursorUtil.getColumnIndexOrThrow(cursor, "looking_globally");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
    final int _cursorIndexOfFeedIgnoreLimitedCountries = CursorUtil.getColumnIndexOrThrow(cursor, "feedIgnoreLimitedCountries");
    final int _cursorIndexOfDefaultRichPackage = CursorUtil.getColumnIndexOrThrow(cursor, "default_rich_package");
    final int _cursorIndexOfIspeakLanguages = CursorUtil.getColumnIndexOrThrow(cursor, "ispeak_languages");
    final int _cursorIndexOfQuestionsAndAnswers = CursorUtil.getColumnIndexOrThrow(cursor, "questionsAndAnswers");
    final int _cursorIndexOfGenderInfo = CursorUtil.getColumnIndexOrThrow(cursor, "genderInfo");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
    final int _cursorIndexOfLookingForInfo = CursorUtil.getColumnIndexOrThrow(cursor, "lookingForInfo");
    final int _cursorIndexOfLookingFor = CursorUtil.getColumnIndexOrThrow(cursor, "lookingFor");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
    final int _cursorIndexOfHeightInches = CursorUtil.getColumnIndexOrThrow(cursor, "heightInches");
    final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(cursor, "heightCm");
    final int _cursorIndexOfUnitsOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "unitsOfHeight");
    final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(cursor, "bodyType");
    final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(cursor, "maritalStatus");
    final int _cursorIndexOfHaveChildren = CursorUtil.getColumnIndexOrThrow(cursor, "haveChildren");
    final int _cursorIndexOfWantChildren = CursorUtil.getColumnIndexOrThrow(cursor, "wantChildren");
    final int _cursorIndexOfSmoke = CursorUtil.getColumnIndexOrThrow(cursor, "smoke");
    final int _cursorIndexOfDrink = CursorUtil.getColumnIndexOrThrow(cursor, "drink");
    final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(cursor, "zodiac");
    final int _cursorIndexOfPersonalityType = CursorUtil.getColumnIndexOrThrow(cursor, "personalityType");
    final int _cursorIndexOfExercise = CursorUtil.getColumnIndexOrThrow(cursor, "exercise");
    final int _cursorIndexOfDietaryPreference = CursorUtil.getColumnIndexOrThrow(cursor, "dietaryPreference");
    final int _cursorIndexOfSleepingHabit = CursorUtil.getColumnIndexOrThrow(cursor, "sleepingHabit");
    final int _cursorIndexOfEducationDegree = CursorUtil.getColumnIndexOrThrow(cursor, "educationDegree");
    final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(cursor, "education");
    final int _cursorIndexOfIAmHereFor = CursorUtil.getColumnIndexOrThrow(cursor, "iAmHereFor");
    final int _cursorIndexOfLoveLanguages = CursorUtil.getColumnIndexOrThrow(cursor, "loveLanguages");
    final int _cursorIndexOfFavoritePets = CursorUtil.getColumnIndexOrThrow(cursor, "favoritePets");
    final int _cursorIndexOfEthnicitiesInfo = CursorUtil.getColumnIndexOrThrow(cursor, "ethnicitiesInfo");
    final int _cursorIndexOfEthnicities = CursorUtil.getColumnIndexOrThrow(cursor, "ethnicities");
    final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
    final int _cursorIndexOfNextVideoRewardableTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "nextVideoRewardableTimeUtc");
    final int _cursorIndexOfNextSurveyRewardableTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "nextSurveyRewardableTimeUtc");
    final int _cursorIndexOfLanguagePreference = CursorUtil.getColumnIndexOrThrow(cursor, "languagePreference");
    final int _cursorIndexOfAbTest = CursorUtil.getColumnIndexOrThrow(cursor, "ab_test");
    final int _cursorIndexOfDiscounts = CursorUtil.getColumnIndexOrThrow(cursor, "discounts");
    final int _cursorIndexOfTestModeEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "testModeEnabled");
    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(cursor, "verified");
    final int _cursorIndexOfVerificationResult = CursorUtil.getColumnIndexOrThrow(cursor, "verification_result");
    final int _cursorIndexOfSamplePhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "samplePhotoUrl");
    final int _cursorIndexOfPhotoSetting = CursorUtil.getColumnIndexOrThrow(cursor, "photo_setting");
    final int _cursorIndexOfScreenViewTracking = CursorUtil.getColumnIndexOrThrow(cursor, "screen_view_tracking");
    final int _cursorIndexOfSaleEventCampaign = CursorUtil.getColumnIndexOrThrow(cursor, "saleEventCampaign");
    final int _cursorIndexOfDailyCoinsLoginBonus = CursorUtil.getColumnIndexOrThrow(cursor, "dailyCoinsLoginBonus");
    final int _cursorIndexOfPreventUploadingMediaUntil = CursorUtil.getColumnIndexOrThrow(cursor, "preventUploadingMediaUntil");
    final int _cursorIndexOfWarningInfo = CursorUtil.getColumnIndexOrThrow(cursor, "warning_info");
    final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(cursor, "paidAmount");
    final int _cursorIndexOfAbGroup = CursorUtil.getColumnIndexOrThrow(cursor, "abGroup");
    final int _cursorIndexOfUnreadCharmsCount = CursorUtil.getColumnIndexOrThrow(cursor, "unread_charms_count");
    final int _cursorIndexOfSayHiCountMap = CursorUtil.getColumnIndexOrThrow(cursor, "sayHiCountMap");
    final int _cursorIndexOfMatchIds = CursorUtil.getColumnIndexOrThrow(cursor, "matchIds");
    final int _cursorIndexOfFlagIds = CursorUtil.getColumnIndexOrThrow(cursor, "flagIds");
    final int _cursorIndexOfReminedUserIds = CursorUtil.getColumnIndexOrThrow(cursor, "remined_user_ids");
    final int _cursorIndexOfLoadSaleEventCampaign = CursorUtil.getColumnIndexOrThrow(cursor, "loadSaleEventCampaign");
    final int _cursorIndexOfLoadMyFansCount = CursorUtil.getColumnIndexOrThrow(cursor, "loadMyFansCount");
    final int _cursorIndexOfLoadWhoViewedMeCount = CursorUtil.getColumnIndexOrThrow(cursor, "loadWhoViewedMeCount");
    final int _cursorIndexOfSupportOnOffUnlockFansByCoin = CursorUtil.getColumnIndexOrThrow(cursor, "supportOnOffUnlockFansByCoin");
    final int _cursorIndexOfSupportRandomSamplePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "supportRandomSamplePhoto");
    // The entity is built through its no-argument constructor and then filled by setters, one for
    // each of the 106 columns.
    final User _entity = new User();
    final int _tmpId;
    // Primitive columns are read without an isNull check, as bind never writes NULL into them.
    _tmpId = cursor.getInt(_cursorIndexOfId);
    _entity.setId(_tmpId);
    final String _tmpGoogleUserId;
    // Nullable String columns check isNull first and pass null to the setter, the mirror of
    // bindNull on write.
    if (cursor.isNull(_cursorIndexOfGoogleUserId)) {
      _tmpGoogleUserId = null;
    } else {
      _tmpGoogleUserId = cursor.getString(_cursorIndexOfGoogleUserId);
    }
    _entity.setGoogleUserId(_tmpGoogleUserId);
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    _entity.setName(_tmpName);
    final String _tmpEmail;
    if (cursor.isNull(_cursorIndexOfEmail)) {
      _tmpEmail = null;
    } else {
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    }
    _entity.setEmail(_tmpEmail);
    final String _tmpAboutMe;
    if (cursor.isNull(_cursorIndexOfAboutMe)) {
      _tmpAboutMe = null;
    } else {
      _tmpAboutMe = cursor.getString(_cursorIndexOfAboutMe);
    }
    _entity.setAboutMe(_tmpAboutMe);
    final String _tmpProfession;
    if (cursor.isNull(_cursorIndexOfProfession)) {
      _tmpProfession = null;
    } else {
      _tmpProfession = cursor.getString(_cursorIndexOfProfession);
    }
    _entity.setProfession(_tmpProfession);
    final int _tmpPrimaryVideoId;
    _tmpPrimaryVideoId = cursor.getInt(_cursorIndexOfPrimaryVideoId);
    _entity.setPrimaryVideoId(_tmpPrimaryVideoId);
    final int _tmpPrimaryPhotoId;
    _tmpPrimaryPhotoId = cursor.getInt(_cursorIndexOfPrimaryPhotoId);
    _entity.setPrimaryPhotoId(_tmpPrimaryPhotoId);
    final String _tmpCreatedAt;
    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmpCreatedAt = null;
    } else {
      _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
    }
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmpDeviceId;
    if (cursor.isNull(_cursorIndexOfDeviceId)) {
      _tmpDeviceId = null;
    } else {
      _tmpDeviceId = cursor.getString(_cursorIndexOfDeviceId);
    }
    _entity.setDeviceId(_tmpDeviceId);
    final String _tmpAuthToken;
    if (cursor.isNull(_cursorIndexOfAuthToken)) {
      _tmpAuthToken = null;
    } else {
      _tmpAuthToken = cursor.getString(_cursorIndexOfAuthToken);
    }
    _entity.setAuthToken(_tmpAuthToken);
    final String _tmpMainAuthToken;
    if (cursor.isNull(_cursorIndexOfMainAuthToken)) {
      _tmpMainAuthToken = null;
    } else {
      _tmpMainAuthToken = cursor.getString(_cursorIndexOfMainAuthToken);
    }
    _entity.setMainAuthToken(_tmpMainAuthToken);
    final int _tmpYearOfBirth;
    _tmpYearOfBirth = cursor.getInt(_cursorIndexOfYearOfBirth);
    _entity.setYearOfBirth(_tmpYearOfBirth);
    final int _tmpInboxUserId;
    _tmpInboxUserId = cursor.getInt(_cursorIndexOfInboxUserId);
    _entity.setInboxUserId(_tmpInboxUserId);
    final int[] _tmpBlockedUserIds;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfBlockedUserIds)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfBlockedUserIds);
    }
    // The converter receives the raw text, or null for a NULL column, and decides what a missing
    // array becomes.
    _tmpBlockedUserIds = IntArrayConverter.deserializeIntArray(_tmp);
    _entity.setBlockedUserIds(_tmpBlockedUserIds);
    final String _tmpUserStatus;
    if (cursor.isNull(_cursorIndexOfUserStatus)) {
      _tmpUserStatus = null;
    } else {
      _tmpUserStatus = cursor.getString(_cursorIndexOfUserStatus);
    }
    _entity.setUserStatus(_tmpUserStatus);
    final ArrayList<UserPhoto> _tmpPhotos;
    final String _tmp_1;
    if (cursor.isNull(_cursorIndexOfPhotos)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getString(_cursorIndexOfPhotos);
    }
    _tmpPhotos = ArrayListUserPhotoConverter.deserializeUserPhotos(_tmp_1);
    _entity.setPhotos(_tmpPhotos);
    final ArrayList<UserVideo> _tmpVideos;
    final String _tmp_2;
    if (cursor.isNull(_cursorIndexOfVideos)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = cursor.getString(_cursorIndexOfVideos);
    }
    _tmpVideos = ArrayListUserVideoConverter.deserializeUserVideos(_tmp_2);
    _entity.setVideos(_tmpVideos);
    // channel_setting comes back as a ChannelSettings object through deserializeChannelSettings,
    // the pair of the serializer used on write.
    final ChannelSettings _tmpChannelSetting;
    final String _tmp_3;
    if (cursor.isNull(_cursorIndexOfChannelSetting)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = cursor.getString(_cursorIndexOfChannelSetting);
    }
    _tmpChannelSetting = ChannelSettingConverter.deserializeChannelSettings(_tmp_3);
    _entity.setChannelSettings(_tmpChannelSetting);
    final UserSetting _tmpUserSetting;
    final String _tmp_4;
    if (cursor.isNull(_cursorIndexOfUserSetting)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = cursor.getString(_cursorIndexOfUserSetting);
    }
    _tmpUserSetting = UserSettingConverter.deserialize(_tmp_4);
    _entity.setUserSetting(_tmpUserSetting);
    final int _tmpCredits;
    _tmpCredits = cursor.getInt(_cursorIndexOfCredits);
    _entity.setCredits(_tmpCredits);
    final int _tmpMyFansCount;
    _tmpMyFansCount = cursor.getInt(_cursorIndexOfMyFansCount);
    _entity.setMyFansCount(_tmpMyFansCount);
    final int _tmpWhoViewedMeCount;
    _tmpWhoViewedMeCount = cursor.getInt(_cursorIndexOfWhoViewedMeCount);
    _entity.setWhoViewedMeCount(_tmpWhoViewedMeCount);
    final String _tmpUnlockedFansPaymentType;
    if (cursor.isNull(_cursorIndexOfUnlockedFansPaymentType)) {
      _tmpUnlockedFansPaymentType = null;
    } else {
      _tmpUnlockedFansPaymentType = cursor.getString(_cursorIndexOfUnlockedFansPaymentType);
    }
    _entity.setUnlockedFansPaymentType(_tmpUnlockedFansPaymentType);
    final String _tmpUnlockedFansUntil;
    if (cursor.isNull(_cursorIndexOfUnlockedFansUntil)) {
      _tmpUnlockedFansUntil = null;
    } else {
      _tmpUnlockedFansUntil = cursor.getString(_cursorIndexOfUnlockedFansUntil);
    }
    _entity.setUnlockedFansUntil(_tmpUnlockedFansUntil);
    final int _tmpRemainingFansToUnlockToday;
    _tmpRemainingFansToUnlockToday = cursor.getInt(_cursorIndexOfRemainingFansToUnlockToday);
    _entity.setRemainingFansToUnlockToday(_tmpRemainingFansToUnlockToday);
    final int _tmpRemainingViewedMeToUnlockToday;
    _tmpRemainingViewedMeToUnlockToday = cursor.getInt(_cursorIndexOfRemainingViewedMeToUnlockToday);
    _entity.setRemainingViewedMeToUnlockToday(_tmpRemainingViewedMeToUnlockToday);
    final int _tmpRemainingSayHiToSendToday;
    _tmpRemainingSayHiToSendToday = cursor.getInt(_cursorIndexOfRemainingSayHiToSendToday);
    _entity.setRemainingSayHiToSendToday(_tmpRemainingSayHiToSendToday);
    final String _tmpBranchioUrl;
    if (cursor.isNull(_cursorIndexOfBranchioUrl)) {
      _tmpBranchioUrl = null;
    } else {
      _tmpBranchioUrl = cursor.getString(_cursorIndexOfBranchioUrl);
    }
    _entity.setBranchioUrl(_tmpBranchioUrl);
    final String _tmpReligion;
    if (cursor.isNull(_cursorIndexOfReligion)) {
      _tmpReligion = null;
    } else {
      _tmpReligion = cursor.getString(_cursorIndexOfReligion);
    }
    _entity.setReligion(_tmpReligion);
    final boolean _tmpFeedSearchHidden;
    final int _tmp_5;
    _tmp_5 = cursor.getInt(_cursorIndexOfFeedSearchHidden);
    // Any nonzero value reads as true, so the 1 written by bind comes back as true and the 0 as
    // false.
    _tmpFeedSearchHidden = _tmp_5 != 0;
    _entity.setFeedSearchHidden(_tmpFeedSearchHidden);
    final boolean _tmpLifetimePowerAccount;
    final int _tmp_6;
    _tmp_6 = cursor.getInt(_cursorIndexOfLifetimePowerAccount);
    _tmpLifetimePowerAccount = _tmp_6 != 0;
    _entity.setLifetimePowerAccount(_tmpLifetimePowerAccount);
    final String _tmpPowerAccountActiveUntil;
    if (cursor.isNull(_cursorIndexOfPowerAccountActiveUntil)) {
      _tmpPowerAccountActiveUntil = null;
    } else {
      _tmpPowerAccountActiveUntil = cursor.getString(_cursorIndexOfPowerAccountActiveUntil);
    }
    _entity.setPowerAccountActiveUntil(_tmpPowerAccountActiveUntil);
    final String _tmpNextPowerAccountRenewableTimeUtc;
    if (cursor.isNull(_cursorIndexOfNextPowerAccountRenewableTimeUtc)) {
      _tmpNextPowerAccountRenewableTimeUtc = null;
    } else {
      _tmpNextPowerAccountRenewableTimeUtc = cursor.getString(_cursorIndexOfNextPowerAccountRenewableTimeUtc);
    }
    _entity.setNextPowerAccountRenewableTimeUtc(_tmpNextPowerAccountRenewableTimeUtc);
    final Boolean _tmpUploadVideoBonusClaimed;
    final Integer _tmp_7;
    if (cursor.isNull(_cursorIndexOfUploadVideoBonusClaimed)) {
      _tmp_7 = null;
    } else {
      _tmp_7 = cursor.getInt(_cursorIndexOfUploadVideoBonusClaimed);
    }
    // NULL maps back to a null Boolean rather than to false, keeping the three states bind wrote.
    _tmpUploadVideoBonusClaimed = _tmp_7 == null ? null : _tmp_7 != 0;
    _entity.setUploadVideoBonusClaimed(_tmpUploadVideoBonusClaimed);
    final Boolean _tmpInviteFriendBonusClaimed;
    final Integer _tmp_8;
    if (cursor.isNull(_cursorIndexOfInviteFriendBonusClaimed)) {
      _tmp_8 = null;
    } else {
      _tmp_8 = cursor.getInt(_cursorIndexOfInviteFriendBonusClaimed);
    }
    _tmpInviteFriendBonusClaimed = _tmp_8 == null ? null : _tmp_8 != 0;
    _entity.setInviteFriendBonusClaimed(_tmpInviteFriendBonusClaimed);
    final String _tmpMainDeviceId;
    if (cursor.isNull(_cursorIndexOfMainDeviceId)) {
      _tmpMainDeviceId = null;
    } else {
      _tmpMainDeviceId = cursor.getString(_cursorIndexOfMainDeviceId);
    }
    _entity.setMainDeviceId(_tmpMainDeviceId);
    final boolean _tmpCanLogout;
    final int _tmp_9;
    _tmp_9 = cursor.getInt(_cursorIndexOfCanLogout);
    _tmpCanLogout = _tmp_9 != 0;
    _entity.setCanLogout(_tmpCanLogout);
    final int[] _tmpLabelIds;
    final String _tmp_10;
    if (cursor.isNull(_cursorIndexOfLabelIds)) {
      _tmp_10 = null;
    } else {
      _tmp_10 = cursor.getString(_cursorIndexOfLabelIds);
    }
    _tmpLabelIds = IntArrayConverter.deserializeIntArray(_tmp_10);
    _entity.setLabelIds(_tmpLabelIds);
    final ArrayList<UserTag> _tmpTags;
    final String _tmp_11;
    if (cursor.isNull(_cursorIndexOfTags)) {
      _tmp_11 = null;
    } else {
      _tmp_11 = cursor.getString(_cursorIndexOfTags);
    }
    _tmpTags = ArrayListUserTagConverter.deserializeUserTags(_tmp_11);
    _entity.setTags(_tmpTags);
    final boolean _tmpDeleteAllTags;
    final int _tmp_12;
    _tmp_12 = cursor.getInt(_cursorIndexOfDeleteAllTags);
    _tmpDeleteAllTags = _tmp_12 != 0;
    _entity.setDeleteAllTags(_tmpDeleteAllTags);
    final Integer _tmpLookingForMinAge;
    // A NULL integer column yields a null Integer rather than 0.
    if (cursor.isNull(_cursorIndexOfLookingForMinAge)) {
      _tmpLookingForMinAge = null;
    } else {
      _tmpLookingForMinAge = cursor.getInt(_cursorIndexOfLookingForMinAge);
    }
    _entity.setLookingForMinAge(_tmpLookingForMinAge);
    final Integer _tmpLookingForMaxAge;
    if (cursor.isNull(_cursorIndexOfLookingForMaxAge)) {
      _tmpLookingForMaxAge = null;
    } else {
      _tmpLookingForMaxAge = cursor.getInt(_cursorIndexOfLookingForMaxAge);
    }
    _entity.setLookingForMaxAge(_tmpLookingForMaxAge);
    final Integer _tmpLookingForDistance;
    if (cursor.isNull(_cursorIndexOfLookingForDistance)) {
      _tmpLookingForDistance = null;
    } else {
      _tmpLookingForDistance = cursor.getInt(_cursorIndexOfLookingForDistance);
    }
    _entity.setLookingForDistance(_tmpLookingForDistance);
    final ArrayList<String> _tmpLookingForCountries;
    final String _tmp_13;
    if (cursor.isNull(_cursorIndexOfLookingForCountries)) {
      _tmp_13 = null;
    } else {
      _tmp_13 = cursor.getString(_cursorIndexOfLookingForCountries);
    }
    _tmpLookingForCountries = StringArrayConverter.deserializeStringList(_tmp_13);
    _entity.setLookingForCountries(_tmpLookingForCountries);
    final Boolean _tmpLookingGlobally;
    final Integer _tmp_14;
    if (cursor.isNull(_cursorIndexOfLookingGlobally)) {
      _tmp_14 = null;
    } else {
      _tmp_14 = cursor.getInt(_cursorIndexOfLookingGlobally);
    }
    _tmpLookingGlobally = _tmp_14 == null ? null : _tmp_14 != 0;
    _entity.setLookingGlobally(_tmpLookingGlobally);
    final String _tmpCountryCode;
    if (cursor.isNull(_cursorIndexOfCountryCode)) {
      _tmpCountryCode = null;
    } else {
      _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
    }
    _entity.setCountryCode(_tmpCountryCode);
    final String _tmpLocation;
    if (cursor.isNull(_cursorIndexOfLocation)) {
      _tmpLocation = null;
    } else {
      _tmpLocation = cursor.getString(_cursorIndexOfLocation);
    }
    _entity.setLocation(_tmpLocation);
    final boolean _tmpFeedIgnoreLimitedCountries;
    final int _tmp_15;
    _tmp_15 = cursor.getInt(_cursorIndexOfFeedIgnoreLimitedCountries);
    _tmpFeedIgnoreLimitedCountries = _tmp_15 != 0;
    _entity.setFeedIgnoreLimitedCountries(_tmpFeedIgnoreLimitedCountries);
    final CreditProduct _tmpDefaultRichPackage;
    final String _tmp_16;
    if (cursor.isNull(_cursorIndexOfDefaultRichPackage)) {
      _tmp_16 = null;
    } else {
      _tmp_16 = cursor.getString(_cursorIndexOfDefaultRichPackage);
    }
    _tmpDefaultRichPackage = CreditProductConverter.deserializeCreditProduct(_tmp_16);
    _entity.setDefaultRichPackage(_tmpDefaultRichPackage);
    final ArrayList<String> _tmpIspeakLanguages;
    final String _tmp_17;
    if (cursor.isNull(_cursorIndexOfIspeakLanguages)) {
      _tmp_17 = null;
    } else {
      _tmp_17 = cursor.getString(_cursorIndexOfIspeakLanguages);
    }
    _tmpIspeakLanguages = StringArrayConverter.deserializeStringList(_tmp_17);
    // Column ispeak_languages goes to setLanguagesIKnow, matching getLanguagesIKnow on write.
    _entity.setLanguagesIKnow(_tmpIspeakLanguages);
    final ArrayList<UserQuestionAnswer> _tmpQuestionsAndAnswers;
    final String _tmp_18;
    if (cursor.isNull(_cursorIndexOfQuestionsAndAnswers)) {
      _tmp_18 = null;
    } else {
      _tmp_18 = cursor.getString(_cursorIndexOfQuestionsAndAnswers);
    }
    _tmpQuestionsAndAnswers = ArrayListUserQuestionAnswerConverter.deserializeUserQuestionAnswers(_tmp_18);
    _entity.setQuestionsAndAnswers(_tmpQuestionsAndAnswers);
    final UserProfileProperty _tmpGenderInfo;
    final String _tmp_19;
    if (cursor.isNull(_cursorIndexOfGenderInfo)) {
      _tmp_19 = null;
    } else {
      _tmp_19 = cursor.getString(_cursorIndexOfGenderInfo);
    }
    _tmpGenderInfo = UserProfilePropertyConverter.deserialize(_tmp_19);
    _entity.setGenderInfo(_tmpGenderInfo);
    final String _tmpGender;
    if (cursor.isNull(_cursorIndexOfGender)) {
      _tmpGender = null;
    } else {
      _tmpGender = cursor.getString(_cursorIndexOfGender);
    }
    _entity.setGender(_tmpGender);
    final UserProfileProperty _tmpLookingForInfo;
    final String _tmp_20;
    if (cursor.isNull(_cursorIndexOfLookingForInfo)) {
      _tmp_20 = null;
    } else {
      _tmp_20 = cursor.getString(_cursorIndexOfLookingForInfo);
    }
    _tmpLookingForInfo = UserProfilePropertyConverter.deserialize(_tmp_20);
    _entity.setLookingForInfo(_tmpLookingForInfo);
    final String _tmpLookingFor;
    if (cursor.isNull(_cursorIndexOfLookingFor)) {
      _tmpLookingFor = null;
    } else {
      _tmpLookingFor = cursor.getString(_cursorIndexOfLookingFor);
    }
    _entity.setLookingFor(_tmpLookingFor);
    final float _tmpHeight;
    // The height values are read as floats; bind wrote them with bindDouble.
    _tmpHeight = cursor.getFloat(_cursorIndexOfHeight);
    _entity.setHeight(_tmpHeight);
    final float _tmpHeightInches;
    _tmpHeightInches = cursor.getFloat(_cursorIndexOfHeightInches);
    _entity.setHeightInches(_tmpHeightInches);
    final float _tmpHeightCm;
    _tmpHeightCm = cursor.getFloat(_cursorIndexOfHeightCm);
    _entity.setHeightCm(_tmpHeightCm);
    final String _tmpUnitsOfHeight;
    if (cursor.isNull(_cursorIndexOfUnitsOfHeight)) {
      _tmpUnitsOfHeight = null;
    } else {
      _tmpUnitsOfHeight = cursor.getString(_cursorIndexOfUnitsOfHeight);
    }
    _entity.setUnitsOfHeight(_tmpUnitsOfHeight);
    final UserProfileProperty _tmpBodyType;
    final String _tmp_21;
    if (cursor.isNull(_cursorIndexOfBodyType)) {
      _tmp_21 = null;
    } else {
      _tmp_21 = cursor.getString(_cursorIndexOfBodyType);
    }
    _tmpBodyType = UserProfilePropertyConverter.deserialize(_tmp_21);
    _entity.setBodyType(_tmpBodyType);
    final UserProfileProperty _tmpMaritalStatus;
    final String _tmp_22;
    if (cursor.isNull(_cursorIndexOfMaritalStatus)) {
      _tmp_22 = null;
    } else {
      _tmp_22 = cursor.getString(_cursorIndexOfMaritalStatus);
    }
    _tmpMaritalStatus = UserProfilePropertyConverter.deserialize(_tmp_22);
    _entity.setMaritalStatus(_tmpMaritalStatus);
    final UserProfileProperty _tmpHaveChildren;
    final String _tmp_23;
    if (cursor.isNull(_cursorIndexOfHaveChildren)) {
      _tmp_23 = null;
    } else {
      _tmp_23 = cursor.getString(_cursorIndexOfHaveChildren);
    }
    _tmpHaveChildren = UserProfilePropertyConverter.deserialize(_tmp_23);
    _entity.setHaveChildren(_tmpHaveChildren);
    final UserProfileProperty _tmpWantChildren;
    final String _tmp_24;
    if (cursor.isNull(_cursorIndexOfWantChildren)) {
      _tmp_24 = null;
    } else {
      _tmp_24 = cursor.getString(_cursorIndexOfWantChildren);
    }
    _tmpWantChildren = UserProfilePropertyConverter.deserialize(_tmp_24);
    _entity.setWantChildren(_tmpWantChildren);
    final UserProfileProperty _tmpSmoke;
    final String _tmp_25;
    if (cursor.isNull(_cursorIndexOfSmoke)) {
      _tmp_25 = null;
    } else {
      _tmp_25 = cursor.getString(_cursorIndexOfSmoke);
    }
    _tmpSmoke = UserProfilePropertyConverter.deserialize(_tmp_25);
    _entity.setSmoke(_tmpSmoke);
    final UserProfileProperty _tmpDrink;
    final String _tmp_26;
    if (cursor.isNull(_cursorIndexOfDrink)) {
      _tmp_26 = null;
    } else {
      _tmp_26 = cursor.getString(_cursorIndexOfDrink);
    }
    _tmpDrink = UserProfilePropertyConverter.deserialize(_tmp_26);
    _entity.setDrink(_tmpDrink);
    final UserProfileProperty _tmpZodiac;
    final String _tmp_27;
    if (cursor.isNull(_cursorIndexOfZodiac)) {
      _tmp_27 = null;
    } else {
      _tmp_27 = cursor.getString(_cursorIndexOfZodiac);
    }
    _tmpZodiac = UserProfilePropertyConverter.deserialize(_tmp_27);
    _entity.setZodiac(_tmpZodiac);
    final UserProfileProperty _tmpPersonalityType;
    final String _tmp_28;
    if (cursor.isNull(_cursorIndexOfPersonalityType)) {
      _tmp_28 = null;
    } else {
      _tmp_28 = cursor.getString(_cursorIndexOfPersonalityType);
    }
    _tmpPersonalityType = UserProfilePropertyConverter.deserialize(_tmp_28);
    _entity.setPersonalityType(_tmpPersonalityType);
    final UserProfileProperty _tmpExercise;
    final String _tmp_29;
    if (cursor.isNull(_cursorIndexOfExercise)) {
      _tmp_29 = null;
    } else {
      _tmp_29 = cursor.getString(_cursorIndexOfExercise);
    }
    _tmpExercise = UserProfilePropertyConverter.deserialize(_tmp_29);
    _entity.setExercise(_tmpExercise);
    final UserProfileProperty _tmpDietaryPreference;
    final String _tmp_30;
    if (cursor.isNull(_cursorIndexOfDietaryPreference)) {
      _tmp_30 = null;
    } else {
      _tmp_30 = cursor.getString(_cursorIndexOfDietaryPreference);
    }
    _tmpDietaryPreference = UserProfilePropertyConverter.deserialize(_tmp_30);
    _entity.setDietaryPreference(_tmpDietaryPreference);
    final UserProfileProperty _tmpSleepingHabit;
    final String _tmp_31;
    if (cursor.isNull(_cursorIndexOfSleepingHabit)) {
      _tmp_31 = null;
    } else {
      _tmp_31 = cursor.getString(_cursorIndexOfSleepingHabit);
    }
    _tmpSleepingHabit = UserProfilePropertyConverter.deserialize(_tmp_31);
    _entity.setSleepingHabit(_tmpSleepingHabit);
    final UserProfileProperty _tmpEducationDegree;
    final String _tmp_32;
    if (cursor.isNull(_cursorIndexOfEducationDegree)) {
      _tmp_32 = null;
    } else {
      _tmp_32 = cursor.getString(_cursorIndexOfEducationDegree);
    }
    _tmpEducationDegree = UserProfilePropertyConverter.deserialize(_tmp_32);
    _entity.setEducationDegree(_tmpEducationDegree);
    final String _tmpEducation;
    if (cursor.isNull(_cursorIndexOfEducation)) {
      _tmpEducation = null;
    } else {
      _tmpEducation = cursor.getString(_cursorIndexOfEducation);
    }
    _entity.setEducation(_tmpEducation);
    final ArrayList<UserProfileProperty> _tmpIAmHereFor;
    final String _tmp_33;
    if (cursor.isNull(_cursorIndexOfIAmHereFor)) {
      _tmp_33 = null;
    } else {
      _tmp_33 = cursor.getString(_cursorIndexOfIAmHereFor);
    }
    _tmpIAmHereFor = ArrayListUserProfilePropertyConverter.deserializeUserProfileProperties(_tmp_33);
    _entity.setIAmHereFor(_tmpIAmHereFor);
    final ArrayList<UserProfileProperty> _tmpLoveLanguages;
    final String _tmp_34;
    if (cursor.isNull(_cursorIndexOfLoveLanguages)) {
      _tmp_34 = null;
    } else {
      _tmp_34 = cursor.getString(_cursorIndexOfLoveLanguages);
    }
    _tmpLoveLanguages = ArrayListUserProfilePropertyConverter.deserializeUserProfileProperties(_tmp_34);
    _entity.setLoveLanguages(_tmpLoveLanguages);
    final ArrayList<UserProfileProperty> _tmpFavoritePets;
    final String _tmp_35;
    if (cursor.isNull(_cursorIndexOfFavoritePets)) {
      _tmp_35 = null;
    } else {
      _tmp_35 = cursor.getString(_cursorIndexOfFavoritePets);
    }
    _tmpFavoritePets = ArrayListUserProfilePropertyConverter.deserializeUserProfileProperties(_tmp_35);
    _entity.setFavoritePets(_tmpFavoritePets);
    final ArrayList<UserProfileProperty> _tmpEthnicitiesInfo;
    final String _tmp_36;
    if (cursor.isNull(_cursorIndexOfEthnicitiesInfo)) {
      _tmp_36 = null;
    } else {
      _tmp_36 = cursor.getString(_cursorIndexOfEthnicitiesInfo);
    }
    _tmpEthnicitiesInfo = ArrayListUserProfilePropertyConverter.deserializeUserProfileProperties(_tmp_36);
    _entity.setEthnicitiesInfo(_tmpEthnicitiesInfo);
    final ArrayList<String> _tmpEthnicities;
    final String _tmp_37;
    if (cursor.isNull(_cursorIndexOfEthnicities)) {
      _tmp_37 = null;
    } else {
      _tmp_37 = cursor.getString(_cursorIndexOfEthnicities);
    }
    _tmpEthnicities = StringArrayConverter.deserializeStringList(_tmp_37);
    _entity.setEthnicities(_tmpEthnicities);
    final ArrayList<UserProfileProperty> _tmpInterests;
    final String _tmp_38;
    if (cursor.isNull(_cursorIndexOfInterests)) {
      _tmp_38 = null;
    } else {
      _tmp_38 = cursor.getString(_cursorIndexOfInterests);
    }
    _tmpInterests = ArrayListUserProfilePropertyConverter.deserializeUserProfileProperties(_tmp_38);
    _entity.setInterests(_tmpInterests);
    final String _tmpNextVideoRewardableTimeUtc;
    if (cursor.isNull(_cursorIndexOfNextVideoRewardableTimeUtc)) {
      _tmpNextVideoRewardableTimeUtc = null;
    } else {
      _tmpNextVideoRewardableTimeUtc = cursor.getString(_cursorIndexOfNextVideoRewardableTimeUtc);
    }
    _entity.setNextVideoRewardableTimeUtc(_tmpNextVideoRewardableTimeUtc);
    final String _tmpNextSurveyRewardableTimeUtc;
    if (cursor.isNull(_cursorIndexOfNextSurveyRewardableTimeUtc)) {
      _tmpNextSurveyRewardableTimeUtc = null;
    } else {
      _tmpNextSurveyRewardableTimeUtc = cursor.getString(_cursorIndexOfNextSurveyRewardableTimeUtc);
    }
    _entity.setNextSurveyRewardableTimeUtc(_tmpNextSurveyRewardableTimeUtc);
    final String _tmpLanguagePreference;
    if (cursor.isNull(_cursorIndexOfLanguagePreference)) {
      _tmpLanguagePreference = null;
    } else {
      _tmpLanguagePreference = cursor.getString(_cursorIndexOfLanguagePreference);
    }
    _entity.setLanguagePreference(_tmpLanguagePreference);
    final ABTest _tmpAbTest;
    final String _tmp_39;
    if (cursor.isNull(_cursorIndexOfAbTest)) {
      _tmp_39 = null;
    } else {
      _tmp_39 = cursor.getString(_cursorIndexOfAbTest);
    }
    _tmpAbTest = ABTestConverter.deserializeAbTest(_tmp_39);
    // Column ab_test is read into setABTest, while the writer takes it from getAbTest.
    _entity.setABTest(_tmpAbTest);
    final ArrayList<DiscountReward> _tmpDiscounts;
    final String _tmp_40;
    if (cursor.isNull(_cursorIndexOfDiscounts)) {
      _tmp_40 = null;
    } else {
      _tmp_40 = cursor.getString(_cursorIndexOfDiscounts);
    }
    _tmpDiscounts = ArrayListDiscountRewardConverter.deserializeDiscountRewards(_tmp_40);
    _entity.setDiscounts(_tmpDiscounts);
    final boolean _tmpTestModeEnabled;
    final int _tmp_41;
    _tmp_41 = cursor.getInt(_cursorIndexOfTestModeEnabled);
    _tmpTestModeEnabled = _tmp_41 != 0;
    _entity.setTestModeEnabled(_tmpTestModeEnabled);
    final boolean _tmpVerified;
    final int _tmp_42;
    _tmp_42 = cursor.getInt(_cursorIndexOfVerified);
    _tmpVerified = _tmp_42 != 0;
    _entity.setVerified(_tmpVerified);
    final VerificationResult _tmpVerificationResult;
    final String _tmp_43;
    if (cursor.isNull(_cursorIndexOfVerificationResult)) {
      _tmp_43 = null;
    } else {
      _tmp_43 = cursor.getString(_cursorIndexOfVerificationResult);
    }
    _tmpVerificationResult = VerificationResultConverter.deserialize(_tmp_43);
    _entity.setVerificationResult(_tmpVerificationResult);
    final String _tmpSamplePhotoUrl;
    if (cursor.isNull(_cursorIndexOfSamplePhotoUrl)) {
      _tmpSamplePhotoUrl = null;
    } else {
      _tmpSamplePhotoUrl = cursor.getString(_cursorIndexOfSamplePhotoUrl);
    }
    _entity.setSamplePhotoUrl(_tmpSamplePhotoUrl);
    final PhotoSetting _tmpPhotoSetting;
    final String _tmp_44;
    if (cursor.isNull(_cursorIndexOfPhotoSetting)) {
      _tmp_44 = null;
    } else {
      _tmp_44 = cursor.getString(_cursorIndexOfPhotoSetting);
    }
    _tmpPhotoSetting = PhotoSettingConverter.deserializePhotoSetting(_tmp_44);
    _entity.setPhotoSetting(_tmpPhotoSetting);
    final ScreenViewTracking _tmpScreenViewTracking;
    final String _tmp_45;
    if (cursor.isNull(_cursorIndexOfScreenViewTracking)) {
      _tmp_45 = null;
    } else {
      _tmp_45 = cursor.getString(_cursorIndexOfScreenViewTracking);
    }
    _tmpScreenViewTracking = ScreenViewTrackingConverter.deserializeScreenViewTracking(_tmp_45);
    _entity.setScreenViewTracking(_tmpScreenViewTracking);
    final SaleEventCampaign _tmpSaleEventCampaign;
    final String _tmp_46;
    if (cursor.isNull(_cursorIndexOfSaleEventCampaign)) {
      _tmp_46 = null;
    } else {
      _tmp_46 = cursor.getString(_cursorIndexOfSaleEventCampaign);
    }
    _tmpSaleEventCampaign = SaleEventCampaignConverter.deserializeSaleEventCampaign(_tmp_46);
    _entity.setSaleEventCampaign(_tmpSaleEventCampaign);
    final int _tmpDailyCoinsLoginBonus;
    _tmpDailyCoinsLoginBonus = cursor.getInt(_cursorIndexOfDailyCoinsLoginBonus);
    _entity.setDailyCoinsLoginBonus(_tmpDailyCoinsLoginBonus);
    final String _tmpPreventUploadingMediaUntil;
    if (cursor.isNull(_cursorIndexOfPreventUploadingMediaUntil)) {
      _tmpPreventUploadingMediaUntil = null;
    } else {
      _tmpPreventUploadingMediaUntil = cursor.getString(_cursorIndexOfPreventUploadingMediaUntil);
    }
    _entity.setPreventUploadingMediaUntil(_tmpPreventUploadingMediaUntil);
    final WarningInfo _tmpWarningInfo;
    final String _tmp_47;
    if (cursor.isNull(_cursorIndexOfWarningInfo)) {
      _tmp_47 = null;
    } else {
      _tmp_47 = cursor.getString(_cursorIndexOfWarningInfo);
    }
    _tmpWarningInfo = WarningInfoConverter.deserialize(_tmp_47);
    _entity.setWarningInfo(_tmpWarningInfo);
    final String _tmpPaidAmount;
    if (cursor.isNull(_cursorIndexOfPaidAmount)) {
      _tmpPaidAmount = null;
    } else {
      _tmpPaidAmount = cursor.getString(_cursorIndexOfPaidAmount);
    }
    _entity.setPaidAmount(_tmpPaidAmount);
    final String _tmpAbGroup;
    if (cursor.isNull(_cursorIndexOfAbGroup)) {
      _tmpAbGroup = null;
    } else {
      _tmpAbGroup = cursor.getString(_cursorIndexOfAbGroup);
    }
    _entity.setAbGroup(_tmpAbGroup);
    final int _tmpUnreadCharmsCount;
    _tmpUnreadCharmsCount = cursor.getInt(_cursorIndexOfUnreadCharmsCount);
    _entity.setUnreadCharmsCount(_tmpUnreadCharmsCount);
    final ArrayMap<Integer, Integer> _tmpSayHiCountMap;
    final String _tmp_48;
    if (cursor.isNull(_cursorIndexOfSayHiCountMap)) {
      _tmp_48 = null;
    } else {
      _tmp_48 = cursor.getString(_cursorIndexOfSayHiCountMap);
    }
    _tmpSayHiCountMap = IntegerArrayMapConverter.deserializeIntegerArrayMap(_tmp_48);
    _entity.setSayHiCountMap(_tmpSayHiCountMap);
    final ArrayList<Integer> _tmpMatchIds;
    final String _tmp_49;
    if (cursor.isNull(_cursorIndexOfMatchIds)) {
      _tmp_49 = null;
    } else {
      _tmp_49 = cursor.getString(_cursorIndexOfMatchIds);
    }
    // Both id lists, matchIds and flagIds, are rebuilt as ArrayList of Integer.
    _tmpMatchIds = IntegerArrayConverter.deserializeIntegerList(_tmp_49);
    _entity.setMatchIds(_tmpMatchIds);
    final ArrayList<Integer> _tmpFlagIds;
    final String _tmp_50;
    if (cursor.isNull(_cursorIndexOfFlagIds)) {
      _tmp_50 = null;
    } else {
      _tmp_50 = cursor.getString(_cursorIndexOfFlagIds);
    }
    _tmpFlagIds = IntegerArrayConverter.deserializeIntegerList(_tmp_50);
    _entity.setFlagIds(_tmpFlagIds);
    final int[] _tmpReminedUserIds;
    final String _tmp_51;
    if (cursor.isNull(_cursorIndexOfReminedUserIds)) {
      _tmp_51 = null;
    } else {
      _tmp_51 = cursor.getString(_cursorIndexOfReminedUserIds);
    }
    // remined_user_ids is read into setRemindedUserIds, under the same column spelling that bind
    // writes.
    _tmpReminedUserIds = IntArrayConverter.deserializeIntArray(_tmp_51);
    _entity.setRemindedUserIds(_tmpReminedUserIds);
    final boolean _tmpLoadSaleEventCampaign;
    final int _tmp_52;
    _tmp_52 = cursor.getInt(_cursorIndexOfLoadSaleEventCampaign);
    _tmpLoadSaleEventCampaign = _tmp_52 != 0;
    _entity.setLoadSaleEventCampaign(_tmpLoadSaleEventCampaign);
    final boolean _tmpLoadMyFansCount;
    final int _tmp_53;
    _tmp_53 = cursor.getInt(_cursorIndexOfLoadMyFansCount);
    _tmpLoadMyFansCount = _tmp_53 != 0;
    _entity.setLoadMyFansCount(_tmpLoadMyFansCount);
    final boolean _tmpLoadWhoViewedMeCount;
    final int _tmp_54;
    _tmp_54 = cursor.getInt(_cursorIndexOfLoadWhoViewedMeCount);
    _tmpLoadWhoViewedMeCount = _tmp_54 != 0;
    _entity.setLoadWhoViewedMeCount(_tmpLoadWhoViewedMeCount);
    final boolean _tmpSupportOnOffUnlockFansByCoin;
    final int _tmp_55;
    _tmp_55 = cursor.getInt(_cursorIndexOfSupportOnOffUnlockFansByCoin);
    _tmpSupportOnOffUnlockFansByCoin = _tmp_55 != 0;
    _entity.setSupportOnOffUnlockFansByCoin(_tmpSupportOnOffUnlockFansByCoin);
    final boolean _tmpSupportRandomSamplePhoto;
    final int _tmp_56;
    _tmp_56 = cursor.getInt(_cursorIndexOfSupportRandomSamplePhoto);
    _tmpSupportRandomSamplePhoto = _tmp_56 != 0;
    _entity.setSupportRandomSamplePhoto(_tmpSupportRandomSamplePhoto);
    // Every setter has run once, so each of the 106 columns is reflected in the returned User.
    return _entity;
  }

  // Reads one feed_user row into a FeedUser with the same by-name lookup as the User converter;
  // getFeedUser, loadFeedUser, getFeedUsers and getUnviewedFeedUsers all use it.
  private FeedUser __entityCursorConverter_comMingleTwineModelsFeedUser(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(cursor, "user_status");
    final int _cursorIndexOfInboxUserId = CursorUtil.getColumnIndexOrThrow(cursor, "inbox_user_id");
    final int _cursorIndexOfPrimaryVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "primary_video_id");
    final int _cursorIndexOfPrimaryPhotoId = CursorUtil.getColumnIndexOrThrow(cursor, "primary_photo_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfYearOfBirth = CursorUtil.getColumnIndexOrThrow(cursor, "year_of_birth");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
    final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(cursor, "aboutMe");
    final int _cursorIndexOfLookingFor = CursorUtil.getColumnIndexOrThrow(cursor, "lookingFor");
    final int _cursorIndexOfHeightInches = CursorUtil.getColumnIndexOrThrow(cursor, "heightInches");
    final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(cursor, "heightCm");
    final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(cursor, "religion");
    final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(cursor, "profession");
    final int _cursorIndexOfPrimaryPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "primary_photo");
    final int _cursorIndexOfPrimaryVideo = CursorUtil.getColumnIndexOrThrow(cursor, "primary_video");
    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
    final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(cursor, "videos");
    final int _cursorIndexOfQuestionsAndAnswers = CursorUtil.getColumnIndexOrThrow(cursor, "questionsAndAnswers");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
    final int _cursorIndexOfIAmHereFor = CursorUtil.getColumnIndexOrThrow(cursor, "iAmHereFor");
    final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(cursor, "bodyType");
    final int _cursorIndexOfEthnicities = CursorUtil.getColumnIndexOrThrow(cursor, "ethnicities");
    final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(cursor, "maritalStatus");
    final int _cursorIndexOfHaveChildren = CursorUtil.getColumnIndexOrThrow(cursor, "haveChildren");
    final int _cursorIndexOfWantChildren = CursorUtil.getColumnIndexOrThrow(cursor, "wantChildren");
    final int _cursorIndexOfInterestedIns = CursorUtil.getColumnIndexOrThrow(cursor, "interestedIns");
    final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(cursor, "education");
    final int _cursorIndexOfLanguagesIKnow = CursorUtil.getColumnIndexOrThrow(cursor, "languagesIKnow");
    final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(cursor, "zodiac");
    final int _cursorIndexOfPersonalityType = CursorUtil.getColumnIndexOrThrow(cursor, "personalityType");
    final int _cursorIndexOfLoveLanguages = CursorUtil.getColumnIndexOrThrow(cursor, "loveLanguages");
    final int _cursorIndexOfDrink = CursorUtil.getColumnIndexOrThrow(cursor, "drink");
    final int _cursorIndexOfSmoke = CursorUtil.getColumnIndexOrThrow(cursor, "smoke");
    final int _cursorIndexOfFavoritePets = CursorUtil.getColumnIndexOrThrow(cursor, "favoritePets");
    final int _cursorIndexOfExercise = CursorUtil.getColumnIndexOrThrow(cursor, "exercise");
    final int _cursorIndexOfDietaryPreference = CursorUtil.getColumnIndexOrThrow(cursor, "dietaryPreference");
    final int _cursorIndexOfSleepingHabit = CursorUtil.getColumnIndexOrThrow(cursor, "sleepingHabit");
    final int _cursorIndexOfUserSetting = CursorUtil.getColumnIndexOrThrow(cursor, "user_setting");
    final int _cursorIndexOfTestModeInfo = CursorUtil.getColumnIndexOrThrow(cursor, "testModeInfo");
    final int _cursorIndexOfInteractionInfo = CursorUtil.getColumnIndexOrThrow(cursor, "interactionInfo");
    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(cursor, "verified");
    final int _cursorIndexOfUnlockFanVisible = CursorUtil.getColumnIndexOrThrow(cursor, "unlockFanVisible");
    final int _cursorIndexOfUnlockViewedMeVisible = CursorUtil.getColumnIndexOrThrow(cursor, "unlockViewedMeVisible");
    final int _cursorIndexOfIsMatched = CursorUtil.getColumnIndexOrThrow(cursor, "is_matched");
    final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(cursor, "isFlagged");
    final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(cursor, "isLoading");
    final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(cursor, "isHeader");
    final int _cursorIndexOfIsFooter = CursorUtil.getColumnIndexOrThrow(cursor, "isFooter");
    final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(cursor, "isWatched");
    final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
    final int _cursorIndexOfLoadedTime = CursorUtil.getColumnIndexOrThrow(cursor, "loadedTime");
    final int _cursorIndexOfUnviewFeed = CursorUtil.getColumnIndexOrThrow(cursor, "unview_feed");
    final int _cursorIndexOfReminded = CursorUtil.getColumnIndexOrThrow(cursor, "reminded");
    // A new FeedUser through its no-argument constructor; each of the 55 columns is then set, the
    // flags and times included.
    final FeedUser _entity = new FeedUser();
    final int _tmpId;
    _tmpId = cursor.getInt(_cursorIndexOfId);
    _entity.setId(_tmpId);
    final String _tmpUserStatus;
    if (cursor.isNull(_cursorIndexOfUserStatus)) {
      _tmpUserStatus = null;
    } else {
      _tmpUserStatus = cursor.getString(_cursorIndexOfUserStatus);
    }
    _entity.setUserStatus(_tmpUserStatus);
    final int _tmpInboxUserId;
    _tmpInboxUserId = cursor.getInt(_cursorIndexOfInboxUserId);
    _entity.setInboxUserId(_tmpInboxUserId);
    final int _tmpPrimaryVideoId;
    _tmpPrimaryVideoId = cursor.getInt(_cursorIndexOfPrimaryVideoId);
    _entity.setPrimaryVideoId(_tmpPrimaryVideoId);
    final int _tmpPrimaryPhotoId;
    _tmpPrimaryPhotoId = cursor.getInt(_cursorIndexOfPrimaryPhotoId);
    _entity.setPrimaryPhotoId(_tmpPrimaryPhotoId);
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    // Column name goes to setName, while bind filled it from getDisplayName, so what is read back
    // is the name that was stored from getDisplayName.
    _entity.setName(_tmpName);
    final int _tmpYearOfBirth;
    _tmpYearOfBirth = cursor.getInt(_cursorIndexOfYearOfBirth);
    _entity.setYearOfBirth(_tmpYearOfBirth);
    final String _tmpGender;
    if (cursor.isNull(_cursorIndexOfGender)) {
      _tmpGender = null;
    } else {
      _tmpGender = cursor.getString(_cursorIndexOfGender);
    }
    _entity.setGender(_tmpGender);
    final String _tmpLocation;
    if (cursor.isNull(_cursorIndexOfLocation)) {
      _tmpLocation = null;
    } else {
      _tmpLocation = cursor.getString(_cursorIndexOfLocation);
    }
    _entity.setLocation(_tmpLocation);
    final String _tmpAboutMe;
    if (cursor.isNull(_cursorIndexOfAboutMe)) {
      _tmpAboutMe = null;
    } else {
      _tmpAboutMe = cursor.getString(_cursorIndexOfAboutMe);
    }
    _entity.setAboutMe(_tmpAboutMe);
    final String _tmpLookingFor;
    if (cursor.isNull(_cursorIndexOfLookingFor)) {
      _tmpLookingFor = null;
    } else {
      _tmpLookingFor = cursor.getString(_cursorIndexOfLookingFor);
    }
    _entity.setLookingFor(_tmpLookingFor);
    final float _tmpHeightInches;
    _tmpHeightInches = cursor.getFloat(_cursorIndexOfHeightInches);
    _entity.setHeightInches(_tmpHeightInches);
    final float _tmpHeightCm;
    _tmpHeightCm = cursor.getFloat(_cursorIndexOfHeightCm);
    _entity.setHeightCm(_tmpHeightCm);
    final String _tmpReligion;
    if (cursor.isNull(_cursorIndexOfReligion)) {
      _tmpReligion = null;
    } else {
      _tmpReligion = cursor.getString(_cursorIndexOfReligion);
    }
    _entity.setReligion(_tmpReligion);
    final String _tmpProfession;
    if (cursor.isNull(_cursorIndexOfProfession)) {
      _tmpProfession = null;
    } else {
      _tmpProfession = cursor.getString(_cursorIndexOfProfession);
    }
    _entity.setProfession(_tmpProfession);
    final UserPhoto _tmpPrimaryPhoto;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfPrimaryPhoto)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfPrimaryPhoto);
    }
    // primary_photo holds a single photo; UserPhotoConverter.deserialize receives null when the
    // column is NULL.
    _tmpPrimaryPhoto = UserPhotoConverter.deserialize(_tmp);
    _entity.setPrimaryPhoto(_tmpPrimaryPhoto);
    final UserVideo _tmpPrimaryVideo;
    final String _tmp_1;
    if (cursor.isNull(_cursorIndexOfPrimaryVideo)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getString(_cursorIndexOfPrimaryVideo);
    }
    _tmpPrimaryVideo = UserVideoConverter.deserialize(_tmp_1);
    _entity.setPrimaryVideo(_tmpPrimaryVideo);
    final ArrayList<UserPhoto> _tmpPhotos;
    final String _tmp_2;
    if (cursor.isNull(_cursorIndexOfPhotos)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = cursor.getString(_cursorIndexOfPhotos);
    }
    _tmpPhotos = ArrayListUserPhotoConverter.deserializeUserPhotos(_tmp_2);
    _entity.setPhotos(_tmpPhotos);
    final ArrayList<UserVideo> _tmpVideos;
    final String _tmp_3;
    if (cursor.isNull(_cursorIndexOfVideos)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = cursor.getString(_cursorIndexOfVideos);
    }
    _tmpVideos = ArrayListUserVideoConverter.deserializeUserVideos(_tmp_3);
    _entity.setVideos(_tmpVideos);
    final ArrayList<UserQuestionAnswer> _tmpQuestionsAndAnswers;
    final String _tmp_4;
    if (cursor.isNull(_cursorIndexOfQuestionsAndAnswers)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = cursor.getString(_cursorIndexOfQuestionsAndAnswers);
    }
    _tmpQuestionsAndAnswers = ArrayListUserQuestionAnswerConverter.deserializeUserQuestionAnswers(_tmp_4);
    // Column questionsAndAnswers is read into setQuestionAnswers, the pair of getQuestionAnswers
    // used on write.
    _entity.setQuestionAnswers(_tmpQuestionsAndAnswers);
    final ArrayList<UserTag> _tmpTags;
    final String _tmp_5;
    if (cursor.isNull(_cursorIndexOfTags)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = cursor.getString(_cursorIndexOfTags);
    }
    _tmpTags = ArrayListUserTagConverter.deserializeUserTags(_tmp_5);
    _entity.setTags(_tmpTags);
    final ArrayList<String> _tmpIAmHereFor;
    final String _tmp_6;
    if (cursor.isNull(_cursorIndexOfIAmHereFor)) {
      _tmp_6 = null;
    } else {
      _tmp_6 = cursor.getString(_cursorIndexOfIAmHereFor);
    }
    // Read with the plain string-list converter, as it was written; the user table reads its own
    // iAmHereFor with the profile-property converter.
    _tmpIAmHereFor = StringArrayConverter.deserializeStringList(_tmp_6);
    _entity.setIAmHereFor(_tmpIAmHereFor);
    final String _tmpBodyType;
    if (cursor.isNull(_cursorIndexOfBodyType)) {
      _tmpBodyType = null;
    } else {
      _tmpBodyType = cursor.getString(_cursorIndexOfBodyType);
    }
    _entity.setBodyType(_tmpBodyType);
    final ArrayList<String> _tmpEthnicities;
    final String _tmp_7;
    if (cursor.isNull(_cursorIndexOfEthnicities)) {
      _tmp_7 = null;
    } else {
      _tmp_7 = cursor.getString(_cursorIndexOfEthnicities);
    }
    _tmpEthnicities = StringArrayConverter.deserializeStringList(_tmp_7);
    _entity.setEthnicities(_tmpEthnicities);
    final String _tmpMaritalStatus;
    if (cursor.isNull(_cursorIndexOfMaritalStatus)) {
      _tmpMaritalStatus = null;
    } else {
      _tmpMaritalStatus = cursor.getString(_cursorIndexOfMaritalStatus);
    }
    _entity.setMaritalStatus(_tmpMaritalStatus);
    final String _tmpHaveChildren;
    if (cursor.isNull(_cursorIndexOfHaveChildren)) {
      _tmpHaveChildren = null;
    } else {
      _tmpHaveChildren = cursor.getString(_cursorIndexOfHaveChildren);
    }
    _entity.setHaveChildren(_tmpHaveChildren);
    final String _tmpWantChildren;
    if (cursor.isNull(_cursorIndexOfWantChildren)) {
      _tmpWantChildren = null;
    } else {
      _tmpWantChildren = cursor.getString(_cursorIndexOfWantChildren);
    }
    _entity.setWantChildren(_tmpWantChildren);
    final ArrayList<String> _tmpInterestedIns;
    final String _tmp_8;
    if (cursor.isNull(_cursorIndexOfInterestedIns)) {
      _tmp_8 = null;
    } else {
      _tmp_8 = cursor.getString(_cursorIndexOfInterestedIns);
    }
    _tmpInterestedIns = StringArrayConverter.deserializeStringList(_tmp_8);
    _entity.setInterestedIns(_tmpInterestedIns);
    final String _tmpEducation;
    if (cursor.isNull(_cursorIndexOfEducation)) {
      _tmpEducation = null;
    } else {
      _tmpEducation = cursor.getString(_cursorIndexOfEducation);
    }
    _entity.setEducation(_tmpEducation);
    final ArrayList<String> _tmpLanguagesIKnow;
    final String _tmp_9;
    if (cursor.isNull(_cursorIndexOfLanguagesIKnow)) {
      _tmp_9 = null;
    } else {
      _tmp_9 = cursor.getString(_cursorIndexOfLanguagesIKnow);
    }
    // Column languagesIKnow goes to setLanguagesIKnow, though bind filled it from
    // getIspeakLanguages.
    _tmpLanguagesIKnow = StringArrayConverter.deserializeStringList(_tmp_9);
    _entity.setLanguagesIKnow(_tmpLanguagesIKnow);
    final String _tmpZodiac;
    if (cursor.isNull(_cursorIndexOfZodiac)) {
      _tmpZodiac = null;
    } else {
      _tmpZodiac = cursor.getString(_cursorIndexOfZodiac);
    }
    _entity.setZodiac(_tmpZodiac);
    final String _tmpPersonalityType;
    if (cursor.isNull(_cursorIndexOfPersonalityType)) {
      _tmpPersonalityType = null;
    } else {
      _tmpPersonalityType = cursor.getString(_cursorIndexOfPersonalityType);
    }
    _entity.setPersonalityType(_tmpPersonalityType);
    final ArrayList<String> _tmpLoveLanguages;
    final String _tmp_10;
    if (cursor.isNull(_cursorIndexOfLoveLanguages)) {
      _tmp_10 = null;
    } else {
      _tmp_10 = cursor.getString(_cursorIndexOfLoveLanguages);
    }
    _tmpLoveLanguages = StringArrayConverter.deserializeStringList(_tmp_10);
    _entity.setLoveLanguages(_tmpLoveLanguages);
    final String _tmpDrink;
    if (cursor.isNull(_cursorIndexOfDrink)) {
      _tmpDrink = null;
    } else {
      _tmpDrink = cursor.getString(_cursorIndexOfDrink);
    }
    _entity.setDrink(_tmpDrink);
    final String _tmpSmoke;
    if (cursor.isNull(_cursorIndexOfSmoke)) {
      _tmpSmoke = null;
    } else {
      _tmpSmoke = cursor.getString(_cursorIndexOfSmoke);
    }
    _entity.setSmoke(_tmpSmoke);
    final ArrayList<String> _tmpFavoritePets;
    final String _tmp_11;
    if (cursor.isNull(_cursorIndexOfFavoritePets)) {
      _tmp_11 = null;
    } else {
      _tmp_11 = cursor.getString(_cursorIndexOfFavoritePets);
    }
    _tmpFavoritePets = StringArrayConverter.deserializeStringList(_tmp_11);
    _entity.setFavoritePets(_tmpFavoritePets);
    final String _tmpExercise;
    if (cursor.isNull(_cursorIndexOfExercise)) {
      _tmpExercise = null;
    } else {
      _tmpExercise = cursor.getString(_cursorIndexOfExercise);
    }
    _entity.setExercise(_tmpExercise);
    final String _tmpDietaryPreference;
    if (cursor.isNull(_cursorIndexOfDietaryPreference)) {
      _tmpDietaryPreference = null;
    } else {
      _tmpDietaryPreference = cursor.getString(_cursorIndexOfDietaryPreference);
    }
    _entity.setDietaryPreference(_tmpDietaryPreference);
    final String _tmpSleepingHabit;
    if (cursor.isNull(_cursorIndexOfSleepingHabit)) {
      _tmpSleepingHabit = null;
    } else {
      _tmpSleepingHabit = cursor.getString(_cursorIndexOfSleepingHabit);
    }
    _entity.setSleepingHabit(_tmpSleepingHabit);
    final UserSetting _tmpUserSetting;
    final String _tmp_12;
    if (cursor.isNull(_cursorIndexOfUserSetting)) {
      _tmp_12 = null;
    } else {
      _tmp_12 = cursor.getString(_cursorIndexOfUserSetting);
    }
    // The same converters as on write, UserSettingConverter, TestModeInfoConverter and
    // InteractionInfoConverter, each get the column text or null.
    _tmpUserSetting = UserSettingConverter.deserialize(_tmp_12);
    _entity.setUserSetting(_tmpUserSetting);
    final TestModeInfo _tmpTestModeInfo;
    final String _tmp_13;
    if (cursor.isNull(_cursorIndexOfTestModeInfo)) {
      _tmp_13 = null;
    } else {
      _tmp_13 = cursor.getString(_cursorIndexOfTestModeInfo);
    }
    _tmpTestModeInfo = TestModeInfoConverter.deserialize(_tmp_13);
    _entity.setTestModeInfo(_tmpTestModeInfo);
    final InteractionInfo _tmpInteractionInfo;
    final String _tmp_14;
    if (cursor.isNull(_cursorIndexOfInteractionInfo)) {
      _tmp_14 = null;
    } else {
      _tmp_14 = cursor.getString(_cursorIndexOfInteractionInfo);
    }
    _tmpInteractionInfo = InteractionInfoConverter.deserializeInteractionInfo(_tmp_14);
    _entity.setInteractionInfo(_tmpInteractionInfo);
    final boolean _tmpVerified;
    final int _tmp_15;
    _tmp_15 = cursor.getInt(_cursorIndexOfVerified);
    _tmpVerified = _tmp_15 != 0;
    _entity.setVerified(_tmpVerified);
    final boolean _tmpUnlockFanVisible;
    final int _tmp_16;
    _tmp_16 = cursor.getInt(_cursorIndexOfUnlockFanVisible);
    _tmpUnlockFanVisible = _tmp_16 != 0;
    _entity.setUnlockFanVisible(_tmpUnlockFanVisible);
    final boolean _tmpUnlockViewedMeVisible;
    final int _tmp_17;
    _tmp_17 = cursor.getInt(_cursorIndexOfUnlockViewedMeVisible);
    _tmpUnlockViewedMeVisible = _tmp_17 != 0;
    _entity.setUnlockViewedMeVisible(_tmpUnlockViewedMeVisible);
    final boolean _tmpIsMatched;
    final int _tmp_18;
    _tmp_18 = cursor.getInt(_cursorIndexOfIsMatched);
    _tmpIsMatched = _tmp_18 != 0;
    // is_matched reflects markMatched's updates as well as the value of the last insert.
    _entity.setMatched(_tmpIsMatched);
    final boolean _tmpIsFlagged;
    final int _tmp_19;
    _tmp_19 = cursor.getInt(_cursorIndexOfIsFlagged);
    _tmpIsFlagged = _tmp_19 != 0;
    _entity.setFlagged(_tmpIsFlagged);
    final boolean _tmpIsLoading;
    final int _tmp_20;
    _tmp_20 = cursor.getInt(_cursorIndexOfIsLoading);
    _tmpIsLoading = _tmp_20 != 0;
    // isLoading, isHeader and isFooter come back as stored, so a row saved while one of them was
    // true reads back with it true.
    _entity.setLoading(_tmpIsLoading);
    final boolean _tmpIsHeader;
    final int _tmp_21;
    _tmp_21 = cursor.getInt(_cursorIndexOfIsHeader);
    _tmpIsHeader = _tmp_21 != 0;
    _entity.setHeader(_tmpIsHeader);
    final boolean _tmpIsFooter;
    final int _tmp_22;
    _tmp_22 = cursor.getInt(_cursorIndexOfIsFooter);
    _tmpIsFooter = _tmp_22 != 0;
    _entity.setFooter(_tmpIsFooter);
    final boolean _tmpIsWatched;
    final int _tmp_23;
    _tmp_23 = cursor.getInt(_cursorIndexOfIsWatched);
    _tmpIsWatched = _tmp_23 != 0;
    _entity.setWatched(_tmpIsWatched);
    final long _tmpCacheTime;
    // cacheTime and loadedTime are read with getLong, matching the bindLong on write.
    _tmpCacheTime = cursor.getLong(_cursorIndexOfCacheTime);
    _entity.setCacheTime(_tmpCacheTime);
    final long _tmpLoadedTime;
    _tmpLoadedTime = cursor.getLong(_cursorIndexOfLoadedTime);
    _entity.setLoadedTime(_tmpLoadedTime);
    final boolean _tmpUnviewFeed;
    final int _tmp_24;
    _tmp_24 = cursor.getInt(_cursorIndexOfUnviewFeed);
    _tmpUnviewFeed = _tmp_24 != 0;
    // Rows returned by getUnviewedFeedUsers always have this true, since that query selects only
    // unview_feed = 1.
    _entity.setUnviewFeed(_tmpUnviewFeed);
    final boolean _tmpReminded;
    final int _tmp_25;
    _tmp_25 = cursor.getInt(_cursorIndexOfReminded);
    _tmpReminded = _tmp_25 != 0;
    _entity.setReminded(_tmpReminded);
    // The FeedUser is complete; the cursor stays on its row for the caller's loop to advance.
    return _entity;
  }
}
