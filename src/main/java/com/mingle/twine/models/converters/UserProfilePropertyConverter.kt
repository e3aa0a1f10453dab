/*
 * Serializes a UserProfileProperty to JSON and parses it back through Gson, returning null
 * whenever the input is null.
 */
package com.mingle.twine.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserProfileProperty

class UserProfilePropertyConverter {
    companion object {

        @JvmStatic
        fun serialize(property: UserProfileProperty?): String? {
            if (property != null) {
                return Gson().toJson(property)
            }
            return null
        }

        @JvmStatic
        fun deserialize(s: String?): UserProfileProperty? {
            if (s != null) {
                val typeToken = object : TypeToken<UserProfileProperty>() {}.type
                // Malformed JSON is not caught here, so Gson's parse exception reaches the caller.
                return Gson().fromJson<UserProfileProperty>(s, typeToken)
            }
            return null
        }
    }
}
