/*
 * Offers three ways out when coins run short. Get Coins opens GetCoinsActivity tagged with the
 * source from the arguments. Watch Video starts a rewarded video through AdRefresher and leaves
 * the dialog open. Close only dismisses. The reward callback is a plain field set by the host and
 * is called only when the video closes with a reward.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.coin.GetCoinsActivity;

import ads.AdRefresher;
import rewardlisteners.RewardedVideoListener;

/**
 * Shown when an action that costs coins (a hi) finds too few of them: buy coins, or watch a
 * rewarded video, after which the callback sends the action paid by the ad.
 */
public class OutOfCoinsDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_SOURCE = "source";

    public interface RewardCallback {
        void onRewarded();
    }

    private RewardCallback callback;

    public static OutOfCoinsDialog newInstance(String source) {
        OutOfCoinsDialog fragment = new OutOfCoinsDialog();
        Bundle args = new Bundle();
        args.putString(ARG_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_out_of_coin, container, false);
        view.findViewById(R.id.btnGetCoins).setOnClickListener(this);
        view.findViewById(R.id.btnWatchVideo).setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        // Clicks after detaching are ignored and the dialog stays open.
        if (activity == null) {
            return;
        }
        if (v.getId() == R.id.btnGetCoins) {
            String source = getArguments() != null ? getArguments().getString(ARG_SOURCE) : null;
            startActivity(GetCoinsActivity.createIntent(activity, source));
        } else if (v.getId() == R.id.btnWatchVideo) {
            // Captured now, so the ad listener keeps the callback this dialog had when the video
            // started, even if the dialog is gone by the time the video closes.
            final RewardCallback rewardCallback = callback;
            AdRefresher.showRewardedVideo(activity, new RewardedVideoListener() {
                @Override
                public void onInitializing() {
                    // The toast is the only response while the ad is still initializing.
                    Toast.makeText(activity, activity.getText(R.string.tw_reward_video_is_initializing), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRewardedVideoClosed(boolean isRewarded) {
                    if (isRewarded && rewardCallback != null) {
                        rewardCallback.onRewarded();
                    }
                }
            });
            // Returns before dismiss, so the dialog stays open while the video plays.
            return;
        }
        // Reached for Get Coins and Close.
        dismiss();
    }
}
