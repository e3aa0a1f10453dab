/*
 * Confirmation dialog that reuses the delete-account layout, with its delete button relabelled OK.
 * The title, message and toggle state travel in the arguments, and the toggle state is read back
 * in onCreate. The button listeners are plain fields set by the host. A click on either button
 * goes to the matching listener, if one is set, and then dismisses.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

import app.databinding.DialogDeleteAccountBinding;

/**
 * Asks before a settings toggle takes effect. The toggle state it was opened with (1 for a toggle
 * being switched on) is read back by the host; the host sets the button listeners again on every
 * attach, so they survive recreation. Either button dismisses the dialog.
 */
public class PrimaryToggleDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TOGGLE_STATE = "toggle_state";

    private DialogDeleteAccountBinding binding;
    private int toggleState;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public static PrimaryToggleDialog newInstance(String title, String message, int toggleState) {
        PrimaryToggleDialog dialog = new PrimaryToggleDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_TOGGLE_STATE, toggleState);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when absent. Arguments survive recreation, so the host can read the
            // value back after a restore.
            toggleState = getArguments().getInt(ARG_TOGGLE_STATE, 0);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_account, container, false);
        Bundle args = getArguments();
        if (args != null) {
            binding.tvTitle.setText(args.getString(ARG_TITLE));
            binding.tvMessage.setText(args.getString(ARG_MESSAGE));
        }
        // The layout's delete button serves as the positive button, so its label is replaced.
        binding.btnDelete.setText(R.string.tw_ok);
        binding.btnDelete.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Any view other than btnDelete counts as negative; only the two buttons carry this
        // listener.
        View.OnClickListener listener = v == binding.btnDelete ? positiveListener : negativeListener;
        if (listener != null) {
            listener.onClick(v);
        }
        // Dismissal follows the listener in every case, even when no listener is set.
        dismiss();
    }

    /**
     * Returns the value newInstance stored; clicks never change it.
     */
    public int getToggleState() {
        return toggleState;
    }

    public void setPositiveListener(@Nullable View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(@Nullable View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }
}
