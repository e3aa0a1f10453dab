/*
 * Sets the activity_gdpr layout as the content through data binding when the views are set up; the
 * screen wires no listeners, navigation or other state here.
 */
package com.mingle.twine.activities.onboarding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityGdprBinding;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;

/**
 * The privacy-consent screen (activity_gdpr).
 */
public class GDPRActivity extends TwineBaseActivity {

    private ActivityGdprBinding binding;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gdpr);
    }
}
