/*
 * Shows an error message in a dialog that back presses and outside taps cannot close, with an OK
 * button that an argument can hide. The factories store the message and optional button text in
 * the arguments, and onCreate reads them. onCreateContentView then configures the button, and
 * onViewCreated sets the message text. Tapping OK runs the optional listener and then closes the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

import app.databinding.DialogCommonErrorLayoutBinding;

public class ErrorDialog extends BaseDialogFragment {

    private DialogCommonErrorLayoutBinding binding;

    private String message;
    @Nullable
    private String okText;
    @Nullable
    private View.OnClickListener okListener;
    private boolean showOkButton;

    /**
     * The listener runs first and dismissAllowingStateLoss second. The dialog therefore closes
     * even with no listener set, and even after the host has saved state.
     */
    private void onOkClicked(View v) {
        if (okListener != null) {
            okListener.onClick(v);
        }
        dismissAllowingStateLoss();
    }

    public static ErrorDialog newInstance(String message) {
        ErrorDialog fragment = new ErrorDialog();

        Bundle args = new Bundle();
        args.putString("ARG_DESCRIPTION", message);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * okText replaces the OK button's text.
     */
    public static ErrorDialog newInstance(String message, String okText) {
        ErrorDialog fragment = newInstance(message);
        // getArguments() returns the Bundle that newInstance just set, so adding the key here
        // updates the fragment's arguments in place.
        fragment.getArguments().putString("ARG_OK_TEXT", okText);
        return fragment;
    }

    @Override
    protected View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_common_error_layout, container, false);
        binding.btnOk.setVisibility(showOkButton ? View.VISIBLE : View.GONE);
        binding.btnOk.setOnClickListener(this::onOkClicked);
        // A null okText keeps the label defined in the layout.
        if (okText != null) {
            binding.btnOk.setText(okText);
        }
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            message = bundle.getString("ARG_DESCRIPTION");
            okText = bundle.getString("ARG_OK_TEXT");
            // Defaults to true when the key is absent. Neither factory here writes it, so the OK
            // button shows unless a caller adds the key.
            showOkButton = bundle.getBoolean("ARG_WITH_OK_BTN", true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MediumDialogFragmentStyle) {

            @Override
            public void onBackPressed() {
            }
        };
        // Disable the backkey
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs binding to have been set by onCreateContentView before this runs.
        binding.tvMessage.setText(message);
    }

    public void setOkListener(@Nullable View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    /**
     * Adapts a no-argument callback to setOkListener and drops the clicked view.
     */
    public void setPositiveListener(ErrorDialogPositiveListener listener) {
        setOkListener(v -> listener.onPositiveClick());
    }

    public interface ErrorDialogPositiveListener {
        void onPositiveClick();
    }
}
