package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * For example, the ids 1, 2, 3 are stored as the text [1,2,3], and null stays null. The user's
 * blocked, label and reminded ids are int arrays, which no other converter here takes.
 */
class IntArrayConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeIntArray(intArray: IntArray?): String? {
            return if (intArray != null) {
                Gson().toJson(intArray)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeIntArray(s: String?): IntArray? {
            return if (s != null) {
                // Stored text that is not a JSON array of numbers makes Gson throw here.
                Gson().fromJson(s, IntArray::class.java)
            } else {
                null
            }
        }
    }
}
