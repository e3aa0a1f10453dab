/*
 * Filled through setters after it is built; until they run, status is null and userId zero, so an
 * unset event matches neither status value.
 */
package com.mingle.twine.models.eventbus;

/** An unblock finished: status "unblock_user_success" or "unblock_user_failed", for userId. */
public class UnblockUserEvent {
    private String status;
    private int userId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
