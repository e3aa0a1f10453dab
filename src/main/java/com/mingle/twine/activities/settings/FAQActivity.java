/*
 * Shows the FAQ web page for a fixed site path, with no language parameter, under a toolbar whose
 * navigation arrow acts as the back button.
 */
package com.mingle.twine.activities.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;

import app.config.ApiConfig;
import app.databinding.TutorialBinding;
import web.WebContentFragment;

import java.util.Locale;

public class FAQActivity extends TwineBaseActivity {
    private TutorialBinding v;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        setupToolbar();
        String url = String.format(Locale.US, "%s/info/%s/faq", ApiConfig.BASE_URL, "swedishcupid");
        // Replacing into layoutContent keeps a single web fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContent, WebContentFragment.newInstance(url), WebContentFragment.class.getName()).commit();
    }

    private void setupToolbar() {
        setSupportActionBar(v.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Set after setSupportActionBar so it replaces the navigation listener the action bar
        // installs, sending the arrow through onBackPressed.
        v.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }
}
