/*
 * Turns a TestModeInfo into a JSON string and back using Gson. A null argument yields null in both
 * directions, and each call creates its own Gson instance.
 */
package com.mingle.twine.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.TestModeInfo

class TestModeInfoConverter {
    companion object {
        @JvmStatic
        fun serialize(info: TestModeInfo?): String? {
            if (info != null) {
                return Gson().toJson(info)
            }
            return null
        }

        @JvmStatic
        fun deserialize(s: String?): TestModeInfo? {
            if (s != null) {
                // The anonymous TypeToken subclass gives Gson the full target type to read fields
                // into.
                val typeToken = object : TypeToken<TestModeInfo>() {}.type
                return Gson().fromJson<TestModeInfo>(s, typeToken)
            }
            return null
        }
    }
}
