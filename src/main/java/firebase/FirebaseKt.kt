package firebase

import com.google.firebase.FirebaseApp

/**
 * The default [FirebaseApp] instance.
 */
val App.app: FirebaseApp get() = FirebaseApp.getInstance()
