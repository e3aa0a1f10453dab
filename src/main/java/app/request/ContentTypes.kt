package app.request

import dr.c0_2
import dr.x_2

class ContentTypes {

    companion object {

        /**
         * These types are built once, when the companion is first used, and shared by every
         * caller.
         */
        private val textPlain = x_2.b("text/plain")
        private val imageJpg = x_2.b("image/jpg")
        private val multipartFormData = x_2.b("multipart/form-data")

        @JvmStatic
        val multipartFormDataType: x_2? get() {
            return multipartFormData
        }
        @JvmStatic
        val imageJpgType: x_2? get() {
            return imageJpg
        }
        val textPlainType: x_2? get() {
            return textPlain
        }

        @JvmStatic
        fun toRequestBodies(requestDataMap: Map<String, String>): LinkedHashMap<String, c0_2> {
            // Every body gets the plain-text type.
            return buildRequestBodies(requestDataMap)
        }

        // Wraps each value as a request body of the given type; a missing value becomes an empty body.
        fun buildRequestBodies(requestDataMap: Map<String, String>,
                               contentType: x_2? = textPlainType):
                LinkedHashMap<String, c0_2> {
            // LinkedHashMap keeps the input map's key order in the result.
            val requestBodiesMap = LinkedHashMap<String, c0_2>()
            for (key in requestDataMap.keys) {
                val textBody = requestDataMap[key] ?: ""
                requestBodiesMap[key] = c0_2.h(textBody, contentType)
            }
            return requestBodiesMap
        }
    }
}
