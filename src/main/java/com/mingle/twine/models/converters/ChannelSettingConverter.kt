/*
 * Stores a ChannelSettings object as JSON text in one Room column and rebuilds it with Gson on
 * read. The two functions undo each other, and null passes through both.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.ChannelSettings

class ChannelSettingConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeChannelSettings(channelSettings: ChannelSettings?): String? {
            // A null value becomes a null column here, because Gson alone would write the text
            // "null".
            return if (channelSettings != null) {
                Gson().toJson(channelSettings)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeChannelSettings(s: String?): ChannelSettings? {
            return if (s != null) {
                val type = object : TypeToken<ChannelSettings>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
