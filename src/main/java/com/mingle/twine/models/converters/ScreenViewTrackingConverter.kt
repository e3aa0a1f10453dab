/*
 * Serializes a ScreenViewTracking object to JSON for storage in a Room column and deserializes it
 * on read. Null values bypass Gson and stay null in both directions.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.ScreenViewTracking

class ScreenViewTrackingConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeScreenViewTracking(screenViewTracking: ScreenViewTracking?): String? {
            return if (screenViewTracking != null) {
                Gson().toJson(screenViewTracking)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeScreenViewTracking(s: String?): ScreenViewTracking? {
            return if (s != null) {
                val type = object : TypeToken<ScreenViewTracking>() {}.type
                // If the stored text is not valid JSON, Gson throws here and the row cannot be
                // loaded.
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
