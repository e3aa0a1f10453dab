/*
 * Builds its launch intent with the url extra and shows that url in a tagged WebContentFragment
 * below a toolbar. The toolbar's up arrow acts as back, and back presses go to the fragment first,
 * so in-page history is walked before the screen closes.
 */
package com.mingle.twine.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;

import app.databinding.ActivityWebViewBinding;
import web.WebContentFragment;

/**
 * A web page in its own screen: the url extra is shown by a WebContentFragment under the toolbar.
 */
public class WebViewActivity extends TwineBaseActivity {
    private static final String EXTRA_URL = "url";

    private ActivityWebViewBinding binding;

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // After a restore, the fragment manager has already recreated the fragment with its state,
        // and replacing it would load the page again from scratch.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, WebContentFragment.newInstance(getIntent().getStringExtra(EXTRA_URL)),
                            WebContentFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Found by the same class-name tag used when it was added; with no fragment, or when
        // goBack reports no page to return to, normal back handling closes the screen.
        WebContentFragment fragment = (WebContentFragment) getSupportFragmentManager()
                .findFragmentByTag(WebContentFragment.class.getName());
        if (fragment == null || !fragment.goBack()) {
            super.onBackPressed();
        }
    }
}
