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

/**
 * Confirmation dialog with a title, message, action button and an optional secondary button. Each
 * of the two buttons can get its own click handler.
 */
public class UnlockViewedMeConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

    private final String title;
    private final String message;
    private final String actionLabel;
    private final boolean showSecondaryAction;
    private DialogUnlockViewedMeConfirmBinding binding;
    private View.OnClickListener secondaryClickListener;
    private View.OnClickListener thirdClickListener;


    public UnlockViewedMeConfirmDialog(String title, String message, String actionLabel, boolean showSecondaryAction) {
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
        this.showSecondaryAction = showSecondaryAction;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_unlock_viewed_me_confirm, container, false);

        binding.titleView.setText(title);
        binding.messageView.setText(message);
        binding.actionButton.setText(actionLabel);

        // GONE rather than INVISIBLE, so a hidden secondary button takes no space in the layout.
        binding.secondaryButton.setVisibility(showSecondaryAction ? View.VISIBLE : View.GONE);

        binding.dismissButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // A button without its own listener falls through to dismissing. A listener that is set
        // replaces the dismiss, so it must close the dialog itself if it should close.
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
        // Back press and outside touches do not close the dialog; only the buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        secondaryClickListener = listener;
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdClickListener = listener;
    }
}
