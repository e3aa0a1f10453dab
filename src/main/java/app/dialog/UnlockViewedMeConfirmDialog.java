/*
 * Confirmation dialog whose title, message and action label come from its arguments, with an
 * optional secondary button. The secondary and action buttons call their listeners when set and
 * otherwise dismiss, as the dismiss button always does. A listener's click leaves the dialog open
 * unless the listener closes it. The listeners live in fields, not arguments, so after the
 * framework recreates the dialog they are null and every button only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

import app.databinding.DialogUnlockViewedMeConfirmBinding;

public class UnlockViewedMeConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogUnlockViewedMeConfirmBinding binding;
    private View.OnClickListener secondaryClickListener;
    private View.OnClickListener thirdClickListener;


    /** The framework re-creates the dialog through this constructor; the texts are in its arguments. */
    public UnlockViewedMeConfirmDialog() {
    }

    /**
     * Stores the texts in the arguments so they survive recreation through the no-argument
     * constructor.
     */
    public UnlockViewedMeConfirmDialog(String title, String message, String actionLabel, boolean showSecondaryAction) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("action_label", actionLabel);
        args.putBoolean("show_secondary_action", showSecondaryAction);
        setArguments(args);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_unlock_viewed_me_confirm, container, false);

        Bundle args = requireArguments();
        binding.titleView.setText(args.getString("title"));
        binding.messageView.setText(args.getString("message"));
        binding.actionButton.setText(args.getString("action_label"));

        // A hidden button takes no space; a missing flag reads as false and hides the button.
        binding.secondaryButton.setVisibility(args.getBoolean("show_secondary_action") ? View.VISIBLE : View.GONE);

        binding.dismissButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.secondaryButton && secondaryClickListener != null) {
            secondaryClickListener.onClick(view);
        } else if (view == binding.actionButton && thirdClickListener != null) {
            thirdClickListener.onClick(view);
        } else {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle);
        // Not cancelable, so back and outside taps leave it open.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        secondaryClickListener = listener;
    }

    /**
     * Handles the action button; when it is null, that button just dismisses.
     */
    public void setThirdClickListener(View.OnClickListener listener) {
        thirdClickListener = listener;
    }
}
