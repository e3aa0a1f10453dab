package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The coin earning rules of the channel: the default rule, the rule for women seeking men and a
 * special rule for users the server marks.
 */
public class CreditRules implements Serializable {

    @SerializedName("default")
    private CreditRule defaultRule;
    @SerializedName("female_seeking_males")
    private CreditRule femaleSeekingMalesRule;
    @SerializedName("special")
    private CreditRule specialRule;

    public CreditRule getDefaultRule() {
        return defaultRule;
    }

    public CreditRule getFemaleSeekingMalesRule() {
        return femaleSeekingMalesRule;
    }

    public CreditRule getSpecialRule() {
        return specialRule;
    }

    public CreditRule getFemaleRule() {
        return femaleSeekingMalesRule;
    }

    public CreditRule getMaleRule() {
        return defaultRule;
    }
}
