package com.mingle.twine.models.response;

/**
 * The user's credits after a rewind.
 */
public class RewindResponse {
    private int credits;

    public int getCredits() {
        return credits;
    }
}
