/*
 * Shows the code of conduct in an embedded web view for the user's language, under a toolbar with
 * an up arrow and no title. initViews sets the layout first, then configures the toolbar and loads
 * the page, since both later steps need the binding.
 */
package com.mingle.twine.activities.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;

import app.support.LanguageUtils;
import app.config.ApiConfig;
import app.databinding.CodeOfConductBinding;
import data.UserManager;
import web.WebContentFragment;

import java.util.Locale;

public class CodeOfConductActivity extends TwineBaseActivity {
    private CodeOfConductBinding v;

    /**
     * The signed-in user's preference wins; without a user, the locally stored preference is used.
     */
    private String getLanguagePreference() {
        User user = UserManager.INSTANCE.getCurrentUser();
        return user != null ? user.getLanguagePreference() : LanguageUtils.getLanguagePreference(this);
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
        getString(R.string.tw_app_url);
        // The path uses a fixed slug, and the language is appended as the only query parameter,
        // taken from getLanguagePreference.
        String url = ApiConfig.BASE_URL + String.format(Locale.US, "/info/%s/code_of_conduct", "swedishcupid") +
                "?language_preference=" + getLanguagePreference();
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutWebContent, WebContentFragment.newInstance(url), WebContentFragment.class.getName()).commit();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_code_of_conduct);
        setupToolbar();
        loadContent();
    }
}
