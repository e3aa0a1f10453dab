package com.mingle.twine.models.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import data.AppPreferences;

/**
 * The fields every request body carries: which device sends it. Requests with a body of their own
 * extend it; params() gives the same fields as a map for calls that send a map.
 */
public class Base {
    @SerializedName("device_id")
    private final String deviceId;
    @SerializedName("device_type")
    private final String deviceType = "android_phone";

    public Base(Context context) {
        this.deviceId = AppPreferences.getInstance().getDeviceId(context);
    }

    public HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("device_type", deviceType);
        return params;
    }
}
