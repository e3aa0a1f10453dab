package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One coin earning rule: the balance below which earning options are offered, the coins each
 * option gives, and the reward types for videos and surveys (null when that option is off).
 */
public class CreditRule implements Serializable {

    @SerializedName("required_credits")
    private int requiredCredits;
    @SerializedName("bonus_credits")
    private int bonusCredits;
    @SerializedName("media_coins")
    private int mediaCoins;
    @SerializedName("invite_coins")
    private int inviteCoins;
    private int limit;
    @SerializedName("video_reward_type")
    private String videoRewardType;
    @SerializedName("survey_reward_type")
    private String surveyRewardType;

    public int getRequiredCredits() {
        return requiredCredits;
    }

    public int getBonusCredits() {
        return bonusCredits;
    }

    public int getMediaCoins() {
        return mediaCoins;
    }

    public int getInviteCoins() {
        return inviteCoins;
    }

    public int getLimit() {
        return limit;
    }

    public String getVideoRewardType() {
        return videoRewardType;
    }

    public String getSurveyRewardType() {
        return surveyRewardType;
    }
}
