package com.mingle.twine.models.response;

/**
 * How many users like the current user.
 */
public class MyFansCountResponse {
    private int count;

    public int getCount() {
        return count;
    }
}
