/*
 * Non-cancellable maintenance dialog. It inflates dialog_under_maintenance as a LinearLayout and
 * adds views in code: an optional title at the top, the window as two local times, then Retry and
 * OK buttons. Both listeners are plain fields set by the host. Retry runs the reset listener and
 * closes the dialog, while OK runs the restart listener and leaves it open.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mingle.SwedishCupid.R;

import java.util.Date;

/**
 * The maintenance notice (dialog_under_maintenance) for a window from startTime to endTime
 * (milliseconds). It cannot be cancelled: Retry runs the reset listener and closes it, OK runs
 * the restart listener.
 */
public class TimedDialog extends BaseDialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_START = "start_time";
    private static final String ARG_END = "end_time";

    private View.OnClickListener resetListener;
    private View.OnClickListener restartListener;

    public static TimedDialog newInstance(String title, long startTime, long endTime) {
        TimedDialog dialog = new TimedDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putLong(ARG_START, startTime);
        args.putLong(ARG_END, endTime);
        dialog.setArguments(args);
        return dialog;
    }

    public void setResetListener(View.OnClickListener resetListener) {
        this.resetListener = resetListener;
    }

    public void setRestartListener(View.OnClickListener restartListener) {
        this.restartListener = restartListener;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_under_maintenance, container, false);
        // requireArguments throws when the dialog was built without newInstance.
        Bundle args = requireArguments();

        String title = args.getString(ARG_TITLE);
        // The title is inserted at index 0, above the layout's own children. A null or empty title
        // adds nothing.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(root.getContext());
            titleView.setText(title);
            root.addView(titleView, 0);
        }

        // Shows only times, in the device's 12- or 24-hour format, with no date. Example: a window
        // from 14:00 to 16:30 shows as "14:00 - 16:30" on a 24-hour device.
        java.text.DateFormat format = DateFormat.getTimeFormat(root.getContext());
        TextView windowView = new TextView(root.getContext());
        windowView.setText(format.format(new Date(args.getLong(ARG_START))) + " - "
                + format.format(new Date(args.getLong(ARG_END))));
        root.addView(windowView);

        Button retryButton = new Button(root.getContext());
        retryButton.setText(R.string.tw_retry);
        retryButton.setOnClickListener(v -> {
            if (resetListener != null) {
                resetListener.onClick(v);
            }
            // Dismissing with state loss lets Retry close the dialog even after the host's state
            // is saved.
            dismissAllowingStateLoss();
        });
        root.addView(retryButton);

        Button okButton = new Button(root.getContext());
        okButton.setText(R.string.tw_ok);
        // OK does not dismiss, so the dialog stays up after it unless the listener closes it.
        okButton.setOnClickListener(v -> {
            if (restartListener != null) {
                restartListener.onClick(v);
            }
        });
        root.addView(okButton);
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle);
        // Neither Back nor a tap outside closes it; only Retry or code can dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
