/*
 * Holds the OkHttp media types, parsed once, and turns maps of strings into request bodies for
 * multipart form calls, as text/plain unless another type is given.
 */
package app.request

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ContentTypes {

    companion object {

        /**
         * toMediaTypeOrNull returns null for a string it cannot parse. These are parsed once, when
         * the companion is initialized.
         */
        private val textPlain = "text/plain".toMediaTypeOrNull()
        private val imageJpg = "image/jpg".toMediaTypeOrNull()
        private val multipartFormData = "multipart/form-data".toMediaTypeOrNull()

        @JvmStatic
        val multipartFormDataType: MediaType? get() {
            return multipartFormData
        }
        @JvmStatic
        val imageJpgType: MediaType? get() {
            return imageJpg
        }
        val textPlainType: MediaType? get() {
            return textPlain
        }

        @JvmStatic
        fun toRequestBodies(requestDataMap: Map<String, String>): LinkedHashMap<String, RequestBody> {
            return buildRequestBodies(requestDataMap)
        }

        // Wraps each value as a request body of the given type; a missing value becomes an empty body.
        fun buildRequestBodies(requestDataMap: Map<String, String>,
                               contentType: MediaType? = textPlainType):
                LinkedHashMap<String, RequestBody> {
            // A LinkedHashMap keeps the keys in the order in which the input map iterates them.
            val requestBodiesMap = LinkedHashMap<String, RequestBody>()
            for (key in requestDataMap.keys) {
                val textBody = requestDataMap[key] ?: ""
                // When contentType is null, the body is sent with no content type.
                requestBodiesMap[key] = textBody.toRequestBody(contentType)
            }
            return requestBodiesMap
        }
    }
}
