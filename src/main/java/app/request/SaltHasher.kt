/*
 * Builds a lowercase hex SHA-256 digest of a request's body, salt, method and extra value joined
 * into one UTF-8 string.
 */
package app.request

import app.request.ErrorHandler.logException
import java.security.MessageDigest

class SaltHasher {

    companion object {
        // Hex-encoded SHA-256 of the joined request parts, or "" if hashing fails.
        fun hashRequest(salt: String, method: String, body: String?, extra: String?): String {
            return sha256Hex(concatInputs(salt, method, body, extra))
        }
        private fun sha256Hex(s: String) : String {
            return try {
                // Java platforms must provide SHA-256, and any exception thrown here is logged and
                // turned into an empty result.
                val digest = MessageDigest.getInstance("SHA-256")
                val hashBytes = digest.digest(s.toByteArray(Charsets.UTF_8))
                hashBytes.toHex()
            } catch (e: Exception) {
                logException(e)
                ""
            }
        }

        private fun ByteArray.toHex() : String {
            return joinToString("") {
                // %02x formats a negative byte as its unsigned value, so -1 gives "ff", and 32
                // digest bytes give 64 characters.
                String.format("%02x", it)
            }
        }

        private fun concatInputs(salt: String, method: String, body: String?, extra: String?): String {
            // The order is body, salt, method, extra. A null extra adds nothing, while a null body
            // is written as the text "null". With body "a", salt "s", method "GET" and no extra,
            // the input is "asGET".
            return "$body$salt$method${extra ?: ""}"
        }
    }
}
