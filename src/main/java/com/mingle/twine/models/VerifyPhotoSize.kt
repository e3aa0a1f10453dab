package com.mingle.twine.models

/**
 * The size settings for verification photos inside PhotoSetting. No caller reads a member of it.
 */
class VerifyPhotoSize
