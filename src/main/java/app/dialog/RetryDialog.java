/*
 * Shows a title, a message and a retry button, with an optional cancel button, in a dialog that
 * ignores back presses and outside taps. The factories write the texts and two flags to the
 * arguments, onCreate reads them with defaults, and onCreateContentView applies them to the
 * binding. The isCancellable flag decides whether a button tap also closes the dialog. When it is
 * false, the dialog stays up after any tap and the caller must dismiss it.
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

import app.databinding.DialogRetryBinding;

public class RetryDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogRetryBinding binding;

    private String title;
    private String message;
    private String retry;
    /**
     * showCancel controls only whether the cancel button is visible; isCancellable controls
     * whether taps dismiss the dialog.
     */
    private boolean showCancel;
    private boolean isCancellable;

    @Nullable
    private View.OnClickListener retryListener;
    @Nullable
    private View.OnClickListener cancelListener;

    /**
     * Leaves out the retry text and both flags, so onCreate uses the tw_retry string and true for
     * both. The cancel button is shown, and either tap closes the dialog.
     */
    public static RetryDialog newInstance(String title, String message) {
        RetryDialog fragment = new RetryDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);

        return fragment;
    }

    public static RetryDialog newInstanceWithRetry(String title, String message, String retry, boolean showCancel,
                                                   boolean isCancellable) {
        RetryDialog fragment = new RetryDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("retry", retry);
        args.putBoolean("cancel", showCancel);
        args.putBoolean("cancellable", isCancellable);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view attaches to the container only when one is given.
        binding = DialogRetryBinding.inflate(inflater, container, container != null);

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

        binding.btnRetry.setText(retry);
        binding.btnCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        binding.btnRetry.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Listeners run before the dismissal check, so they fire on every tap whatever
        // isCancellable is.
        if (v == binding.btnRetry) {
            if (retryListener != null) {
                retryListener.onClick(v);
            }

            // Example: newInstanceWithRetry(t, m, "Try", false, false) hides cancel and keeps the
            // dialog open after retry is tapped, while retryListener still runs on each tap.
            if (isCancellable) {
                dismiss();
            }

        } else if (v == binding.btnCancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }

            if (isCancellable) {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title", "");
            message = bundle.getString("message", "");
            // getString with a default also returns the default when the stored value is null, so
            // null retry text still yields tw_retry.
            retry = bundle.getString("retry", getString(R.string.tw_retry));
            showCancel = bundle.getBoolean("cancel", true);
            isCancellable = bundle.getBoolean("cancellable", true);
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

    public void setRetryListener(@Nullable View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setCancelListener(@Nullable View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
