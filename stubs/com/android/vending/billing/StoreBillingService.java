package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's in-app billing service (the binder behind the intent
 * "com.android.vending.billing.InAppBillingService.BIND", package "com.android.vending"). It
 * answers as the store does for a user who has bought nothing: billing is supported, there are no
 * purchases, no product details, buying fails (billing unavailable) and nothing can be consumed.
 * Only a test's own call to addPurchase makes it report a bought in-app item.
 */
public class StoreBillingService extends IInAppBillingService.Stub {

    private static final int RESULT_OK = 0;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final ArrayList<String> purchasedSkus = new ArrayList<>();
    private static final ArrayList<String> purchaseData = new ArrayList<>();
    private static final ArrayList<String> purchaseSignatures = new ArrayList<>();

    /**
     * For tests only: from now on getPurchases reports this in-app item as bought.
     */
    public static synchronized void addPurchase(String sku, String data, String signature) {
        purchasedSkus.add(sku);
        purchaseData.add(data);
        purchaseSignatures.add(signature);
    }

    /**
     * For tests only: back to no purchases.
     */
    public static synchronized void clearPurchases() {
        purchasedSkus.clear();
        purchaseData.clear();
        purchaseSignatures.clear();
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return RESULT_OK;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        // DETAILS_LIST is always empty here, whatever SKUs skusBundle asks for, while the store
        // returns one JSON entry for each product it knows.
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        // Every buy request fails here with RESPONSE_CODE 3 and no BUY_INTENT, while the store
        // answers a purchasable item with a pending intent for its purchase screen.
        return unavailable();
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
        return unavailable();
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return unavailable();
    }

    /**
     * In-app items bought through addPurchase, all on one page; subscriptions: none.
     */
    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        boolean inApp = "inapp".equals(type);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", inApp ? new ArrayList<>(purchasedSkus) : new ArrayList<String>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", inApp ? new ArrayList<>(purchaseData) : new ArrayList<String>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", inApp ? new ArrayList<>(purchaseSignatures) : new ArrayList<String>());
        return bundle;
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Always 8 (item not owned), even for a purchase added with addPurchase, while the store
        // consumes an owned purchase and returns 0.
        return RESULT_ITEM_NOT_OWNED;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    private Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
        return bundle;
    }
}
