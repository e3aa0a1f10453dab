package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The survey reward of a credit rule: the coins a survey gives and the wait before the next one.
 */
public class RewardPollfish implements Serializable {
    private int amount;
    @SerializedName("duration_minutes")
    private int durationMinutes;

    public int getAmount() {
        return amount;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }
}
