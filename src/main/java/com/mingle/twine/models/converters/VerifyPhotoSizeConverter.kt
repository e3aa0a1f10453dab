/*
 * Holds an empty companion object, so the class offers no conversion methods.
 */
package com.mingle.twine.models.converters

class VerifyPhotoSizeConverter {
    companion object {
    }
}
