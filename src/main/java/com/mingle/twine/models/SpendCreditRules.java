package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The coin spending rules of the channel, kept in ChannelSettings: what a reminder, a charm and a
 * say-hi cost.
 */
public class SpendCreditRules implements Serializable {
    @SerializedName("remind_cost")
    private int remindCost;
    @SerializedName("charm_cost")
    private int charmCost;
    @SerializedName("say_hi")
    private Cost sayHi;

    public int getRemindCost() {
        return remindCost;
    }

    public int getCharmCost() {
        return charmCost;
    }

    public Cost getSayHi() {
        return sayHi;
    }

    /**
     * A price in coins.
     */
    public static class Cost implements Serializable {
        private int amount;

        public int getAmount() {
            return amount;
        }

        public int getCreditsRequired() {
            return amount;
        }

        public int getCoinCost() {
            return amount;
        }
    }
}
