/*
 * Runs the coin store screen: coin packages bought through the Play Billing library, a
 * subscription offer for basic accounts, and rows that grant free coins for adding media, inviting
 * friends, watching a rewarded video or taking a survey. Product loading starts only once
 * BillingManager reports ready. A country code is then resolved in this order: saved preference,
 * the price currency of the user's current subscription, the user's own country, then "US". Two Rx
 * chains load the "pa" and "coin" product lists with their billing details and deliver results on
 * the main thread. The cheapest enabled "pa" product becomes selectedProduct, and details from
 * both lists build up in productDetails, which rendering, price labels and purchase lookups all
 * read. Purchase results arrive through the BillingListener callbacks, and EventBus events plus a
 * countdown timer keep credits, reward rows and cooldown text current.
 */
package com.mingle.twine.activities.coin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ListAdapter;

import adapters.FeatureAdapter;

import analytics.Analytics;

import app.billing.BillingManager;
import app.billing.ProductPrices;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.activities.poweraccount.PowerAccountActivity;
import com.mingle.twine.models.CreditProduct;
import com.mingle.twine.models.CreditRule;
import com.mingle.twine.models.IapTransaction;
import com.mingle.twine.models.RewardPollfish;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent;
import com.mingle.twine.models.eventbus.ReloadRewardSurveyEvent;
import com.mingle.twine.models.eventbus.ReloadRewardVideoEvent;
import com.mingle.twine.models.eventbus.UserCreditsUpdatedEvent;
import com.mingle.twine.net.jobs.IapProcessJob;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import data.AppPreferences;
import data.UserManager;

import app.databinding.ActivityGetCoinsBinding;
import app.databinding.ViewCoinItemBinding;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.request.ErrorHandler;

import app.dialog.TopSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import user.AppRepository;

import rewardlisteners.RewardedVideoListener;

import ads.AdRefresher;
import rewards.RewardSurveyHelper;

import mainthread.MainThreadScheduler;

import app.support.AppContainer;
import app.support.CacheFileHelper;
import app.support.DateUtils2;
import app.support.DebouncedClickListener2;
import app.support.DialogNavigator;
import utils.PowerAccountFeatures;

/**
 * Every BillingListener callback is re-posted with runOnUiThread, so purchase, consume and ready
 * handling, and every view change they cause, run on the main thread.
 */
public class GetCoinsActivity extends TwineBaseActivity implements BillingManager.BillingListener {
    /**
     * Tag passed to ErrorHandler.log in handleConsumeResult.
     */
    private static final String TAG = "GetCoinsActivity";

    /**
     * Created in initBillingClient and set back to null in onDestroy. Most callers check for null
     * first. queryPurchases2 does not, but it catches any Throwable, so a null helper there
     * surfaces as an error on the Rx stream instead of a crash.
     */
    private BillingManager billingHelper;
    /**
     * Full "coin" list as returned by the repository, set in buildInAppQuery before the details
     * query runs. It stays null until that first load, and renderCoinItems and findProductById
     * both handle that case.
     */
    private List<CreditProduct> products;
    /**
     * Details from every query are appended here and never cleared. Lookups return the first entry
     * whose getProductId() equals the id, so after a repeated load the earlier entries still win.
     */
    private final List<ProductDetails> productDetails = new ArrayList<>();
    /**
     * Set only by selectCheapestSubscription and never cleared. Any product id equal to it,
     * ignoring case, is treated as the subscription in analytics and transaction types. Every
     * other id is treated as a coin package.
     */
    private CreditProduct selectedProduct;
    private ActivityGetCoinsBinding binding;
    /**
     * Becomes true in startProductLoad. startPurchase still logs the click before checking it, but
     * launches nothing while it is false.
     */
    private boolean billingReady;
    /**
     * These five arrays run in parallel and are filled in initButtonsAndListeners. Index 0 is
     * media, 1 invite, 2 video and 3 survey, and setSectionVisible, setButtonState and
     * bindRewardRules all rely on that order.
     */
    private Button[] primaryButtons;
    private Button[] secondaryButtons;
    private View[] primaryPanels;
    private View[] badgeViews;
    private View[] checkViews;
    /**
     * init is called on every onResume and release on onDestroy. showRewardSurvey only calls show.
     */
    private final RewardSurveyHelper rewardSurvey = new RewardSurveyHelper();
    /**
     * A single field is shared by the video and survey countdowns, so starting either one cancels
     * whichever timer is running. Only the most recently started countdown keeps ticking.
     */
    private CountDownTimer countDownTimer;
    /**
     * Ordered largest first. renderCoinItems maps list positions 0, 1 and 2 to these, and every
     * later position to the last entry.
     */
    private final int[] coinIcons = {R.drawable.ic_coin_large, R.drawable.ic_coin_medium, R.drawable.ic_coin_small};
    /**
     * Read from the launching intent. It is passed unchanged to every Analytics call and may be
     * null.
     */
    private String fromScreen;

    @Override
    protected boolean isAdsEnabled() {
        return false;
    }

    /**
     * Both the up arrow and the title are turned off. The only way out in the layout is btnClose,
     * which calls finish through onCoinClick.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Shows or hides a section's badge and row together. The button state is left as it was, so a
     * hidden section keeps whatever setButtonState set last.
     */
    private void setSectionVisible(int i, boolean visible) {
        badgeViews[i].setVisibility(visible ? View.VISIBLE : View.GONE);
        checkViews[i].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Enabled shows the primary button and panel and makes the secondary button INVISIBLE, so it
     * still holds its layout space. Disabled removes the primary button and panel with GONE and
     * shows the secondary one. The click handlers check whether the primary button is visible, so
     * a disabled section also ignores taps on its row.
     */
    private void setButtonState(int i, boolean enabled) {
        primaryButtons[i].setVisibility(enabled ? View.VISIBLE : View.GONE);
        secondaryButtons[i].setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        primaryPanels[i].setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * One listener for every button and row, switching on view identity. The 300 ms debounce drops
     * repeated taps that would otherwise open the purchase flow or a screen twice.
     */
    private final View.OnClickListener onCoinClick = new DebouncedClickListener2(300) {
        @Override
        public void onDebouncedClick(@Nullable View v) {
            if (v == binding.btnClose) {
                finish();
            } else if (v == binding.btnPowerAccountPrice || v == binding.btnPowerAccountBuy) {
                // A subscription purchase needs both a chosen product and its loaded billing
                // details. If either is missing, the tap does nothing.
                if (selectedProduct != null) {
                    ProductDetails productDetail = findProductDetails(selectedProduct.getProductId(), productDetails);
                    if (productDetail != null) {
                        startPurchase(productDetail);
                    }
                }
            } else if (v == binding.btnPowerAccountInfo) {
                startActivity(PowerAccountActivity.createIntent(GetCoinsActivity.this, "get_coin"));
            } else if (v == binding.inviteRow || v == binding.btnInviteCoins) {
                openInviteFriend();
            } else if (v == binding.mediaRow || v == binding.btnMediaCoins) {
                onMediaLimitClick();
            } else if (v == binding.videoRow || v == binding.btnVideoCoins) {
                showRewardVideo();
            } else if (v == binding.surveyRow || v == binding.btnSurveyCoins) {
                showRewardSurvey();
            }
        }
    };

    /**
     * The view argument is not used. The row's details are captured when the row is built in
     * renderCoinItems.
     */
    private void onCoinItemClick(ProductDetails productDetail, View view) {
        startPurchase(productDetail);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The binding must be set before every other setup step, because all of them reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_coins);

        // A missing intent or extras leaves fromScreen null. That value is what analytics receive.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromScreen = getIntent().getExtras().getString("EXTRA_FROM_SCREEN");
        }

        Analytics.logGetCoinsOpened(fromScreen);
        setupToolbar();
        initButtonsAndListeners();
        // Shows progress and creates the billing helper. Products load only after onBillingReady,
        // and the load or failure handlers dismiss the progress.
        initBillingClient();
        // For basic accounts this shows the power section before any prices are known.
        // updatePowerAccountPrice hides the same views again while selectedProduct is null, so
        // whichever of the two runs last decides what is shown.
        updatePowerAccountSection();
    }

    private void initButtonsAndListeners() {
        primaryButtons = new Button[4];
        secondaryButtons = new Button[4];
        primaryPanels = new View[4];
        badgeViews = new View[4];
        checkViews = new View[4];

        primaryButtons[0] = binding.btnMediaCoins;
        primaryButtons[1] = binding.btnInviteCoins;
        primaryButtons[2] = binding.btnVideoCoins;
        primaryButtons[3] = binding.btnSurveyCoins;

        secondaryButtons[0] = binding.btnMediaCoinsDisabled;
        secondaryButtons[1] = binding.btnInviteCoinsDisabled;
        secondaryButtons[2] = binding.btnVideoCoinsDisabled;
        secondaryButtons[3] = binding.btnSurveyCoinsDisabled;

        primaryPanels[0] = binding.mediaPanel;
        primaryPanels[1] = binding.invitePanel;
        primaryPanels[2] = binding.videoPanel;
        primaryPanels[3] = binding.surveyPanel;

        badgeViews[0] = binding.mediaBadge;
        badgeViews[1] = binding.inviteBadge;
        badgeViews[2] = binding.videoBadge;
        badgeViews[3] = binding.surveyBadge;

        checkViews[0] = binding.mediaRow;
        checkViews[1] = binding.inviteRow;
        checkViews[2] = binding.videoRow;
        checkViews[3] = binding.surveyRow;

        // Listeners are attached only to views that are also checked in onCoinClick. A view added
        // here without a branch there would do nothing when tapped.
        binding.earnCoinsLayout.setVisibility(View.VISIBLE);
        binding.btnClose.setOnClickListener(onCoinClick);
        binding.btnPowerAccountBuy.setOnClickListener(onCoinClick);
        binding.btnPowerAccountPrice.setOnClickListener(onCoinClick);
        binding.btnPowerAccountInfo.setOnClickListener(onCoinClick);
        binding.inviteRow.setOnClickListener(onCoinClick);
        binding.btnInviteCoins.setOnClickListener(onCoinClick);
        binding.mediaRow.setOnClickListener(onCoinClick);
        binding.btnMediaCoins.setOnClickListener(onCoinClick);
        binding.videoRow.setOnClickListener(onCoinClick);
        binding.btnVideoCoins.setOnClickListener(onCoinClick);
        binding.surveyRow.setOnClickListener(onCoinClick);
        binding.btnSurveyCoins.setOnClickListener(onCoinClick);
    }

    /**
     * The application context is passed, not the activity. The helper lives until onDestroy calls
     * destroy on it.
     */
    private void initBillingClient() {
        showProgressSafely(true);
        billingHelper = new BillingManager(getApplication(), this);
    }

    private void openInviteFriend() {
        // The primary invite button's visibility is the enabled flag for this row, as set by
        // setButtonState.
        if (binding.btnInviteCoins.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(getApplicationContext(), InviteFriendActivity.class);
            startActivity(intent);
        }
    }

    private void onMediaLimitClick() {
        if (binding.btnMediaCoins.getVisibility() == View.VISIBLE) {
            // A user who already has enough media gets an informational dialog. Anyone else is
            // sent to edit their profile, which is how the media reward is earned.
            if (UserManager.INSTANCE.hasEnoughMedia()) {
                DialogNavigator.showTwoButtonDialog(this, "", getString(R.string.profile_media_reached_max), null, null);
            } else {
                openEditProfile();
            }
        }
    }

    /**
     * Analytics are logged before the billingReady check, so taps are counted even when no
     * purchase can start. The purchase is tagged with a hash of the user id, and handlePurchases
     * recomputes the same hash to decide whether to provision.
     */
    private void startPurchase(ProductDetails productDetail) {
        if (productDetail == null) return;

        // The click counts as a subscription only if its id equals selectedProduct's, ignoring
        // case. Otherwise it counts as a coin package.
        if (selectedProduct != null && selectedProduct.getProductId().equalsIgnoreCase(productDetail.getProductId())) {
            Analytics.logSubscriptionClick(productDetail.getProductId(), fromScreen);
        } else {
            Analytics.logCoinPackageClick(productDetail.getProductId(), fromScreen);
        }

        if (!billingReady) return;

        User user = UserManager.INSTANCE.getCurrentUser();
        // With no logged-in user or no billing helper, the purchase is silently skipped after the
        // analytics event.
        if (billingHelper != null && user != null) {
            String accountId = CacheFileHelper.hash(String.valueOf(user.getId()));
            billingHelper.launchPurchaseUpdate(this, productDetail, accountId);
        }
    }

    /**
     * Rebuilds every coin row from products and productDetails. It runs when coin details load and
     * on PowerAccountUpdatedEvent, so the bonus column follows the account type. It returns with
     * an empty container if products has not loaded yet.
     */
    private void renderCoinItems() {
        binding.coinItemsContainer.removeAllViews();
        if (this.products == null) return;

        // The loop index counts skipped null or disabled entries too, so an icon depends on list
        // position. For example, positions 0, 1 and 2 get large, medium and small icons, and
        // position 5 gets small.
        for (int i = 0; i < this.products.size(); i++) {
            CreditProduct credit = this.products.get(i);
            if (credit != null && credit.isEnabled()) {
                // The row is inflated with attachToParent false, so the addView below adds it
                // exactly once.
                ViewCoinItemBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(getCurrentActivity()), R.layout.view_coin_item, this.binding.coinItemsContainer, false);
                // the first items get the larger coin icons
                binding2.ivCoin.setImageResource(i < coinIcons.length ? coinIcons[i % coinIcons.length] : coinIcons[coinIcons.length - 1]);

                // The localized store price is preferred. If details for this id have not loaded,
                // the server's price string is shown as given.
                ProductDetails productDetail = findProductDetails(credit.getProductId(), productDetails);
                if (productDetail != null) {
                    binding2.tvPrice.setText(ProductPrices.getFormattedPrice(productDetail));
                } else {
                    binding2.tvPrice.setText(credit.getPrice());
                }

                binding2.tvCoinAmount.setText(String.valueOf(credit.getCoins()));
                User user = UserManager.INSTANCE.getCurrentUser();
                // Bonus coins are shown only to signed-in users without a basic account. For
                // example, a bonus of 50 renders as "+50". Locale.ROOT keeps the digits Western.
                if (user != null && !user.isBasicAccount()) {
                    binding2.bonusLayout.setVisibility(View.VISIBLE);
                    binding2.tvBonus.setText(String.format(Locale.ROOT, "+%d", credit.getBonusCoins()));
                } else {
                    binding2.bonusLayout.setVisibility(View.GONE);
                }
                binding2.tvLabel.setVisibility(!TextUtils.isEmpty(credit.getLabel()) ? View.VISIBLE : View.GONE);
                binding2.tvLabel.setText(credit.getLabel());

                // The struck-through old price appears only when the original product's details
                // were loaded, which buildInAppQuery requests alongside the product. If the id is
                // set but its details are missing, tvOldPrice keeps its layout-defined visibility.
                if (!TextUtils.isEmpty(credit.getOriginalProductId())) {
                    ProductDetails oldDetail = findProductDetails(credit.getOriginalProductId(), productDetails);
                    if (oldDetail != null) {
                        binding2.tvOldPrice.setPaintFlags(binding2.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        binding2.tvOldPrice.setVisibility(View.VISIBLE);
                        binding2.tvOldPrice.setText(ProductPrices.getFormattedPrice(oldDetail));
                    }
                } else {
                    binding2.tvOldPrice.setVisibility(View.GONE);
                }

                // The CreditProduct is stored on the price view's tag.
                binding2.tvPrice.setTag(credit);
                // Rows without loaded details get no click listener, so they show a price but
                // cannot be bought.
                if (productDetail != null) {
                    binding2.getRoot().setOnClickListener(v -> onCoinItemClick(productDetail, v));
                }
                binding.coinItemsContainer.addView(binding2.getRoot());
            }
        }
    }

    /**
     * Binds the four earn-coins sections from one credit rule and hides the free-coins block once
     * the balance reaches the rule's limit. It does nothing if the rule or the user is missing.
     */
    private void bindRewardRules(CreditRule creditRule, int totalCoins) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (creditRule == null || user == null) return;

        // The media section has three cases. With a positive reward not yet received, it is
        // enabled. With a positive reward already received, it is disabled but still shows the
        // amount. With no reward, it is hidden. A null received flag counts as not received.
        if (creditRule.getMediaCoins() > 0 && !Boolean.TRUE.equals(user.getMediaRewardReceived())) {
            setSectionVisible(0, true);
            setButtonState(0, true);
            binding.btnMediaCoins.setText(String.valueOf(creditRule.getMediaCoins()));
            binding.btnMediaCoinsDisabled.setText(String.valueOf(creditRule.getMediaCoins()));
        } else if (creditRule.getMediaCoins() > 0) {
            setSectionVisible(0, true);
            setButtonState(0, false);
            binding.btnMediaCoins.setText(String.valueOf(creditRule.getMediaCoins()));
            binding.btnMediaCoinsDisabled.setText(String.valueOf(creditRule.getMediaCoins()));
        } else {
            setSectionVisible(0, false);
        }

        // The invite section is always shown and enabled, even when the rule's invite coins are
        // zero.
        setSectionVisible(1, true);
        setButtonState(1, true);
        binding.btnInviteCoins.setText(String.valueOf(creditRule.getInviteCoins()));
        binding.btnInviteCoinsDisabled.setText(String.valueOf(creditRule.getInviteCoins()));

        // The video section needs a reward object with a positive coin amount. Availability comes
        // from the user, and startVideoTimer fills in the cooldown or claim text.
        if (creditRule.getVideoReward() != null && creditRule.getVideoReward().getCoins() > 0) {
            binding.btnVideoCoins.setText(String.valueOf(creditRule.getVideoReward().getCoins()));
            binding.btnVideoCoinsDisabled.setText(String.valueOf(creditRule.getVideoReward().getCoins()));
            setSectionVisible(2, true);
            setButtonState(2, user.isVideoRewardAvailable());
            startVideoTimer();
        } else {
            setSectionVisible(2, false);
        }

        // The survey section only needs a non-null survey reward. No amount is written to its
        // buttons here.
        if (creditRule.getSurveyReward() != null) {
            setSectionVisible(3, true);
            setButtonState(3, user.isSurveyRewardAvailable());
            startPollfishTimer();
        } else {
            setSectionVisible(3, false);
        }

        // The comparison is inclusive. For example, with a limit of 100, a balance of 100 or more
        // hides the free-coins layout and switches the title to the limit text.
        if (totalCoins >= creditRule.getLimit()) {
            binding.freeCoinsLayout.setVisibility(View.GONE);
            binding.tvFreeCoinsTitle.setText(R.string.tw_plus_get_limit_coin);
        } else {
            binding.freeCoinsLayout.setVisibility(View.VISIBLE);
            binding.tvFreeCoinsTitle.setText(R.string.tw_plus_get_free_coin);
        }
    }

    private void showRewardVideo() {
        if (binding.btnVideoCoins.getVisibility() == View.VISIBLE) {
            // ReloadRewardVideoEvent is posted whenever the video closes, rewarded or not. This
            // activity handles that event by re-evaluating the video section and its timer.
            AdRefresher.showRewardedVideo(this, new RewardedVideoListener() {
                @Override
                public void onInitializing() {
                    Toast.makeText(GetCoinsActivity.this, getText(R.string.tw_reward_video_is_initializing), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRewardedVideoClosed(boolean isRewarded) {
                    EventBus.getDefault().post(new ReloadRewardVideoEvent());
                }
            });
        }
    }

    private void showRewardSurvey() {
        // As with the other rows, a tap counts only while the primary survey button is visible.
        if (binding.btnSurveyCoins.getVisibility() == View.VISIBLE) {
            rewardSurvey.show();
        }
    }

    /**
     * Each survey outcome is reported as a long toast. The listener is handed to rewardSurvey on
     * every onResume.
     */
    private final RewardSurveyHelper.SurveyListener surveyListener = new RewardSurveyHelper.SurveyListener() {
        @Override
        public void onNotEligible() {
            Toast.makeText(GetCoinsActivity.this, GetCoinsActivity.this.getString(R.string.tw_reward_survey_not_eligible), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNotAvailable() {
            Toast.makeText(GetCoinsActivity.this, GetCoinsActivity.this.getString(R.string.tw_reward_survey_not_available), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCompleted() {
            Toast.makeText(GetCoinsActivity.this, GetCoinsActivity.this.getString(R.string.tw_reward_survey_completed), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onInitializing() {
            Toast.makeText(GetCoinsActivity.this, GetCoinsActivity.this.getString(R.string.tw_reward_survey_is_initializing), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onUserNotEligible() {
            Toast.makeText(GetCoinsActivity.this, GetCoinsActivity.this.getString(R.string.tw_reward_survey_user_not_eligible), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Only signed-in basic accounts see the power section. Its feature list uses a collapsed
     * adapter limited to 3 items, chosen by whether the user can only get the power account.
     */
    private void updatePowerAccountSection() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null && user.isBasicAccount()) {
            binding.powerAccountLayout.setVisibility(View.VISIBLE);
            binding.btnPowerAccountBuy.setVisibility(View.VISIBLE);

            ListAdapter<String, FeatureAdapter.ViewHolder> adapter = new FeatureAdapter(FeatureAdapter.Mode.COLLAPSE, 3);
            binding.rvPowerFeatures.setAdapter(adapter);
            adapter.submitList(PowerAccountFeatures.getFeatures(this, user.isPowerAccountOnly()));
        } else {
            binding.powerAccountLayout.setVisibility(View.GONE);
            binding.btnPowerAccountBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Fills in the subscription title and price from selectedProduct. The section is hidden for
     * missing users, non-basic accounts, or before any product is chosen.
     */
    private void updatePowerAccountPrice() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null || !user.isBasicAccount() || selectedProduct == null) {
            binding.powerAccountLayout.setVisibility(View.GONE);
            binding.btnPowerAccountBuy.setVisibility(View.GONE);
            return;
        }

        // Months come from integer division by 30. For example, 365 days gives 12 and 29 days
        // gives 0, and the plural resource is chosen from that same count.
        int days = selectedProduct.getDays();
        int months = days / 30;
        String title = String.format(Locale.ROOT, "%d %s", months, getResources().getQuantityString(R.plurals.tw_months_plurals, months));
        binding.tvPowerAccountTitle.setText(String.format(Locale.ROOT, "%s (%s)", getResources().getString(R.string.tw_plus_power_account), title));

        ProductDetails productDetail = findProductDetails(selectedProduct.getProductId(), productDetails);
        if (productDetail != null) {
            binding.btnPowerAccountPrice.setText(ProductPrices.getFormattedPrice(productDetail));
        } else {
            // Without store details, the server price is shown with a "$" prefix, whatever the
            // user's currency.
            binding.btnPowerAccountPrice.setText(String.format(Locale.ROOT, "$%s", selectedProduct.getPrice()));
        }
        binding.powerAccountLayout.setVisibility(View.VISIBLE);
        binding.btnPowerAccountBuy.setVisibility(View.VISIBLE);
    }

    /**
     * Only one branch runs per call, each ending in a return. A non-empty cached country loads
     * both lists directly. The subscription branch loads both lists once its country resolves
     * through onCountryResolved.
     */
    private void loadProductsForUser() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null) return;

        String cachedCountry = AppPreferences.getInstance().getCountryCode(this);
        if (!TextUtils.isEmpty(cachedCountry)) {
            loadProductsForCountry(cachedCountry);
            loadCoinProducts(cachedCountry);
            return;
        }

        if (user.getSubscription() != null && !TextUtils.isEmpty(user.getSubscription().getProductId())) {
            List<String> subSkuList = new ArrayList<>();
            subSkuList.add(user.getSubscription().getProductId());
            // Looks up the current subscription's product, first as "subs" and then as "inapp" if
            // that is empty, to learn its price currency. The chain is disposed on ON_DESTROY, so
            // a late billing reply after the screen closes is dropped.
            queryProducts("subs", subSkuList)
                    .observeOn(MainThreadScheduler.mainThread())
                    .flatMap(purchases -> fetchInAppFallback(subSkuList, purchases))
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::onCountryResolved, this::onSubsLoadFailed);
            return;
        }

        if (!TextUtils.isEmpty(user.getCountryCode())) {
            loadProductsForCountry(user.getCountryCode());
            loadCoinProducts(user.getCountryCode());
            return;
        }

        loadProductsForCountry("US");
        loadCoinProducts("US");
    }

    /**
     * The same subPrimarySkuList instance is shared by both flatMap steps.
     * selectCheapestSubscription fills it, and fallbackToInApp queries it again as "inapp" if the
     * "subs" query returns nothing. The results feed selectedProduct's price.
     */
    private void loadProductsForCountry(String countryCode) {
        List<String> subPrimarySkuList = new ArrayList<>();
        AppRepository.getInstance().getCreditProducts(countryCode, "pa")
                .flatMap(creditProducts -> selectCheapestSubscription(subPrimarySkuList, creditProducts))
                .flatMap(purchases -> fallbackToInApp(subPrimarySkuList, purchases))
                .observeOn(MainThreadScheduler.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onPowerProductsLoaded, this::onPowerLoadFailed);

    }

    /**
     * Derives a country from the price currency of the first details entry. The currency/country
     * pair is saved even when no country matches. The country is cached only when one is found, so
     * later visits take the cached branch of loadProductsForUser. An empty list goes straight to
     * "US" without trying the user's country.
     */
    private Single<String> resolveCountryCode(List<ProductDetails> purchases) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null && !CollectionUtils.isEmpty(purchases)) {
            String purchaseCurrency = ProductPrices.getPriceCurrencyCode(purchases.get(0));
            String countryCode = CacheFileHelper.getCountryByCurrency(purchaseCurrency);
            AppPreferences.getInstance().saveCurrencyCountry(TwineApplication.getInstance(), purchaseCurrency, countryCode);
            if (!TextUtils.isEmpty(countryCode)) {
                AppPreferences.getInstance().setCountryCode(this, countryCode);
                return Single.just(countryCode);
            }
            if (!TextUtils.isEmpty(user.getCountryCode())) {
                return Single.just(user.getCountryCode());
            }
        }
        return Single.just("US");
    }

    /**
     * Keeps selectedProduct as the enabled product with the fewest days, and on equal days prefers
     * a preferred one. For example, A (30 days) then B (30 days, preferred) selects B, and a later
     * C (90 days, preferred) does not replace it. The search starts from any earlier choice, and
     * the "subs" query runs even when the list stays empty.
     */
    private SingleSource<List<ProductDetails>> selectCheapestSubscription(List<String> subSkuList, List<CreditProduct> creditProducts) throws Exception {
        for (CreditProduct plusProduct : creditProducts) {
            if (plusProduct.isEnabled() && (selectedProduct == null
                    || plusProduct.getDays() < selectedProduct.getDays()
                    || (plusProduct.getDays() <= selectedProduct.getDays() && !selectedProduct.isPreferred() && plusProduct.isPreferred()))) {
                selectedProduct = plusProduct;
            }
        }
        if (selectedProduct != null) {
            subSkuList.add(selectedProduct.getProductId());
        }
        return queryProducts("subs", subSkuList);
    }

    /**
     * Used only on the subscription-currency path. Non-empty "subs" details go straight to country
     * resolution, and otherwise the same id is retried as "inapp".
     */
    private SingleSource<String> fetchInAppFallback(List<String> subSkuList, List<ProductDetails> purchases) throws Exception {
        if (!CollectionUtils.isEmpty(purchases)) {
            return resolveCountryCode(purchases);
        }
        return queryProducts("inapp", subSkuList)
                .observeOn(MainThreadScheduler.mainThread())
                .flatMap(this::resolveCountryCode);
    }

    /**
     * Passes non-empty "subs" results through unchanged. Otherwise the same SKUs are queried as
     * "inapp" products.
     */
    private SingleSource<List<ProductDetails>> fallbackToInApp(List<String> subSkuList, List<ProductDetails> purchases) throws Exception {
        if (!CollectionUtils.isEmpty(purchases)) {
            return Single.just(purchases);
        }
        return queryProducts("inapp", subSkuList);
    }

    /**
     * Stores the coin list as a side effect before querying. Each enabled product's original id is
     * added too, so renderCoinItems can show a struck-through old price.
     */
    private SingleSource<List<ProductDetails>> buildInAppQuery(List<CreditProduct> plusProducts) throws Exception {
        this.products = plusProducts;
        List<String> skuList = new ArrayList<>();
        for (CreditProduct plusProduct : plusProducts) {
            if (plusProduct.isEnabled()) {
                skuList.add(plusProduct.getProductId());
                if (!TextUtils.isEmpty(plusProduct.getOriginalProductId())) {
                    skuList.add(plusProduct.getOriginalProductId());
                }
            }
        }
        return queryProducts("inapp", skuList);
    }

    /**
     * doOnEvent runs on both success and error, so progress is dismissed either way. Errors then
     * also go to onProductsLoadFailed for CacheFileHelper.handleError.
     */
    private void loadCoinProducts(String countryCode) {
        AppRepository.getInstance().getCreditProducts(countryCode, "coin")
                .flatMap(this::buildInAppQuery)
                .observeOn(MainThreadScheduler.mainThread())
                .doOnEvent((purchases, throwable) -> onInAppLoadFailed(purchases, throwable))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onProductsLoaded, this::onProductsLoadFailed);
    }

    /**
     * Runs on the main thread from onBillingReady. billingReady is set before loading, so
     * purchases can start as soon as a price is tapped. Without a helper or a user, the progress
     * shown in initBillingClient is dismissed.
     */
    private void startProductLoad() {
        if (billingHelper == null) {
            dismissProgress();
            return;
        }
        billingReady = true;
        if (UserManager.INSTANCE.getCurrentUser() != null) {
            loadProductsForUser();
        } else {
            dismissProgress();
        }
    }

    private void refreshCredits() {
        User user = UserManager.INSTANCE.getCurrentUser();
        // The binding check covers a credits event arriving before initViews has built the views.
        if (user == null || user.getAppSetting() == null || binding == null) return;
        int totalCoins = user.getCredits();
        binding.tvCoinCount.setText(String.valueOf(totalCoins));
        updatePowerAccountPrice();
        if (user.getAppSetting().getCreditRules() != null) {
            // A user flagged with a special rule gets the special credit rule, and everyone else
            // gets the default one.
            bindRewardRules(user.hasSpecialRule() ? user.getAppSetting().getCreditRules().getSpecialRule() : user.getAppSetting().getCreditRules().getDefaultRule(), totalCoins);
        }
    }

    /**
     * Handles purchases returned by billing. The response code is checked inside the loop, so an
     * empty list changes nothing for any code. For a non-zero code, the first iteration dismisses
     * progress, records a Crashlytics exception and returns. Only purchases tagged with this
     * user's hashed id are logged and recorded.
     */
    private void handlePurchases(List<Purchase> purchases, int responseCode) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (billingHelper == null || user == null) return;

        for (Purchase purchase : purchases) {
            if (responseCode != 0) {
                dismissProgress();
                // response code 1: the user canceled, no error dialog
                if (responseCode != 1) {
                    // The dialog text is the localized prefix with the numeric code appended.
                    showErrorDialog(getString(R.string.tw_plus_error_purchasing) + responseCode);
                }
                Exception e = new Exception("Google billing purchase fail with error code: " + responseCode);
                FirebaseCrashlytics.getInstance().recordException(e);
                return;
            }
            if (purchase != null) {
                AccountIdentifiers payload = purchase.getAccountIdentifiers();
                // Runs before the account check, so a flagged product sets its preference even for
                // a purchase the check below rejects.
                applyPurchaseCredits(purchase);
                // only purchases made under this user's obfuscated account id are provisioned
                if (payload != null && !TextUtils.isEmpty(payload.getObfuscatedAccountId())
                        && CacheFileHelper.hash(String.valueOf(user.getId())).equals(payload.getObfuscatedAccountId())) {
                    logPurchaseEvents(purchase);

                    // Each product in the purchase becomes its own transaction. It is "recurring"
                    // when it matches selectedProduct, ignoring case, and "consumable" otherwise.
                    for (String sku : purchase.getProducts()) {
                        String type = "consumable";
                        if (selectedProduct != null && selectedProduct.getProductId().equalsIgnoreCase(sku)) {
                            type = "recurring";
                        }
                        recordIapTransaction(type,
                                purchase.getPackageName(),
                                sku,
                                purchase.getPurchaseToken(),
                                purchase.getOrderId());
                    }
                    // Clearing happens once per matching purchase, after all its products have
                    // been queued.
                    billingHelper.clearPurchases();
                }
            }
        }
    }

    /**
     * Hides progress and writes one of two log lines depending on whether the token is empty. No
     * credits or views change here.
     */
    private void handleConsumeResult(String purchaseToken) {
        hideProgress();
        if (billingHelper == null) return;

        if (TextUtils.isEmpty(purchaseToken)) {
            ErrorHandler.log(TAG, "Consumption successful. Provisioning.");
        } else {
            ErrorHandler.log(TAG, "Consumption unsuccessful. Provisioning.");
        }
    }

    /**
     * An analytics event is sent only for products whose details are in productDetails, using
     * findDetailsBySku's case-sensitive match. The subscription check ignores case.
     */
    private void logPurchaseEvents(Purchase purchase) {
        if (purchase == null) return;
        for (String sku : purchase.getProducts()) {
            ProductDetails productDetail = findDetailsBySku(sku);
            if (productDetail != null) {
                if (selectedProduct != null && selectedProduct.getProductId().equalsIgnoreCase(sku)) {
                    Analytics.logSubscriptionPurchased(productDetail.getProductId(), fromScreen);
                } else {
                    Analytics.logCoinPackagePurchased(productDetail.getProductId(), fromScreen);
                }
            }
        }
    }

    /**
     * Sets the purchased-product preference when any product in the purchase is flagged. Any
     * Throwable is caught and dropped, so a failure here never stops handlePurchases from going on
     * to logging and recording.
     */
    private void applyPurchaseCredits(Purchase purchase) {
        try {
            for (String sku : purchase.getProducts()) {
                CreditProduct creditProduct = findProductById(sku);
                if (creditProduct != null && creditProduct.isFlagged()) {
                    AppPreferences.getInstance().setPurchasedProductFlag(TwineApplication.getInstance(), creditProduct.isFlagged());
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * selectedProduct is checked first, then the coin list. Both comparisons ignore case and skip
     * entries with null ids, and null is returned when nothing matches or products has not loaded.
     */
    private CreditProduct findProductById(String product) {
        if (selectedProduct != null && selectedProduct.getProductId() != null && selectedProduct.getProductId().equalsIgnoreCase(product)) {
            return selectedProduct;
        }
        if (products != null) {
            for (CreditProduct creditProduct : products) {
                if (creditProduct != null && creditProduct.getProductId() != null && creditProduct.getProductId().equalsIgnoreCase(product)) {
                    return creditProduct;
                }
            }
        }
        return null;
    }

    /**
     * Case-sensitive match on getProductId(). Returns null for an empty SKU or before any details
     * have loaded.
     */
    private ProductDetails findDetailsBySku(String sku) {
        if (TextUtils.isEmpty(sku) || CacheFileHelper.isEmpty(productDetails)) return null;
        for (ProductDetails skuDetails : productDetails) {
            if (sku.equals(skuDetails.getProductId())) {
                return skuDetails;
            }
        }
        return null;
    }

    /**
     * Linear scan with a case-sensitive equals, returning the first match. Every call here passes
     * the productDetails field.
     */
    public ProductDetails findProductDetails(String productId, List<ProductDetails> productDetails) {
        if (productDetails == null || productDetails.size() <= 0) return null;
        for (int i = 0; i < productDetails.size(); i++) {
            if (productId.equals(productDetails.get(i).getProductId())) {
                return productDetails.get(i);
            }
        }
        return null;
    }

    /**
     * Splits the remaining time into whole hours and the leftover minutes. For example, 5,400,000
     * ms gives 1 hour 30 minutes. Anything under a minute would show 0 and 0, so it is raised to 1
     * minute. The format string takes hours then minutes.
     */
    private void updateVideoCountdown(long millisUntilFinished) {
        long hours = Math.abs(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
        String timeCooldown = getString(R.string.tw_please_come_back_in);
        if (hours == 0 && minutes == 0) {
            minutes = 1;
        }
        timeCooldown = String.format(Locale.US, timeCooldown, hours, minutes);
        binding.tvVideoTimer.setText(timeCooldown);
    }

    /**
     * Same arithmetic as the video countdown, but the isResumed check sits here. Both the first
     * call and every tick skip the update while the activity is not resumed.
     */
    private void updateSurveyCountdown(long millisUntilFinished) {
        if (isResumed()) {
            long hours = Math.abs(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
            String timeCooldown = getString(R.string.tw_please_come_back_in);
            if (hours == 0 && minutes == 0) {
                minutes = 1;
            }
            timeCooldown = String.format(Locale.US, timeCooldown, hours, minutes);
            binding.tvSurveyTimer.setText(timeCooldown);
        }
    }

    /**
     * Needs a user, a survey reward and a next-survey time. A time already passed shows the
     * benefit text. A future time starts a 5-second countdown whose finish calls
     * refreshSurveyTimer, which calls back here. Parse failures are logged and leave the text
     * unchanged.
     */
    private void startPollfishTimer() {
        User user = UserManager.INSTANCE.getCurrentUser();
        RewardPollfish pollfish = UserManager.INSTANCE.getPollfishReward();
        if (user == null || pollfish == null || TextUtils.isEmpty(user.getNextSurveyTime())) return;

        try {
            Date poolFishTimer = DateUtils2.parseUtcDate(user.getNextSurveyTime());
            Date timerNow = new Date();

            if (poolFishTimer != null) {
                long timerLeft = poolFishTimer.getTime() - timerNow.getTime();
                if (timerLeft <= 0) {
                    binding.tvSurveyTimer.setText(R.string.tw_reward_survey_benefit);
                } else {
                    updateSurveyCountdown(timerLeft);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // The 5000 ms interval only refreshes the text. Minutes are the finest unit
                    // shown.
                    countDownTimer = new CountDownTimer(timerLeft, 5000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            updateSurveyCountdown(millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            refreshSurveyTimer();
                        }
                    };
                    countDownTimer.start();
                }
            }
        } catch (Exception e) {
            ErrorHandler.logException(e);
        }
    }

    /**
     * Needs a user and a positive reward-video count. With no next-video time, or one already
     * passed, a rewarded video is loaded at once. A future time starts a countdown whose finish
     * calls refreshVideoTimer.
     */
    private void startVideoTimer() {
        User user = UserManager.INSTANCE.getCurrentUser();
        int totalVideo = AppContainer.getInstance().getRewardVideoCount();
        if (user == null || totalVideo <= 0) return;

        if (!TextUtils.isEmpty(user.getNextVideoTime())) {
            try {
                Date rewardViewVideoTimer = DateUtils2.parseUtcDate(user.getNextVideoTime());
                Date timerNow = new Date();
                if (rewardViewVideoTimer != null) {
                    long timerLeft = rewardViewVideoTimer.getTime() - timerNow.getTime();
                    if (timerLeft <= 0) {
                        AdRefresher.loadRewardedVideo(this);
                        binding.tvVideoTimer.setText(R.string.tw_claim_now);
                    } else {
                        updateVideoCountdown(timerLeft);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        countDownTimer = new CountDownTimer(timerLeft, 5000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The first update above always runs. Later ticks update the text
                                // only while resumed.
                                if (isResumed()) {
                                    updateVideoCountdown(millisUntilFinished);
                                }
                            }

                            @Override
                            public void onFinish() {
                                refreshVideoTimer();
                            }
                        };
                        countDownTimer.start();
                    }
                }
            } catch (Exception e) {
                ErrorHandler.logException(e);
            }
        } else {
            AdRefresher.loadRewardedVideo(this);
        }
    }

    /**
     * EventBus delivers this on the main thread. It refreshes the balance, power price and reward
     * rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserCreditsUpdatedEvent event) {
        refreshCredits();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PowerAccountUpdatedEvent event) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null && !user.isBasicAccount()) {
            hideBanner();
        }
        renderCoinItems();
        updatePowerAccountPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadRewardVideoEvent e) {
        refreshVideoTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadRewardSurveyEvent e) {
        refreshSurveyTimer();
    }

    /**
     * Survey visibility here depends on whether a survey reward object exists, not on the credit
     * rule. With no reward, the section is hidden and its buttons are disabled too.
     */
    private void refreshSurveyTimer() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            RewardPollfish pollfish = UserManager.INSTANCE.getPollfishReward();
            if (pollfish != null) {
                setSectionVisible(3, true);
                setButtonState(3, user.isSurveyRewardAvailable());
                startPollfishTimer();
            } else {
                setSectionVisible(3, false);
                setButtonState(3, false);
            }
        }
    }

    /**
     * Video visibility here depends on the reward-video count, not on the rule's coin amount. A
     * count of zero or less hides and disables the section.
     */
    private void refreshVideoTimer() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null) return;

        int totalVideo = AppContainer.getInstance().getRewardVideoCount();
        if (totalVideo > 0) {
            setSectionVisible(2, true);
            setButtonState(2, user.isVideoRewardAvailable());
            startVideoTimer();
        } else {
            setSectionVisible(2, false);
            setButtonState(2, false);
        }
    }

    /**
     * New details are appended, never replaced, and rows are rebuilt only when at least one result
     * arrived.
     */
    private void onProductsLoaded(List<ProductDetails> skuDetails) throws Exception {
        if (skuDetails != null && skuDetails.size() > 0) {
            productDetails.addAll(skuDetails);
            renderCoinItems();
        }
    }

    /**
     * Appends the subscription details and refreshes the power price. An empty result leaves the
     * fallback price shown.
     */
    private void onPowerProductsLoaded(List<ProductDetails> skuDetails) throws Exception {
        if (!CollectionUtils.isEmpty(skuDetails)) {
            productDetails.addAll(skuDetails);
            updatePowerAccountPrice();
        }
    }

    /**
     * Progress was already dismissed by doOnEvent in loadCoinProducts, so only the error is passed
     * on.
     */
    private void onProductsLoadFailed(Throwable throwable) throws Exception {
        CacheFileHelper.handleError(this, throwable);
    }

    /**
     * Error path of the subscription-currency lookup. It ends the progress without loading any
     * products.
     */
    private void onSubsLoadFailed(Throwable throwable) throws Exception {
        dismissProgress();
    }

    /**
     * Error path of the "pa" chain. Only the progress is hidden, and the coin chain runs
     * independently.
     */
    private void onPowerLoadFailed(Throwable throwable) throws Exception {
        hideProgress();
    }

    /**
     * Called by doOnEvent for both outcomes, so both arguments are ignored and progress is always
     * dismissed.
     */
    private void onInAppLoadFailed(List<ProductDetails> skuDetails, Throwable throwable) throws Exception {
        dismissProgress();
    }

    /**
     * Starts the "pa" and "coin" loads for the resolved country, the same pair the other branches
     * of loadProductsForUser start.
     */
    private void onCountryResolved(String countryCode) throws Exception {
        loadProductsForCountry(countryCode);
        loadCoinProducts(countryCode);
    }

    /**
     * The query runs lazily, only when the Single is subscribed. The callback emits exactly one
     * list and then completes, which Single.fromObservable needs in order to succeed.
     */
    private Single<List<ProductDetails>> queryProducts(final String type, final List<String> skuList) {
        return Single.fromObservable((Observer<? super List<ProductDetails>> subscriber) -> queryPurchases2(type, skuList, subscriber));
    }

    /**
     * Any exception thrown while starting the async query, including a null billingHelper, is
     * routed to onError instead of being thrown.
     */
    private void queryPurchases2(String type, final List<String> skuList, final Observer<? super List<ProductDetails>> subscriber) {
        try {
            billingHelper.querySkuDetailsAsync(type, skuList,
                    (BillingResult billingResult, List<ProductDetails> skuDetailsList) -> emitPurchases(subscriber, billingResult, skuDetailsList));
        } catch (Throwable throwable) {
            subscriber.onError(throwable);
        }
    }

    /**
     * The result code is not inspected. Whatever list billing hands back is emitted, followed by
     * completion.
     */
    private static void emitPurchases(
            Observer<? super List<ProductDetails>> subscriber,
            BillingResult billingResult,
            List<ProductDetails> skuDetailsList) {
        subscriber.onNext(skuDetailsList);
        subscriber.onComplete();
    }

    /**
     * Shows a waiting sheet and queues one transaction for server processing via IapProcessJob.
     * The country code comes from the cached preference, then the user's country, then "US", the
     * same order used for loading products.
     */
    public void recordIapTransaction(final String productType, final String orderId,
                                     final String productId, final String purchaseToken,
                                     final String purchaseData) {
        TopSheetDialog.showWithIcon(
            getString(R.string.tw_plus_wait_verify),
            R.drawable.tw_in_app_transaction_icon,
            null
        );

        IapTransaction transaction = new IapTransaction();
        transaction.setOrderId(orderId);
        transaction.setProductId(productId);
        transaction.setPurchaseData(purchaseData);
        transaction.setProductType(productType);
        transaction.setPurchaseToken(purchaseToken);
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getCountryCode(this))) {
            transaction.setCountryCode(AppPreferences.getInstance().getCountryCode(this));
        } else if (UserManager.INSTANCE.getCurrentUser() != null && !TextUtils.isEmpty(UserManager.INSTANCE.getCurrentUser().getCountryCode())) {
            transaction.setCountryCode(UserManager.INSTANCE.getCurrentUser().getCountryCode());
        } else {
            transaction.setCountryCode("US");
        }
        IapProcessJob.enqueue(transaction);
    }

    /**
     * The extra key must match the one initViews reads into fromScreen.
     */
    public static Intent createIntent(Context context, String fromScreen) {
        Intent intent = new Intent(context, GetCoinsActivity.class);
        intent.putExtra("EXTRA_FROM_SCREEN", fromScreen);
        return intent;
    }

    @Override
    public void onDestroy() {
        // The billing connection is closed, the survey helper released and any running countdown
        // cancelled. Rx chains are disposed by AutoDispose on ON_DESTROY.
        super.onDestroy();
        if (billingHelper != null) {
            billingHelper.destroy();
            billingHelper = null;
        }
        if (rewardSurvey != null) {
            rewardSurvey.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Credits are refreshed on every start, so returning from another screen shows the current
        // balance and reward state.
        refreshCredits();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The survey helper is set up again on each resume with the same listener.
        rewardSurvey.init(this, surveyListener);
    }

    @Override
    public void onBillingReady() {
        // Product loading needs the main thread because it touches views and the shared product
        // state.
        runOnUiThread(() -> startProductLoad());
    }

    @Override
    public void onPurchasesResult(int resultCode, List<Purchase> purchases) {
        // The argument order is swapped to match handlePurchases.
        runOnUiThread(() -> handlePurchases(purchases, resultCode));
    }

    @Override
    public void onConsumeResult(String purchaseToken, BillingResult responseCode) {
        // Only the token is forwarded. The BillingResult is not used.
        runOnUiThread(() -> handleConsumeResult(purchaseToken));
    }

    void showErrorDialog(String error) {
        // The localized error prefix is joined directly to the given text, such as the purchase
        // error message followed by its response code.
        final String errorMessage = getString(R.string.tw_error_with_colon) + error;
        showDialog(errorMessage);
    }

    void showDialog(String s) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(s);
        // The neutral OK button has no listener, so it only dismisses the dialog.
        dialog.setNeutralButton(getString(R.string.tw_ok), null);
        AlertDialog alert = dialog.create();
        alert.show();
    }
}
