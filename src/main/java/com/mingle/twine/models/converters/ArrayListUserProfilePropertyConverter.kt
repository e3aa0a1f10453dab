/*
 * Stores a list of UserProfileProperty as Gson JSON text in one Room column and reads it back
 * through a matching type token. Null stays null both ways.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserProfileProperty

class ArrayListUserProfilePropertyConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeUserProfileProperties(userProfileProperties: ArrayList<UserProfileProperty>?): String? {
            // Without this branch Gson would turn a null list into the text "null" and not into a
            // null column.
            return if (userProfileProperties != null) {
                Gson().toJson(userProfileProperties)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeUserProfileProperties(s: String?): ArrayList<UserProfileProperty>? {
            return if (s != null) {
                val type = object : TypeToken<ArrayList<UserProfileProperty>>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
