/*
 * Asks the user to pick between two feedback answers, logs the choice to analytics and notifies an
 * optional listener before closing. The type read from the arguments picks the path. For type 1,
 * the with-response button opens a support email and defers the positive callback until the
 * fragment resumes, tracked by awaitingEmailReturn. For any other type, both buttons log, notify
 * and dismiss at once.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

import app.support.CacheFileHelper;

import analytics.Analytics;

import app.databinding.FragmentCsBadFeedbackBinding;

public class FeedbackDialog extends BaseDialogFragment implements View.OnClickListener {

    private FragmentCsBadFeedbackBinding binding;

    private int feedbackType;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    /**
     * Set only in the type 1 with-response path and cleared by runPendingAction. It is what makes
     * the next onResume finish the action.
     */
    private boolean awaitingEmailReturn = false;

    // Completes the positive action once the user returns after the support email was opened
    private void runPendingAction() {
        // Both conditions must hold. The listener receives a null view because no button click is
        // being passed on.
        if (awaitingEmailReturn && positiveListener != null) {
            awaitingEmailReturn = false;
            positiveListener.onClick(null);
            dismiss();
        }
    }

    public static FeedbackDialog newInstance(int feedbackType) {
        FeedbackDialog fragment = new FeedbackDialog();

        Bundle args = new Bundle();
        args.putInt("feedback_type", feedbackType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cs_bad_feedback, container, false);

        binding.btnWithResponse.setOnClickListener(this);
        binding.btnWithoutResponse.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnWithResponse) {
            // The with-response branch does nothing while detached from an activity, since
            // getString and sendEmail both need one.
            if (getActivity() != null) {
                if (feedbackType == 1) {
                    Analytics.logSupportFeedback("unhappy_with_response");
                    String supportEmail = getString(R.string.tw_support_email);
                    CacheFileHelper.sendEmail(getActivity(), supportEmail, "", "");
                    // The dialog is left open here. The positive listener call and the dismissal
                    // wait for onResume through runPendingAction.
                    awaitingEmailReturn = true;
                } else {
                    Analytics.logFeedback("unhappy_with_response");
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                    dismiss();
                }
            }
        } else if (v == binding.btnWithoutResponse) {
            // Type 1 logs through logSupportFeedback and any other type through logFeedback, with
            // the same event name in both cases.
            if (feedbackType == 1) {
                Analytics.logSupportFeedback("unhappy_without_response");
            } else {
                Analytics.logFeedback("unhappy_without_response");
            }

            if (negativeListener != null) {
                negativeListener.onClick(v);
            }

            dismiss();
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
        final Dialog dialog = new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle) {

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
    public void onResume() {
        super.onResume();
        // Also runs on the first resume, when the flag is still false, so nothing happens then.
        runPendingAction();
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public void setNegativeListener(@Nullable View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(@Nullable View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }
}
