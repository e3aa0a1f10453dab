/*
 * Task run through the interstitial gate after a hi top sheet is tapped; it starts
 * FeedProfileActivity for the hi sender, reading the activity and event from the held
 * ReceivedHiCallback.
 */
package com.mingle.twine.activities;

import com.mingle.twine.activities.feedusers.FeedProfileActivity;

import tasks.AbstractTask;

class ReceivedHiProfileCallback extends AbstractTask {
    final ReceivedHiCallback callback;

    ReceivedHiProfileCallback(ReceivedHiCallback receivedHiCallback) {
        this.callback = receivedHiCallback;
    }

    @Override
    public void run() {
        FeedProfileActivity.start(this.callback.activity, this.callback.event.getUserId(), "in_app_notification");
    }
}
