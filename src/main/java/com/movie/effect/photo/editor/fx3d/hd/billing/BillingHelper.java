/*
 * Wraps the store's version 3 billing service in three calls made in order. startSetup binds the
 * service and reports whether it is supported. launchPurchaseFlow asks the bound service for a buy
 * intent and starts it for a result. handleActivityResult, fed from the activity's
 * onActivityResult, turns the returned extras into a BillingResult and, on success, a Purchase.
 * The service reference, the pending request code and the pending listener are the state these
 * steps share; the listener is cleared as soon as a result is taken, so each purchase is reported
 * once.
 */
package com.movie.effect.photo.editor.fx3d.hd.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * In-app billing (API version 3) over the store's IInAppBillingService: binds the service, starts
 * the purchase flow of an in-app item and reads its result. A bought item counts only when its
 * signature verifies against the public key given here.
 */
public class BillingHelper {

    /**
     * These are the store response codes used here; any other code from the store is passed to
     * BillingResult unchanged.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * The helper's own failures: the service could not be reached, the result came back without
     * data, its signature did not verify, or the purchase was not completed.
     */
    public static final int HELPER_REMOTE_EXCEPTION = -1001;
    public static final int HELPER_BAD_RESPONSE = -1002;
    public static final int HELPER_VERIFICATION_FAILED = -1003;
    public static final int HELPER_SEND_INTENT_FAILED = -1004;
    public static final int HELPER_PURCHASE_NOT_COMPLETED = -1005;

    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase info);
    }

    /**
     * This holds the application context, so keeping the service bound does not hold on to an
     * activity.
     */
    private final Context context;
    private final String publicKey;
    /**
     * Set when the service connects and cleared on disconnect; while it is null,
     * launchPurchaseFlow refuses at once.
     */
    private IInAppBillingService service;
    private ServiceConnection serviceConnection;
    /**
     * The request code and listener of the purchase in flight; a null listener means nothing is
     * pending, and handleActivityResult then returns false for every result.
     */
    private int requestCode;
    private PurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    /**
     * Binds the billing service; the listener hears whether in-app billing is supported.
     */
    public void startSetup(final SetupFinishedListener listener) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // asInterface gives null for a null binder, which is reported as billing
                // unavailable.
                service = IInAppBillingService.Stub.asInterface(binder);
                if (service == null) {
                    listener.onSetupFinished(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable."));
                    return;
                }
                try {
                    // Asks whether API version 3 supports in-app items for this package; any code
                    // other than 0 is handed on as the setup result.
                    int response = service.isBillingSupported(3, context.getPackageName(), "inapp");
                    listener.onSetupFinished(new BillingResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Setup successful." : "In-app billing not supported."));
                } catch (Exception e) {
                    // Any exception from the call, including a RemoteException from a dead
                    // service, is reported as HELPER_REMOTE_EXCEPTION.
                    listener.onSetupFinished(new BillingResult(HELPER_REMOTE_EXCEPTION, "Remote exception while setting up in-app billing."));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        // When bindService returns false the connection is never called, so the failure is
        // reported here instead.
        if (!context.bindService(BillingIntents.createServiceIntent(), serviceConnection, Context.BIND_AUTO_CREATE)) {
            listener.onSetupFinished(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    /**
     * Starts the purchase of the in-app item sku. The store's answer reaches the activity's
     * onActivityResult with requestCode, which hands it to handleActivityResult. When the store
     * refuses at once, the listener hears the failure here.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) {
        if (service == null) {
            listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service is not set up."), null);
            return;
        }
        try {
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", payload);
            // A non-zero code ends the flow here, and that code itself reaches the listener.
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item."), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Recorded before the intent is sent, so a result that arrives later can be matched in
            // handleActivityResult.
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (android.content.IntentSender.SendIntentException e) {
            // Cleared so that a later result with the same request code is not reported as this
            // failed purchase.
            this.purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(HELPER_SEND_INTENT_FAILED, "Failed to send the purchase intent."), null);
        } catch (android.os.RemoteException e) {
            this.purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(HELPER_REMOTE_EXCEPTION, "Remote exception while starting the purchase flow."), null);
        }
    }

    /**
     * Returns false when the result is not the pending purchase's; otherwise reads it and tells the
     * purchase listener.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        // The listener is taken and cleared first, so every branch below reports exactly once and
        // a repeated result returns false.
        PurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        if (data == null) {
            listener.onPurchaseFinished(new BillingResult(HELPER_BAD_RESPONSE, "No data in the purchase result."), null);
            return true;
        }
        // A missing RESPONSE_CODE extra counts as 0. For example, RESULT_CANCELED with code 0
        // gives HELPER_PURCHASE_NOT_COMPLETED, while RESULT_OK with code 1 passes 1 on.
        int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(response != BILLING_RESPONSE_RESULT_OK ? response : HELPER_PURCHASE_NOT_COMPLETED, "Purchase not completed."), null);
            return true;
        }
        // A purchase is reported as bought only after this check, so returned JSON without a
        // matching signature never yields a Purchase.
        if (!verifyPurchase(publicKey, purchaseData, signature)) {
            listener.onPurchaseFinished(new BillingResult(HELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
            return true;
        }
        try {
            // A JSON string that verified but does not parse still ends as a failure with no
            // Purchase.
            listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Success."), new Purchase(purchaseData));
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(HELPER_BAD_RESPONSE, "Failed to parse the purchase data."), null);
        }
        return true;
    }

    /**
     * Checks the SHA1withRSA signature of purchaseData against the Base64 X.509 public key. No key,
     * no data or any error gives false.
     */
    public static boolean verifyPurchase(String publicKey, String purchaseData, String signature) {
        if (purchaseData == null || signature == null) {
            return false;
        }
        try {
            // The Base64 key is decoded into X.509 bytes before RSA can use it; a malformed key
            // throws inside the try.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signature covers the exact UTF-8 bytes of the JSON string as returned, so the
            // string must not be re-serialised before this check.
            verifier.update(purchaseData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
