/*
 * Stores a VerificationResult from the response package as a JSON string and rebuilds it, using
 * Gson with a null-in, null-out rule in both directions.
 */
package com.mingle.twine.models.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.response.VerificationResult

class VerificationResultConverter {
    companion object {

        @JvmStatic
        fun serialize(result: VerificationResult?): String? {
            if (result != null) {
                return Gson().toJson(result)
            }
            return null
        }

        @JvmStatic
        fun deserialize(s: String?): VerificationResult? {
            if (s != null) {
                // The TypeToken keeps the exact target type for Gson to read fields into.
                val typeToken = object : TypeToken<VerificationResult>() {}.type
                return Gson().fromJson<VerificationResult>(s, typeToken)
            }

            return null
        }
    }
}
