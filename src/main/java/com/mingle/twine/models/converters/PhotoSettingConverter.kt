/*
 * Converts a PhotoSetting to JSON text for a Room column and back with Gson. A null setting is
 * stored as null and read as null.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.PhotoSetting

class PhotoSettingConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializePhotoSetting(photoSetting: PhotoSetting?): String? {
            return if (photoSetting != null) {
                // Gson would write null as the text "null", so null is handled separately to keep
                // the column empty.
                Gson().toJson(photoSetting)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializePhotoSetting(s: String?): PhotoSetting? {
            return if (s != null) {
                val type = object : TypeToken<PhotoSetting>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
