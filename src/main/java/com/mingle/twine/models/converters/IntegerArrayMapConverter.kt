/*
 * Writes an ArrayMap from Int to Int as JSON text for Room and reads it back into an ArrayMap. A
 * null map passes through as null.
 */
package com.mingle.twine.models.converters

import androidx.collection.ArrayMap
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntegerArrayMapConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeIntegerArrayMap(integerArrayMap: ArrayMap<Int, Int>?): String? {
            return if (integerArrayMap != null) {
                Gson().toJson(integerArrayMap)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeIntegerArrayMap(s: String?): ArrayMap<Int, Int>? {
            return if (s != null) {
                // Gson writes map keys as JSON member names in text form, so key 1 with value 5
                // becomes "1":5. The token lets Gson parse "1" back to the Int 1.
                val type = object : TypeToken<ArrayMap<Int, Int>>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
