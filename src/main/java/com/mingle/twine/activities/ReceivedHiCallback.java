/*
 * Handles taps on the in-app top sheet shown for a received hi event. On a tap, unless the
 * activity is finishing, it opens the sender's profile through the host activity's interstitial
 * gate. It skips that step when the current screen is already a FeedProfileActivity showing the
 * same user. It then marks the event's notification read; a timeout does nothing.
 */
package com.mingle.twine.activities;

import app.dialog.TopSheetDialog;

import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.models.eventbus.ReceivedHiEvent;

import sync.ConversationSyncer;

class ReceivedHiCallback implements TopSheetDialog.TopSheetListener {
    final TwineBaseActivity activity;
    final ReceivedHiEvent event;

    @Override
    public void onTimeout() {
    }

    ReceivedHiCallback(TwineBaseActivity twineBaseActivity, ReceivedHiEvent receivedHiEvent) {
        this.activity = twineBaseActivity;
        this.event = receivedHiEvent;
    }

    @Override
    public void onClicked() {
        if (!this.activity.isFinishing()) {
            boolean openProfile = true;
            if (this.activity.getCurrentActivity() instanceof FeedProfileActivity) {
                openProfile = ((FeedProfileActivity) this.activity.getCurrentActivity()).getProfileUserId() != this.event.getUserId();
            }
            if (openProfile) {
                this.activity.runInterstitialOnUi(new ReceivedHiProfileCallback(this));
            }
            ConversationSyncer.markRead(this.event.getEventId());
        }
    }
}
