/*
 * Shows the terms of service page for the user's language in an embedded web view and writes the
 * app's version label below it. loadContent swaps in the web fragment before setting the label, so
 * a failed version lookup still leaves the page loaded.
 */
package com.mingle.twine.activities.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;

import app.support.LanguageUtils;
import app.config.ApiConfig;
import app.databinding.TermConditionsBinding;
import data.UserManager;
import web.WebContentFragment;

import java.util.Locale;

public class TermConditionsActivity extends TwineBaseActivity {
    private TermConditionsBinding v;

    /**
     * Uses the signed-in user's preference first, and the stored preference otherwise.
     */
    private String getLanguagePreference() {
        User user = UserManager.INSTANCE.getCurrentUser();
        return user != null ? user.getLanguagePreference() : LanguageUtils.getLanguagePreference(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_term_conditions);
        setupToolbar();
        loadContent();
    }

    private void setupToolbar() {
        setSupportActionBar(v.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void loadContent() {
        // The app-URL string is read up front because it forms the first half of the version
        // label.
        String appUrl = getString(R.string.tw_app_url);
        String url = ApiConfig.BASE_URL + String.format(Locale.US, "/info/%s/term_of_service", "swedishcupid") +
                "?language_preference=" + getLanguagePreference();
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutWebContent, WebContentFragment.newInstance(url), WebContentFragment.class.getName()).commit();

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The label is the app-URL string, a space and the installed versionName. If the
            // package lookup throws, the stack trace is printed and the label is left unchanged.
            v.versionText.setText(String.format(Locale.US, "%s %s", appUrl, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
