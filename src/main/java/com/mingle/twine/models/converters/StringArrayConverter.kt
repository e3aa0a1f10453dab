/*
 * Stores a list of String as a JSON array in one Room column and reads it back as an ArrayList. A
 * null list is written and returned as null.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringArrayConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeStringList(stringList: ArrayList<String>?): String? {
            return if (stringList != null) {
                // Gson keeps the element order and writes a null element as JSON null, so both
                // come back the same on read.
                Gson().toJson(stringList)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeStringList(s: String?): ArrayList<String>? {
            return if (s != null) {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
