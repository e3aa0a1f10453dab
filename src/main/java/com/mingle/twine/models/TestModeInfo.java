/*
 * Account diagnostics record that Gson fills from JSON and that Android can pass in a Parcel. It
 * holds coins, a meet page score, email, source, platform, A/B test group, location, a
 * verification flag, two numeric ids, and registration and paid-account times kept as strings. The
 * only constructor reads a Parcel, so instances come from Gson or from CREATOR, and the getters
 * only read them afterwards.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestModeInfo implements Parcelable {

    public static final Creator<TestModeInfo> CREATOR = new Creator<TestModeInfo>() {
        @Override
        public TestModeInfo createFromParcel(Parcel in) {
            return new TestModeInfo(in);
        }

        @Override
        public TestModeInfo[] newArray(int size) {
            return new TestModeInfo[size];
        }
    };

    @SerializedName("coins")
    private int coins;
    @SerializedName("meet_page_score")
    private float meetPageScore;
    @SerializedName("email")
    private String email;
    @SerializedName("net_source")
    private String netSource;
    @SerializedName("platform")
    private String platform;
    @SerializedName("ab_test_group")
    private String abTestGroup;
    @SerializedName("location")
    private String location;
    @SerializedName("registered_at")
    private String registeredAt;
    @SerializedName("power_account_active_until")
    private String powerAccountActiveUntil;

    @SerializedName("verified")
    private boolean verified;

    @SerializedName("inbox_user_id")
    private int inboxUserId;

    private int id;

    /**
     * Reads in the same order writeToParcel writes, which differs from the field declaration
     * order. Both methods must change together, or later fields pick up wrong values.
     */
    protected TestModeInfo(Parcel in) {
        id = in.readInt();
        inboxUserId = in.readInt();
        abTestGroup = in.readString();
        netSource = in.readString();
        registeredAt = in.readString();
        platform = in.readString();
        email = in.readString();
        powerAccountActiveUntil = in.readString();
        coins = in.readInt();
        location = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        verified = in.readByte() != 0;
        meetPageScore = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(inboxUserId);
        dest.writeString(abTestGroup);
        dest.writeString(netSource);
        dest.writeString(registeredAt);
        dest.writeString(platform);
        dest.writeString(email);
        dest.writeString(powerAccountActiveUntil);
        dest.writeInt(coins);
        dest.writeString(location);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeFloat(meetPageScore);
    }

    public String getAbTestGroup() {
        return abTestGroup;
    }

    public int getCoins() {
        return coins;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public float getMeetPageScore() {
        return meetPageScore;
    }

    public String getNetSource() {
        return netSource;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPowerAccountActiveUntil() {
        return powerAccountActiveUntil;
    }

    public String getRegisteredAt() {
        return registeredAt;
    }

    public boolean isVerified() {
        return verified;
    }
}
