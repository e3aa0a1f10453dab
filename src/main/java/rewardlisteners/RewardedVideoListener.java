package rewardlisteners;

/**
 * Hears about one rewarded video show: that no video is ready yet and one is loading, or that
 * the shown video was closed, with or without the reward.
 */
public interface RewardedVideoListener {
    void onInitializing();

    void onRewardedVideoClosed(boolean isRewarded);
}
