/*
 * Writes a list of UserPhoto as a JSON array into a single Room column and parses it back on read.
 * A null list is stored and returned as null.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserPhoto

class ArrayListUserPhotoConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeUserPhotos(userPhotos: ArrayList<UserPhoto>?): String? {
            return if (userPhotos != null) {
                Gson().toJson(userPhotos)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeUserPhotos(s: String?): ArrayList<UserPhoto>? {
            return if (s != null) {
                val type = object : TypeToken<ArrayList<UserPhoto>>() {}.type
                // Malformed text makes Gson throw, so a corrupt column fails the read and does not
                // yield null.
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
