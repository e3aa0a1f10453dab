/*
 * Holds one user's account and profile state as read from JSON. Gson maps each field by its
 * @SerializedName key, or by the field's own name when there is none. Most members are plain
 * accessors. Derived checks combine several of them: reward eligibility reads the UserManager
 * singleton plus the next-rewardable UTC timestamps, and countCreditRequirements builds on those
 * checks and the channel's credit rules. Power-account expiry feeds isVisibleToAllUsers and
 * several alias methods near the end. Primary media is found by matching primary_photo_id and
 * primary_video_id against the photo and video lists, with video taking precedence. Some
 * collections (flags, matches, discounts, say-hi counts) are created lazily on first write.
 */
package com.mingle.twine.models;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.request.ErrorHandler;
import app.support.CacheFileHelper;
import app.support.DateUtils2;

import com.google.gson.annotations.SerializedName;
import com.mingle.twine.models.response.VerificationResult;

import data.UserManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements Serializable so a whole instance, including nested model objects, can go through Java
 * serialization. Fields without an annotation keep snake_case names because Gson uses the field
 * name itself as the JSON key.
 */
public class User implements Serializable {

	// region Constants
	public static final String MALE = "male";
	public static final String FEMALE = "female";
	public static final String BOTH = "both";
	/**
	 * Matches a whole non-empty string made only of letters from any script (\p{L}), spaces,
	 * hyphens and apostrophes.
	 */
	public static final String USERNAME_REGEX = "^[\\p{L}\\ \\-\\']+$";
	/**
	 * The negated form of the character class in USERNAME_REGEX: it matches any single character
	 * outside that set, one at a time, rather than a whole string.
	 */
	public static final String USERNAME_REGEX_NOT_ALLOW = "[^\\p{L}\\ \\-\\']";
	// endregion

	public static final int MIN_AGE = 18;
	public static final int MAX_AGE = 99;

	public static final int MAX_USERNAME_LENGTH = 40;
	public static final int MIN_USERNAME_LENGTH = 3;
	public static final int MAX_MEDIAS = 9;

	/**
	 * Compared case-insensitively with user_status, so "Scammed" or "BANNED" also match.
	 */
	public static final String USER_SCAMMED_STATUS = "scammed";
	public static final String USER_BANNED_STATUS = "banned";

	/**
	 * Possible unit labels for height; unitsOfHeight is a free String and nothing in this class
	 * checks it against these values.
	 */
	public static final String HEIGHT_CM = "cm";
	public static final String HEIGHT_INCHES = "inches";

	// region Properties
	private String location;
	@SerializedName("sample_photo_url")
	private String samplePhotoUrl;
	private String email;
	@SerializedName("is_verified")
	private boolean verified;
	private int id;
	@SerializedName("gender")
	private String gender;
	@SerializedName("occupation")
	private String profession;
	private String religion;
	@SerializedName("education")
	private String education;
	/**
	 * Boxed Integer rather than int, so the value stays null when the server omits it instead of
	 * becoming 0.
	 */
	public Integer looking_for_min_age;
	public Integer looking_for_max_age;
	public ArrayList<String> looking_for_countries;
	private Integer looking_for_distance;
	@SerializedName("looking_for")
	private String lookingFor;
	/**
	 * Boxed Boolean, so there are three states: true, false, or null when the key was absent.
	 */
	private Boolean looking_globally;

	public String google_user_id;
	private Boolean invite_friend_bonus_claimed;
	private Boolean upload_video_bonus_claimed;
	@SerializedName("paid_amount")
	private String paidAmount;
	private String branchio_url;


	/**
	 * Both id arrays are stored and returned as-is, with no copying; callers share the same array
	 * instance.
	 */
	private int[] blocked_user_ids;
	private int[] remined_user_ids;

	@SerializedName("screen_view_tracking")
	private ScreenViewTracking screenViewTracking;

	@SerializedName("verification_result")
	private VerificationResult verificationResult;

	@SerializedName("ethnicities_info")
	private ArrayList<UserProfileProperty> ethnicitiesInfo;

	@SerializedName("ethnicities")
	private ArrayList<String> ethnicities;
	@SerializedName("ispeak_languages")
	private ArrayList<String> languagesIKnow;
	@SerializedName("language_preference")
	private String languagePreference;

	// Channel settings
	public ChannelSettings channel_setting;

	// User setting
	private UserSetting user_setting;

	// Photos and Videos
	private ArrayList<UserPhoto> photos;
	private ArrayList<UserVideo> videos;
	@SerializedName("photo_setting")
	private PhotoSetting photoSetting;
	@SerializedName("gender_info")
	private UserProfileProperty genderInfo;
	@SerializedName("love_languages")
	private ArrayList<UserProfileProperty> loveLanguages;
	@SerializedName("i_am_here_for")
	private ArrayList<UserProfileProperty> iAmHereFor;
	@SerializedName("looking_for_info")
	private UserProfileProperty lookingForInfo;
	private String name;
	private String auth_token;
	private String main_auth_token;
	private String main_device_id;
	private String user_status;

	/**
	 * Parsed by isUnlockedFansActive with an ISO-style pattern that includes milliseconds and an
	 * offset.
	 */
	@SerializedName("unlocked_fans_until")
	private String unlockedFansUntil;
	// Payment method to unlock fans: coin || pa.
	@SerializedName("unlocked_fans_payment_type")
	private String unlockedFansPaymentType;
	public static final String UNLOCKED_FANS_TYPE_COIN = "coin";
	public static final String UNLOCKED_FANS_TYPE_PA = "pa";

	@SerializedName("my_fans_count")
	private int myFansCount;
	@SerializedName("load_my_fans_count")
	private boolean loadMyFansCount = true;
	@SerializedName("number_of_remaining_fans_to_unlock_today")
	private int remainingFansToUnlockToday;

	/**
	 * An id of 0 is treated as "no primary media" by hasPrimaryPhoto and hasPrimaryVideo.
	 */
	private int primary_photo_id;
	private int primary_video_id;
	private ArrayList<Integer> flagIds;
	private ArrayList<Integer> matchIds;
	private int[] label_ids;
	private boolean feed_search_hidden;


	private int year_of_birth;
	public String country_code;
	private int inbox_user_id;
	private String created_at;

	/**
	 * Height is stored in three independent forms plus a unit label; no method here converts
	 * between them, so each setter updates only its own field.
	 */
	@SerializedName("height")
	private float height;
	@SerializedName("height_cm")
	private float heightCm;
	@SerializedName("height_inches")
	private float heightInches;
	@SerializedName("units_of_height")
	private String unitsOfHeight;
	private String device_id;

	private int credits;

	@SerializedName("labels")
	private ArrayList<UserTag> tags;
	@SerializedName("about_you")
	private String aboutMe;
	@SerializedName("ab_group")
	private String abGroup;

	private boolean can_logout;
	@SerializedName("test_mode_enabled")
	private boolean testModeEnabled;
	private ABTest ab_test;
	private ArrayList<DiscountReward> discounts;

	@SerializedName("load_campaign")
	private boolean loadSaleEventCampaign = true;
	@SerializedName("campaign")
	private SaleEventCampaign saleEventCampaign;
	@SerializedName("who_viewed_me_count")
	private int whoViewedMeCount;
	@SerializedName("load_who_viewed_me_count")
	private boolean loadWhoViewedMeCount = true;
	@SerializedName("number_of_remaining_who_viewed_me_to_unlock_today")
	private int remainingViewedMeToUnlockToday;
	@SerializedName("number_of_remaining_charm_by_watching_ads_today")
	private int remainingSayHiToSendToday;
	/**
	 * Map from a target user id to the number of say-hi actions counted for that user. It has no
	 * JSON key of its own and starts null until getSayHiCount or addSayHiCount creates it.
	 */
	private ArrayMap<Integer, Integer> sayHiCountMap;

	/**
	 * Both timestamps are read by the rewardable checks; an empty value means a reward is
	 * available right away.
	 */
	@SerializedName("next_survey_rewardable_time_utc")
	private String nextSurveyRewardableTimeUtc;
	@SerializedName("next_video_rewardable_time_utc")
	private String nextVideoRewardableTimeUtc;

	@SerializedName("support_on_off_unlocked_fans_by_coin")
	private boolean supportOnOffUnlockFansByCoin = true;
	private int unread_charms_count;
	@SerializedName("questions_and_answers")
	private ArrayList<UserQuestionAnswer> questionsAndAnswers;
	@SerializedName("prevent_uploading_media_until")
	private String preventUploadingMediaUntil;
	/**
	 * power_account_active_until drives isPowerAccountExpired.
	 * next_power_account_renewable_time_utc is only stored and returned.
	 */
	private String next_power_account_renewable_time_utc;
	private String power_account_active_until;
	@SerializedName("lifetime_power_account")
	private boolean lifetimePowerAccount;
	@SerializedName("support_random_sample_photo")
	private boolean supportRandomSamplePhoto = true;
	@SerializedName("delete_all_labels")
	private boolean deleteAllTags;
	private CreditProduct default_rich_package;
	@SerializedName("feed_ignore_limited_countries")
	private boolean feedIgnoreLimitedCountries;
	@SerializedName("warning_info")
	private WarningInfo warningInfo;
	private CreditProduct subscription;
	@SerializedName("has_special_rule")
	private boolean hasSpecialRule;
	@SerializedName("reward_video_enabled")
	private boolean rewardVideoEnabled;
	@SerializedName("skip_stored_dialog")
	private Boolean skipStoredDialog;
	@SerializedName("daily_coins_login_bonus")
	private int dailyCoinsLoginBonus;
	@SerializedName("user_number")
	private int userNumber;

	@SerializedName("exercise")
	private UserProfileProperty exercise;

	@SerializedName("dietary_preference")
	private UserProfileProperty dietaryPreference;

	@SerializedName("drink")
	private UserProfileProperty drink;

	@SerializedName("sleeping_habit")
	private UserProfileProperty sleepingHabit;

	@SerializedName("have_children")
	private UserProfileProperty haveChildren;

	@SerializedName("zodiac")
	private UserProfileProperty zodiac;

	@SerializedName("education_degree")
	private UserProfileProperty educationDegree;

	@SerializedName("want_children")
	private UserProfileProperty wantChildren;

	@SerializedName("personality_type")
	private UserProfileProperty personalityType;

	@SerializedName("body_type")
	private UserProfileProperty bodyType;

	@SerializedName("interested_ins")
	private ArrayList<UserProfileProperty> interests;

	@SerializedName("marital_status")
	private UserProfileProperty maritalStatus;

	@SerializedName("smoke")
	private UserProfileProperty smoke;

	@SerializedName("favorite_pets")
	private ArrayList<UserProfileProperty> favoritePets;
	// endregion

	public boolean isTestModeEnabled() {
		return testModeEnabled;
	}

	public void setTestModeEnabled(boolean testModeEnabled) {
		this.testModeEnabled = testModeEnabled;
	}

	public ArrayList<UserTag> getTags() {
		return tags;
	}

	public void setTags(ArrayList<UserTag> tags) {
		this.tags = tags;
	}

	public String getAboutMe() {
		return aboutMe;
	}

	public void setAboutMe(String aboutMe) {
		this.aboutMe = aboutMe;
	}

	public void setAbGroup(String abGroup) {
		this.abGroup = abGroup;
	}

	public String getAbGroup() {
		return abGroup;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getHeightCm() {
		return heightCm;
	}

	public void setHeightCm(float heightCm) {
		this.heightCm = heightCm;
	}

	public float getHeightInches() {
		return heightInches;
	}

	public void setHeightInches(float heightInches) {
		this.heightInches = heightInches;
	}

	public void setInviteFriendBonusClaimed(Boolean inviteFriendBonusClaimed) {
		invite_friend_bonus_claimed = inviteFriendBonusClaimed;
	}

	public Boolean getInviteFriendBonusClaimed() {
		return invite_friend_bonus_claimed;
	}

	public Boolean getUploadVideoBonusClaimed() {
		return upload_video_bonus_claimed;
	}

	public void setUploadVideoBonusClaimed(Boolean uploadVideoBonusClaimed) {
		upload_video_bonus_claimed = uploadVideoBonusClaimed;
	}

	public void setGoogleUserId(String googleUserId) {
		google_user_id = googleUserId;
	}

	public String getGoogleUserId() {
		return google_user_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return gender;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * True only when UserManager holds a Pollfish reward and the next survey time is empty, fails
	 * to parse into a Date, or is not in the future. Example: a time 10 minutes ahead gives a
	 * difference of 600000 ms, which is above 0, so the method returns false. Any exception during
	 * parsing is logged and the method falls through to false.
	 */
	public boolean isSurveyRewardable() {
		if (UserManager.INSTANCE.getPollfishReward() != null) {
			if (TextUtils.isEmpty(getNextSurveyRewardableTimeUtc())) {
				return true;
			}

			try {
				final Date rewardableTimeUtc = DateUtils2.parseUtcDate(getNextSurveyRewardableTimeUtc());
				if (rewardableTimeUtc == null) {
					return true;
				}
				final Date currentDate = new Date();
				final long timeDiffInMs = rewardableTimeUtc.getTime() - currentDate.getTime();
				if (timeDiffInMs <= 0) {
					return true;
				}
			} catch (Exception e) {
				ErrorHandler.logError(e);
			}
		}
		return false;
	}

	/**
	 * Same decision as isSurveyRewardable, but the gate is a positive reward amount in UserManager
	 * and the timestamp is nextVideoRewardableTimeUtc. A time exactly equal to now gives a
	 * difference of 0 and counts as rewardable.
	 */
	public boolean isVideoRewardable() {
		if (UserManager.INSTANCE.getRewardAmount() > 0) {
			if (TextUtils.isEmpty(getNextVideoRewardableTimeUtc())) {
				return true;
			}

			try {
				final Date rewardableTimeUtc = DateUtils2.parseUtcDate(getNextVideoRewardableTimeUtc());
				if (rewardableTimeUtc == null) {
					return true;
				}
				final Date currentDate = new Date();
				final long timeDiffInMs = rewardableTimeUtc.getTime() - currentDate.getTime();
				if (timeDiffInMs <= 0) {
					return true;
				}
			} catch (Exception e) {
				ErrorHandler.logError(e);
			}
		}
		return false;
	}

	/**
	 * Checks only the daily remaining counter from the server; the per-user counts in
	 * sayHiCountMap play no part here.
	 */
	public boolean canSayHi() {
		return remainingSayHiToSendToday > 0;
	}

    public ArrayMap<Integer, Integer> getSayHiCountMap() {
        return sayHiCountMap;
    }

    public void setSayHiCountMap(ArrayMap<Integer, Integer> sayHiCountMap) {
        this.sayHiCountMap = sayHiCountMap;
    }

    /**
     * Creates the map as a side effect when it is null, then returns 0. A user id that is absent,
     * or mapped to null, also yields 0.
     */
    public int getSayHiCount(int toUserId) {
        if (sayHiCountMap == null) {
            sayHiCountMap = new ArrayMap<>();
            return 0;
        }

        Integer count = sayHiCountMap.get(toUserId);
        return count != null ? count : 0;
    }

    /**
     * Adds count to any existing total: a stored 2 plus count 1 becomes 3. A missing key or a null
     * stored value is replaced by count alone. The value is not range-checked, so a negative count
     * lowers the total.
     */
    public void addSayHiCount(int toUserId, int count) {
        if (sayHiCountMap == null) {
            sayHiCountMap = new ArrayMap<>();
        }

        if (sayHiCountMap.containsKey(toUserId)) {
            Integer currentCount = sayHiCountMap.get(toUserId);
            sayHiCountMap.put(toUserId, currentCount != null ? currentCount + count : count);
        } else {
            sayHiCountMap.put(toUserId, count);
        }
    }

    /**
     * Lowers a stored count by one but never below 0. It does nothing for unknown ids and, unlike
     * the add and get methods, does not create the map.
     */
    public void decrementSayHiCount(int toUserId) {
        if (sayHiCountMap != null && sayHiCountMap.containsKey(toUserId)) {
            Integer currentCount = sayHiCountMap.get(toUserId);
            if (currentCount != null && currentCount > 0) {
                sayHiCountMap.put(toUserId, currentCount - 1);
            }
        }
    }

    public boolean canUnlockFans() {
        return remainingFansToUnlockToday > 0;
    }

    /**
     * An empty or null timestamp means not active. Otherwise the string is parsed with a pattern
     * that includes milliseconds and an offset.
     */
    public boolean isUnlockedFansActive() {
        if (TextUtils.isEmpty(unlockedFansUntil)) {
            return false;
        }
        Date date = DateUtils2.parseDate(unlockedFansUntil, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        return new Date().before(date); // returns true: active; false: expired.
    }

    /**
     * Case-insensitive match against "coin"; a null payment type gives false.
     */
    public boolean isUnlockedFansPaymentCoin() {
        return UNLOCKED_FANS_TYPE_COIN.equalsIgnoreCase(unlockedFansPaymentType);
    }

    public boolean canUnlockWhoViewedMe() {
        return remainingViewedMeToUnlockToday > 0;
    }

    public int getWhoViewedMeCount() {
        return whoViewedMeCount;
    }

	public void setWhoViewedMeCount(int whoViewedMeCount) {
		this.whoViewedMeCount = whoViewedMeCount;
	}

	public void setLoadWhoViewedMeCount(boolean loadWhoViewedMeCount) {
		this.loadWhoViewedMeCount = loadWhoViewedMeCount;
	}

	public boolean isLoadWhoViewedMeCount() {
		return loadWhoViewedMeCount;
	}

	public void setLoadMyFansCount(boolean loadMyFansCount) {
		this.loadMyFansCount = loadMyFansCount;
	}

	public boolean isLoadMyFansCount() {
		return loadMyFansCount;
	}

	public void setLoadSaleEventCampaign(boolean loadSaleEventCampaign) {
		this.loadSaleEventCampaign = loadSaleEventCampaign;
	}

	public boolean isLoadSaleEventCampaign() {
		return loadSaleEventCampaign;
	}

	public SaleEventCampaign getSaleEventCampaign() {
		return saleEventCampaign;
	}

	public void setSaleEventCampaign(SaleEventCampaign saleEventCampaign) {
		this.saleEventCampaign = saleEventCampaign;
	}

	/**
	 * All four Appodeal checks return false when there is no channel setting and otherwise defer
	 * to ChannelSettings.
	 */
	public boolean hasAppodealDirectChatLimitPerDay() {
		return channel_setting != null && channel_setting.hasAppodealDirectChatLimitPerDay();
	}

	public boolean hasAppodealSayHiLimitPerDay() {
		return channel_setting != null && channel_setting.hasAppodealSayHiLimitPerDay();
	}

	public boolean hasAppodealUnlockFanLimitPerDay() {
		if (channel_setting != null) {
			return channel_setting.hasAppodealUnlockFanLimitPerDay();
		}
		return false;
	}

	public boolean hasAppodealUnlockViewedMeLimitPerDay() {
		if (channel_setting != null) {
			return channel_setting.hasAppodealUnlockViewedMeLimitPerDay();
		}
		return false;
	}

	/**
	 * Returns the channel's warning popup settings list, the same list getWarningLevels returns,
	 * or null when there is no channel setting.
	 */
	public ArrayList<Integer> getChannelIds() {
		return channel_setting != null ? channel_setting.getWarningPopupSettings() : null;
	}

	/**
	 * True when the direct chat type is "all_users" (any case), or when it is "power_account_only"
	 * and the power account has not expired. The null checks in front guard isPowerAccountOnly,
	 * which dereferences channel_setting without checking it.
	 */
	public boolean isVisibleToAllUsers() {
		return channel_setting != null &&
				channel_setting.getDirectChatType() != null &&
				(channel_setting.getDirectChatType().equalsIgnoreCase("all_users") ||
						(!isPowerAccountExpired() && isPowerAccountOnly()));
	}

    public ArrayList<UserVideo> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<UserVideo> videos) {
        this.videos = videos;
    }

	public void setCountryCode(String countryCode) {
		// Upper-cases with Locale.ROOT so the result does not depend on the device locale (for
		// example, the Turkish dotless i). A null code stays null.
		country_code = countryCode != null ? countryCode.toUpperCase(Locale.ROOT) : countryCode;
	}

	public String getCountryCode() {
		return country_code;
	}

	public void setLookingGlobally(Boolean lookingGlobally) {
		this.looking_globally = lookingGlobally;
	}

	public Boolean getLookingGlobally() {
		return looking_globally;
	}

	/**
	 * Negative input is clamped to 0, so setCredits(-5) stores 0.
	 */
	public void setCredits(int credits) {
		if (credits < 0) {
			credits = 0;
		}
		this.credits = credits;
	}

	/**
	 * Clamps again on read because Gson writes the field directly and bypasses the setter; a
	 * negative value from JSON is overwritten with 0 here.
	 */
	public int getCredits() {
		if (credits < 0) {
			credits = 0;
		}
		return credits;
	}

	public void setFlagIds(ArrayList<Integer> flagIds) {
		this.flagIds = flagIds;
	}

	/**
	 * Lazily creates the list and skips duplicates, so adding flag 7 twice leaves a single entry.
	 */
	public void addFlagId(int flagId) {
		if (flagIds == null) {
			flagIds = new ArrayList<>();
		}

		if (!flagIds.contains(flagId)) {
			flagIds.add(flagId);
		}
	}

	/**
	 * Never returns null, unlike getMatchIds, which can. The returned list is the live field, so
	 * changes made through it change this user.
	 */
	public ArrayList<Integer> getFlagIds() {
		if (flagIds == null) {
			flagIds = new ArrayList<>();
		}
		return flagIds;
	}

	/**
	 * Reads without creating the list, so a null list simply means "no flag".
	 */
	public boolean hasFlagId(int flagId) {
		return flagIds != null && flagIds.contains(flagId);
	}

	public void setMatchIds(ArrayList<Integer> matchIds) {
		this.matchIds = matchIds;
	}

	/**
	 * Same lazy creation and duplicate check as addFlagId.
	 */
	public void addMatchId(int matchId) {
		if (matchIds == null) {
			matchIds = new ArrayList<>();
		}

		if (!matchIds.contains(matchId)) {
			matchIds.add(matchId);
		}
	}

	public ArrayList<Integer> getMatchIds() {
		return matchIds;
	}

	public boolean hasMatchId(int matchId) {
		return matchIds != null && matchIds.contains(matchId);
	}

	public boolean hasPrimaryPhoto() {
		return primary_photo_id != 0;
	}

    public boolean hasPrimaryVideo() {
        return primary_video_id != 0;
    }

	/**
	 * True if either a primary photo id or a primary video id is non-zero; neither id is checked
	 * against the actual media lists.
	 */
	public boolean hasPrimaryMedia() {
		return hasPrimaryPhoto() || hasPrimaryVideo();
	}

	public int getPrimaryPhotoId() {
		return primary_photo_id;
	}

	public void setPrimaryPhotoId(int primaryPhotoId) {
		primary_photo_id = primaryPhotoId;
	}

    public int getPrimaryVideoId() {
        return primary_video_id;
    }

    public void setPrimaryVideoId(int primaryVideoId) {
        primary_video_id = primaryVideoId;
    }

	public boolean isEligibleForFeed() {
		return true;
	}

	public int[] getRemindedUserIds() {
		return remined_user_ids;
	}

	public void setRemindedUserIds(int[] remindededUserIds) {
		remined_user_ids = remindededUserIds;
	}

	public void setBlockedUserIds(int[] blockedUserIds) {
		blocked_user_ids = blockedUserIds;
	}

	public int[] getBlockedUserIds() {
		return blocked_user_ids;
	}

	public void setLabelIds(int[] labelIds) {
		label_ids = labelIds;
	}

	public int[] getLabelIds() {
		return label_ids;
	}

    /**
     * Case-insensitive comparison; a null user_status gives false for both isBanned and isScammed.
     */
    public boolean isBanned() {
	    return USER_BANNED_STATUS.equalsIgnoreCase(user_status);
    }

    public boolean isScammed() {
        return USER_SCAMMED_STATUS.equalsIgnoreCase(user_status);
    }

	public void setUserStatus(String userStatus) {
		user_status = userStatus;
	}

	public String getUserStatus() {
		return user_status;
	}

	public void setChannelSettings(ChannelSettings channelSettings) {
		channel_setting = channelSettings;
	}

	public ChannelSettings getChannelSettings() {
		return channel_setting;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setLookingFor(String lookingFor) {
		this.lookingFor = lookingFor;
	}

	public String getLookingFor() {
		return lookingFor;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setPhotos(ArrayList<UserPhoto> photos) {
		this.photos = photos;
	}

	public ArrayList<UserPhoto> getPhotos() {
		return photos;
	}

	public void setMainAuthToken(String authToken) {
		main_auth_token = authToken;
	}

	public void setAuthToken(String authToken) {
		auth_token = authToken;
	}

	public String getMainAuthToken() {
		return main_auth_token;
	}

	public void setMainDeviceId(String mainDeviceId) {
		this.main_device_id = mainDeviceId;
	}

	public String getMainDeviceId() {
		return main_device_id;
	}

	public String getAuthToken() {
		return auth_token;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getProfession() {
		return profession;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public String getReligion() {
		return religion;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getEducation() {
		return education;
	}

	public void setLookingForDistance(Integer lookingForDistance) {
        this.looking_for_distance = lookingForDistance;
	}

    public void setLookingForMinAge(Integer minAge) {
        this.looking_for_min_age = minAge;
    }

    public void setLookingForMaxAge(Integer maxAge) {
        this.looking_for_max_age = maxAge;
    }

	public void setLookingForCountries(ArrayList<String> countries) {
        this.looking_for_countries = countries;
	}

	public ArrayList<String> getLookingForCountries() {
		return looking_for_countries;
	}

    public Integer getLookingForMinAge() {
        return looking_for_min_age;
    }

    public Integer getLookingForMaxAge() {
        return looking_for_max_age;
    }

	public Integer getLookingForDistance() {
		return looking_for_distance;
	}

	public void setUserSetting(UserSetting userSetting) {
		user_setting = userSetting;
	}

	public UserSetting getUserSetting() {
		return user_setting;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setYearOfBirth(int year) {
		year_of_birth = year;
	}

	public int getYearOfBirth() {
		return year_of_birth;
	}

	public void setCreatedAt(String createdAt) {
		this.created_at = createdAt;
	}

	public String getCreatedAt() {
		return created_at;
	}

	/**
	 * Buckets whole days since created_at using inclusive upper bounds: 3 days gives "0-3", 10
	 * gives "8-14", 30 gives "15-30", 31 gives "30-60", and 91 or more gives ">90". The label text
	 * overlaps at 30 and 60, but the comparisons themselves do not.
	 */
	public String getAccountAgeBucket() {
		int daysSince = DateUtils2.daysSince(created_at);
		if (daysSince <= 3) {
			return "0-3";
		} else if (daysSince <= 7) {
			return "4-7";
		} else if (daysSince <= 14) {
			return "8-14";
		} else if (daysSince <= 30) {
			return "15-30";
		} else if (daysSince <= 60) {
			return "30-60";
		} else if (daysSince <= 90) {
			return "60-90";
		}
		return ">90";
	}

	public void setCanLogout(boolean canLogout) {
		can_logout = canLogout;
	}

	public boolean isCanLogout() {
		return can_logout;
	}

	public void setInboxUserId(int inboxUserId) {
		inbox_user_id = inboxUserId;
	}

	public int getInboxUserId() {
		return inbox_user_id;
	}

	public void setGenderInfo(UserProfileProperty genderInfo) {
		this.genderInfo = genderInfo;
	}

	public UserProfileProperty getGenderInfo() {
		return genderInfo;
	}

	public void setEthnicities(ArrayList<String> ethnicities) {
		this.ethnicities = ethnicities;
	}

    public ArrayList<String> getEthnicities() {
        return ethnicities;
    }

	public void setEthnicitiesInfo(ArrayList<UserProfileProperty> ethnicitiesInfo) {
		this.ethnicitiesInfo = ethnicitiesInfo;
	}

	public ArrayList<UserProfileProperty> getEthnicitiesInfo() {
		return ethnicitiesInfo;
	}

	public void setLookingForInfo(UserProfileProperty lookingForInfo) {
		this.lookingForInfo = lookingForInfo;
	}

	public UserProfileProperty getLookingForInfo() {
		return lookingForInfo;
	}

	public void setHaveChildren(UserProfileProperty haveChildren) {
		this.haveChildren = haveChildren;
	}

	public UserProfileProperty getHaveChildren() {
		return haveChildren;
	}

	public void setWantChildren(UserProfileProperty wantChildren) {
		this.wantChildren = wantChildren;
	}

	public UserProfileProperty getWantChildren() {
		return wantChildren;
	}

	public void setExercise(UserProfileProperty exercise) {
		this.exercise = exercise;
	}

	public UserProfileProperty getExercise() {
		return exercise;
	}

	public void setZodiac(UserProfileProperty zodiac) {
		this.zodiac = zodiac;
	}

	public UserProfileProperty getZodiac() {
		return zodiac;
	}

	public void setEducationDegree(UserProfileProperty educationDegree) {
		this.educationDegree = educationDegree;
	}

	public UserProfileProperty getEducationDegree() {
		return educationDegree;
	}

	public void setDietaryPreference(UserProfileProperty dietaryPreference) {
		this.dietaryPreference = dietaryPreference;
	}

	public UserProfileProperty getDietaryPreference() {
		return dietaryPreference;
	}

	public void setSleepingHabit(UserProfileProperty sleepingHabit) {
		this.sleepingHabit = sleepingHabit;
	}

	public UserProfileProperty getSleepingHabit() {
		return sleepingHabit;
	}

	public void setDrink(UserProfileProperty drink) {
		this.drink = drink;
	}

	public UserProfileProperty getDrink() {
		return drink;
	}

	public void setSmoke(UserProfileProperty smoke) {
		this.smoke = smoke;
	}

	public UserProfileProperty getSmoke() {
		return smoke;
	}

	public void setPersonalityType(UserProfileProperty personalityType) {
		this.personalityType = personalityType;
	}

	public UserProfileProperty getPersonalityType() {
		return personalityType;
	}

	public void setBodyType(UserProfileProperty bodyType) {
		this.bodyType = bodyType;
	}

	public UserProfileProperty getBodyType() {
		return bodyType;
	}

	public void setMaritalStatus(UserProfileProperty maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public UserProfileProperty getMaritalStatus() {
		return maritalStatus;
	}

	public void setFavoritePets(ArrayList<UserProfileProperty> favoritePets) {
		this.favoritePets = favoritePets;
	}

	public ArrayList<UserProfileProperty> getFavoritePets() {
		return favoritePets;
	}

	public void setLanguagesIKnow(ArrayList<String> languagesIKnow) {
		this.languagesIKnow = languagesIKnow;
	}

	public ArrayList<String> getLanguagesIKnow() {
		return languagesIKnow;
	}

	public void setLanguagePreference(String languagePreference) {
		this.languagePreference = languagePreference;
	}

	public String getLanguagePreference() {
		return languagePreference;
	}

	public void setWarningInfo(WarningInfo warningInfo) {
		this.warningInfo = warningInfo;
	}

	public WarningInfo getWarningInfo() {
		return warningInfo;
	}

	public CreditProduct getDefaultRichPackage() {
		return default_rich_package;
	}

	public void setDefaultRichPackage(CreditProduct creditProduct) {
		default_rich_package = creditProduct;
	}

	public int getDailyCoinsLoginBonus() {
		return dailyCoinsLoginBonus;
	}

	public void setDailyCoinsLoginBonus(int bonus) {
		dailyCoinsLoginBonus = bonus;
	}

	public void setBranchioUrl(String branchioUrl) {
		branchio_url = branchioUrl;
	}

	public String getBranchioUrl() {
		return branchio_url;
	}

	public void setDiscounts(ArrayList<DiscountReward> discounts) {
		this.discounts = discounts;
	}

	/**
	 * Filters on each discount's category, not its type, and builds a new list. The result is
	 * empty, never null, when the type is null or there are no discounts.
	 */
	public List<DiscountReward> getDiscountsByType(String type) {
		List<DiscountReward> foundDiscounts = new ArrayList<>();
		if (!CacheFileHelper.isEmpty(discounts)) {
			for (DiscountReward discount : discounts) {
				if (type != null && type.equals(discount.getCategory())) {
                    foundDiscounts.add(discount);
				}
			}
		}
		return foundDiscounts;
	}

	/**
	 * Returns the first discount whose type is exactly "random_reward", or null when there is
	 * none.
	 */
	public DiscountReward getRandomRewardDiscount() {
		if (!CacheFileHelper.isEmpty(discounts)) {
			for (DiscountReward discount : discounts) {
				if ("random_reward".equals(discount.getType())) {
					return discount;
				}
			}
		}
		return null;
	}

	public boolean hasRandomRewardDiscount() {
		return getRandomRewardDiscount() != null;
	}

	/**
	 * Appends only a non-null discount of type "random_reward", and only when none is already
	 * present, so repeated calls through this path add at most one. setDiscounts can still replace
	 * the whole list.
	 */
	public void addRandomRewardDiscount(DiscountReward discount) {
		if (discount != null && "random_reward".equals(discount.getType()) && getRandomRewardDiscount() == null) {
			if (discounts == null) {
				discounts = new ArrayList<>();
			}
			discounts.add(discount);
		}
	}

	public ArrayList<DiscountReward> getDiscounts() {
		return discounts;
	}

	public void setABTest(ABTest abTest) {
		this.ab_test = abTest;
	}

	public ABTest getAbTest() {
		return ab_test;
	}

	/**
	 * A lifetime account never expires. A null or unparsable active-until date counts as expired.
	 * Otherwise the account stays active while activeUntil is after now or equal to it. The parse
	 * pattern has no milliseconds, unlike the one in isUnlockedFansActive.
	 */
	public boolean isPowerAccountExpired() {
		if (isLifetimePowerAccount()) {
			return false;
		}
		if (power_account_active_until == null)
			return true;

		Date activeUntil = DateUtils2.parseDate(power_account_active_until, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
		if (activeUntil == null){
			return true;
		}
		Date currentTime = new Date();
		return !(activeUntil.after(currentTime) || activeUntil.equals(currentTime));
	}

	/**
	 * Reads genderInfo and lookingForInfo directly, so both must be set before calling. A female
	 * user looking for "male" or "both" qualifies.
	 */
	public boolean isFemaleSeekingMales(){
		return FEMALE.equalsIgnoreCase(genderInfo.getValue()) &&
				(MALE.equalsIgnoreCase(lookingForInfo.getValue()) ||
						BOTH.equalsIgnoreCase(lookingForInfo.getValue()));
	}

	/**
	 * Counts the ways to earn credits, but only when the raw credits field is below the rule's
	 * required amount; otherwise the result is 0. The rule chosen must be non-null. Example:
	 * required 10, credits 4, bonus 5 with the upload bonus unclaimed, a video reward type set and
	 * rewardable, and no survey type gives 1 + 1 + 1 = 3.
	 */
	public int countCreditRequirements(){
		int creditRequirements = 0;
		if (channel_setting != null && channel_setting.getCreditRules() != null) {
			CreditRule rule;
			if (isFemaleSeekingMales()) {
				rule = channel_setting.getCreditRules().getFemaleSeekingMalesRule();
			} else {
				rule = channel_setting.getCreditRules().getDefaultRule();
			}
			if (credits < rule.getRequiredCredits()) {
				// The upload bonus counts unless the claimed flag is Boolean.TRUE; a null flag
				// counts as unclaimed.
				if (rule.getBonusCredits() > 0 &&
						Boolean.TRUE != getUploadVideoBonusClaimed()) {
					creditRequirements++;
				}
				// This increment is unconditional once credits fall short, so the result is at
				// least 1 in that case.
				creditRequirements++;
				if (rule.getVideoRewardType() != null && isVideoRewardable()) {
					creditRequirements++;
				}
				if (rule.getSurveyRewardType() != null &&
								isSurveyRewardable()) {
					creditRequirements++;
				}
			}
		}

		return creditRequirements;
	}

	public void setLifetimePowerAccount(boolean lifetimePowerAccount) {
		this.lifetimePowerAccount = lifetimePowerAccount;
	}

	public boolean isLifetimePowerAccount() {
		return lifetimePowerAccount;
	}

	public String getNextVideoRewardableTimeUtc() {
		return nextVideoRewardableTimeUtc;
	}

	public void setNextVideoRewardableTimeUtc(String nextVideoRewardableTimeUtc) {
		this.nextVideoRewardableTimeUtc = nextVideoRewardableTimeUtc;
	}

	public String getNextSurveyRewardableTimeUtc() {
		return nextSurveyRewardableTimeUtc;
	}

	public void setNextSurveyRewardableTimeUtc(String nextSurveyRewardableTimeUtc) {
		this.nextSurveyRewardableTimeUtc = nextSurveyRewardableTimeUtc;
	}

	public void setUnreadCharmsCount(int unreadCharmsCount) {
		this.unread_charms_count = unreadCharmsCount;
	}

	public int getUnreadCharmsCount() {
		return unread_charms_count;
	}

	public boolean isSupportOnOffUnlockFansByCoin() {
		return supportOnOffUnlockFansByCoin;
	}

	public void setSupportOnOffUnlockFansByCoin(boolean supportOnOffUnlockFansByCoin) {
		this.supportOnOffUnlockFansByCoin = supportOnOffUnlockFansByCoin;
	}

	public void setUnlockedFansPaymentType(String unlockedFansPaymentType) {
		this.unlockedFansPaymentType = unlockedFansPaymentType;
	}

	public String getUnlockedFansPaymentType() {
		return unlockedFansPaymentType;
	}

	public void setUnlockedFansUntil(String unlockedFansUntil) {
		this.unlockedFansUntil = unlockedFansUntil;
	}

	public String getUnlockedFansUntil(){
	    return unlockedFansUntil;
    }

	public int getRemainingFansToUnlockToday() {
		return remainingFansToUnlockToday;
	}

	public void setDeviceId(String deviceId) {
		this.device_id = deviceId;
	}

	public String getDeviceId() {
		return device_id;
	}

	public void setSamplePhotoUrl(String samplePhotoUrl) {
		this.samplePhotoUrl = samplePhotoUrl;
	}

	public String getSamplePhotoUrl() {
		return samplePhotoUrl;
	}

	public int getRemainingSayHiToSendToday() {
		return remainingSayHiToSendToday;
	}

	public void setRemainingFansToUnlockToday(int unlockFansToday) {
		this.remainingFansToUnlockToday = unlockFansToday;
	}

	public int getRemainingViewedMeToUnlockToday() {
		return remainingViewedMeToUnlockToday;
	}

	public void setRemainingSayHiToSendToday(int sayHiToday) {
		this.remainingSayHiToSendToday = sayHiToday;
	}

	public void setRemainingViewedMeToUnlockToday(int remainingViewedMeToUnlockToday) {
		this.remainingViewedMeToUnlockToday = remainingViewedMeToUnlockToday;
	}

	public void setQuestionsAndAnswers(ArrayList<UserQuestionAnswer> questionsAndAnswers) {
		this.questionsAndAnswers = questionsAndAnswers;
	}

	public ArrayList<UserQuestionAnswer> getQuestionsAndAnswers() {
		return questionsAndAnswers;
	}

	public String getPreventUploadingMediaUntil() {
		return preventUploadingMediaUntil;
	}

	public void setPreventUploadingMediaUntil(String preventUploadingMediaUntil) {
		this.preventUploadingMediaUntil = preventUploadingMediaUntil;
	}

	public void setMyFansCount(int myFansCount) {
		this.myFansCount = myFansCount;
	}

	public int getMyFansCount() {
		return myFansCount;
	}

	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}

	public String getPaidAmount() {
		return paidAmount;
	}

	public void setNextPowerAccountRenewableTimeUtc(String renewable_time_utc) {
		this.next_power_account_renewable_time_utc = renewable_time_utc;
	}

	public String getNextPowerAccountRenewableTimeUtc() {
		return next_power_account_renewable_time_utc;
	}

	public void setPowerAccountActiveUntil(String active_until) {
		this.power_account_active_until = active_until;
	}

	public String getPowerAccountActiveUntil() {
		return power_account_active_until;
	}

	public VerificationResult getVerificationResult() {
		return verificationResult;
	}

	public void setVerificationResult(VerificationResult verification_result) {
		verificationResult = verification_result;
	}

	public boolean isFeedSearchHidden() {
		return feed_search_hidden;
	}

	public boolean getFeedSearchHidden() {
		return feed_search_hidden;
	}

	public void setFeedSearchHidden(boolean feed_search_hidden) {
		this.feed_search_hidden = feed_search_hidden;
	}

	/**
	 * Prefers the primary video: its local file when that path exists on disk, otherwise its large
	 * thumbnail URL, which may itself be empty. Without a matching video it tries the photo's
	 * local file, then small, medium and large URLs in that order. Returns "" when nothing
	 * matches.
	 */
	public String getPrimaryMediaPath() {
	    UserVideo video = getPrimaryVideo();
	    if (video != null) {
            // File.exists touches the file system, so this check costs a disk access on each call.
            if (!TextUtils.isEmpty(video.getLocalUrl()) && new File(video.getLocalUrl()).exists()) {
                return video.getLocalUrl();
            }
            return video.getLargeThumbnailUrl();
        }

        UserPhoto photo = getPrimaryPhoto();
        if (photo != null) {
            if (!TextUtils.isEmpty(photo.getLocalUrl()) && new File(photo.getLocalUrl()).exists()) {
                return photo.getLocalUrl();
            }

			if (!TextUtils.isEmpty(photo.getSmallProfileUrl())) {
				return photo.getSmallProfileUrl();
			}

			if (!TextUtils.isEmpty(photo.getMediumProfileUrl())) {
				return photo.getMediumProfileUrl();
			}

            if (!TextUtils.isEmpty(photo.getLargeProfileUrl())) {
                return photo.getLargeProfileUrl();
            }
        }

        return "";
    }

	/**
	 * Same lookup as getPrimaryMediaPath, except that photo URLs are tried as medium, then large,
	 * then small.
	 */
	public String getPrimaryMediaUrl() {
		UserVideo video = getPrimaryVideo();
		if (video != null) {
			if (!TextUtils.isEmpty(video.getLocalUrl()) && new File(video.getLocalUrl()).exists()) {
				return video.getLocalUrl();
			}
			return video.getLargeThumbnailUrl();
		}

		UserPhoto photo = getPrimaryPhoto();
		if (photo != null) {
			if (!TextUtils.isEmpty(photo.getLocalUrl()) && new File(photo.getLocalUrl()).exists()) {
				return photo.getLocalUrl();
			}

			if (!TextUtils.isEmpty(photo.getMediumProfileUrl())) {
				return photo.getMediumProfileUrl();
			}

			if (!TextUtils.isEmpty(photo.getLargeProfileUrl())) {
				return photo.getLargeProfileUrl();
			}

			if (!TextUtils.isEmpty(photo.getSmallProfileUrl())) {
				return photo.getSmallProfileUrl();
			}
		}

		return "";
	}

    /**
     * Linear scan that returns the first non-null photo whose id equals primary_photo_id, or null
     * when the list is null or has no match.
     */
    private UserPhoto getPrimaryPhoto() {
        if (photos != null) {
            for (UserPhoto photo : photos) {
                if (photo != null && photo.getId() == primary_photo_id) {
                    return photo;
                }
            }
        }

        return null;
    }

    /**
     * Same scan over videos using primary_video_id.
     */
    private UserVideo getPrimaryVideo() {
        if (videos != null) {
            for (UserVideo video : videos) {
                if (video != null && video.getId() == primary_video_id) {
                    return video;
                }
            }
        }

        return null;
    }

	public ArrayList<UserProfileProperty> getLoveLanguages() {
		return loveLanguages;
	}

	public void setLoveLanguages(ArrayList<UserProfileProperty> loveLanguages) {
		this.loveLanguages = loveLanguages;
	}

	public ArrayList<UserProfileProperty> getIAmHereFor() {
		return iAmHereFor;
	}

	public void setIAmHereFor(ArrayList<UserProfileProperty> iAmHereFor) {
		this.iAmHereFor = iAmHereFor;
	}

	public void setInterests(ArrayList<UserProfileProperty> interests) {
		this.interests = interests;
	}

	public ArrayList<UserProfileProperty> getInterests() {
		return interests;
	}

	public ScreenViewTracking getScreenViewTracking() {
        return screenViewTracking;
    }

    public void setScreenViewTracking(ScreenViewTracking screenViewTracking) {
        this.screenViewTracking = screenViewTracking;
    }

	/**
	 * Dereferences channel_setting directly, so callers need it non-null. isVisibleToAllUsers
	 * ensures this before calling.
	 */
	public boolean isPowerAccountOnly(){
		return channel_setting.getDirectChatType() != null &&
				channel_setting.getDirectChatType().equalsIgnoreCase("power_account_only");
	}

	public boolean isFeedIgnoreLimitedCountries() {
		return feedIgnoreLimitedCountries;
	}

	public void setFeedIgnoreLimitedCountries(boolean feedIgnoreLimitedCountries) {
		this.feedIgnoreLimitedCountries = feedIgnoreLimitedCountries;
	}

	public boolean isDeleteAllTags() {
		return deleteAllTags;
	}

	public void setDeleteAllTags(boolean deleteAllTags) {
		this.deleteAllTags = deleteAllTags;
	}

	public boolean isSupportRandomSamplePhoto() {
		return supportRandomSamplePhoto;
	}

	public void setSupportRandomSamplePhoto(boolean supportRandomSamplePhoto) {
		this.supportRandomSamplePhoto = supportRandomSamplePhoto;
	}

	public PhotoSetting getPhotoSetting() {
		return photoSetting;
	}

	public void setPhotoSetting(PhotoSetting photoSetting) {
		this.photoSetting = photoSetting;
	}

	public String getUnitsOfHeight() {
		return unitsOfHeight;
	}

	public void setUnitsOfHeight(String unitsOfHeight) {
		this.unitsOfHeight = unitsOfHeight;
	}

	// The names some screens use for the members above.

	public ChannelSettings getAppSettings() {
		return channel_setting;
	}

	public ChannelSettings getAppSetting() {
		return channel_setting;
	}

	public ChannelSettings getSettings() {
		return channel_setting;
	}

	/**
	 * Goes through getCredits, so the negative-to-zero clamp applies here too.
	 */
	public int getCoins() {
		return getCredits();
	}

	public int getUserNumber() {
		return userNumber;
	}

	public int getDailyBonus() {
		return getDailyCoinsLoginBonus();
	}

	/**
	 * Only the daily say-hi counter decides this; no other interaction limit is consulted.
	 */
	public boolean canInteract() {
		return canSayHi();
	}

	/**
	 * Both isBasicAccount and isFreeUser are true whenever isPowerAccountExpired is, including
	 * when no active-until date is set.
	 */
	public boolean isBasicAccount() {
		return isPowerAccountExpired();
	}

	public boolean isFreeUser() {
		return isPowerAccountExpired();
	}

	/**
	 * Reflects only the upload-video bonus flag and may return null.
	 */
	public Boolean getMediaRewardReceived() {
		return getUploadVideoBonusClaimed();
	}

	public boolean isSurveyRewardAvailable() {
		return isSurveyRewardable();
	}

	public boolean isVideoRewardAvailable() {
		return isVideoRewardable();
	}

	public String getNextSurveyTime() {
		return getNextSurveyRewardableTimeUtc();
	}

	public String getNextVideoTime() {
		return getNextVideoRewardableTimeUtc();
	}

	/**
	 * Same list as getChannelIds, read from the channel's warning popup settings.
	 */
	public ArrayList<Integer> getWarningLevels() {
		return channel_setting != null ? channel_setting.getWarningPopupSettings() : null;
	}

	/**
	 * The store subscription the user holds, or null.
	 */
	public CreditProduct getSubscription() {
		return subscription;
	}

	/**
	 * Set by the server for users who earn coins by the channel's special credit rule.
	 */
	public boolean hasSpecialRule() {
		return hasSpecialRule;
	}

	public boolean isRewardVideoEnabled() {
		return rewardVideoEnabled;
	}

	/**
	 * Boxed, so it returns null when the server did not send the flag.
	 */
	public Boolean shouldSkipStoredDialog() {
		return skipStoredDialog;
	}

	/**
	 * Returns the same list instance as getEthnicitiesInfo; the two methods below likewise return
	 * the interests and love-language lists.
	 */
	public ArrayList<UserProfileProperty> getEthnicitiesTask() {
		return getEthnicitiesInfo();
	}

	public ArrayList<UserProfileProperty> getInterestedInsTasks() {
		return getInterests();
	}

	public ArrayList<UserProfileProperty> getLoveLanguagesTasks() {
		return getLoveLanguages();
	}
}
