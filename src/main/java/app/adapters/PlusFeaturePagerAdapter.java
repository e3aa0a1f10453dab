/*
 * Pages through a fixed list of premium feature cards, each with an icon, title, description and
 * colour, chosen once in the constructor from the current user. A user flagged power-account-only
 * gets a free-chat card at the front, which shifts every other card by one; with no current user
 * the list is empty and the pager has no pages. findFeaturePosition maps a feature name to a card
 * title and then to that card's page index, while the pager callbacks inflate, add and remove one
 * view per page.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.common.util.CollectionUtils;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.PowerAccountFeatureItemBinding;

import data.UserManager;

public class PlusFeaturePagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final List<PlusFeature> features;

    public PlusFeaturePagerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            // The list is built once here, so a user change after construction does not alter the
            // pages.
            features = PlusFeature.buildFeatures(user.isPowerAccountOnly());
        } else {
            features = Collections.emptyList();
        }
    }

    /**
     * Returns the matched card with its page index, or null when the list is empty or the title is
     * absent. For example, "viewed_me" picks the who-viewed-me title, which sits at index 7, or at
     * index 8 when the free-chat card is present.
     */
    public kotlin.Pair<PlusFeature, Integer> findFeaturePosition(String name) {
        if (!CollectionUtils.isEmpty(features)) {
            // Names not matched below fall back to the free-chat title, which exists only in the
            // power-account-only list, so for other users an unknown name returns null.
            int title = R.string.tw_plus_free_chat;
            // Names are compared ignoring case; "fans" and "inbox_msg" both lead to the
            // who-likes-me card.
            if ("fans".equalsIgnoreCase(name) || "inbox_msg".equalsIgnoreCase(name)) {
                title = R.string.tw_plus_unlock_who_likes_me;
            } else if ("viewed_me".equalsIgnoreCase(name)) {
                title = R.string.tw_plus_who_viewed_me;
            } else if ("meet_card_rewind".equalsIgnoreCase(name)) {
                title = R.string.tw_plus_rewind;
            } else if ("read_receipt".equalsIgnoreCase(name)) {
                title = R.string.tw_plus_unlock_read_receipt;
            }
            // Matching is by title resource id, so the first card with that title wins.
            for (int i = 0; i < features.size(); i++) {
                PlusFeature feature = features.get(i);
                if (feature.getTitle() == title) {
                    return new kotlin.Pair<>(feature, i);
                }
            }
        }
        return null;
    }

    public PlusFeature getFeature(int index) {
        // Out-of-range indexes return null rather than throwing.
        if (index < 0 || index >= features.size()) return null;
        return features.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is not attached while inflating because the root is added to the container
        // explicitly below. The root itself is returned as the page key that isViewFromObject and
        // destroyItem compare against.
        PowerAccountFeatureItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.view_power_account_feature_item, container, false);
        PlusFeature feature = features.get(position);
        itemBinding.icon.setImageResource(feature.getIcon());
        itemBinding.title.setText(feature.getTitle());
        itemBinding.description.setText(feature.getDescription());
        container.addView(itemBinding.getRoot());
        return itemBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return features.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page's root view as its
        // key.
        return view == object;
    }

    /**
     * Holds resource ids for a card's icon, title and description, plus a colour int parsed from a
     * hex string.
     */
    public static class PlusFeature {
        private final int drawableRes;
        private final int titleRes;
        private final int descriptionRes;
        private final int color;

        PlusFeature(int drawableRes, int titleRes, int description, int color) {
            this.drawableRes = drawableRes;
            this.titleRes = titleRes;
            this.descriptionRes = description;
            this.color = color;
        }

        /**
         * Order here is page order; the power-account-only flag only adds the free-chat card at
         * index 0, giving 9 cards instead of 8.
         */
        static List<PlusFeature> buildFeatures(boolean powerAccountOnly) {
            List<PlusFeature> features = new ArrayList<>();
            if (powerAccountOnly) {
                features.add(new PlusFeature(R.drawable.tw_plus_free_chat, R.string.tw_plus_free_chat,
                        R.string.tw_plus_free_chat_description, Color.parseColor("#7686FA")));
            }
            features.add(new PlusFeature(R.drawable.tw_plus_who_likes_me, R.string.tw_plus_unlock_who_likes_me,
                    R.string.tw_plus_unlock_who_likes_description, Color.parseColor("#FF5C84")));
            features.add(new PlusFeature(R.drawable.tw_plus_get_featured, R.string.tw_plus_unlock_get_featured,
                    R.string.tw_plus_unlock_get_featured_description, Color.parseColor("#EBB814")));
            features.add(new PlusFeature(R.drawable.tw_plus_read_receipt, R.string.tw_plus_unlock_read_receipt,
                    R.string.tw_plus_unlock_read_receipt_description, Color.parseColor("#4DCB75")));
            features.add(new PlusFeature(R.drawable.tw_plus_world_pass, R.string.tw_plus_unlock_world_pass,
                    R.string.tw_plus_unlock_world_pass_description, Color.parseColor("#20D097")));
            features.add(new PlusFeature(R.drawable.tw_plus_no_ads, R.string.tw_plus_unlock_no_ads,
                    R.string.tw_plus_unlock_no_ads_description, Color.parseColor("#F27F22")));
            features.add(new PlusFeature(R.drawable.tw_plus_bonus_reward, R.string.tw_plus_bonus_reward,
                    R.string.tw_plus_bonus_reward_description, Color.parseColor("#FDA900")));
            features.add(new PlusFeature(R.drawable.tw_plus_rewind, R.string.tw_plus_rewind,
                    R.string.tw_plus_rewind_description, Color.parseColor("#666666")));
            features.add(new PlusFeature(R.drawable.tw_plus_who_viewed_me, R.string.tw_plus_who_viewed_me,
                    R.string.tw_plus_who_viewed_me_description, Color.parseColor("#FF9064")));

            return features;
        }

        int getIcon() {
            return drawableRes;
        }

        int getTitle() {
            return titleRes;
        }

        int getDescription() {
            return descriptionRes;
        }

        public int getColor() {
            return color;
        }
    }
}
