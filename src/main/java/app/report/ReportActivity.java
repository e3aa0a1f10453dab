/*
 * Shows the report dialog over an empty frame and finishes once that dialog's fragment is
 * destroyed; ReportActivityInjector sets the injected provider.
 */
package app.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.fragments.dialog.report.ReportDialog;

import javax.inject.Inject;

/**
 * Reports a user from outside a screen that shows them (extras user_id, name, thumbnail): it
 * holds the report dialog and closes with it.
 */
public class ReportActivity extends TwineBaseActivity {

    @Inject
    public ViewModelProvider viewModelProvider;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(new FrameLayout(this));
        // false watches only fragments of this activity's own manager, not nested ones.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // On rotation the dialog is destroyed and restored, so finishing then would end
                // the report early.
                if (f instanceof ReportDialog && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        // After recreation the fragment manager restores the dialog, so showing it again would
        // duplicate it.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing user_id arrives as -1.
            ReportDialog.show(this, intent.getIntExtra("user_id", -1), intent.getStringExtra("name"), intent.getStringExtra("thumbnail"));
        }
    }
}
