package com.mingle.twine.models.response.charm;

import com.google.gson.annotations.SerializedName;

/**
 * The result of a sent charm (hi): how many more the user can send today by watching ads.
 */
public class CharmSendResponse {
    @SerializedName("remaining_say_hi")
    private int remainingSayHi;

    public int getRemainingSayHi() {
        return remainingSayHi;
    }
}
