/*
 * Keeps an ABTest in one Room column as Gson JSON text and rebuilds it on read. The two functions
 * undo each other, and null passes through both as a null column.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.ABTest

class ABTestConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeAbTest(test: ABTest?): String? {
            // Gson would write a null value as the text "null", so this check stores a real null
            // in the column instead.
            return if (test != null) {
                Gson().toJson(test)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeAbTest(s: String?): ABTest? {
            return if (s != null) {
                val type = object : TypeToken<ABTest>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
