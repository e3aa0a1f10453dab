/*
 * Lets the user pick an app language from a checkable list and save it. initViews only sets the
 * layout. onPostCreate then reads the ads flag, wires the save button and builds the list with the
 * current preference checked. Row taps change only the in-memory selection. The save button either
 * sends the updated user to the server and applies the language locally on success, or, with no
 * signed-in user, applies it locally at once.
 */
package com.mingle.twine.activities.settings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.User;

import app.support.CacheFileHelper;
import app.support.LanguageUtils;
import app.support.DensityUtils;
import app.databinding.LanguageSettingBinding;
import data.AppPreferences;
import data.UserManager;
import logging.AppLog;
import user.AppRepository;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Notification;
import org.reactivestreams.Subscription;

public class LanguageSettingActivity extends TwineBaseActivity implements View.OnClickListener {
    private LanguageSettingBinding v;

    /**
     * Language chosen in the list, starting as the stored preference. selectedIndex is its row,
     * and stays 0 when the preference is not in the supported list.
     */
    private String selectedLanguage;
    private int selectedIndex;
    private ArrayAdapter<String> adapter;

    private void setupLanguageList() {
        final String[] languages = LanguageUtils.getSupportedLanguages();

        adapter = new ArrayAdapter<String>(LanguageSettingActivity.this, R.layout.tw_checkable_language_item, languages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a new row caches its two views in a tag holder, and a reused
                // row reads them back.
                ViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.tw_checkable_language_item, null);
                    holder = new ViewHolder();
                    holder.checkView = convertView.findViewById(R.id.imgCheck);
                    holder.textView = convertView.findViewById(R.id.tvContent);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                String language = getItem(position);
                holder.textView.setText(LanguageUtils.getDisplayName(language));
                // Appearance follows the list's checked state. Checked rows show the mark at full
                // opacity; the others hide the mark and show text at half opacity.
                if (v.languageList.isItemChecked(position)) {
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.textView.setAlpha(1.0f);
                } else {
                    holder.checkView.setVisibility(View.INVISIBLE);
                    holder.textView.setAlpha(0.5f);
                }

                return convertView;
            }

            class ViewHolder {
                View checkView;
                TextView textView;
            }
        };

        v.languageList.setAdapter(adapter);
        v.languageList.setOnItemClickListener((parent, view, position, id) -> onLanguageSelected(languages, parent, view, position, id));

        selectedLanguage = LanguageUtils.getLanguagePreference(this);
        for (int i = 0; i < languages.length; i++) {
            if (languages[i] != null && languages[i].equals(selectedLanguage)) {
                selectedIndex = i;
                // Posted so checking and scrolling happen once the list has been laid out. With no
                // match, nothing is checked or scrolled.
                v.languageList.post(this::scrollToSelection);
                break;
            }
        }
    }

    private void onLanguageSelected(String[] languages, AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        selectedLanguage = languages[position];
        // Redraws the rows so getView re-reads each row's checked state.
        adapter.notifyDataSetChanged();
    }

    private void scrollToSelection() {
        v.languageList.setItemChecked(selectedIndex, true);
        // Places the selected row 30 dp below the top of the list, converted to pixels for the
        // screen density.
        v.languageList.setSelectionFromTop(selectedIndex, DensityUtils.dpToPx(this, 30));
    }

    // Retries after resetting the window callback when the delegate cannot be created
    @Override
    public AppCompatDelegate getDelegate() {
        try {
            return super.getDelegate();
        } catch (Throwable e) {
            getWindow().setCallback(this);
            return super.getDelegate();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing bundled drawable means the app's resources are incomplete
        try {
            ContextCompat.getDrawable(this, R.drawable.tw_splash_screen_window_background);
        } catch (Resources.NotFoundException e) {
            Toast.makeText(this, "You should install the app from Google Play Store.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        v = DataBindingUtil.setContentView(this, R.layout.activity_language_setting);
    }

    @Override
    public void onClick(View v) {
        if (v == this.v.saveButton) {
            // The user object is changed in memory before the request. The old language is kept so
            // the error handler can put it back.
            final User currentUser = UserManager.INSTANCE.getCurrentUser();
            if (currentUser != null) {
                currentUser.setDeviceId(AppPreferences.getInstance().getDeviceId(getApplicationContext()));
                final String previousLanguage = currentUser.getLanguagePreference();
                currentUser.setLanguagePreference(selectedLanguage);
                // Progress is shown on subscribe and hidden on every signal, covering success,
                // completion and error. The subscription ends with ON_DESTROY.
                AppRepository.getInstance().updateUser(currentUser.getId(), currentUser)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .doOnSubscribe(this::onSaveStarted)
                    .doOnEach(this::onSaveFinished)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY))).subscribe(this::onSaveSuccess, e -> {
                            currentUser.setLanguagePreference(previousLanguage);
                            onSaveError(e);
                        });
            } else {
                // Without a signed-in user the language is saved and applied locally at once,
                // using the same three steps as onSaveSuccess.
                LanguageUtils.saveLanguagePreference(this, selectedLanguage);
                TwineApplication.getInstance().setLanguage(selectedLanguage);
                CacheFileHelper.setRestartRequired(false);
            }
        }
    }

    private void onSaveStarted(Subscription subscription) throws Exception {
        showProgress(false);
    }

    private void onSaveFinished(Notification<User> notification) throws Exception {
        hideProgress();
    }

    /**
     * Runs only after the server accepts the change, so the stored preference and app language
     * change only then.
     */
    private void onSaveSuccess(User user) throws Exception {
        LanguageUtils.saveLanguagePreference(this, selectedLanguage);
        TwineApplication.getInstance().setLanguage(selectedLanguage);
        CacheFileHelper.setRestartRequired(false);
    }

    private void showError(Throwable e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void onSaveError(Throwable e) throws Exception {
        AppLog.logError(e);
        // runOnUiThread shows the toast on the main thread whichever thread delivers the error,
        // and runs it at once if already there.
        LanguageSettingActivity.this.runOnUiThread(() -> LanguageSettingActivity.this.showError(e));
    }

    /**
     * Defaults to true and is overridden only when the intent has extras; isAdsEnabled reports it
     * to the base class.
     */
    private boolean adsEnabled = true;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            adsEnabled = intent.getBooleanExtra("is_enable_ads", true);
        }
        // Done here rather than in initViews, after the content view and binding exist.
        v.saveButton.setOnClickListener(this);
        setupLanguageList();
    }

    @Override
    protected boolean isAdsEnabled() {
        return adsEnabled;
    }
}
