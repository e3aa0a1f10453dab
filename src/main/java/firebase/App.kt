package firebase

/**
 * Receiver of the Firebase extension properties (`App.app`), as Firebase's own `Firebase` object is.
 */
object App
