/*
 * Wraps the Play Billing client. The constructor builds the client with this object as its
 * purchase listener and connects at once. Every public request goes through runWhenReady, which
 * runs it directly while connected or reconnects first, and each request then starts the client's
 * asynchronous API on the IO scheduler. Inventory queries chain the in-app query, then the
 * subscription query when supported, into processInventory. processInventory clears the shared
 * purchases list and replays the result through onPurchasesUpdated, where each purchase is
 * signature-checked before it is kept and handed to the listener.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.util.CollectionUtils;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Completable;

import logging.AppLog;
import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import scope.Scopes;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Set to null by destroy once the connection is ended; most methods check for null and then do
     * nothing.
     */
    private BillingClient billingClient;

    private BillingListener listener;
    /**
     * True only between an OK setup callback and a service disconnect; runWhenReady reads it to
     * decide whether to reconnect before running a request.
     */
    private boolean connected;

    /**
     * Verified purchases handed to the listener as this same list instance, so the listener sees
     * later changes. processInventory clears it before a full replay and clearPurchases empties
     * it; purchase updates otherwise only append.
     */
    private final List<Purchase> purchases = new ArrayList<>();

    /**
     * Tokens already passed to scheduleConsume; created lazily on the first call and never pruned,
     * so a token is scheduled at most once per manager even if that attempt fails.
     */
    private Set<String> consumedTokens;

    /**
     * Starts connecting immediately; onSetupSuccess runs only if this first setup reports OK,
     * which is how the listener learns through onBillingReady that requests can be made.
     */
    public BillingManager(Application application, BillingListener listener) {
        AppLog.withTag("BillingManager").info("Creating Billing client.");
        this.listener = listener;
        billingClient = BillingClient.newBuilder(application.getApplicationContext())
                .enablePendingPurchases()
                .setListener(this)
                .build();

        AppLog.withTag("BillingManager").info("Starting setup.");

        connectAndRun(this::onSetupSuccess);
    }

    /**
     * Completion path for acknowledgements started by consumeToken; the listener receives null as
     * the BillingResult, while reportConsumeResult forwards the actual result from consumeAsync.
     */
    private void notifyConsumed(String token, BillingResult result) {
        if (listener != null) {
            listener.onConsumeResult(token, null);
        }
    }

    /**
     * Runs on the IO thread for consumePurchase and sends an acknowledgement for the token, with
     * completion routed through notifyConsumed; a null token or a destroyed client makes it a
     * no-op.
     */
    private void consumeToken(String token) throws Exception {
        if (token != null && billingClient != null) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), result -> notifyConsumed(token, result));
        }
    }

    private void reportConsumeResult(BillingResult r, String token) {
        if (listener != null) {
            listener.onConsumeResult(token, r);
        }
    }

    /**
     * Only starts consumeAsync and returns at once; c receives the outcome later from the client.
     */
    private void consumeBlocking(String token, ConsumeResponseListener c) throws Exception {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), c);
    }

    /// Tries to consume a token for a product asynchronously.
    private void consumeInBackground(String token, ConsumeResponseListener c) {
        // Does nothing after destroy. The Completable runs consumeBlocking on the IO scheduler and
        // is subscribed with no callbacks, so its only effect is starting the consume.
        if (billingClient != null) {
            Completable completable = Completable
                    .fromAction(() -> this.consumeBlocking(token, c))
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainThreadScheduler.get());

            completable
                    .as(AutoDispose.autoDisposable(Scopes.UNBOUND))
                    .subscribe();
        }
    }

    /**
     * Builds a single-product flow. The offer token comes from findLowestPriceSku, which yields an
     * empty string when the product has no subscription offers. accId is attached to the purchase
     * as the account identifier before the purchase screen is launched over activity.
     */
    private void launchPurchaseFlowBlocking(ProductDetails skuDetails, String accId, Activity activity)
            throws Exception {
        final List<BillingFlowParams.ProductDetailsParams> productParams = new ArrayList<>();

        productParams.add(
                BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setOfferToken(findLowestPriceSku(skuDetails.getSubscriptionOfferDetails()))
                        .setProductDetails(skuDetails)
                        .build());

        BillingFlowParams flowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productParams)
                        .setObfuscatedAccountId(accId)
                        .build();
        billingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * The flow's outcome does not come back here; the client reports it through
     * onPurchasesUpdated, because the constructor registered this object as its listener.
     */
    private void launchPurchaseFlow(ProductDetails skuDetails, String accId, Activity activity) {
        if (billingClient == null) {
            return;
        }

        Completable completable = Completable
                .fromAction(() -> this.launchPurchaseFlowBlocking(skuDetails, accId, activity))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get());

        completable
                .as(AutoDispose.autoDisposable(Scopes.UNBOUND))
                .subscribe();
    }

    /**
     * No inventory query starts here despite the log text; callers trigger one through
     * queryInventoryAsync.
     */
    private void onSetupSuccess() {
        if (listener != null) {
            listener.onBillingReady();
        }
        AppLog.withTag("BillingManager").info("Setup successful. Querying inventory.");
    }

    /**
     * skuList must hold QueryProductDetailsParams.Product entries as built by
     * querySkuDetailsAsync; the results go straight to the caller's listener, not through this
     * class.
     */
    private void querySkuDetailsBlocking(List skuList, ProductDetailsResponseListener listener) throws Exception {
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();

        paramsBuilder.setProductList(skuList);

        billingClient.queryProductDetailsAsync(paramsBuilder.build(), listener);
    }

    private void querySkuDetails(List skuList, ProductDetailsResponseListener listener) {
        if (billingClient != null) {
            Completable completable = Completable
                    .fromAction(() -> this.querySkuDetailsBlocking(skuList, listener))
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainThreadScheduler.get());

            completable
                    .as(AutoDispose.autoDisposable(Scopes.UNBOUND))
                    .subscribe();
        }
    }

    /**
     * start is captured here and passed down so that the elapsed time logged in the callbacks
     * covers both the in-app and the subscription query.
     */
    private void queryInventoryInapp() throws Exception {
        long start = System.currentTimeMillis();
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                (result, purchaseList) -> onInappQueried(start, result, purchaseList));
    }

    private void queryInventory() {
        if (billingClient == null) {
            return;
        }
        Completable completable = Completable
                .fromAction(this::queryInventoryInapp)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get());

        completable
                .as(AutoDispose.autoDisposable(Scopes.UNBOUND))
                .subscribe();
    }

    /**
     * Runs after both queries, and the subscription code r1 decides whether the lists merge. When
     * r1 is OK, res and res1 are joined, so 2 in-app purchases plus 1 subscription give 3.
     * Otherwise res1 is dropped and a null subscription result makes processInventory judge by r
     * alone.
     */
    private void onSubsQueried(long start, List res, BillingResult r, BillingResult r1, List res1) {
        AppLog.withTag("BillingManager").debug("Querying purchases and subscriptions elapsed time: " +
                (System.currentTimeMillis() - start) + "ms");

        if (r1.getResponseCode() == 0) {
            List ap = new ArrayList<>();

            ap.addAll(res);
            ap.addAll(res1);

            processInventory(r, r1, ap);
        } else {
            AppLog.withTag("BillingManager").warn("Got an error response trying to query subscription purchases");

            processInventory(r, null, res);
        }
    }

    /**
     * When subscriptions are supported, r is carried forward unchecked, so the outcome can still
     * succeed if only the subscription query works. Without that support, only an OK r reaches
     * processInventory, and a failure is just logged.
     */
    private void onInappQueried(long start, BillingResult r, List res) {
        AppLog.withTag("BillingManager").debug("Querying purchases elapsed time: " +
                (System.currentTimeMillis() - start) + "ms");

        // If there are subscriptions supported, we add subscription rows as well
        if (areSubscriptionsSupported()) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    (r1, res1) -> onSubsQueried(start, res, r, r1, res1));

        } else {
            if (r.getResponseCode() == 0) {
                AppLog.withTag("BillingManager").debug("Skipped subscription purchases query since they are not supported");

                processInventory(r, null, res);
            } else {
                AppLog.withTag("BillingManager").error("queryPurchases() got an error response code: %s", r.getResponseCode());
            }
        }
    }

    /**
     * Returns the token of the offer holding the single cheapest pricing phase across all offers;
     * strict less-than keeps the first offer on ties. Example: offer A with phases of 0 and
     * 4990000 micros and offer B with one phase of 2990000 give A. A null or empty list, or
     * phaseless offers, leave an empty string.
     */
    private String findLowestPriceSku(List<ProductDetails.SubscriptionOfferDetails> skuDetailsList) {
        String result = "";
        long lowestPrice = Long.MAX_VALUE;

        if (!CollectionUtils.isEmpty(skuDetailsList)) {
            for (ProductDetails.SubscriptionOfferDetails skuDetails : skuDetailsList) {
                for (ProductDetails.PricingPhase price : skuDetails.getPricingPhases().getPricingPhaseList()) {
                    if (price.getPriceAmountMicros() < lowestPrice) {
                        lowestPrice = price.getPriceAmountMicros();
                        result = skuDetails.getOfferToken();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Proceeds when the client exists and at least one code is OK; a missing subscription result
     * counts as Integer.MIN_VALUE, which is never OK. Example: r 0 with r1 null passes, r 6 with
     * r1 0 passes, r 6 with r1 null quits. On success the whole set is replayed with a synthetic
     * OK result, so the listener gets the full current set rather than a delta.
     */
    private void processInventory(BillingResult r, BillingResult r1, List<Purchase> purchaseList) {
        int subR = r1 != null ? r1.getResponseCode() : Integer.MIN_VALUE;
        if (billingClient == null || (r.getResponseCode() != 0 && subR != 0)) {
            AppLog.withTag("BillingManager").error("Billing client was null or result code (" + r.getResponseCode()
                    + ", " + subR + ") was bad - quitting");
        } else {
            AppLog.withTag("BillingManager").info("Query inventory was successful.");

            purchases.clear();

            BillingResult result = BillingResult.newBuilder().setResponseCode(0).build();

            onPurchasesUpdated(result, purchaseList);
        }
    }

    /**
     * A key that cannot be decoded surfaces from Security.verifyPurchase as IOException and is
     * treated as unverified; empty data, key or signature also yield false.
     */
    private boolean verifySignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY",
                    signedData, signature);
        } catch (IOException e) {
            AppLog.withTag("BillingManager").exception(e, "Got an exception trying to validate a purchase");
            return false;
        }
    }

    /**
     * There is no de-duplication, so a purchase reported twice without a clear in between is
     * stored twice.
     */
    private void verifyAndAddPurchase(Purchase p) {
        if (!verifySignature(p.getOriginalJson(), p.getSignature())) {
            AppLog.withTag("BillingManager").debug("Got a purchase: " + p + "; but signature is bad. Skipping...");
            return;
        }
        AppLog.withTag("BillingManager").info("Got a verified purchase: %s", p);

        purchases.add(p);
    }

    /**
     * While disconnected, each call starts a fresh connection attempt, and r runs only if that
     * setup reports OK; a failed setup drops r without notice.
     */
    private void runWhenReady(Runnable r) {
        if (connected) {
            r.run();
        } else {
            connectAndRun(r);
        }
    }

    /**
     * The result reaches the listener's onPurchasesResult only after the in-app and subscription
     * callbacks have chained through processInventory.
     */
    public void queryInventoryAsync() {
        runWhenReady(this::queryInventory);
    }

    /**
     * Each id is wrapped as a product of itemType before waiting for a connection, so later
     * changes to skuList do not affect the query.
     */
    public void querySkuDetailsAsync(String itemType, List<String> skuList, ProductDetailsResponseListener listener) {
        List skuParams = new ArrayList<>();
        for (String id : skuList) {
            skuParams.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(itemType).build());
        }
        runWhenReady(() -> querySkuDetails(skuParams, listener));
    }

    /**
     * r may be null, in which case a successful setup only sets the connected flag.
     */
    public void connectAndRun(Runnable r) {
        Completable completable = Completable
                .fromAction(() -> this.startServiceConnection(r))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get());

        completable
                .as(AutoDispose.autoDisposable(Scopes.UNBOUND))
                .subscribe();
    }

    /**
     * Receives both the client's purchase-flow results and the replays from processInventory. On
     * code 0 (OK), each non-null purchase is verified and appended before the listener gets the
     * accumulated list. Code 1 (user cancelled) and any other code are only logged, so the
     * listener hears nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {

            if (list != null) {
                for (Purchase purchase : list) {
                    if (purchase != null) {
                        verifyAndAddPurchase(purchase);
                    }
                }
            }

            if (listener != null) {
                listener.onPurchasesResult(billingResult.getResponseCode(), purchases);
            }

        } else if (billingResult.getResponseCode() == 1) {
            AppLog.withTag("BillingManager").debug("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            AppLog.withTag("BillingManager").error("onPurchasesUpdated() got unknown resultCode: %s", billingResult.getResponseCode());
        }
    }

    /**
     * Unlike scheduleConsume, this neither waits for a connection nor checks for duplicates; it
     * sends the acknowledgement from the IO thread.
     */
    public void consumePurchase(String token) {
        Completable completable = Completable
                .fromAction(() -> this.consumeToken(token))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get());

        completable
                .as(AutoDispose.autoDisposable(Scopes.UNBOUND))
                .subscribe();
    }

    /**
     * Asks the client synchronously, so it needs a client that destroy has not cleared; only
     * response code 0 counts as supported.
     */
    public boolean areSubscriptionsSupported() {
        BillingResult r = billingClient.isFeatureSupported("subscriptions");

        if (r.getResponseCode() != 0) {
            AppLog.withTag("BillingManager").error("areSubscriptionsSupported() got an error response: %s", r.getResponseCode());
        }

        return r.getResponseCode() ==
                0;
    }

    /**
     * The token is recorded before the consume runs, so a repeat call returns early whether the
     * first is still pending or has failed. The outcome reaches the listener through
     * reportConsumeResult.
     */
    public void scheduleConsume(String token) {
        if (consumedTokens == null) {
            consumedTokens = new HashSet<>();
        } else if (consumedTokens.contains(token)) {
            AppLog.withTag("BillingManager").debug("Token was already scheduled to be consumed - skipping...");
            return;
        }
        consumedTokens.add(token);

        ConsumeResponseListener listener = this::reportConsumeResult;

        runWhenReady(() -> consumeInBackground(token, listener));
    }

    public void destroy() {
        AppLog.withTag("BillingManager").info("Destroying the manager.");

        // The client is ended and nulled only when billingClient.isReady() returns true. After that, the
        // null checks turn most calls into no-ops.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Waits for a connection, then launches the flow for details on the IO thread; id is attached
     * to the purchase as the account identifier.
     */
    public void launchPurchaseUpdate(Activity activity, ProductDetails details, String id) {
        runWhenReady(() -> launchPurchaseFlow(details, id, activity));
    }

    /**
     * Each call registers a new state listener. Only an OK setup sets connected and runs
     * executeOnSuccess on the client's callback; other codes leave connected unchanged and drop
     * the runnable.
     */
    private void startServiceConnection(Runnable executeOnSuccess) throws Exception {
        billingClient.startConnection(new BillingClientStateListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                AppLog.withTag("BillingManager").info("Setup finished. Response code: %s", billingResult.getResponseCode());

                if (billingResult.getResponseCode() == 0) {
                    connected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next runWhenReady reconnect instead of calling a
                // disconnected client.
                connected = false;
            }
        });
    }

    /**
     * Every callback site checks for null first, so passing null silences notifications.
     */
    public void setListener(BillingListener listener) {
        this.listener = listener;
    }

    /**
     * Needed because purchase updates only append; without a clear or an inventory query, the
     * listener keeps receiving earlier purchases.
     */
    public void clearPurchases() {
        purchases.clear();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * onConsumeResult gets a null result after consumePurchase and the client's actual result
     * after scheduleConsume.
     */
    public interface BillingListener {
        void onBillingReady();

        void onPurchasesResult(int responseCode, List<Purchase> purchaseList);

        void onConsumeResult(String token, BillingResult result);
    }
}
