/*
 * Keeps a CreditProduct in a Room column as Gson JSON and restores it from that text. A null
 * product is written and read as null.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.CreditProduct

class CreditProductConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeCreditProduct(creditProduct: CreditProduct?): String? {
            return if (creditProduct != null) {
                Gson().toJson(creditProduct)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeCreditProduct(s: String?): CreditProduct? {
            return if (s != null) {
                // For a non-generic class the token resolves to CreditProduct itself, so it works
                // just like passing the class directly.
                val type = object : TypeToken<CreditProduct>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
