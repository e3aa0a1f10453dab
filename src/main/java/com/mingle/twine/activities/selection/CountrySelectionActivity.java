/*
 * Lets the user pick a country from a searchable list. A single tap returns the name, numeric code
 * and two-letter code; in multi-select mode the checked Country objects are returned instead.
 * initViews reads the intent options, then loadCountries builds the full list and the adapter,
 * then bindSearch wires up the search box. Typed text flows through a PublishSubject that is
 * debounced, filtered against the full list and submitted to the adapter. The full list itself is
 * never filtered, and its Country objects carry the selection state that is read when leaving.
 */
package com.mingle.twine.activities.selection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.Country;
import com.mingle.twine.models.User;
import com.mingle.twine.views.recyclerview.TwineLinearLayoutManager;

import app.adapters.CountryPickerAdapter;
import app.databinding.CountrySelectionBinding;
import app.support.LanguageUtils;
import schedulers.BackgroundScheduler;
import data.UserManager;
import io.reactivex.subjects.PublishSubject;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CountrySelectionActivity extends TwineBaseActivity implements View.OnClickListener {
    private CountrySelectionBinding v;

    private CountryPickerAdapter adapter;
    /**
     * Full, unfiltered list. Filtering copies from it, and both getSelectedCountries and
     * onCountryChecked walk it, so countries hidden by the current search are still included.
     */
    private List<Country> countries;
    private List<String> selectedCodes;
    /**
     * Defaults used when the caller passes no current country. initViews overwrites them from the
     * intent, and loadCountries hands them to the adapter.
     */
    private String numericCode = "1";
    private String countryName = "United States";
    private boolean multipleSelection = false;
    private boolean showCountryCode = true;

    /**
     * Carries the trimmed search text from the watcher into the debounced pipeline built in
     * bindSearch.
     */
    private final PublishSubject<String> searchSubject = PublishSubject.create();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Matches a case-insensitive substring on either the name or the code. An empty query returns
     * a copy of the whole list, and a list that is not yet loaded gives an empty result. For
     * example "sw" keeps every country whose lowercased display name or code contains "sw".
     */
    private List<Country> filterCountries(String query) {
        List<Country> filteredItems = new ArrayList<>();
        if (countries == null) {
            return filteredItems;
        }
        if (TextUtils.isEmpty(query)) {
            filteredItems.addAll(countries);
        } else {
            query = query.toLowerCase();
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getName().toLowerCase().contains(query) ||
                        countries.get(i).getCode().toLowerCase().contains(query)) {
                    filteredItems.add(countries.get(i));
                }
            }
        }
        return filteredItems;
    }

    private ArrayList<Country> getSelectedCountries() {
        ArrayList<Country> selected = new ArrayList<>();
        if (countries == null) {
            return selected;
        }

        for (Country country : countries) {
            if (country.isSelected()) {
                selected.add(country);
            }
        }

        return selected;
    }

    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                v.clearButton.setVisibility(View.INVISIBLE);
            } else {
                v.clearButton.setVisibility(View.VISIBLE);
            }
            // Visibility uses the raw text but the query is trimmed. Typing only spaces therefore
            // shows the clear button, while the filter sees an empty query and lists every
            // country.
            searchSubject.onNext(s.toString().trim());
        }
    };

    private void loadCountries() {
        // The two arrays are parallel: phone code i belongs to country code i, so they must keep
        // the same length and order.
        String[] countryCodes = getResources().getStringArray(R.array.tw_country_a2_codes);
        String[] phoneCodes = getResources().getStringArray(R.array.tw_country_numeric_codes);

        countries = new ArrayList<>();

        User currentUser = UserManager.INSTANCE.getCurrentUser();
        // When the user's settings carry a country list it replaces the bundled arrays. Those
        // countries get a name and code but no numeric code.
        if (currentUser != null && currentUser.getSettings() != null && currentUser.getSettings().getCountryCodes() != null) {
            for (int i = 0; i < currentUser.getSettings().getCountryCodes().size(); i++) {
                Locale locale = new Locale("en", (String) currentUser.getSettings().getCountryCodes().get(i));
                Country country = new Country();
                country.setName(locale.getDisplayCountry(new Locale(LanguageUtils.getLanguagePreference(this))));
                country.setCode(locale.getCountry());
                // Preselection happens only in multi-select mode with exactly one incoming code,
                // compared ignoring case. With zero, two or more codes, no country is marked here.
                if (multipleSelection && selectedCodes.size() == 1) {
                    country.setSelected(false);
                    for (String code : selectedCodes) {
                        if (country.getCode().equalsIgnoreCase(code)) {
                            country.setSelected(true);
                        }
                    }
                }

                countries.add(country);
            }

        } else {

            for (int i = 0; i < countryCodes.length; i++) {
                Locale locale = new Locale("en", countryCodes[i]);
                Country country = new Country();
                country.setName(locale.getDisplayCountry(new Locale(LanguageUtils.getLanguagePreference(this))));
                country.setCode(countryCodes[i]);
                country.setNumericCode(phoneCodes[i]);
                if (multipleSelection && selectedCodes.size() == 1) {
                    country.setSelected(false);
                    for (String code : selectedCodes) {
                        if (countryCodes[i].equalsIgnoreCase(code)) {
                            country.setSelected(true);
                        }
                    }
                }

                countries.add(country);
            }
        }

        adapter = new CountryPickerAdapter(countryName, numericCode, multipleSelection, showCountryCode, selectionListener);
        v.countryList.setLayoutManager(new TwineLinearLayoutManager(this));
        v.countryList.setAdapter(adapter);
        adapter.submitList(countries);
    }

    private void setupToolbar() {
        setSupportActionBar(v.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @SuppressLint("CheckResult")
    private void bindSearch() {
        v.searchInput.addTextChangedListener(searchWatcher);
        v.clearButton.setOnClickListener(this);
        // Debounce waits for 300 ms without new text, and distinctUntilChanged drops a query equal
        // to the last one. So typing "a", deleting it and retyping it within that window filters
        // only once. The subscription is disposed on ON_DESTROY.
        searchSubject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map(this::filterCountries)
            .compose(BackgroundScheduler.applySchedulers())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(countries -> adapter.submitList(countries));
    }

    @Override
    public void onBackPressed() {
        // Stores the multi-select result before the base class closes the activity, so the caller
        // receives it.
        returnSelectedCountries();
        super.onBackPressed();
    }

    private void returnSelectedCountries() {
        // Single-select mode sets its result in onCountryClicked instead. Here the result is set
        // only when at least one country is checked; otherwise any result set earlier stays.
        if (multipleSelection) {
            ArrayList<Country> selectedCountries = getSelectedCountries();
            if (!selectedCountries.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("countries_result", selectedCountries);
                setResult(RESULT_OK, intent);
            }
        }
    }

    private final CountryPickerAdapter.OnCountrySelectedListener selectionListener = new CountryPickerAdapter.OnCountrySelectedListener() {
        @Override
        public void onCountryClicked(View v, String name, String numericCode, String code) {
            // The finish call below resolves to the listener's own finish, not the activity's. The
            // result is set now, and the screen closes 300 ms later via goBack and onBackPressed.
            // In multi-select mode returnSelectedCountries then runs again and can replace this
            // result with the checked list.
            countryName = name;
            CountrySelectionActivity.this.numericCode = numericCode;
            Intent result = new Intent();
            result.putExtra("country_name", name);
            result.putExtra("country_numeric_code", numericCode);
            result.putExtra("KEY_COUNTRY_CODE", code);
            setResult(Activity.RESULT_OK, result);
            finish();
        }

        @Override
        public void onCountryChecked(Country country) {
            // Countries are compared by reference, so every other Country in the full list is
            // unselected, including filtered-out ones. At most the checked item stays selected.
            if (countries != null) {
                for (Country item : countries) {
                    if (item != country) {
                        item.setSelected(false);
                    }
                }
            }
        }

        private void goBack() {
            // Skips the back press if the activity has already started closing during the 300 ms
            // delay.
            if (!isFinishing()) {
                onBackPressed();
            }
        }

        // Leaves the screen after a short delay
        @Override
        public void finish() {
            handler.postDelayed(this::goBack, 300L);
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Extras are read before loadCountries because it uses the selection mode, incoming codes,
        // name and numeric code. bindSearch comes last because its subscriber writes to the
        // adapter that loadCountries creates.
        v = DataBindingUtil.setContentView(this, R.layout.activity_country_selection);
        setupToolbar();
        multipleSelection = getIntent().getBooleanExtra("multiple_selection", false);
        numericCode = getIntent().getStringExtra("country_numeric_code") == null ? "1" : getIntent().getStringExtra("country_numeric_code");
        countryName = getIntent().getStringExtra("country_name") == null ? "United States" : getIntent().getStringExtra("country_name");
        showCountryCode = getIntent().getBooleanExtra("show_country_code", true);
        selectedCodes = getIntent().getStringArrayListExtra("countries_code") == null ? new ArrayList<>() : getIntent().getStringArrayListExtra("countries_code");
        loadCountries();
        bindSearch();
    }

    @Override
    public void onClick(View v) {
        // Clearing the text also fires the watcher, which sends an empty query and brings back the
        // full list after the debounce.
        if (v == this.v.clearButton) {
            this.v.searchInput.setText("");
            this.v.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the listener's delayed finish, this is the activity's finish and closes the
            // screen at once, after the multi-select result is stored.
            returnSelectedCountries();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
