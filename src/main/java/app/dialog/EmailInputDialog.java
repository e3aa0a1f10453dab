/*
 * Decides when to prompt for an email address and shows a non-cancellable prompt that collects it.
 * shouldShowEmailPrompt reads the stored prompt count and last prompt time, and creating the view
 * bumps both, so each view creation counts as one showing. A valid, trimmed address goes to the
 * EmailSubmitListener and the dialog closes; an invalid one shows an error and keeps it open. Only
 * its submit and cancel buttons close it; back and outside taps don't.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mingle.SwedishCupid.R;

import app.databinding.DialogEmailInputBinding;
import app.support.CacheFileHelper;
import app.support.FragmentQueue;
import data.AppPreferences;
import analytics.Analytics;

import java.util.Calendar;
import java.util.Date;

public class EmailInputDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogEmailInputBinding binding;
    private EmailSubmitListener emailSubmitListener;

    public static boolean shouldShowEmailPrompt(Context context) {
        int emailPromptCount = AppPreferences.getInstance().getEmailPromptCount(context);
        // Counts 0 and 1 pass; at 2 or more the prompt is never shown again.
        if (emailPromptCount >= 2) {
            // We only show 2 times max
            return false;
        }

        Calendar lastShowCalendar = Calendar.getInstance();
        lastShowCalendar.setTime(new Date(AppPreferences.getInstance().getLastEmailPromptTime(context)));
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(System.currentTimeMillis()));

        // True when a calendar field of now is ahead of the last prompt's. For example, last shown
        // on the 10th and now the 11th of the same month gives true, while a second check on the
        // same day gives false.
        return (nowCalendar.get(Calendar.YEAR) > lastShowCalendar.get(Calendar.YEAR)
                || nowCalendar.get(Calendar.MONTH) > lastShowCalendar.get(Calendar.MONTH)
                || nowCalendar.get(Calendar.DAY_OF_MONTH) > lastShowCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int emailPromptCount = AppPreferences.getInstance().getEmailPromptCount(getContext());
        // Recorded here rather than in shouldShowEmailPrompt, so the count and time change only
        // when the dialog actually builds its view.
        AppPreferences.getInstance().setEmailPromptCount(getContext(), emailPromptCount + 1);
        AppPreferences.getInstance().setLastEmailPromptTime(getContext(), System.currentTimeMillis());

        binding = DialogEmailInputBinding.inflate(inflater, container, container != null);

        binding.submitButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.submitButton) {

            String email = binding.emailEditText.getText().toString().trim();

            if (!CacheFileHelper.isValidEmail(email)) {
                binding.emailInputLayout.setError(getString(R.string.tw_setting_invalid_email));
            } else {
                binding.emailInputLayout.setError("");
                if (emailSubmitListener != null) {
                    Analytics.trackEvent("email");
                    emailSubmitListener.onEmailSubmitted(binding.emailEditText.getText().toString().trim());
                }

                // Dismisses after a valid address even when no listener is set, so the address is
                // dropped.
                dismiss();
            }

        } else if (view == binding.cancelButton) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // After recreation from saved state the framework restores the dialog itself, and this
            // puts it back into FragmentQueue.
            FragmentQueue.getInstance().enqueue(this, false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle) {
            @Override
            public void onBackPressed() {
                // Back press is ignored
            }
        };
        // Cancelling is off and back press is overridden to do nothing, so neither back nor
        // outside taps close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static EmailInputDialog newInstance() {
        EmailInputDialog dialog = new EmailInputDialog();
        return dialog;
    }

    public void setEmailSubmitListener(EmailSubmitListener emailSubmitListener) {
        this.emailSubmitListener = emailSubmitListener;
    }


    public interface EmailSubmitListener {
        void onEmailSubmitted(String email);
    }

}
