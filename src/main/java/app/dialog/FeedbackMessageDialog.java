/*
 * Thank-you dialog with Rate and Later buttons, and every click ends in dismiss. Rate opens the
 * app's store listing, trying the market: scheme first and falling back to the web listing when no
 * app handles it. The feedback type is read from the arguments in onCreate and is only exposed
 * through getFeedbackType for the host.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

import app.databinding.FragmentCsHappyFeedbackBinding;

/**
 * The happy end of the feedback flow: thanks the user and offers to rate the app in the store
 * (the store app, else its web page). Either button closes the dialog.
 */
public class FeedbackMessageDialog extends BaseDialogFragment implements View.OnClickListener {

    private FragmentCsHappyFeedbackBinding binding;
    private int feedbackType;

    public static FeedbackMessageDialog newInstance(int feedbackType) {
        FeedbackMessageDialog fragment = new FeedbackMessageDialog();
        Bundle args = new Bundle();
        args.putInt("feedback_type", feedbackType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when the key is absent.
            feedbackType = getArguments().getInt("feedback_type", 0);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cs_happy_feedback, container, false);
        binding.btnRate.setOnClickListener(this);
        binding.btnLater.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Rate does nothing when the fragment is detached, but the click still dismisses.
        if (v == binding.btnRate && getActivity() != null) {
            String packageName = requireContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        dismiss();
    }

    public int getFeedbackType() {
        return feedbackType;
    }
}
