/*
 * Maps a UserPhoto to JSON text and back with Gson. Both companion methods return null for null
 * input, and @JvmStatic lets Java code call them on the class directly.
 */
package com.mingle.twine.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserPhoto

class UserPhotoConverter {
    companion object {
        @JvmStatic
        fun serialize(photo: UserPhoto?): String? {
            if (photo != null) {
                return Gson().toJson(photo)
            }
            return null
        }

        @JvmStatic
        fun deserialize(s: String?): UserPhoto? {
            if (s != null) {
                val typeToken = object : TypeToken<UserPhoto>() {}.type
                return Gson().fromJson<UserPhoto>(s, typeToken)
            }
            return null
        }
    }
}
