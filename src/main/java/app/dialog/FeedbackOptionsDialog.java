/*
 * Offers a positive and a negative choice and, on a tap, replaces itself with a follow-up dialog.
 * FeedbackMessageDialog follows a positive tap and FeedbackDialog a negative one, and each gets
 * the same feedback type from this dialog's arguments. Back presses and outside taps are ignored,
 * so the two buttons are the way out. Each time its view is created, it also asks UserDataStore to
 * refresh.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;

import data.UserDataStore;

import app.databinding.FragmentFeedbackOptionsBinding;

public class FeedbackOptionsDialog extends BaseDialogFragment implements View.OnClickListener {

    private FragmentFeedbackOptionsBinding binding;
    /**
     * Stays 0 when the arguments lack the key.
     */
    private int feedbackType = 0;

    public static FeedbackOptionsDialog newInstance(int feedbackType) {
        FeedbackOptionsDialog fragment = new FeedbackOptionsDialog();

        Bundle args = new Bundle();
        args.putInt("feedback_type", feedbackType);
        fragment.setArguments(args);

        return fragment;
    }

    private void showNegativeFeedback() {
        // The activity is read before dismiss(), and the follow-up is added to the activity's
        // fragment manager. Showing it therefore does not depend on this fragment staying
        // attached. If the fragment is already detached, neither the dismissal nor the follow-up
        // happens.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            dismiss();

            // The FeedbackDialog is shown without positive or negative listeners.
            FeedbackDialog.newInstance(feedbackType).show(activity.getSupportFragmentManager(), null);
        }
    }

    private void showPositiveFeedback() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            dismiss();

            FeedbackMessageDialog.newInstance(feedbackType).show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFeedbackOptionsBinding.inflate(inflater, container, false);

        binding.btnPositive.setOnClickListener(this);
        binding.btnNegative.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnPositive) {
            showPositiveFeedback();

        } else if (v == binding.btnNegative) {
            showNegativeFeedback();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            feedbackType = args.getInt("feedback_type", 0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MediumDialogFragmentStyle) {
            @Override
            public void onBackPressed() {
            }
        };
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes the application context, which outlives this dialog, rather than the fragment's
        // own context.
        UserDataStore.getInstance().refresh(TwineApplication.getInstance().getApplicationContext());
    }
}
