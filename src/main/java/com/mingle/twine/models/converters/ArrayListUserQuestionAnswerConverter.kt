/*
 * Turns a list of UserQuestionAnswer into a JSON string for Room and back. The serializer and
 * deserializer pass null through untouched, so an absent list is still absent after a round trip.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserQuestionAnswer

class ArrayListUserQuestionAnswerConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeUserQuestionAnswers(userQuestionAnswers: ArrayList<UserQuestionAnswer>?): String? {
            return if (userQuestionAnswers != null) {
                Gson().toJson(userQuestionAnswers)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeUserQuestionAnswers(s: String?): ArrayList<UserQuestionAnswer>? {
            return if (s != null) {
                // The token carries ArrayList<UserQuestionAnswer>, so each JSON element becomes a
                // UserQuestionAnswer and not a generic map.
                val type = object : TypeToken<ArrayList<UserQuestionAnswer>>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
