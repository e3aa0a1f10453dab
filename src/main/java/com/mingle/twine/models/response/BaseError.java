package com.mingle.twine.models.response;

/**
 * An error the server answered with: a code the app can test (e.g. "not_enough_coins") and a
 * message to show.
 */
public class BaseError {
    private String code;
    private String message;

    public BaseError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
