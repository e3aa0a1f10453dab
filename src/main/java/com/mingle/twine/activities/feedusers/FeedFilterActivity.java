/*
 * Binds the meet-card filter screen to a LookingForViewModel fetched through an injected
 * ViewModelProvider. initViews injects the activity, finds the views, and observes the model's
 * gender, age, refresh, has-changes, loading and error states; each user action is passed back to
 * the model. Both age bars hold offsets from the model's minimum age rather than ages. Countries
 * are chosen on CountrySelectionActivity and come back through countriesLauncher. loadData runs
 * last, so every observer is attached before the model publishes anything.
 */
package com.mingle.twine.activities.feedusers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.activities.selection.CountrySelectionActivity;
import com.mingle.twine.models.Country;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.databinding.ActivityFeedFilterBinding;
import app.dialog.PowerAccountDialog;
import app.injection.ActivitiesComponent;
import app.support.DialogNavigator;
import modules.ActivityModule;
import viewmodel.LookingForViewModel;

/**
 * The meet cards' filter: who to meet (gender), the age range and the countries. Save sends them
 * with LookingForViewModel, which announces FeedUserFilterChanged so the cards that follow match.
 */
public class FeedFilterActivity extends TwineBaseActivity {

    /**
     * Filled by FeedFilterActivityInjector during the component injection in initViews; it stays
     * null until then, so the model cannot be fetched any earlier.
     */
    @Inject
    public ViewModelProvider viewModelProvider;

    private ActivityFeedFilterBinding binding;
    private LookingForViewModel viewModel;
    /**
     * Kept as fields because the shared age listener compares the bar it is handed against these
     * to tell which bound moved.
     */
    private SeekBar sbMinAge;
    private SeekBar sbMaxAge;

    /**
     * The launcher is registered in a field initialiser, while the activity is being constructed,
     * because the result API requires registration before the activity starts.
     */
    private final ActivityResultLauncher<Intent> countriesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // A cancelled pick, or a result without the list, leaves the model's countries
                // unchanged.
                if (data != null && data.getSerializableExtra("countries_result") != null) {
                    @SuppressWarnings("unchecked")
                    List<Country> countries = (List<Country>) data.getSerializableExtra("countries_result");
                    viewModel.setLookingForCountries(countries);
                }
            });

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_filter);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // Injection fills viewModelProvider, so it has to run before the model lookup below.
        ActivitiesComponent.builder()
                .appComponent(TwineApplication.getInstance().getAppComponent())
                .build()
                .settingsSubcomponent(new ActivityModule(this)).injectFeedFilterActivity(this);
        viewModel = viewModelProvider.get(LookingForViewModel.class);

        RadioGroup rgGender = findViewById(R.id.rgGender);
        TextView tvAge = findViewById(R.id.tvAge);
        TextView tvCountries = findViewById(R.id.tvCountries);
        Button btnSave = findViewById(R.id.btnSave);
        sbMinAge = findViewById(R.id.sbMinAge);
        sbMaxAge = findViewById(R.id.sbMaxAge);
        // Both bars span the same range of offsets. For example, if the model's limits were 18 and
        // 70, each bar would run from 0 to 52, and progress 12 would stand for age 30.
        sbMinAge.setMax(viewModel.getMaxAge() - viewModel.getMinAge());
        sbMaxAge.setMax(viewModel.getMaxAge() - viewModel.getMinAge());

        viewModel.getGenderState().observe(this, state -> {
            // The buttons are rebuilt on every emission, so the set of genders may differ from one
            // state to the next.
            rgGender.removeAllViews();
            for (LookingForViewModel.LookingForGender gender : state.getLookingForGenders()) {
                RadioButton button = new RadioButton(this);
                button.setText(gender.getValue().getDisplayValue());
                rgGender.addView(button);
                button.setChecked(gender.getSelected());
                // Each listener captures the gender from its own loop pass.
                button.setOnClickListener(v -> viewModel.setLookingForGender(gender.getValue()));
            }
        });
        viewModel.getAgeState().observe(this, age -> {
            tvAge.setText(getString(R.string.feed_filter_age, age.getMinAge(), age.getMaxAge()));
            // Subtracting the model minimum turns an age back into bar progress. Because fromUser
            // is false for these calls, the listener does not send them back to the model.
            sbMinAge.setProgress(age.getMinAge() - viewModel.getMinAge());
            sbMaxAge.setProgress(age.getMaxAge() - viewModel.getMinAge());
        });
        SeekBar.OnSeekBarChangeListener ageListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skipping programmatic changes breaks the loop in which the model updates the
                // bar, the bar calls the listener, and the listener updates the model.
                if (fromUser) {
                    // The bounds never cross: moving one past the other moves both.
                    int min = viewModel.getMinAge() + sbMinAge.getProgress();
                    // Both bounds are read from the bars, one of which is the bar just moved.
                    int max = viewModel.getMinAge() + sbMaxAge.getProgress();
                    if (seekBar == sbMinAge) {
                        // For example, dragging the minimum to 35 while the maximum is at 30 sends
                        // 35 and 35, and the next age state moves the maximum bar to match.
                        max = Math.max(min, max);
                    } else {
                        // For example, dragging the maximum down to 25 while the minimum is at 30
                        // sends 25 and 25.
                        min = Math.min(min, max);
                    }
                    viewModel.setAgeRange(min, max);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbMinAge.setOnSeekBarChangeListener(ageListener);
        sbMaxAge.setOnSeekBarChangeListener(ageListener);

        // The event's value is ignored; the summary text is pulled from the model each time a
        // refresh is signalled.
        viewModel.getRefreshEvent().observe(this, v -> tvCountries.setText(viewModel.getLookingForSummary()));
        tvCountries.setOnClickListener(v -> {
            // Other countries come with a running power account; without one, the dialog offers it.
            if (viewModel.isUserHidden()) {
                PowerAccountDialog.newInstance().show(getSupportFragmentManager(), null);
                return;
            }
            Intent intent = new Intent(this, CountrySelectionActivity.class);
            intent.putExtra("multiple_selection", true);
            // Passes the current country codes so the selection screen opens with them marked;
            // they are copied because the extra needs an ArrayList.
            intent.putStringArrayListExtra("countries_code", new ArrayList<>(viewModel.getLookingForCountries()));
            countriesLauncher.launch(intent);
        });

        // Comparing with Boolean.TRUE makes a null value count as no changes, which keeps Save
        // disabled.
        viewModel.getHasChangesState().observe(this, changed -> btnSave.setEnabled(changed == Boolean.TRUE));
        btnSave.setOnClickListener(v -> viewModel.save());
        viewModel.getLoadingState().observe(this, loading -> {
            if (loading == Boolean.TRUE) {
                showProgress(false);
            } else {
                hideProgress();
            }
        });
        // The error state carries null once a save succeeds.
        viewModel.getErrorState().observe(this, error -> {
            if (error == null) {
                finish();
            } else {
                // Any non-null error shows the same generic message.
                DialogNavigator.showInfoDialog(this, getString(R.string.tw_error_unknown));
            }
        });

        // Runs after every observer above is registered, so the first states the model emits reach
        // the views.
        viewModel.loadData();
    }
}
