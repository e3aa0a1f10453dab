/*
 * Turns a list of DiscountReward into one JSON string for a Room column, and back again. Each call
 * uses a fresh Gson instance, and a null list maps to a null column and back.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.DiscountReward

class ArrayListDiscountRewardConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeDiscountRewards(discountRewards: ArrayList<DiscountReward>?): String? {
            return if (discountRewards != null) {
                Gson().toJson(discountRewards)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeDiscountRewards(s: String?): ArrayList<DiscountReward>? {
            return if (s != null) {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // DiscountReward objects and not generic maps.
                val type = object : TypeToken<ArrayList<DiscountReward>>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
