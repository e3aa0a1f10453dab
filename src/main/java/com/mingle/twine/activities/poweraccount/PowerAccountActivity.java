/*
 * Shows a paid membership screen with a rotating feature pager, a list of packages priced from the
 * store and, when the user already holds an active membership, a status panel in place of the
 * packages. Work starts when the billing client reports ready. A chain of asynchronous lookups
 * then settles on a country code, fetches the server's package list for it, queries store details
 * for subscriptions and then one-time products into a shared map, and finally builds and renders
 * package cards. Tapping the selected card or the bottom bar launches the store purchase, and each
 * result is checked against the current user before it is sent for server verification. Event-bus
 * messages and the sale countdown re-run the status refresh, and each reload clears and refills
 * the shared product map and credit list.
 */
package com.mingle.twine.activities.poweraccount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.adapters.PlusFeaturePagerAdapter;
import app.billing.BillingManager;
import app.billing.ProductPrices;
import app.databinding.ActivityPowerAccountBinding;
import app.databinding.PowerAccountPackageBinding;
import app.dialog.TopSheetDialog;
import app.support.AppContainer;
import app.support.CacheFileHelper;
import app.support.DebouncedClickListener;
import app.support.DialogNavigator;
import app.support.GlideHelper;
import support.PriceFormatter;
import helpers.SaleEventCountdown;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.activities.settings.TermConditionsActivity;
import com.mingle.twine.models.CreditProduct;
import com.mingle.twine.models.IapTransaction;
import com.mingle.twine.models.SaleEventCampaign;
import com.mingle.twine.models.ScreenViewTracking;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.DiscountRewardEvent;
import com.mingle.twine.models.eventbus.PowerAccountUpdatedEvent;
import com.mingle.twine.models.eventbus.UserReloadedEvent;
import com.mingle.twine.net.jobs.IapProcessJob;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import data.AppPreferences;
import data.UserManager;

import user.AppRepository;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import db.NetworkUtils;
import app.support.DateUtils2;
import colors.ColorUtils;
import schedulers.BackgroundScheduler;
import analytics.Analytics;

public class PowerAccountActivity extends TwineBaseActivity implements BillingManager.BillingListener {

    /**
     * Store details keyed by product id, filled by both the subscription and the one-time queries.
     * Card building, pricing, selection and purchase handling all read from it, so a product
     * missing here gets no card and cannot be bought.
     */
    private final Map<String, ProductDetails> detailsByProductId = new HashMap<>();
    /**
     * Packages from the server that passed filterAvailableProducts, kept in insertion order until
     * buildProductItems sorts this same list in place by duration.
     */
    private final List<CreditProduct> creditProducts = new ArrayList<>();
    /**
     * Read from the launch intent; used for analytics events and to choose which pager page opens
     * first.
     */
    public String trackingScreenName;
    private ActivityPowerAccountBinding binding;
    /**
     * Null before initBilling and after onDestroy; callbacks that arrive after destruction check
     * for null and stop there.
     */
    private BillingManager billingHelper;
    /**
     * Card view currently marked selected; its tag holds the product id that purchaseSelected
     * looks up.
     */
    private View selectedView;
    /**
     * Set by applySaleTheme and also read by setupPolicyText for the link colour, so
     * applySaleTheme must run first.
     */
    private int accentColor;
    /**
     * Becomes true only in handleBillingReady; startPurchaseFlow refuses to launch before that.
     */
    private boolean billingReady;
    private SaleEventCountdown saleCountdown;
    private final Handler handler = new Handler();
    /**
     * Kept in a field so the same Runnable instance can be both posted to and removed from the
     * handler.
     */
    private final Runnable autoScrollRunnable = this::advancePager;
    /**
     * Routes clicks from the four fixed controls bound in bindClickListeners; package cards use
     * their own listener created in renderProducts.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v == binding.closeButton) {
                finish();
            } else if (v == binding.bottomBar) {
                purchaseSelected();
            } else if (v == binding.powerSection.manageButton) {
                DialogNavigator.showContactUsDialog(getCurrentActivity());
            } else if (v == binding.emptyState.retryButton) {
                binding.emptyState.emptyMessage.setVisibility(View.GONE);
                reloadProducts();
            }
        }
    };

    /**
     * Builds the launch intent; the extra key must match the one initViews reads, and a missing
     * extra leaves trackingScreenName null.
     */
    public static Intent createIntent(Context context, String trackingScreenName) {
        Intent intent = new Intent(context, PowerAccountActivity.class);
        intent.putExtra("TRACKING_SCREEN_NAME", trackingScreenName);
        return intent;
    }

    @Override
    protected boolean isAdsEnabled() {
        return false;
    }

    /**
     * Setup order matters: billing starts first so products can load once it is ready, and
     * applySaleTheme must set accentColor before setupPolicyText colours the links.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = (ActivityPowerAccountBinding) DataBindingUtil.setContentView(this, R.layout.activity_power_account);
        if (getIntent().getExtras() != null) {
            trackingScreenName = getIntent().getExtras().getString("TRACKING_SCREEN_NAME");
        }

        // Tracking runs even when the launch intent carried no extra, in which case the name is
        // null.
        Analytics.trackScreenView(trackingScreenName);
        initBilling();
        setupPager();
        applySaleTheme();
        setupPolicyText();
        binding.powerSection.thankYouText.setText(getString(R.string.pa_bought_thank, getString(R.string.tw_app_name)));
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        // Destroying and nulling the helper makes later billing callbacks and reloads find null
        // and do nothing.
        if (billingHelper != null) {
            billingHelper.destroy();
            billingHelper = null;
        }
        if (saleCountdown != null) {
            saleCountdown.cancel();
        }
        super.onDestroy();
    }

    /**
     * User reloads, membership updates and discount rewards all redraw the status panel from the
     * current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserReloadedEvent userReloadedEvent) {
        refreshPowerState();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            ScreenViewTracking screenViewTracking = user.getScreenViewTracking();
            if (screenViewTracking != null && screenViewTracking.isEnabled()) {
                AppRepository.getInstance().sendScreenViewTracking(user.getId());
            }
        }
        refreshPowerState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the pager rotation; the first advance comes about three seconds later because
        // scheduleAutoScroll adds a fixed 3000 ms.
        scheduleAutoScrollNow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops rotation while the activity is not visible so no page changes stay queued on the
        // handler.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PowerAccountUpdatedEvent powerAccountUpdatedEvent) {
        refreshPowerState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiscountRewardEvent discountRewardEvent) {
        refreshPowerState();
    }

    private void initBilling() {
        // Progress stays up until handleBillingReady or the product load dismisses it.
        showProgressSafely(false);
        billingHelper = new BillingManager(getApplication(), this);
    }

    @Override
    public void onBillingReady() {
        // Billing callbacks forward to the UI thread before touching views or the shared map.
        runOnUiThread(this::handleBillingReady);
    }

    @Override
    public void onPurchasesResult(int responseCode, List<Purchase> purchases) {
        runOnUiThread(() -> onPurchaseResult(purchases, responseCode));
    }

    @Override
    public void onConsumeResult(String purchaseToken, BillingResult billingResult) {
        // A consume result only ends the progress indicator; nothing else here depends on it.
        runOnUiThread(this::hideProgress);
    }

    private void bindClickListeners() {
        binding.closeButton.setOnClickListener(clickListener);
        binding.bottomBar.setOnClickListener(clickListener);
        binding.powerSection.manageButton.setOnClickListener(clickListener);
        binding.emptyState.retryButton.setOnClickListener(clickListener);
    }

    private void applySaleTheme() {
        // The theme colour defaults to the primary colour; an active sale may override it, and a
        // colour string that fails to parse keeps the default.
        accentColor = ContextCompat.getColor(this, R.color.tw_primaryColor);
        if (isSaleActive()) {
            SaleEventCampaign saleCampaign = AppContainer.getInstance().getActiveSaleCampaign();
            try {
                accentColor = Color.parseColor(saleCampaign.getColor());
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            // The banner loads only with a network; placeholder and error images use the accent
            // colour so the circle still shows a colour.
            if (NetworkUtils.isNetworkAvailable(this)) {
                GlideHelper.getGlideForActivity(this)
                        .load(saleCampaign.getBannerUrl())
                        .placeholder(new ColorDrawable(accentColor))
                        .error(new ColorDrawable(accentColor))
                        .circleCrop()
                        .into(binding.saleImage);
            }
            startSaleCountdown(saleCampaign.getEndDate());
        }
        // Both branches reach here, so the bottom bar and system bars always match accentColor.
        binding.bottomBar.setBackgroundColor(accentColor);
        applyStatusBarColor(accentColor);
    }

    private boolean isSaleActive() {
        return AppContainer.getInstance().isSaleEnabled();
    }

    private void startSaleCountdown(String endDate) {
        // The activity is held weakly; when the sale ends the countdown calls refreshAfterSaleEnd,
        // which reloads prices and redraws the status.
        saleCountdown = new SaleEventCountdown(
                new WeakReference<>(getCurrentActivity()),
                endDate,
                this::refreshAfterSaleEnd,
                binding.saleCountdownText,
                getString(R.string.tw_sale_event_sale_ends_in));
        saleCountdown.start();
    }

    private void refreshAfterSaleEnd() {
        reloadProducts();
        refreshPowerState();
    }

    /**
     * Rebuilds the package cards from scratch; an empty or null list shows the empty-state message
     * instead, which the retry button hides again.
     */
    private void renderProducts(List<PowerAccountActivity.ProductItem> items) throws Exception {
        View.OnClickListener clickListener = this::onProductSelected;
        binding.packagesContainer.removeAllViews();
        if (!CollectionUtils.isEmpty(items)) {
            for (PowerAccountActivity.ProductItem item : items) {
                PowerAccountPackageBinding itemBinding = PowerAccountPackageBinding.inflate(LayoutInflater.from(getCurrentActivity()), null, false);
                // A header resource of 0 means no badge; INVISIBLE rather than GONE keeps the card
                // heights aligned.
                if (item.headerTextRes != 0) {
                    itemBinding.valueText.setVisibility(View.VISIBLE);
                    itemBinding.valueText.setText(item.headerTextRes);
                } else {
                    itemBinding.valueText.setVisibility(View.INVISIBLE);
                }
                // Style is chosen by month count before the lifetime flag, so a lifetime product
                // whose duration divides to 3, 6 or 12 months gets that month style; other
                // durations keep the layout defaults.
                if (item.months == 3) {
                    itemBinding.valueText.setBackgroundResource(R.drawable.pa_package_header_3_months);
                    itemBinding.iconStart.setImageResource(R.drawable.pa_item_3);
                    itemBinding.titleText.setText(R.string.pa_months);
                    itemBinding.titleText.setTextColor(Color.parseColor("#FF1900"));
                } else if (item.months == 6) {
                    itemBinding.valueText.setBackgroundResource(R.drawable.pa_package_header_6_months);
                    itemBinding.iconStart.setImageResource(R.drawable.pa_item_6);
                    itemBinding.titleText.setText(R.string.pa_months);
                    itemBinding.titleText.setTextColor(Color.parseColor("#34DFFF"));
                } else if (item.months == 12) {
                    itemBinding.valueText.setBackgroundResource(R.drawable.pa_package_header_12_months);
                    itemBinding.iconStart.setImageResource(R.drawable.pa_item_12);
                    itemBinding.titleText.setText(R.string.pa_months);
                    itemBinding.titleText.setTextColor(Color.parseColor("#EF1ACB"));
                } else if (item.lifetime) {
                    itemBinding.valueText.setBackgroundResource(R.drawable.pa_package_header_lifetime);
                    itemBinding.iconStart.setImageResource(R.drawable.pa_item_lifetime);
                    itemBinding.titleText.setText(R.string.pa_lifetime);
                    itemBinding.titleText.setTextColor(Color.parseColor("#00CFF1"));
                }

                // subtitleText is non-null only for products with a paired discounted id, and then
                // the card shows two prices; otherwise priceText alone goes in the description
                // slot.
                if (!TextUtils.isEmpty(item.subtitleText)) {
                    itemBinding.detailText.setVisibility(View.VISIBLE);
                    itemBinding.detailText.setText(item.priceText);
                    itemBinding.descriptionText.setText(item.subtitleText);
                } else {
                    itemBinding.detailText.setVisibility(View.INVISIBLE);
                    itemBinding.descriptionText.setText(item.priceText);
                }

                // Lifetime cards replace the per-duration price with a pay-once label and show a
                // non-recurring footer.
                itemBinding.actionText.setText(
                        item.lifetime ? getString(R.string.tw_plus_pay_once_use_forever) : item.durationText);
                itemBinding.footerText.setText(
                        item.lifetime ? getString(R.string.tw_power_non_recurring) : getString(R.string.tw_power_recurring));
                if (!TextUtils.isEmpty(item.promoText)) {
                    itemBinding.subtitleText.setVisibility(View.VISIBLE);
                    itemBinding.subtitleText.setText(item.promoText);
                } else {
                    itemBinding.subtitleText.setVisibility(View.INVISIBLE);
                }
                // The product id tag is the link from a tapped card back to detailsByProductId in
                // purchaseSelected.
                itemBinding.card.setTag(item.product.getProductId());
                itemBinding.card.setOnClickListener(clickListener);
                // The simulated click runs onProductSelected, so the preselected card becomes
                // selectedView before the user touches anything.
                if (item.preselected) {
                    itemBinding.card.performClick();
                }
                // -1 is MATCH_PARENT for both dimensions, and a flex grow of 1 lets the cards
                // share the row space.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-1, -1);
                layoutParams.setFlexGrow(1.0f);
                binding.packagesContainer.addView(itemBinding.getRoot(), layoutParams);
            }
        } else {
            binding.emptyState.emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a full reload. The shared map and list are emptied first, then the country is taken
     * from the saved preference, the store currency of the user's default package, the user's own
     * country, or US, in that order. Without a current user nothing loads.
     */
    private void reloadProducts() {
        detailsByProductId.clear();
        creditProducts.clear();

        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            String lastCountryCode = AppPreferences.getInstance().getCountryCode(this);
            if (!TextUtils.isEmpty(lastCountryCode)) {
                loadProducts(lastCountryCode);
            } else {
                // Without a saved code, the default package's store price currency is used to
                // infer the country through onSubsPurchasesChecked.
                if (user.getDefaultRichPackage() != null && !TextUtils.isEmpty(user.getDefaultRichPackage().getProductId())) {
                    querySubscriptions(user.getDefaultRichPackage().getProductId());
                } else if (!TextUtils.isEmpty(user.getCountryCode())) {
                    loadProducts(user.getCountryCode());
                } else {
                    loadProducts("US");
                }
            }
        }
    }

    /**
     * Queries the single default package as a subscription; the callback reaches the UI thread
     * through onSubsQueryResult.
     */
    private void querySubscriptions(String defaultPackage) {
        if (billingHelper != null) {
            List<String> skuList = new ArrayList<>();
            skuList.add(defaultPackage);
            billingHelper.querySkuDetailsAsync(
                    "subs", skuList,
                    (billingResult, subsDetailsList) -> onSubsQueryResult(skuList, billingResult, subsDetailsList));
        }
    }

    /**
     * Fetches the package list for a country, shows progress on subscribe, filters it into
     * creditProducts and hands the product ids to the store query. It is disposed on destroy, and
     * an error hides progress and logs it.
     */
    private void loadProducts(String countryCode) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null) {
            AppRepository.getInstance().getCreditProducts(countryCode, "pa")
                    .doOnSubscribe(this::setLoading)
                    .map(credits -> filterAvailableProducts(user, credits))
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::querySubscriptionDetails, this::onLoadError);
        }
    }

    /**
     * The first of two store queries over the same ids: subscriptions here, then one-time products
     * in onSubsDetailsLoaded.
     */
    private void querySubscriptionDetails(List<String> productIds) {
        if (billingHelper != null) {
            billingHelper.querySkuDetailsAsync(
                    "subs", productIds,
                    (billingResult, subsDetailsList) -> runOnUiThread(() -> onSubsDetailsLoaded(subsDetailsList, productIds)));
        }
    }

    /**
     * Stores any subscription details and then issues the one-time query; rendering waits for that
     * second result so both kinds are in the map.
     */
    private void onSubsDetailsLoaded(List<ProductDetails> subscriptions, List<String> productIds) {
        if (!CacheFileHelper.isNullOrEmpty(subscriptions)) {
            for (ProductDetails d : subscriptions) {
                detailsByProductId.put(d.getProductId(), d);
            }
        }
        if (billingHelper != null) {
            billingHelper.querySkuDetailsAsync(
                    "inapp", productIds,
                    (billingResult, skuDetailsList) -> runOnUiThread(() -> onInAppDetailsResult(skuDetailsList)));
        }
    }

    /**
     * When the default package has subscription details, its price currency code becomes the input
     * to the country lookup; otherwise the same id is retried as a one-time product.
     */
    private void onSubsPurchasesChecked(List<ProductDetails> subsDetails, List<String> productIds) {
        if (!isFinishing() && !isDestroyed()) {
            if (!CollectionUtils.isEmpty(subsDetails) && subsDetails.get(0) != null) {
                String countryCode = ProductPrices.getPriceCurrencyCode(subsDetails.get(0));
                loadProductsForCountry(countryCode);
            } else {
                billingHelper.querySkuDetailsAsync(
                        "inapp", productIds,
                        this::onInAppQueried);
            }
        }
    }

    /**
     * Last step of the load: merges one-time details and triggers the card build, skipped if the
     * activity is finishing.
     */
    private void onInAppDetailsResult(List<ProductDetails> products) {
        if (!isFinishing()) {
            if (!CacheFileHelper.isNullOrEmpty(products)) {
                for (ProductDetails d : products) {
                    detailsByProductId.put(d.getProductId(), d);
                }
            }
            rebuildProductList();
            dismissProgress();
        }
    }

    /**
     * Passes the shared credit list itself, not a copy, so the sort inside buildProductItems
     * reorders creditProducts; render errors are printed and otherwise ignored.
     */
    private void rebuildProductList() {
        Single.just(creditProducts)
                .map(this::buildProductItems)
                .compose(BackgroundScheduler.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::renderProducts, Throwable::printStackTrace);
    }

    /**
     * Handles the one-time fallback for the default package: a found product's currency code
     * drives the country lookup, otherwise the user's country or US is loaded directly.
     */
    private void onPurchaseQueried(List<ProductDetails> products) {
        if (!isFinishing() && !isDestroyed()) {
            if (!CollectionUtils.isEmpty(products) && products.get(0) != null) {
                String countryCode = ProductPrices.getPriceCurrencyCode(products.get(0));
                loadProductsForCountry(countryCode);
            } else {
                User user = UserManager.INSTANCE.getCurrentUser();
                if (user != null && !TextUtils.isEmpty(user.getCountryCode())) {
                    loadProducts(user.getCountryCode());
                } else {
                    String countryCode = "US";
                    loadProducts(countryCode);
                }
            }
        }
    }

    /**
     * Resolves and stores a normalised country code, then loads products; any error falls back to
     * US through onProductsError.
     */
    private void loadProductsForCountry(String countryCode) {
        fetchCountryCode(countryCode)
                .compose(BackgroundScheduler.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onCountryResolved, this::onProductsError);
    }

    /**
     * An empty resolved code falls back to the user's country, then to US.
     */
    private void onCountryResolved(String countryCode) throws Exception {
        if (!TextUtils.isEmpty(countryCode)) {
            loadProducts(countryCode);
        } else {
            User user = UserManager.INSTANCE.getCurrentUser();
            if (user != null && !TextUtils.isEmpty(user.getCountryCode())) {
                loadProducts(user.getCountryCode());
            } else {
                String code = "US";
                loadProducts(code);
            }
        }
    }

    /**
     * Sorts by duration, finds the reference monthly price, then maps each product that has store
     * details to a card model; products without details are dropped here.
     */
    private List<PowerAccountActivity.ProductItem> buildProductItems(List<CreditProduct> products) {
        List<PowerAccountActivity.ProductItem> items = new ArrayList<>();
        if (CacheFileHelper.isNullOrEmpty(products)) {
            return items;
        }
        // Both branches sort ascending by duration days; compareByDuration exists because
        // Comparator.comparingInt needs API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(products, Comparator.comparingInt(CreditProduct::getDurationDays));
        } else {
            Collections.sort(products, (left, right) ->
                    PowerAccountActivity.compareByDuration(left, right));
        }
        // The first visible 3-month package with store details is the reference for savings and is preselected
        String bestValueId = "";
        // Stays 0 when no visible 3-month package has details, which turns off the savings labels
        // below.
        long pricePerMonthMicros = 0;
        for (CreditProduct product : products) {
            if (product.isHidden()) {
                continue;
            }
            // Integer division: 90 days gives 3, 89 gives 2, and anything under 30 gives 0.
            int months = product.getDurationDays() / 30;
            if (TextUtils.isEmpty(bestValueId) && months == 3) {
                ProductDetails detail = detailsByProductId.get(product.getProductId());
                if (detail != null) {
                    bestValueId = product.getProductId();
                    // Example: a 90-day package priced at 30,000,000 micros gives 10,000,000
                    // micros per month.
                    pricePerMonthMicros = ProductPrices.getPriceAmountMicros(detail) / (product.getDurationDays() / 30);
                }
            }
        }
        for (CreditProduct credit : products) {
            ProductDetails detail = detailsByProductId.get(credit.getProductId());
            if (detail == null) {
                continue;
            }
            int months = credit.getDurationDays() / 30;
            boolean lifetime = credit.isLifetime();
            int headerTextRes;
            // Badge by duration; a lifetime product gets its own badge only when its months are
            // not 3, 6 or 12.
            if (months == 3) {
                headerTextRes = R.string.pa_recommended;
            } else if (months == 6) {
                headerTextRes = R.string.pa_popular;
            } else if (months == 12) {
                headerTextRes = R.string.pa_best_deal;
            } else {
                if (lifetime) {
                    headerTextRes = R.string.pa_most_efficient;
                } else {
                    headerTextRes = 0;
                }
            }
            boolean preselected = false;
            // Case-insensitive match against the reference id; only that card starts selected.
            if (credit.getProductId().equalsIgnoreCase(bestValueId)) {
                preselected = true;
            }
            CharSequence priceText = getDiscountedPriceText(credit, detail);
            CharSequence subtitleText = getPriceText(credit, detail);
            CharSequence durationText = getPricePerDurationText(credit, detail);
            // Savings labels go only to plain recurring packages other than the reference, with no
            // promo text and no paired discounted id.
            if (TextUtils.isEmpty(credit.getPromoText()) &&
                    credit.isHidden() == false &&
                    credit.isLifetime() == false &&
                    TextUtils.isEmpty(credit.getDiscountedProductId()) &&
                    bestValueId != null &&
                    pricePerMonthMicros != 0 &&
                    !bestValueId.equals(detail.getProductId())) {
                // Example: a 12-month package at 84,000,000 micros costs 7,000,000 per month, so
                // against 10,000,000 the percent is (10,000,000 - 7,000,000) * 100 / 10,000,000 =
                // 30, labelled SAVE 30%. Long division truncates, and the label is written onto
                // the CreditProduct itself.
                long discountRate = ProductPrices.getPriceAmountMicros(detail) / (long) months;
                long percent = (pricePerMonthMicros - discountRate) * 100L / pricePerMonthMicros;
                credit.setSaveLabel(String.format(Locale.US, "SAVE %d%%", percent));
            }
            items.add(new PowerAccountActivity.ProductItem(
                    credit,
                    headerTextRes,
                    priceText,
                    subtitleText,
                    durationText,
                    credit.getPromoText(),
                    months,
                    lifetime,
                    preselected));
        }
        return items;
    }

    /**
     * For a product with a paired id, shows the paired product's store price in a smaller size and
     * struck through; otherwise shows the product's own formatted price.
     */
    private CharSequence getDiscountedPriceText(CreditProduct credit, ProductDetails described) {
        if (!TextUtils.isEmpty(credit.getDiscountedProductId())) {
            ProductDetails newProduct =
                    detailsByProductId.get(credit.getDiscountedProductId());
            SpannableStringBuilder builder = new SpannableStringBuilder(PriceFormatter.formatPrice(newProduct));
            builder.setSpan(new AbsoluteSizeSpan(
                            getResources().getDimensionPixelSize(R.dimen.package_price_per_duration_text_size)),
                    0, builder.length(), 18);
            builder.setSpan(new StrikethroughSpan(), 0, builder.length(), 33);
            return builder;
        }
        return PriceFormatter.formatPrice(described);
    }

    /**
     * Returns the product's own price only when a paired id exists, which is what switches
     * renderProducts to the two-price layout; null otherwise.
     */
    private CharSequence getPriceText(CreditProduct credit, ProductDetails described) {
        if (!TextUtils.isEmpty(credit.getDiscountedProductId())) {
            return PriceFormatter.formatPrice(described);
        }
        return null;
    }

    /**
     * Builds "price/unit" by filling a five-character template, so the size spans set beforehand
     * stay on the right parts.
     */
    private CharSequence getPricePerDurationText(CreditProduct credit, ProductDetails skuDetails) {
        int months = credit.getDurationDays() / 30;
        SpannableStringBuilder builder =
                new SpannableStringBuilder("%s/%s");
        builder.setSpan(new AbsoluteSizeSpan(
                        getResources().getDimensionPixelSize(R.dimen.package_price_per_duration_text_size)),
                0, 1, 18);
        builder.setSpan(new AbsoluteSizeSpan(
                        getResources().getDimensionPixelSize(R.dimen.package_price_per_duration_text_size) -
                                getResources().getDimensionPixelSize(R.dimen.tw_text_size_2)),
                2, 4, 18);
        // The unit placeholder at 3 to 5 is replaced before the price placeholder at 0 to 2, so
        // the earlier indices stay valid. Packages of up to one month show a weekly unit and pass
        // 4 to formatMonthlyPrice in place of a month count.
        if (months <= 1) {
            builder.replace(3, 5,
                    getString(R.string.tw_week));
            builder.replace(0, 2, PriceFormatter.formatMonthlyPrice(skuDetails, 4));
        } else {
            builder.replace(3, 5,
                    getString(R.string.tw_month));
            builder.replace(0, 2, PriceFormatter.formatMonthlyPrice(skuDetails, months));
        }
        return builder;
    }

    /**
     * A second tap on the selected card buys it; a tap on another card moves the selection.
     */
    private void onProductSelected(View view) {
        if (selectedView != null && selectedView == view) {
            purchaseSelected();
        } else {
            setItemSelected(selectedView, false);
            selectedView = view;
            setItemSelected(view, true);
        }
    }

    /**
     * Null is accepted so the first selection can pass the empty previous view.
     */
    private void setItemSelected(View itemView, boolean selected) {
        if (itemView != null) {
            itemView.setSelected(selected);
            AppCompatImageView ivSelected = itemView.findViewById(R.id.ivSelected);
            if (ivSelected != null) {
                if (selected) {
                    ivSelected.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rounded_green_color_background));
                    ivSelected.setImageResource(R.drawable.tw_check_ico);
                } else {
                    ivSelected.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rounded_shimmer_color_light));
                    ivSelected.setImageResource(0);
                }
            }
        }
    }

    private void applyStatusBarColor(int color) {
        try {
            // The status bar gets the colour at half alpha and the navigation bar the full colour;
            // failures are printed and ignored.
            getWindow().setStatusBarColor(ColorUtils.withAlpha(color, 0.5f));
            getWindow().setNavigationBarColor(color);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void onPurchaseResult(List<Purchase> purchases, int responseCode) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (billingHelper == null || user == null) {
            return;
        }

        for (Purchase purchase : purchases) {
            if (responseCode == 0) {
                com.android.billingclient.api.AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                if (accountIdentifiers != null
                        && !TextUtils.isEmpty(accountIdentifiers.getObfuscatedAccountId())) {
                    String obfuscateAccountId =
                            CacheFileHelper.obfuscateAccountId(String.valueOf(user.getId()));
                    if (obfuscateAccountId.equals(accountIdentifiers.getObfuscatedAccountId())) {
                        clearPendingPurchase(purchase);
                        trackPurchase(purchase);

                        // Each product in the purchase that has store details is sent for server
                        // verification as recurring or one_time, according to its store type.
                        for (String sku : purchase.getProducts()) {
                            ProductDetails skuDetails = detailsByProductId.get(sku);
                            if (skuDetails != null) {
                                String type = "subs".equals(skuDetails.getProductType()) ? "recurring" : "one_time";
                                sendPurchaseForVerification(
                                        type,
                                        purchase.getPackageName(),
                                        sku,
                                        purchase.getPurchaseToken(), // purchase token
                                        purchase.getOrderId());
                                billingHelper.clearPurchases();
                            }
                        }
                    }
                }
            } else {
                // A non-zero code ends handling at the first purchase: progress hides, an error
                // dialog showing the code appears unless the code is 1, and Crashlytics records
                // it.
                hideProgress();
                // 1 means the user cancelled the purchase
                if (responseCode != 1) {
                    showErrorDialog(getString(R.string.tw_plus_error_purchasing) + responseCode);
                }
                Exception e = new Exception("Google billing purchase fail with error code: "
                        + responseCode);
                FirebaseCrashlytics.getInstance()
                        .recordException(e);
                return;
            }
        }
    }

    /**
     * Logs one success event per purchased product that has store details.
     */
    private void trackPurchase(Purchase purchase) {
        if (purchase != null) {
            for (String sku : purchase.getProducts()) {
                ProductDetails skuDetails = detailsByProductId.get(sku);
                if (skuDetails != null) {
                    Analytics.trackPurchaseSuccess(skuDetails.getProductId(), trackingScreenName);
                }
            }
        }
    }

    /**
     * Marks each purchased product's credit id in preferences; a failure here is printed and
     * swallowed so tracking and verification still run.
     */
    private void clearPendingPurchase(Purchase purchase) {
        try {
            for (String sku : purchase.getProducts()) {
                CreditProduct cp = findCreditProduct(sku);
                if (cp != null) {
                    AppPreferences.getInstance().markPurchased(TwineApplication.getInstance(), cp.getCreditId());
                }
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    public void startPurchaseFlow(ProductDetails selected) {
        if (!billingReady || selected == null) {
            return;
        }
        Analytics.trackPurchaseStart(selected.getProductId(), trackingScreenName);
        User user = UserManager.INSTANCE.getCurrentUser();

        if (billingHelper != null && user != null) {
            billingHelper.launchPurchaseUpdate(
                    this,
                    selected,
                    CacheFileHelper.obfuscateAccountId(String.valueOf(user.getId())));
        }
    }

    /**
     * A null helper means the activity was destroyed, so only the progress is cleared; otherwise
     * purchases are enabled and the first product load starts.
     */
    private void handleBillingReady() {
        if (billingHelper == null) {
            dismissProgress();
        } else {
            billingReady = true;
            reloadProducts();
        }
    }

    /**
     * Shows a waiting notice, builds the transaction with a country code from the saved
     * preference, the user's country, or US, and submits it to the processing job.
     */
    private void sendPurchaseForVerification(
            String productType,
            String orderId,
            String productId,
            String purchaseToken,
            String packageName) {
        TopSheetDialog.showWithIcon(getString(R.string.tw_plus_wait_verify),
                R.drawable.tw_in_app_transaction_icon,
                null);
        IapTransaction transaction = new IapTransaction();
        transaction.setOrderId(orderId);
        transaction.setProductId(productId);
        transaction.setPackageName(packageName);
        transaction.setType(productType);
        transaction.setPurchaseToken(purchaseToken);
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getCountryCode(this))) {
            transaction.setCountryCode(AppPreferences.getInstance().getCountryCode(this));
        } else {
            User user = UserManager.INSTANCE.getCurrentUser();
            if (user != null && !TextUtils.isEmpty(user.getCountryCode())) {
                transaction.setCountryCode(user.getCountryCode());
            } else {
                transaction.setCountryCode("US");
            }
        }
        hideProgress();
        IapProcessJob.submit(transaction);
    }

    /**
     * Chooses between the package list and the status panel. Without a user, channel settings or
     * binding it returns early, so calls made before initViews change nothing.
     */
    private void refreshPowerState() {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null || user.getChannelSettings() == null || binding == null) {
            return;
        }
        // An expired membership shows the bottom bar; the sale banner and countdown appear only
        // while a sale runs.
        if (user.isPowerAccountExpired()) {
            if (!AppContainer.getInstance().isSaleEnabled()) {
                binding.saleImage.setVisibility(View.GONE);
                binding.saleCountdownText.setVisibility(View.GONE);
                binding.powerSection.statusContainer.setVisibility(View.GONE);
                binding.packagesContainer.setVisibility(View.VISIBLE);
            } else {
                binding.saleImage.setVisibility(View.VISIBLE);
                binding.saleCountdownText.setVisibility(View.VISIBLE);
            }
            binding.bottomBar.setVisibility(View.VISIBLE);
        } else {
            // An active membership hides the sale views and packages and shows status: a bold
            // lifetime label, or renewal text with the formatted end date.
            binding.saleImage.setVisibility(View.GONE);
            binding.saleCountdownText.setVisibility(View.GONE);
            binding.powerSection.statusContainer.setVisibility(View.VISIBLE);
            binding.packagesContainer.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
            if (user.isLifetimePowerAccount()) {
                binding.powerSection.statusText.setText(R.string.pa_lifetime_membership);
                binding.powerSection.statusText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.powerSection.expiryDateText.setVisibility(View.GONE);
            } else {
                if (!user.isPowerAccountExpired()) {
                    binding.powerSection.statusText.setText(R.string.tw_plus_auto_renew);
                } else {
                    binding.powerSection.statusText.setText(R.string.tw_plus_inapp_expired);
                }

                Date powerAccountEndDate = DateUtils2.parseDate(
                        user.getPowerAccountActiveUntil(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                // An end date that fails to parse leaves the earlier date text in place.
                if (powerAccountEndDate != null) {
                    binding.powerSection.expiryDateText.setText(
                            DateUtils2.formatDate(powerAccountEndDate, "MMM dd, yyyy"));
                }
            }
        }
    }

    private void setupPager() {
        PlusFeaturePagerAdapter pagerAdapter = new PlusFeaturePagerAdapter(this);
        // An offscreen limit equal to the page count keeps every feature page alive.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging cancels the pending rotation, and returning to idle reschedules it,
                // with the next advance about 5000 ms later.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(autoScrollRunnable);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scheduleAutoScroll(2000);
                }
            }

            @Override
            public void onPageSelected(int position) {
                PlusFeaturePagerAdapter.PlusFeature plusFeature =
                        pagerAdapter.getFeature(position);
                if (plusFeature != null) {
                    binding.pageIndicator.setSelectedColor(plusFeature.getColor());
                }
            }
        });
        // Opens on the page matching trackingScreenName, if there is one, and colours the
        // indicator to match.
        Pair<PlusFeaturePagerAdapter.PlusFeature, Integer> positionPair =
                pagerAdapter.findFeaturePosition(trackingScreenName);
        if (positionPair != null) {
            binding.pageIndicator.setSelectedColor(positionPair.getFirst().getColor());
            binding.viewPager.setCurrentItem(positionPair.getSecond());
        }
    }

    private void scheduleAutoScroll(long delayMillis) {
        // Removing first keeps at most one advance pending; every delay gets 3000 ms added, so a
        // delay of 0 means three seconds.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, delayMillis + 3000);
    }

    private void advancePager() {
        if (binding == null || binding.viewPager.getAdapter() == null) {
            return;
        }
        // Wraps to the first page after the last; with 5 pages, index 4 goes to 0. Each advance
        // schedules the next one.
        int nextIndex = (binding.viewPager.getCurrentItem() + 1) % binding.viewPager.getAdapter().getCount();
        binding.viewPager.setCurrentItem(nextIndex);
        scheduleAutoScrollNow();
    }

    private void scheduleAutoScrollNow() {
        scheduleAutoScroll(0);
    }

    /**
     * Turns the two placeholders in the policy string into coloured, underlined links to the terms
     * and privacy screens.
     */
    private void setupPolicyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.tw_policy_content));
        // The last '%' marks the privacy link, the one before it the terms link
        int privacyIndex = -1;
        int i;
        // Scans backwards: the first '%' met is the privacy placeholder, and the loop stops at the
        // second, leaving i at the terms placeholder. The string must hold two such placeholders.
        for (i = builder.length() - 1; i >= 0; i--) {
            if (privacyIndex == -1 && builder.charAt(i) == '%') {
                privacyIndex = i;
            } else if (builder.charAt(i) == '%') {
                break;
            }
        }
        int termIndex = i;
        // Spans are set on the single '%' character before the placeholders are replaced with
        // titles.
        builder.setSpan(
                new UnderlineSpan(),
                termIndex,
                termIndex + 1,
                18);
        builder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PowerAccountActivity.this, TermConditionsActivity.class));
                    }
                },
                termIndex,
                termIndex + 1,
                18);
        builder.setSpan(new ForegroundColorSpan(accentColor), termIndex, termIndex + 1, 18);
        builder.setSpan(
                new UnderlineSpan(),
                privacyIndex,
                privacyIndex + 1,
                17);
        builder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PowerAccountActivity.this, PowerAccountPolicyActivity.class));
                    }
                },
                privacyIndex,
                privacyIndex + 1,
                18);
        builder.setSpan(new ForegroundColorSpan(accentColor), privacyIndex, privacyIndex + 1, 18);
        String termTitle = getString(R.string.tw_policy_term);
        // Each placeholder is two characters, so replacing the terms one shifts the privacy one by
        // termTitle.length() - 2. Example: in "Read %s and %s" terms sits at 5 and privacy at 12;
        // with a 5-character title, privacy moves to 15.
        int termEnd = termIndex + 2;
        builder.replace(termIndex, termEnd, termTitle);
        String privacyTitle = getString(R.string.tw_policy_privacy_title);
        builder.replace((privacyIndex + termTitle.length()) - 2,
                privacyIndex + termTitle.length(), privacyTitle);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.policyText.setText(builder);
    }

    /**
     * The signature fits doOnSubscribe; the disposable itself is not used.
     */
    private void setLoading(Disposable disposable) throws Exception {
        showProgress(false);
    }

    /**
     * Collects ids of available products. Outside test mode, a product with a paired id also
     * queries that id and is stored under it, with remove then put moving it to the end of the
     * insertion order. Otherwise it is stored under its own id. Products sharing a key collapse to
     * the last one, and the returned id list may repeat ids.
     */
    private List<String> filterAvailableProducts(
            User user, List<CreditProduct> products) throws Exception {
        List<String> productIds = new ArrayList<>();
        Map<String, CreditProduct> productMap = new LinkedHashMap<>();
        for (CreditProduct p : products) {
            if (p.isAvailable()) {
                productIds.add(p.getProductId());
                if (!user.isTestModeEnabled()
                        && !TextUtils.isEmpty(p.getDiscountedProductId())) {
                    productIds.add(p.getDiscountedProductId());
                    productMap.remove(p.getDiscountedProductId());
                    productMap.put(p.getDiscountedProductId(), p);
                } else {
                    productMap.put(p.getProductId(), p);
                }
            }
        }
        // Appends to creditProducts, which reloadProducts emptied earlier.
        creditProducts.addAll(productMap.values());
        return productIds;
    }

    private void onLoadError(Throwable e) throws Exception {
        hideProgress();
        CacheFileHelper.logError(this, e);
    }

    /**
     * Any failure while resolving the country loads the US packages.
     */
    private void onProductsError(Throwable e) throws Exception {
        loadProducts("US");
    }

    private void onInAppQueried(BillingResult billingResult, List<ProductDetails> products) {
        runOnUiThread(() -> onPurchaseQueried(products));
    }

    private void onSubsQueryResult(List<String> productIds, BillingResult billingResult, List<ProductDetails> subsDetails) {
        runOnUiThread(() -> onSubsPurchasesChecked(subsDetails, productIds));
    }

    private Single<String> fetchCountryCode(String userCountryCode) {
        // Deferred, so resolveCountryCode runs only on subscription, on the scheduler chosen in
        // loadProductsForCountry.
        return Single.fromCallable(() -> resolveCountryCode(userCountryCode));
    }

    private void purchaseSelected() {
        // Looks up details by the selected card's tag; a missing entry passes null, which
        // startPurchaseFlow ignores.
        if (selectedView != null &&
                selectedView.getTag() != null) {
            startPurchaseFlow(detailsByProductId.get(selectedView.getTag().toString()));
        }
    }

    /**
     * Case-insensitive match, so product ids in a different case still find their credit; returns
     * null when nothing matches.
     */
    private CreditProduct findCreditProduct(String productId) {
        if (!CollectionUtils.isEmpty(creditProducts)) {
            for (CreditProduct c : creditProducts) {
                if (c != null
                        && c.getProductId() != null
                        && c.getProductId().equalsIgnoreCase(productId)) {
                    return c;
                }
            }
        }
        return null;
    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNeutralButton(getString(R.string.tw_ok), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Normalises the code and records the raw and normalised values as the geo country. A
     * non-empty result is saved as the country preference, so later reloads skip the store lookup.
     */
    private String resolveCountryCode(String userCountryCode) throws Exception {
        String normalizedCountryCode = CacheFileHelper.normalizeCountryCode(userCountryCode);
        AppPreferences.getInstance().setGeoCountry(
                TwineApplication.getInstance(), userCountryCode, normalizedCountryCode);

        if (!TextUtils.isEmpty(normalizedCountryCode)) {
            AppPreferences.getInstance().setCountryCode(this, normalizedCountryCode);
            return normalizedCountryCode;
        }
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getCountryCode())) {
            return user.getCountryCode();
        }
        return "US";
    }

    /**
     * Pre-API-24 comparator giving the same ascending order as comparingInt.
     */
    private static int compareByDuration(CreditProduct c1, CreditProduct c2) {
        return Integer.compare(c1.getDurationDays(), c2.getDurationDays());
    }

    /**
     * Immutable card model built by buildProductItems and read only by renderProducts.
     */
    private static class ProductItem {
        final CreditProduct product;
        /**
         * String resource for the badge, or 0 for none.
         */
        final int headerTextRes;
        final CharSequence priceText;
        /**
         * The product's own price for paired products, null otherwise; its presence switches the
         * card to the two-price layout.
         */
        final CharSequence subtitleText;
        final CharSequence durationText;
        final String promoText;
        final int months;
        final boolean lifetime;
        final boolean preselected;

        ProductItem(
                CreditProduct product,
                int headerTextRes,
                CharSequence priceText,
                CharSequence subtitleText,
                CharSequence durationText,
                String promoText,
                int months,
                boolean lifetime,
                boolean preselected) {
            this.product = product;
            this.headerTextRes = headerTextRes;
            this.priceText = priceText;
            this.subtitleText = subtitleText;
            this.durationText = durationText;
            this.promoText = promoText;
            this.months = months;
            this.lifetime = lifetime;
            this.preselected = preselected;
        }
    }
}
