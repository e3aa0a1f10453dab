package com.mingle.twine.activities.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mingle.SwedishCupid.R;

/**
 * The launcher: shows the app's mark while it decides where the user goes.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
    }
}
