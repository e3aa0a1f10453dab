/*
 * Shows a confirm/cancel dialog whose title, message and button labels come from the arguments
 * Bundle built by the two factories. onCreate copies those arguments into fields,
 * onCreateContentView pushes them into the inflated binding, and onClick passes a tap to the
 * matching optional listener before closing. Listeners are plain fields set after construction and
 * are not part of the arguments.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mingle.SwedishCupid.R;

import app.databinding.DialogConfirmBinding;

public class ConfirmDialog2 extends BaseDialogFragment implements View.OnClickListener {

    private DialogConfirmBinding binding;

    private String title;
    private String message;
    private String confirm;
    private String cancel;

    @Nullable
    private View.OnClickListener confirmListener;
    @Nullable
    private View.OnClickListener cancelListener;

    public static ConfirmDialog2 newInstance(String title, String message) {
        ConfirmDialog2 fragment = new ConfirmDialog2();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Unlike newInstance, this stores explicit button labels. With newInstance the two keys are
     * absent, so onCreate falls back to the tw_ok and tw_cancel strings.
     */
    public static ConfirmDialog2 newInstanceWithButtons(String title, String message, String confirm, String cancel) {
        ConfirmDialog2 fragment = new ConfirmDialog2();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirm_text", confirm);
        args.putString("cancel_text", cancel);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogConfirmBinding.inflate(inflater, container, false);

        // An empty or null title hides the view entirely instead of leaving a blank line. The
        // message below follows the same rule.
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }

        if (TextUtils.isEmpty(message)) {
            binding.tvMessage.setVisibility(View.GONE);
        } else {
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.tvMessage.setText(message);
        }

        binding.btnConfirm.setText(confirm);
        binding.btnCancel.setText(cancel);

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's buttons, so this handler serves only
        // the two buttons registered above.
        if (v == binding.btnConfirm) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }

        } else if (v == binding.btnCancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }

        }
        // Runs after the listener for either button, so a listener cannot keep the dialog open.
        // dismissAllowingStateLoss avoids an exception if the tap lands after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing title or message becomes an empty string, which onCreateContentView then
            // hides. getString with a default also returns the default for a stored null. For
            // example, newInstanceWithButtons(t, m, null, null) still gets the tw_ok and tw_cancel
            // labels.
            title = bundle.getString("title", "");
            message = bundle.getString("message", "");
            confirm = bundle.getString("confirm_text", getString(R.string.tw_ok));
            cancel = bundle.getString("cancel_text", getString(R.string.tw_cancel));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With setCancelable(false) and no cancel on outside touch, the two buttons are the only
        // way a user can close this dialog.
        final Dialog dialog = new Dialog(getActivity(), R.style.MediumDialogFragmentStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public void setConfirmListener(@Nullable View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(@Nullable View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
