/*
 * Shows the subscription information page for the current language in an embedded web view, under
 * a toolbar with an up arrow and no title. The language comes from the signed-in user when there
 * is one, otherwise from the locally stored preference. It goes into the query string along with
 * fixed device-type and package flags.
 */
package com.mingle.twine.activities.poweraccount;

import android.os.Bundle;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.databinding.PowerAccountPolicyBinding;
import app.support.LanguageUtils;
import data.UserManager;
import app.config.ApiConfig;
import web.WebContentFragment;

import java.util.Locale;

public class PowerAccountPolicyActivity extends TwineBaseActivity {
    private PowerAccountPolicyBinding binding;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_power_account_policy);
        setupToolbar();

        User currentUser = UserManager.INSTANCE.getCurrentUser();
        String languagePreference = currentUser != null ? currentUser.getLanguagePreference() : LanguageUtils.getLanguagePreference(this);
        String url = ApiConfig.BASE_URL + String.format(Locale.US, "/info/%s/subscription?device_type=android_phone&rich_package=true&language_preference=%s", "swedishcupid", languagePreference);
        // replace swaps out whatever fragment the container already holds, such as one restored by
        // the fragment manager, instead of stacking a second web fragment on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutWebContent, WebContentFragment.newInstance(url), WebContentFragment.class.getName()).commit();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
