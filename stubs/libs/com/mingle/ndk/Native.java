package com.mingle.ndk;

/**
 * Stand-in for the app's native key library (com.mingle.ndk.Native), written for this build. The
 * native library is not part of this build, so there is no key: b() refuses instead of answering.
 */
public final class Native {
    private static final Native INSTANCE = new Native();

    private Native() {}

    public static Native c() {
        return INSTANCE;
    }

    /**
     * Throws: this build has no native key.
     */
    public String b() {
        throw new IllegalStateException("No native key in this build");
    }
}
