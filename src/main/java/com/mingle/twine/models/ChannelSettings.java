/*
 * Holds channel configuration that Gson fills from JSON: ad switches and counts, profile option
 * lists, report reasons, height bounds, credit rules and prompt flags. Fields get their JSON keys
 * either from @SerializedName or, when unannotated, from their own names. No member writes a
 * field; each one only reads values back. A first block of getters returns the fields, and a few
 * has methods turn per-day counts into flags. A second block of aliases forwards to those getters,
 * so several names can return the same value.
 */
package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import annotation.Model;

@Model
public class ChannelSettings implements Serializable {

    /**
     * String constants for chat-type values; no member of this class reads them.
     */
    public static final String CHAT_TYPE_PA = "power_account_only";
    public static final String CHAT_ALL_USER = "all_users";

    /**
     * Annotated names are the JSON keys, and some differ from the Java name. Here about_you_prompt
     * fills aboutMePrompt; below, appodeal_charm_limit_per_day fills appodealSayHiLimitPerDay and
     * labels fills availableTags.
     */
    @SerializedName("about_you_prompt")
    private boolean aboutMePrompt;
    /**
     * Unannotated fields such as this one are matched by their own field name under Gson's default
     * naming.
     */
    private String age_range;
    @SerializedName("allow_to_delete_account_if_user_has_been_banned")
    private boolean allowToDeleteAccountIfUserHasBeenBanned;
    @SerializedName("allow_to_delete_account_when_verifying_photo")
    private boolean allowToDeleteAccountWhenVerifyingPhoto;
    @SerializedName("allow_to_logout_when_verifying_photo")
    private boolean allowToLogoutWhenVerifyingPhoto;
    /**
     * These four per-day counts have no getter that returns the number. The matching has methods
     * below only report whether each count is above zero.
     */
    @SerializedName("appodeal_direct_chat_limit_per_day")
    private int appodealDirectChatLimitPerDay;
    @SerializedName("appodeal_charm_limit_per_day")
    private int appodealSayHiLimitPerDay;
    @SerializedName("appodeal_unlock_fan_limit_per_day")
    private int appodealUnlockFanLimitPerDay;
    @SerializedName("appodeal_unlock_who_viewed_me_limit_per_day")
    private int appodealUnlockViewedMeLimitPerDay;
    private boolean appodeal_banners_enabled;
    private boolean appodeal_interstitials_enabled;
    private boolean appodeal_native_enabled;
    /**
     * Raw counts are returned as parsed. This class applies no range check, so zero or negative
     * values come back unchanged.
     */
    private int appodeal_natives_inbox_hi_impression;
    private int appodeal_natives_inbox_message_impression;
    private int appodeal_natives_meet_impression;
    private int appodeal_natives_my_fans_impression;
    private int appodeal_natives_profile_media_impression;
    private int appodeal_natives_who_viewed_me_impression;
    /**
     * Option lists for profile fields. When a key is missing, Gson leaves the field at its initial
     * value, which is null for every list here except ethnicities and religions, so callers must
     * handle null.
     */
    @SerializedName("available_body_types")
    private ArrayList<UserProfileProperty> availableBodyTypes;
    @SerializedName("available_dietary_preferences")
    private ArrayList<UserProfileProperty> availableDietaryPreferences;
    @SerializedName("available_drinks")
    private ArrayList<UserProfileProperty> availableDrinks;
    @SerializedName("available_education")
    private ArrayList<UserProfileProperty> availableEducation;
    /**
     * Unlike the other option lists, this one and availableReligions start as empty lists. A
     * missing key therefore leaves an empty list rather than null.
     */
    @SerializedName("available_ethnicities")
    private final ArrayList<UserProfileProperty> availableEthnicities = new ArrayList<>();
    @SerializedName("available_exercises")
    private ArrayList<UserProfileProperty> availableExercises;
    @SerializedName("available_favorite_pets")
    private ArrayList<UserProfileProperty> availableFavoritePets;
    @SerializedName("available_gender_info")
    private ArrayList<UserProfileProperty> availableGenderInfo;
    @SerializedName("available_have_children")
    private ArrayList<UserProfileProperty> availableHaveChildren;
    @SerializedName("available_i_am_here_for")
    private ArrayList<UserProfileProperty> availableIAmHereFor;
    @SerializedName("available_interests")
    private ArrayList<UserProfileProperty> availableInterests;
    @SerializedName("available_looking_for_info")
    private ArrayList<UserProfileProperty> availableLookingForInfo;
    @SerializedName("available_love_languages")
    private ArrayList<UserProfileProperty> availableLoveLanguages;
    @SerializedName("available_marital_statuses")
    private ArrayList<UserProfileProperty> availableMaritalStatuses;
    @SerializedName("available_personality_types")
    private ArrayList<UserProfileProperty> availablePersonalityTypes;
    @SerializedName("available_questions_and_answers")
    private ArrayList<UserProfileProperty> availableQuestionsAndAnswers;
    @SerializedName("available_religions")
    private final ArrayList<UserProfileProperty> availableReligions = new ArrayList<>();
    @SerializedName("available_sleeping_habits")
    private ArrayList<UserProfileProperty> availableSleepingHabits;
    @SerializedName("available_smokes")
    private ArrayList<UserProfileProperty> availableSmokes;
    /**
     * The JSON key is labels and the element type is UserTag, not UserProfileProperty. Both
     * getAvailableTags and getProfileProperties return this list.
     */
    @SerializedName("labels")
    private ArrayList<UserTag> availableTags;
    @SerializedName("available_want_children")
    private ArrayList<UserProfileProperty> availableWantChildren;
    @SerializedName("available_zodiac")
    private ArrayList<UserProfileProperty> availableZodiac;
    private ArrayList<String> available_countries;
    private int banner_ads_hours_after_registration;
    /**
     * Filled from free_chat_type and returned unchanged by getDirectChatType; this class never
     * compares it with the CHAT_ constants.
     */
    @SerializedName("free_chat_type")
    private String directChatType;
    @SerializedName("education_prompt")
    private boolean educationPrompt;
    private ArrayList<Integer> feed_filter_distances_my_country;
    private boolean flurry_enabled;
    private boolean force_primary_media_to_like;
    /**
     * The Java name keeps the JSON key get_credit_rules; the value is exposed through
     * getCreditRules.
     */
    private CreditRules get_credit_rules;
    private int id;
    private int interstitial_ads_hours_after_registration;
    private int interstitial_ads_interval_hours_of_displays;
    private int interstitial_ads_page_views_before_display;
    /**
     * A separate list from available_countries. getCountryCodes and getLimitedCountries return
     * this list, while getAvailableCountries returns the other.
     */
    private ArrayList<String> limitedCountries;
    /**
     * Height bounds arrive in both units from the payload. Nothing here converts one unit to the
     * other, so each pair is read on its own.
     */
    @SerializedName("max_height_cm")
    private int maxHeightCm;
    @SerializedName("max_height_inches")
    private int maxHeightInches;
    @SerializedName("message_report_reasons")
    private ArrayList<ReportReason> messageReportReasons;
    @SerializedName("min_height_cm")
    private int minHeightCm;
    @SerializedName("min_height_inches")
    private int minHeightInches;
    /**
     * occupation_prompt fills this flag, which is read by both isProfessionPrompt and
     * isProfessionEnabled.
     */
    @SerializedName("occupation_prompt")
    private boolean professionPrompt;
    /**
     * Lists of plain integers are returned as parsed, with no ordering or range applied here.
     */
    @SerializedName("review_prompt_show_after_minutes")
    private ArrayList<Integer> reviewPromptShowAfterMinutes;
    @SerializedName("reward_upgrade_ad_hours_after_registration")
    private int rewardUpgradeAdHoursAfterRegistration;
    private SpendCreditRules spend_credit_rules;
    @SerializedName("swipe_card_frequency")
    private int swipeCardFrequency;
    @SerializedName("swipe_card_session_cap")
    private int swipeCardSessionCap;
    @SerializedName("interstitial_ads_limit_per_session")
    private int interstitialLimit;
    @SerializedName("user_report_reasons")
    private ArrayList<ReportReason> userReportReasons;
    @SerializedName("warning_popup_settings")
    private ArrayList<Integer> warningPopupSettings;
    /**
     * unlock_who_viewed_me_enabled fills this flag, which isWhoViewedMeEnabled returns.
     */
    @SerializedName("unlock_who_viewed_me_enabled")
    private boolean whoViewedMeEnabled;

    /**
     * Getters return the stored lists themselves, so a caller that changes a returned list changes
     * these settings.
     */
    public ArrayList<UserTag> getAvailableTags() {
        return availableTags;
    }

    public ArrayList<UserProfileProperty> getAvailableWantChildren() {
        return availableWantChildren;
    }

    public ArrayList<UserProfileProperty> getAvailableZodiac() {
        return availableZodiac;
    }

    public ArrayList<String> getAvailableCountries() {
        return available_countries;
    }

    public String getDirectChatType() {
        return directChatType;
    }

    public ArrayList<Integer> getFeedFilterDistancesMyCountry() {
        return feed_filter_distances_my_country;
    }

    public CreditRules getCreditRules() {
        return get_credit_rules;
    }

    public int getInterstitialAdsHoursAfterRegistration() {
        return interstitial_ads_hours_after_registration;
    }

    public int getInterstitialAdsIntervalHoursOfDisplays() {
        return interstitial_ads_interval_hours_of_displays;
    }

    public int getInterstitialAdsPageViewsBeforeDisplay() {
        return interstitial_ads_page_views_before_display;
    }

    public ArrayList<String> getLimitedCountries() {
        return limitedCountries;
    }

    public int getMaxHeightCm() {
        return maxHeightCm;
    }

    public int getMaxHeightInches() {
        return maxHeightInches;
    }

    public ArrayList<ReportReason> getMessageReportReasons() {
        return messageReportReasons;
    }

    public int getMinHeightCm() {
        return minHeightCm;
    }

    public int getMinHeightInches() {
        return minHeightInches;
    }

    public ArrayList<Integer> getReviewPromptShowAfterMinutes() {
        return reviewPromptShowAfterMinutes;
    }

    public int getRewardUpgradeAdHoursAfterRegistration() {
        return rewardUpgradeAdHoursAfterRegistration;
    }

    public SpendCreditRules getSpendCreditRules() {
        return spend_credit_rules;
    }

    public int getSwipeCardFrequency() {
        return swipeCardFrequency;
    }

    public int getSwipeCardSessionCap() {
        return swipeCardSessionCap;
    }

    /**
     * Returns the ArrayList field as a List. It is the same object, not a copy.
     */
    public List<ReportReason> getUserReportReasons() {
        return userReportReasons;
    }

    public ArrayList<Integer> getWarningPopupSettings() {
        return warningPopupSettings;
    }

    public boolean isAboutMePrompt() {
        return aboutMePrompt;
    }

    public boolean isAllowToDeleteAccountIfUserHasBeenBanned() {
        return allowToDeleteAccountIfUserHasBeenBanned;
    }

    public boolean isAllowToDeleteAccountWhenVerifyingPhoto() {
        return allowToDeleteAccountWhenVerifyingPhoto;
    }

    public int getBannerAdsHoursAfterRegistration() {
        return banner_ads_hours_after_registration;
    }

    public boolean isAllowToLogoutWhenVerifyingPhoto() {
        return allowToLogoutWhenVerifyingPhoto;
    }

    public String getAgeRange() {
        return age_range;
    }

    public boolean isAppodealBannersEnabled() {
        return appodeal_banners_enabled;
    }

    public boolean isAppodealNativeEnabled() {
        return appodeal_native_enabled;
    }

    public boolean isEducationPrompt() {
        return educationPrompt;
    }

    public int getAppodealNativesInboxHiImpression() {
        return appodeal_natives_inbox_hi_impression;
    }

    public boolean isForcePrimaryMediaToLike() {
        return force_primary_media_to_like;
    }

    public int getAppodealNativesInboxMessageImpression() {
        return appodeal_natives_inbox_message_impression;
    }

    public boolean isAppodealInterstitialsEnabled() {
        return appodeal_interstitials_enabled;
    }

    public int getAppodealNativesMeetImpression() {
        return appodeal_natives_meet_impression;
    }

    public boolean isProfessionPrompt() {
        return professionPrompt;
    }

    public int getAppodealNativesMyFansImpression() {
        return appodeal_natives_my_fans_impression;
    }

    /**
     * True only for a positive count. Zero, a negative value, or a missing key that leaves the int
     * at 0 all give false; a count of 3 gives true.
     */
    public boolean hasAppodealDirectChatLimitPerDay() {
        return appodealDirectChatLimitPerDay > 0;
    }

    public int getAppodealNativesWhoViewedMeImpression() {
        return appodeal_natives_who_viewed_me_impression;
    }

    /**
     * appodeal_charm_limit_per_day lands in appodealSayHiLimitPerDay, so this tests that key's
     * count.
     */
    public boolean hasAppodealSayHiLimitPerDay() {
        return appodealSayHiLimitPerDay > 0;
    }

    public ArrayList<UserProfileProperty> getAvailableBodyTypes() {
        return availableBodyTypes;
    }

    public boolean hasAppodealUnlockFanLimitPerDay() {
        return appodealUnlockFanLimitPerDay > 0;
    }

    public ArrayList<UserProfileProperty> getAvailableDietaryPreferences() {
        return availableDietaryPreferences;
    }

    public boolean hasAppodealUnlockViewedMeLimitPerDay() {
        return appodealUnlockViewedMeLimitPerDay > 0;
    }

    public ArrayList<UserProfileProperty> getAvailableDrinks() {
        return availableDrinks;
    }

    public boolean isFlurryEnabled() {
        return flurry_enabled;
    }

    public ArrayList<UserProfileProperty> getAvailableEducation() {
        return availableEducation;
    }

    public boolean isWhoViewedMeEnabled() {
        return whoViewedMeEnabled;
    }

    public ArrayList<UserProfileProperty> getAvailableEthnicities() {
        return availableEthnicities;
    }

    public ArrayList<UserProfileProperty> getAvailableExercises() {
        return availableExercises;
    }

    public ArrayList<UserProfileProperty> getAvailableFavoritePets() {
        return availableFavoritePets;
    }

    public ArrayList<UserProfileProperty> getAvailableHaveChildren() {
        return availableHaveChildren;
    }

    public ArrayList<UserProfileProperty> getAvailableIAmHereFor() {
        return availableIAmHereFor;
    }

    public ArrayList<UserProfileProperty> getAvailableInterests() {
        return availableInterests;
    }

    public ArrayList<UserProfileProperty> getAvailableLookingForInfo() {
        return availableLookingForInfo;
    }

    public ArrayList<UserProfileProperty> getAvailableLoveLanguages() {
        return availableLoveLanguages;
    }

    public ArrayList<UserProfileProperty> getAvailableMaritalStatuses() {
        return availableMaritalStatuses;
    }

    public ArrayList<UserProfileProperty> getAvailablePersonalityTypes() {
        return availablePersonalityTypes;
    }

    public ArrayList<UserProfileProperty> getAvailableQuestionsAndAnswers() {
        return availableQuestionsAndAnswers;
    }

    public ArrayList<UserProfileProperty> getAvailableReligions() {
        return availableReligions;
    }

    public ArrayList<UserProfileProperty> getAvailableSleepingHabits() {
        return availableSleepingHabits;
    }

    public ArrayList<UserProfileProperty> getAvailableSmokes() {
        return availableSmokes;
    }

    // The names some screens use for the members above.

    public int getMinAccountAgeHours() {
        // Forwards to interstitial_ads_hours_after_registration.
        return getInterstitialAdsHoursAfterRegistration();
    }

    /**
     * Both this method and getInterstitialCooldownHours return
     * interstitial_ads_interval_hours_of_displays, so changing that key affects both.
     */
    public int getInterstitialHours() {
        return getInterstitialAdsIntervalHoursOfDisplays();
    }

    public int getInterstitialCooldownHours() {
        return getInterstitialAdsIntervalHoursOfDisplays();
    }

    /**
     * Both this method and getInterstitialAfterSwipes return
     * interstitial_ads_page_views_before_display.
     */
    public int getInterstitialThreshold() {
        return getInterstitialAdsPageViewsBeforeDisplay();
    }

    public int getInterstitialAfterSwipes() {
        return getInterstitialAdsPageViewsBeforeDisplay();
    }

    /**
     * Forwards to appodeal_interstitials_enabled.
     */
    public boolean isInterstitialEnabled() {
        return isAppodealInterstitialsEnabled();
    }

    public boolean isBannerEnabled() {
        return isAppodealBannersEnabled();
    }

    /**
     * Both this method and getBannerDelayHours return banner_ads_hours_after_registration.
     */
    public int getBannerRefreshHours() {
        return getBannerAdsHoursAfterRegistration();
    }

    public int getBannerDelayHours() {
        return getBannerAdsHoursAfterRegistration();
    }

    public SpendCreditRules getCosts() {
        return getSpendCreditRules();
    }

    /**
     * Returns null instead of throwing when spend_credit_rules was absent. getSayHiSettings
     * forwards here.
     */
    public SpendCreditRules.Cost getSayHiCost() {
        return spend_credit_rules != null ? spend_credit_rules.getSayHi() : null;
    }

    public SpendCreditRules.Cost getSayHiSettings() {
        return getSayHiCost();
    }

    /**
     * Returns limitedCountries, not the available_countries list that getAvailableCountries
     * returns.
     */
    public ArrayList<String> getCountryCodes() {
        return getLimitedCountries();
    }

    public ArrayList<UserProfileProperty> getLookingForOptions() {
        return getAvailableLookingForInfo();
    }

    public ArrayList<UserProfileProperty> getIAmHereForOptions() {
        return getAvailableIAmHereFor();
    }

    /**
     * Both this method and getEducationDegrees return the same available_education list.
     */
    public ArrayList<UserProfileProperty> getEducationOptions() {
        return getAvailableEducation();
    }

    public ArrayList<UserProfileProperty> getReligions() {
        return getAvailableReligions();
    }

    public ArrayList<UserProfileProperty> getDrinks() {
        return getAvailableDrinks();
    }

    public ArrayList<UserProfileProperty> getSmokes() {
        return getAvailableSmokes();
    }

    public ArrayList<UserProfileProperty> getPets() {
        return getAvailableFavoritePets();
    }

    public ArrayList<UserProfileProperty> getExercise() {
        return getAvailableExercises();
    }

    public ArrayList<UserProfileProperty> getDietary() {
        return getAvailableDietaryPreferences();
    }

    public ArrayList<UserProfileProperty> getSleeping() {
        return getAvailableSleepingHabits();
    }

    public boolean isAboutMeEnabled() {
        return isAboutMePrompt();
    }

    public boolean isEducationEnabled() {
        return isEducationPrompt();
    }

    public boolean isProfessionEnabled() {
        return isProfessionPrompt();
    }

    /**
     * Returns the labels list of UserTag items, the same object that getAvailableTags returns.
     */
    public ArrayList<UserTag> getProfileProperties() {
        return getAvailableTags();
    }

    /**
     * Forwards to reward_upgrade_ad_hours_after_registration.
     */
    public int getSpecialCardCooldownHours() {
        return getRewardUpgradeAdHoursAfterRegistration();
    }

    /**
     * The most interstitials shown per session; 0 for no limit.
     */
    public int getInterstitialLimit() {
        return interstitialLimit;
    }

    public ArrayList<UserProfileProperty> getBodyTypes() {
        return getAvailableBodyTypes();
    }

    public ArrayList<UserProfileProperty> getEthnicities() {
        return getAvailableEthnicities();
    }

    public ArrayList<UserProfileProperty> getMaritalStatuses() {
        return getAvailableMaritalStatuses();
    }

    public ArrayList<UserProfileProperty> getHaveChildrenOptions() {
        return getAvailableHaveChildren();
    }

    public ArrayList<UserProfileProperty> getWantChildrenOptions() {
        return getAvailableWantChildren();
    }

    public ArrayList<UserProfileProperty> getInterests() {
        return getAvailableInterests();
    }

    public ArrayList<UserProfileProperty> getEducationDegrees() {
        return getAvailableEducation();
    }

    public ArrayList<UserProfileProperty> getZodiacs() {
        return getAvailableZodiac();
    }

    public ArrayList<UserProfileProperty> getPersonalityTypes() {
        return getAvailablePersonalityTypes();
    }

    public ArrayList<UserProfileProperty> getLoveLanguages() {
        return getAvailableLoveLanguages();
    }
}
