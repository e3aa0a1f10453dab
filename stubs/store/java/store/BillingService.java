package store;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * A stand-in of the store's in-app billing service (the Play Store's, which a device has and this
 * host lacks), for the served billing library (com.android.billingclient:billing 5.1.0) to bind to.
 * It answers the library's transactions (their codes, argument order and Bundle keys as the
 * library's service proxy sends them): billing is supported; product details for the ids asked
 * come from stubs/store/catalogue.tsv (system property store.catalogue), those of the type asked;
 * no purchases are owned; and every purchase is declined (BILLING_UNAVAILABLE, the store's answer
 * when it can't charge the payment method): no purchase completes and no purchase token is given.
 * <p>
 * {@link #installOnDevice()} registers it on the Robolectric device, as a device has its store:
 * the BIND intent in package com.android.vending resolves, and binding it gives this binder.
 */
public final class BillingService extends Binder {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String STORE_PACKAGE = "com.android.vending";

    // transactions, as the library's proxy numbers them
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;

    // the library's response codes
    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;

    /** The products, by id: each one's product details JSON, as the store lists it. */
    private final Map<String, JSONObject> catalogue = new LinkedHashMap<>();

    private BillingService() throws IOException, JSONException {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("store.catalogue", "stubs/store/catalogue.tsv")), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            JSONObject price = new JSONObject()
                    .put("priceAmountMicros", Long.parseLong(f[3]))
                    .put("priceCurrencyCode", f[4])
                    .put("formattedPrice", f[5]);
            JSONObject product = new JSONObject()
                    .put("productId", f[0])
                    .put("type", f[1])
                    .put("title", f[2])
                    .put("name", f[2])
                    .put("description", f[2]);
            if ("subs".equals(f[1])) {
                // one base plan, renewed every billing period until cancelled (recurrence mode 1)
                price.put("billingPeriod", f[6]).put("recurrenceMode", 1).put("billingCycleCount", 0);
                product.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject()
                        .put("basePlanId", f[0])
                        .put("offerIdToken", "offer:" + f[0])
                        .put("pricingPhases", new JSONArray().put(price))
                        .put("offerTags", new JSONArray())));
            } else {
                product.put("oneTimePurchaseOfferDetails", price);
            }
            catalogue.put(f[0], product);
        }
    }

    /** Makes the store's billing service resolve and bind on the Robolectric device. */
    public static void installOnDevice() throws IOException, JSONException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(STORE_PACKAGE, BillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND));
        Intent bind = new Intent(BIND).setPackage(STORE_PACKAGE).setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new BillingService());
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case IS_BILLING_SUPPORTED: { // (api version, package, type) -> response code
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String type = data.readString();
                reply.writeNoException();
                reply.writeInt("inapp".equals(type) || "subs".equals(type) ? OK : BILLING_UNAVAILABLE);
                return true;
            }
            case GET_SKU_DETAILS_EXTRA_PARAMS: { // (api version, package, type, {ITEM_ID_LIST}, extra params) -> {DETAILS_LIST}
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String type = data.readString();
                Bundle asked = readBundle(data);
                ArrayList<String> details = new ArrayList<>();
                for (String id : asked.getStringArrayList("ITEM_ID_LIST")) {
                    JSONObject product = catalogue.get(id);
                    if (product != null && type.equals(product.optString("type"))) details.add(product.toString());
                }
                Bundle answer = answer(OK, "");
                answer.putStringArrayList("DETAILS_LIST", details);
                return reply(reply, answer);
            }
            case GET_PURCHASES_EXTRA_PARAMS: { // (api version, package, type, continuation token, extra params) -> owned items
                Bundle answer = answer(OK, "");
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                return reply(reply, answer);
            }
            case GET_BUY_INTENT_EXTRA_PARAMS: // (api version, package, product id, type, payload, extra params) -> {BUY_INTENT}
                return reply(reply, answer(BILLING_UNAVAILABLE, "The payment was declined."));
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    }

    private static Bundle answer(int responseCode, String debugMessage) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        answer.putString("DEBUG_MESSAGE", debugMessage);
        return answer;
    }

    private static boolean reply(Parcel reply, Bundle answer) {
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }
}
