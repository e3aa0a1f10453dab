/*
 * Reads the current user's random-reward discount once, when the view is created, and shows either
 * the claim path or the expired state. Later changes to the reward are not watched. Claiming posts
 * an update event on the default EventBus, then opens the coins screen tagged with the tracking
 * name given to getInstance, then finishes the host activity.
 */
package rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.coin.GetCoinsActivity;
import com.mingle.twine.models.DiscountReward;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.DiscountRandomRewardUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import app.databinding.FragmentRandomRewardBinding;
import app.dialog.RandomOfferExpiredDialog;
import data.UserManager;

/**
 * The random reward the server granted (the user's "random_reward" discount): its label, and a
 * claim button that opens the coins screen where the discount applies. An inactive or missing
 * reward shows the expired text, no button, and the expired-offer dialog.
 */
public class RandomRewardFragment extends Fragment {
    /**
     * Bundle key under which the tracking name is kept in the fragment arguments, so it survives
     * recreation.
     */
    private static final String ARG_TRACKING_SCREEN_NAME = "tracking_screen_name";

    private FragmentRandomRewardBinding binding;

    /**
     * Puts the name in the arguments instead of a field, so a fragment the system recreates still
     * has it.
     */
    public static RandomRewardFragment getInstance(String trackingScreenName) {
        RandomRewardFragment fragment = new RandomRewardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TRACKING_SCREEN_NAME, trackingScreenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_random_reward, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        User user = UserManager.INSTANCE.getCurrentUser();
        // With no current user, the reward counts as missing and the expired branch runs.
        DiscountReward reward = user != null ? user.getRandomRewardDiscount() : null;
        if (reward != null && reward.isActive()) {
            binding.tvRewardMessage.setText(reward.getLabel());
            binding.btnClaim.setVisibility(View.VISIBLE);
            binding.btnClaim.setOnClickListener(v -> claim());
        } else {
            binding.tvRewardMessage.setText(R.string.dialog_random_offer_discount_expired_this_offer_has);
            binding.btnClaim.setVisibility(View.GONE);
            // A recreated screen has its dialog back already.
            if (savedInstanceState == null) {
                // Shown through the child fragment manager and tagged with the dialog's simple
                // class name.
                new RandomOfferExpiredDialog().show(getChildFragmentManager(), RandomOfferExpiredDialog.class.getSimpleName());
            }
        }
    }

    private void claim() {
        // A click that arrives after the fragment has left its activity does nothing.
        if (getActivity() == null) {
            return;
        }
        String screen = getArguments() != null ? getArguments().getString(ARG_TRACKING_SCREEN_NAME) : null;
        // Posted before the coins screen starts and before this activity finishes.
        EventBus.getDefault().post(new DiscountRandomRewardUpdateEvent());
        // With no arguments or no stored name, the screen is tagged "random_reward".
        startActivity(GetCoinsActivity.createIntent(getActivity(), screen != null ? screen : "random_reward"));
        // Finishing the host means going back from the coins screen does not return to this
        // reward.
        getActivity().finish();
    }
}
