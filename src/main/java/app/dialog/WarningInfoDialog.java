/*
 * Warning dialog that links to the code of conduct and must be acknowledged. The continue button
 * is enabled only while the checkbox is checked, and its click records the acknowledgement for the
 * current user with the showed-times count before dismissing. The final-warning flag adds a prefix
 * to the title and appends extra text to the description. Back and outside taps don't cancel it,
 * and onDismiss runs the dismiss callback when one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.settings.CodeOfConductActivity;
import com.mingle.twine.models.User;

import app.databinding.DialogWarningInfoBinding;
import data.UserDataStore;
import data.UserManager;
import span.TypefaceSpan;

public class WarningInfoDialog extends BaseDialogFragment {

    private DialogWarningInfoBinding binding;
    /**
     * Passed through unchanged to acknowledgeWarning when continue is clicked.
     */
    private int showedTimes;
    private boolean isFinalWarning;
    private WarningDismissCallback dismissCallback;

    public static WarningInfoDialog newInstance(int showedTimes, boolean isFinalWarning) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_SHOWED_TIMES", showedTimes);
        args.putBoolean("EXTRA_IS_FINAL_WARNING", isFinalWarning);

        var dialog = new WarningInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_warning_info, container, false);

        SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.warning_popup_description));

        int startIndex = -1;
        // Scans backwards, so the last '%' in the description marks where the code-of-conduct text
        // goes.
        for (int index = spannable.length() - 1; index >= 0; index--) {
            if (spannable.charAt(index) == '%') {
                startIndex = index;
                break;
            }
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(requireActivity(), CodeOfConductActivity.class));
            }
        };

        int endIndex = startIndex + 1;
        // The link, bold, underline and color spans are attached to the placeholder's first
        // character before it is replaced. For example, for a text 'See %s.', the '%' is at 4 and
        // the spans cover 4 to 5; replace then swaps indices 4 and 5 for the code-of-conduct
        // string.
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new TypefaceSpan(Typeface.DEFAULT_BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(binding.codeOfConductText.getCurrentTextColor()), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannable.replace(startIndex, startIndex + 2, getString(R.string.code_of_conduct));

        // Important, This enables the links and clickable spans to be clickable.
        binding.codeOfConductText.setMovementMethod(LinkMovementMethod.getInstance());

        // isFinalWarning is read in onCreate, which runs before the view is created.
        if (!isFinalWarning) {
            binding.titleText.setText(getString(R.string.warning_popup_title));
        } else {
            binding.titleText.setText(String.format("%s %s", getString(R.string.warning_popup_title_final), getString(R.string.warning_popup_title)));
            // The final text goes on a new line after the description.
            spannable.append("\n").append(getString(R.string.warning_popup_description_final));
        }

        binding.codeOfConductText.setText(spannable);
        // The checkbox gates the continue button: checked means full opacity and enabled,
        // unchecked means half opacity and disabled.
        binding.acceptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onFinalCheckChanged(buttonView, isChecked));
        binding.continueButton.setOnClickListener(this::onContinueClicked);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These default to 0 and false when missing from the arguments.
            showedTimes = getArguments().getInt("EXTRA_SHOWED_TIMES");
            isFinalWarning = getArguments().getBoolean("EXTRA_IS_FINAL_WARNING");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle);
        // With cancelling off, the continue button is the only control here that closes the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    private void onFinalCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.continueButton.setAlpha(1f);
            binding.continueButton.setEnabled(true);
        } else {
            binding.continueButton.setAlpha(.5f);
            binding.continueButton.setEnabled(false);
        }
    }

    private void onContinueClicked(View view) {
        final User currentUser = UserManager.INSTANCE.getCurrentUser();
        // Without a current user nothing is recorded, but the dialog still closes.
        if (currentUser != null) {
            UserDataStore.getInstance().acknowledgeWarning(requireActivity(), currentUser.getId(), showedTimes);
        }

        dismissAllowingStateLoss();
    }

    public void setDismissCallback(WarningDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Lets the caller react once the warning is gone, whichever way it closed.
     */
    public interface WarningDismissCallback {
        void onDismiss();
    }

}
