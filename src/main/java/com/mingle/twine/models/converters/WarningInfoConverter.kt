/*
 * Turns a WarningInfo into JSON text and back through Gson. Each method returns null for a null
 * argument, and a round trip relies on Gson's default field-by-field mapping.
 */
package com.mingle.twine.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.WarningInfo

class WarningInfoConverter {
    companion object {
        @JvmStatic
        fun serialize(info: WarningInfo?): String? {
            if (info != null) {
                return Gson().toJson(info)
            }
            return null
        }

        @JvmStatic
        fun deserialize(s: String?): WarningInfo? {
            if (s != null) {
                val typeToken = object : TypeToken<WarningInfo>() {}.type
                return Gson().fromJson<WarningInfo>(s, typeToken)
            }
            return null
        }
    }
}
