/*
 * Converts a list of UserVideo to a JSON array string for a Room column and back. A null list is
 * kept as null in both directions.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserVideo

class ArrayListUserVideoConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeUserVideos(userVideos: ArrayList<UserVideo>?): String? {
            return if (userVideos != null) {
                // Gson writes the list as a JSON array in list order, so the element order
                // survives the round trip.
                Gson().toJson(userVideos)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeUserVideos(s: String?): ArrayList<UserVideo>? {
            return if (s != null) {
                val type = object : TypeToken<ArrayList<UserVideo>>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
