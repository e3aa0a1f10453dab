/*
 * Shows the privacy policy web page for the user's language, under a toolbar with an up arrow and
 * no title. The language comes from the signed-in user, or else from the stored preference.
 */
package com.mingle.twine.activities.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;

import app.support.LanguageUtils;
import app.databinding.BaseWebContentBinding;
import data.UserManager;
import web.WebContentFragment;

import java.util.Locale;

public class PrivacyPolicyActivity extends TwineBaseActivity {
    private BaseWebContentBinding v;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        setupToolbar();
        final User currentUser = UserManager.INSTANCE.getCurrentUser();
        final String languagePreference = currentUser != null ? currentUser.getLanguagePreference() : LanguageUtils.getLanguagePreference(this);
        // Unlike the other info pages, this URL is a fixed absolute address rather than one built
        // on the API base URL. Only the language is filled in, formatted with the US locale.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutWebContent, WebContentFragment.newInstance(String.format(Locale.US, "https://policies.app.example/privacy?language_preference=%s", languagePreference)), WebContentFragment.class.getName()).commit();
    }

    private void setupToolbar() {
        setSupportActionBar(v.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
