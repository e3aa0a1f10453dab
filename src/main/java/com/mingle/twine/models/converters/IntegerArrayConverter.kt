/*
 * Stores a list of Int as a JSON array in one Room column and parses it back. For example, [3, 7]
 * is written as the text "[3,7]". Null maps to null.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntegerArrayConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeIntegerList(integerList: ArrayList<Int>?): String? {
            return if (integerList != null) {
                Gson().toJson(integerList)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeIntegerList(s: String?): ArrayList<Int>? {
            return if (s != null) {
                // The token tells Gson the elements are Int. Without it, JSON numbers would come
                // back as Double.
                val type = object : TypeToken<ArrayList<Int>>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
