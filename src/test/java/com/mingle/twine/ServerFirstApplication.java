package com.mingle.twine;

/**
 * The app as the tests run it (robolectric.properties): its server, the replacement, answers before the app
 * first reads its address, whichever test runs first in the JVM.
 */
public class ServerFirstApplication extends TwineApplication {
    @Override
    public void onCreate() {
        try {
            server.BackendServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
