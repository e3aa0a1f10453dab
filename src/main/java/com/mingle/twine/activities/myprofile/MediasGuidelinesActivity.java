package com.mingle.twine.activities.myprofile;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;

import java.util.Locale;

import app.config.ApiConfig;
import app.databinding.ActivityMediasGuidelinesBinding;
import web.WebContentFragment;

/**
 * The photo and video guidelines, an info page of the server like the terms and the FAQ. The
 * channel in the address is the last part of the package name.
 */
public class MediasGuidelinesActivity extends TwineBaseActivity {
    private ActivityMediasGuidelinesBinding binding;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medias_guidelines);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String packageName = getPackageName();
        String channel = packageName.substring(packageName.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String url = String.format(Locale.US, "%s/info/%s/photo_guidelines", ApiConfig.BASE_URL, channel);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, WebContentFragment.newInstance(url), WebContentFragment.class.getName())
                .commit();
    }
}
