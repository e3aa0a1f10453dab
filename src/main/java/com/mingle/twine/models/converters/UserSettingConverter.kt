/*
 * Reads and writes a UserSetting as a JSON string via Gson. The two methods keep no state between
 * calls, so they may be called in any order, and each returns null for null input.
 */
package com.mingle.twine.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.UserSetting

class UserSettingConverter {
    companion object {
        @JvmStatic
        fun deserialize(s: String?): UserSetting? {
            if (s != null) {
                val typeToken = object : TypeToken<UserSetting>() {}.type
                return Gson().fromJson<UserSetting>(s, typeToken)
            }
            return null
        }

        @JvmStatic
        fun serialize(setting: UserSetting?): String? {
            if (setting != null) {
                return Gson().toJson(setting)
            }
            return null
        }
    }
}
