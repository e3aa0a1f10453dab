package com.mingle.twine.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivitySplashScreenBinding;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.MainActivity;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;

import data.UserDataStore;
import data.UserManager;

/**
 * The launcher: shows the app's mark while it decides where the user goes. A signed-in user goes
 * to the main screen, or to BannedActivity when the account is banned; anyone else signs in.
 */
public class SplashScreenActivity extends TwineBaseActivity {

    private ActivitySplashScreenBinding binding;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        User user = UserDataStore.getInstance().isSignedIn(this)
                ? UserManager.INSTANCE.getCurrentUser() : null;
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (user.isBanned()) {
            BannedActivity.launch(this);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
