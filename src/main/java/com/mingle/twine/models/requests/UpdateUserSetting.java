package com.mingle.twine.models.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mingle.twine.models.UserSetting;

/**
 * The body of a settings update: the whole new setting of the user it belongs to.
 */
public class UpdateUserSetting extends Base {
    @SerializedName("user_setting")
    private final UserSetting userSetting;

    public UpdateUserSetting(Context context, UserSetting userSetting) {
        super(context);
        this.userSetting = userSetting;
    }

    public int getUserId() {
        return userSetting.getUserId();
    }
}
