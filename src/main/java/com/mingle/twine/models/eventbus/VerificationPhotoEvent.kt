/*
 * Carries a verification result and a message, either of which may be null.
 */
package com.mingle.twine.models.eventbus

import com.mingle.twine.models.response.VerificationResult

class VerificationPhotoEvent(val result: VerificationResult?, val message: String?)
