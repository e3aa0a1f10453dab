/*
 * Shares an invite through the system share sheet: the text is the invite description, a space and
 * the app address, with the signed-in user's id appended as a referrer query when there is a user.
 */
package com.mingle.twine.activities.coin;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;

import app.databinding.ActivityInviteFriendBinding;
import data.UserManager;

/**
 * Free coins for invites: the button shares the app's address, carrying the user's id as the
 * referrer, through the system share sheet.
 */
public class InviteFriendActivity extends TwineBaseActivity {
    private ActivityInviteFriendBinding binding;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Replacing the toolbar's navigation listener makes the up arrow behave the same as the
        // back button rather than going to a parent screen.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.btnInvite.setOnClickListener(v -> shareInvite());
    }

    private void shareInvite() {
        User user = UserManager.INSTANCE.getCurrentUser();
        // Example: for user id 42 the link is the app address followed by "?referrer=42"; with no
        // signed-in user the bare address is shared, with no referrer at all.
        String link = getString(R.string.tw_app_url) + (user != null ? "?referrer=" + user.getId() : "");
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.activity_get_coins_invite_desc) + " " + link);
        // Wrapping the send intent in createChooser makes the system show the app picker every
        // time, titled with the invite string, even when a default app for plain text exists.
        startActivity(Intent.createChooser(send, getString(R.string.activity_get_coins_invite)));
    }
}
