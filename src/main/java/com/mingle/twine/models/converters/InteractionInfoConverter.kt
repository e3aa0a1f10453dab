/*
 * Stores an InteractionInfo in a single Room column as JSON produced by Gson and rebuilds it from
 * that text on read. A null value is kept as null both ways.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.InteractionInfo

class InteractionInfoConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeInteractionInfo(interactionInfo: InteractionInfo?): String? {
            return if (interactionInfo != null) {
                Gson().toJson(interactionInfo)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeInteractionInfo(s: String?): InteractionInfo? {
            return if (s != null) {
                val type = object : TypeToken<InteractionInfo>() {}.type
                // Malformed JSON in the column makes Gson throw here, and no partial object is
                // returned.
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
