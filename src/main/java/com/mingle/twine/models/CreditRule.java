package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One coin earning rule: the balance below which earning options are offered, the coins each
 * option gives, and the reward types for videos and surveys (null when that option is off), with
 * what a video and a survey give.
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
    @SerializedName("video_reward")
    private Reward reward;
    @SerializedName("survey_reward")
    private RewardPollfish pollfish;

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

    public Reward getReward() {
        return reward;
    }

    public Reward getVideoReward() {
        return reward;
    }

    public RewardPollfish getPollfish() {
        return pollfish;
    }

    public RewardPollfish getSurveyReward() {
        return pollfish;
    }

    /**
     * The coins a rewarded video gives and the wait before the next one.
     */
    public static class Reward implements Serializable {
        private int amount;
        @SerializedName("duration_minutes")
        private int durationMinutes;

        public int getAmount() {
            return amount;
        }

        public int getCoins() {
            return amount;
        }

        public int getDurationMinutes() {
            return durationMinutes;
        }
    }
}
