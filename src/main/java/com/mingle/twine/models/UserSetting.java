/*
 * Per-user preferences with the owning user id: age visibility on the public profile, whether
 * Enter sends a message, four push notification switches and a verified-partner requirement. Gson
 * fills the annotated fields from their JSON keys and the others by field name. copy() produces an
 * independent instance, and the Parcel format writes the id followed by each flag as one byte.
 * Every field has a setter, so holders of a shared reference see each other's changes.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An User Settings
 * include user settings and push notification settings
 */
public class UserSetting implements Parcelable {

    public static final Creator<UserSetting> CREATOR = new Creator<UserSetting>() {
        @Override
        public UserSetting createFromParcel(Parcel in) {
            return new UserSetting(in);
        }

        @Override
        public UserSetting[] newArray(int size) {
            return new UserSetting[size];
        }
    };

    private int user_id;
    /**
     * Defaults to true, as does enter_to_send. Gson builds through the public no-arg constructor,
     * so these initializers run and a payload without the key keeps true. The push and verified
     * flags default to false.
     */
    private boolean public_profile_show_age = true;
    private boolean enter_to_send = true;

    @SerializedName("push_notification_new_hi_enable")
    private boolean pushNotificationNewHiEnable;
    @SerializedName("push_notification_new_like_enable")
    private boolean pushNotificationNewLikeEnable;
    @SerializedName("push_notification_new_message_enable")
    private boolean pushNotificationNewMessageEnable;
    @SerializedName("push_notification_new_information_promotion_enable")
    private boolean pushNotificationNewPromotionEnable;
    @SerializedName("require_verified_partner")
    private boolean requireVerifiedPartner;

    public UserSetting() {
    }

    /**
     * Creates a new instance and sets all eight fields through their setters, so the copy starts
     * equal in value and later changes to either object leave the other alone. A new field needs a
     * line here too, or copies get its default.
     */
    public UserSetting copy() {
        UserSetting clone = new UserSetting();
        clone.setUserId(user_id);
        clone.setEnterToSend(enter_to_send);
        clone.setPublicProfileShowAge(public_profile_show_age);
        clone.setRequireVerifiedPartner(requireVerifiedPartner);
        clone.setPushNotificationNewHiEnable(pushNotificationNewHiEnable);
        clone.setPushNotificationNewLikeEnable(pushNotificationNewLikeEnable);
        clone.setPushNotificationNewMessageEnable(pushNotificationNewMessageEnable);
        clone.setPushNotificationNewPromotionEnable(pushNotificationNewPromotionEnable);
        return clone;
    }

    /**
     * Writes one int followed by seven bytes, each 1 for true and 0 for false. The Parcel
     * constructor reads them back in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeByte((byte) (public_profile_show_age ? 1 : 0));
        dest.writeByte((byte) (enter_to_send ? 1 : 0));
        dest.writeByte((byte) (pushNotificationNewHiEnable ? 1 : 0));
        dest.writeByte((byte) (pushNotificationNewLikeEnable ? 1 : 0));
        dest.writeByte((byte) (pushNotificationNewMessageEnable ? 1 : 0));
        dest.writeByte((byte) (pushNotificationNewPromotionEnable ? 1 : 0));
        dest.writeByte((byte) (requireVerifiedPartner ? 1 : 0));
    }

    /**
     * Each flag comes from the parcel, so the true defaults do not apply here, and any nonzero
     * byte reads as true.
     */
    protected UserSetting(Parcel in) {
        user_id = in.readInt();
        public_profile_show_age = in.readByte() != 0;
        enter_to_send = in.readByte() != 0;
        pushNotificationNewHiEnable = in.readByte() != 0;
        pushNotificationNewLikeEnable = in.readByte() != 0;
        pushNotificationNewMessageEnable = in.readByte() != 0;
        pushNotificationNewPromotionEnable = in.readByte() != 0;
        requireVerifiedPartner = in.readByte() != 0;
    }

    public int getUserId() {
        return user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEnterToSend() {
        return enter_to_send;
    }

    public boolean isPublicProfileShowAge() {
        return public_profile_show_age;
    }

    /**
     * Returns the same field as isPublicProfileShowAge.
     */
    public boolean isAgeVisible() {
        return public_profile_show_age;
    }

    public boolean isPushNotificationNewHiEnable() {
        return pushNotificationNewHiEnable;
    }

    public boolean isPushNotificationNewLikeEnable() {
        return pushNotificationNewLikeEnable;
    }

    public boolean isPushNotificationNewMessageEnable() {
        return pushNotificationNewMessageEnable;
    }

    public boolean isPushNotificationNewPromotionEnable() {
        return pushNotificationNewPromotionEnable;
    }

    public boolean isRequireVerifiedPartner() {
        return requireVerifiedPartner;
    }

    public void setEnterToSend(boolean enter_to_send) {
        this.enter_to_send = enter_to_send;
    }

    public void setPublicProfileShowAge(boolean public_profile_show_age) {
        this.public_profile_show_age = public_profile_show_age;
    }

    public void setPushNotificationNewHiEnable(boolean pushNotificationNewHiEnable) {
        this.pushNotificationNewHiEnable = pushNotificationNewHiEnable;
    }

    public void setPushNotificationNewLikeEnable(boolean pushNotificationNewLikeEnable) {
        this.pushNotificationNewLikeEnable = pushNotificationNewLikeEnable;
    }

    public void setPushNotificationNewMessageEnable(boolean pushNotificationNewMessageEnable) {
        this.pushNotificationNewMessageEnable = pushNotificationNewMessageEnable;
    }

    public void setPushNotificationNewPromotionEnable(boolean pushNotificationNewPromotionEnable) {
        this.pushNotificationNewPromotionEnable = pushNotificationNewPromotionEnable;
    }

    public void setRequireVerifiedPartner(boolean requireVerifiedPartner) {
        this.requireVerifiedPartner = requireVerifiedPartner;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }
}
