/*
 * A timed notice dialog. onStart schedules dismissAllowingStateLoss on a main-thread handler after
 * the duration stored in the arguments. onDismiss cancels any pending timer, runs the dismiss
 * action and then the callback task. Both hooks are plain fields set after construction, so
 * recreation drops them while the duration survives in the arguments.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mingle.SwedishCupid.R;

import tasks.AbstractTask;

/**
 * The short notice shown before an interstitial ad. It closes itself after its duration; once it
 * is gone the dismiss action runs, then the callback task.
 */
public class AutoDismissDialog extends BaseDialogFragment {

    private static final String ARG_DURATION = "duration_millis";

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is kept so that removeCallbacks cancels exactly this posted runnable.
     * Dismissing with state loss lets the timer fire even after state is saved.
     */
    private final Runnable autoDismiss = this::dismissAllowingStateLoss;

    private AbstractTask callback;
    private Runnable dismissAction;

    public static AutoDismissDialog newInstance(long durationMillis) {
        AutoDismissDialog dialog = new AutoDismissDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_DURATION, durationMillis);
        dialog.setArguments(args);
        return dialog;
    }

    public static AutoDismissDialog withDuration(long durationMillis) {
        return newInstance(durationMillis);
    }

    public void setCallback(AbstractTask callback) {
        this.callback = callback;
    }

    public void setDismissAction(Runnable dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_overlay_dialog, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without arguments the delay is 0, so the dialog closes on the next main-loop turn.
        long duration = getArguments() != null ? getArguments().getLong(ARG_DURATION) : 0;
        // onStart runs again after each return to the foreground. Removing first keeps only one
        // pending timer, which restarts with the full duration.
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, duration);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(autoDismiss);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // An earlier dismissal cancels the timer here, so it cannot fire after the dialog is gone.
        handler.removeCallbacks(autoDismiss);
        super.onDismiss(dialog);
        // The dismiss action runs before the callback task, and either one is skipped when unset.
        if (dismissAction != null) {
            dismissAction.run();
        }
        if (callback != null) {
            callback.run();
        }
    }
}
