/*
 * Saves a list of UserTag as JSON text in a Room column and turns that text back into a list when
 * the row is read. Null maps to null.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserTag

class ArrayListUserTagConverter {
    companion object {

        @TypeConverter
        @JvmStatic
        fun serializeUserTags(userTags: ArrayList<UserTag>?): String? {
            return if (userTags != null) {
                Gson().toJson(userTags)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeUserTags(s: String?): ArrayList<UserTag>? {
            return if (s != null) {
                val type = object : TypeToken<ArrayList<UserTag>>() {}.type
                // Text that is not valid JSON makes Gson throw here, and the load of that row
                // fails.
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
