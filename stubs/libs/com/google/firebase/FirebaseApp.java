package com.google.firebase;

/**
 * Stand-in for com.google.firebase.FirebaseApp, written for this build. The served Firebase needs
 * the google-services configuration to start, which this build does not have; this default
 * instance connects to no service.
 */
public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {}

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }
}
