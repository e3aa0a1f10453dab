/*
 * Converts between UserVideo objects and their Gson JSON form, with null in giving null out for
 * both methods.
 */
package com.mingle.twine.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserVideo

class UserVideoConverter {
    companion object {
        @JvmStatic
        fun deserialize(s: String?): UserVideo? {
            if (s != null) {
                val typeToken = object : TypeToken<UserVideo>() {}.type
                return Gson().fromJson<UserVideo>(s, typeToken)
            }

            return null
        }

        @JvmStatic
        fun serialize(video: UserVideo?): String? {
            if (video != null) {
                // A fresh Gson instance is built on every call rather than shared.
                return Gson().toJson(video)
            }

            return null
        }
    }
}
