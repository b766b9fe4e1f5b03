/*
 * Launch screen that sets up billing, copies the bundled database on first run, and then moves to
 * the next screen. onCreate creates and initialises the BillingProcessor and binds the billing
 * service. checkAdsRemoval and queryPurchasedAds decide whether ad removal was bought, store the
 * answer in the is_ads_removed pref, and post a runnable after 1 s (removed) or 8 s (not removed
 * or unknown). onPause, onStop and onDestroy cancel that runnable and set isPaused, so a later
 * onResume calls navigateNext directly. navigateNext goes to SplashHomeActivity online, or hands
 * control to an interstitial listener, and goes to Splash_MenuActivity offline.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.IInAppBillingService;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.movie.effect.photo.editor.fx3d.hd.billing.BillingIntents;
import com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper;
import com.movie.effect.photo.editor.fx3d.hd.database.DatabaseUtils;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import java.io.File;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

public class Splash_screen extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * Set in onCreate so other classes can reach the running activity through a static field.
     */
    public static Splash_screen instance;
    /**
     * Holds the database asset stream, opened just before DatabaseUtils.copyDatabase is called.
     */
    public static InputStream databaseStream;
    private FirebaseAnalytics analytics;
    ProgressBar progressBar;
    LoadingDots loadingDots;
    TextView loadingText;
    /**
     * Holds the most recently posted runnable so the lifecycle methods can remove it with
     * removeCallbacks.
     */
    Runnable navigationRunnable;

    String TAG = "TAG";
    BillingProcessor billingProcessor;
    IInAppBillingService billingService;
    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    private Handler handler = new Handler();
    /**
     * false until the first pause, stop or destroy. onResume uses it to tell the first resume
     * (wait for the posted runnable) from a return (navigate at once).
     */
    private boolean isPaused = false;

    String adsProductKey = "";
    /**
     * Both keys are read from string resources in onCreate. licenseKey is decoded in
     * isValidPurchase as a Base64 X.509 RSA public key and is also passed to BillingProcessor.
     */
    String licenseKey = "";
    /**
     * Built in the field initialiser, before onCreate runs.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);
    ServiceConnection serviceConnection = new BillingServiceConnection2(this);

    /**
     * The copy work sits in onPreExecute, which AsyncTask runs on the main thread. doInBackground
     * only returns true, and onPostExecute adds nothing. A new task runs on every onResume.
     */
    public class DatabaseCopyTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result = false;
            try {
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        @SuppressLint("SdCardPath")
        protected void onPreExecute() {
            try {
                File f = getDatabasePath("FlowerCrowndb.sql");
                Log.e("File of Local DataBase", "f  : " + f);
                // The copy runs only when the database file is missing from the app's database
                // directory. Any failure inside is printed and the splash flow goes on.
                if (!f.exists()) {
                    try {
                        databaseHelper.openDatabase();
                        databaseHelper.checkDatabase();
                        System.out.println("Database is copying.....");
                        databaseStream = getAssets().open("FlowerCrowndb.sql");
                        DatabaseUtils.copyDatabase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Flag 1 is Context.BIND_AUTO_CREATE. If binding throws, the error is printed and the splash
     * continues.
     */
    private void bindBillingService() {
        try {
            bindService(BillingIntents.createServiceIntent(), this.serviceConnection, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If is_ads_removed is already true, the purchase lookup is skipped and the 1 s navigation is
     * scheduled. Otherwise queryPurchasedAds runs, starting with adsRemoved = false.
     */
    final void checkAdsRemoval() {
        Log.e("checkLoadAds: ", "in-app purchase");
        PrefsHelper.getString(getApplicationContext(), "is_ads_removed");
        if (1 != 0) {
            if (!PrefsHelper.getBoolean(getApplicationContext(), "is_ads_removed")) {
                queryPurchasedAds(false);
            } else {
                scheduleShortNavigation();
            }
        } else {
            queryPurchasedAds(false);
        }
    }

    final void navigateNext() {
        if (AppState.isOnline(this)) {
            if (!MainApplication.getInstance().showAd()) {
                startActivity(new Intent(this, SplashHomeActivity.class));
            } else {
                // When an interstitial is shown, moving on is left to SplashScreenAdListener
                // rather than done here.
                MainApplication.getInstance().interstitialAd.setAdListener(new SplashScreenAdListener(this));
            }
        } else {
            startActivity(new Intent(this, Splash_MenuActivity.class));
        }
    }

    /**
     * Each schedule method replaces navigationRunnable, so only the latest posted runnable can be
     * cancelled by the lifecycle methods.
     */
    final void scheduleLongNavigation() {
        this.navigationRunnable = new SplashScreenRetryRunnable(this);
        this.handler.postDelayed(this.navigationRunnable, 8000L);
    }

    private void scheduleShortNavigation() {
        this.navigationRunnable = new SplashScreenRunnable(this);
        this.handler.postDelayed(this.navigationRunnable, 1000L);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The window feature is requested before super.onCreate and setContentView, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        instance = this;

        setContentView(R.layout.activity_splash_screen);
        analytics = FirebaseAnalytics.getInstance(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        loadingDots = (LoadingDots) findViewById(R.id.process_dots);
        adsProductKey = getString(R.string.ads_product_key);
        licenseKey = getString(R.string.licenseKey);
        this.billingProcessor = new BillingProcessor(this, licenseKey, this);
        this.billingProcessor.initialize();
        bindBillingService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.isPaused = true;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.navigationRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.navigationRunnable);
        }
        this.isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        new DatabaseCopyTask().execute(new String[0]);

        if (!MainApplication.getInstance().isAdLoaded())
            MainApplication.getInstance().initAds();

        // On the first resume isPaused is false, so the posted runnable drives navigation. After a
        // pause that runnable was removed, so navigateNext is called here instead.
        if (!this.isPaused) {
            return;
        }
        this.isPaused = false;
        navigateNext();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.isPaused = true;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.navigationRunnable);
        }
    }

    /**
     * Only logs; navigation is driven by queryPurchasedAds, not by this callback.
     */
    @Override
    public void onBillingInitialized() {
        Log.e("checkLoadAds:", "onBillingInitialized");
        Log.e("checkLoadAds:", "onBillingInitialized isPurchased --> " + this.billingProcessor.isPurchased(adsProductKey));
    }

    private void queryPurchasedAds(boolean adsRemoved) {
        try {
            // Billing API version 3, type "inapp", with no continuation token. RESPONSE_CODE 0
            // means success.
            Bundle purchases = this.billingService.getPurchases(3, this.getPackageName(), "inapp", (String) null);
            int responseCode = purchases.getInt("RESPONSE_CODE");
            Log.e("checkLoadAds:", "response --> " + responseCode);
            if (responseCode == 0) {
                ArrayList<String> itemList = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> dataList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                purchases.getString("INAPP_CONTINUATION_TOKEN");
                // The item, data and signature lists are parallel and share one index.
                for (int i = 0; i < dataList.size(); i++) {
                    Log.e("checkLoadAds: ", "purchaseDataList --> item " + i);
                }
                if (dataList.size() > 0) {
                    Log.e("checkLoadAds:", "load ads (purchased)");
                    int index = 0;
                    // Stops at the first item whose sku equals ads_product_key and whose signature
                    // verifies. Example: items [other, adsKey] with a valid second signature:
                    // index 0 leaves adsRemoved false, index 1 sets it true and breaks, so the
                    // pref becomes true and the 1 s path is taken.
                    while (index < dataList.size()) {
                        String purchaseData = dataList.get(index);
                        String signature = signatureList.get(index);
                        String sku = itemList.get(index);
                        if (sku.equals(getString(R.string.ads_product_key)) && isValidPurchase(purchaseData, signature)) {
                            adsRemoved = true;
                            break;
                        }
                        Log.e("checkLoadAds: ", "sku --> " + sku);
                        index++;
                        adsRemoved = false;
                    }
                    if (adsRemoved) {
                        PrefsHelper.putBoolean((Context) this, "is_ads_removed", true);
                        scheduleShortNavigation();
                        return;
                    }
                    PrefsHelper.putBoolean((Context) this, "is_ads_removed", false);
                    scheduleLongNavigation();
                    return;
                }

                Log.e("checkLoadAds: ", "billingProcessor --> " + this.billingProcessor);
                // Reached when the service reports no purchases; the BillingProcessor's cached
                // purchases decide instead.
                if (this.billingProcessor != null) {
                    Log.e("checkLoadAds:", "isPurchased --> " + this.billingProcessor.isPurchased(adsProductKey));
                    List arrayList = new ArrayList();
                    arrayList.addAll(this.billingProcessor.listOwnedProducts());
                    Log.e("checkLoadAds: ", "listOwnedProducts list size --> " + arrayList.size());
                    for (int i5 = 0; i5 < arrayList.size(); i5++) {
                        Log.e("checkLoadAds: ", "listOwnedProducts list --> " + ((String) arrayList.get(i5)));
                    }
                    arrayList.clear();
                    arrayList.addAll(this.billingProcessor.listOwnedSubscriptions());
                    Log.e("checkLoadAds: ", "listOwnedSubscriptions list size --> " + arrayList.size());
                    for (int i6 = 0; i6 < arrayList.size(); i6++) {
                        Log.e("checkLoadAds: ", "listOwnedSubscriptions list --> " + ((String) arrayList.get(i6)));
                    }
                    if (this.billingProcessor.isPurchased(adsProductKey)) {
                        PrefsHelper.putBoolean((Context) this, "is_ads_removed", true);
                        scheduleShortNavigation();
                    } else {
                        Log.e("checkLoadAds:", "isPurchased else load ads");
                        PrefsHelper.putBoolean((Context) this, "is_ads_removed", false);
                        scheduleLongNavigation();
                    }
                } else {

                    Log.e("checkLoadAds:", "billingProcessor else load ads");
                    PrefsHelper.putBoolean((Context) this, "is_ads_removed", false);
                    scheduleLongNavigation();

                }
            } else {
                // A non-zero response code leaves the stored pref unchanged and takes the 8 s
                // path.
                scheduleLongNavigation();
            }
        } catch (Exception e) {
            // Any exception, including one from the remote getPurchases call, falls back to the 8
            // s path without writing the pref.
            e.printStackTrace();
            scheduleLongNavigation();
        }
    }

    /**
     * Decodes licenseKey into an RSA public key and checks a SHA1withRSA signature over the UTF-8
     * bytes of purchaseData. Null input or any exception returns false.
     */
    private boolean isValidPurchase(String purchaseData, String signature) {
        if (purchaseData == null || signature == null) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(purchaseData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like the other billing callbacks below, this only logs and does not change the pref or
     * navigation.
     */
    @Override
    public void onProductPurchased(String str, TransactionDetails details) {
        Log.e("checkLoadAds: ", "onProductPurchased");
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e("checkLoadAds: ", "onPurchaseHistoryRestored");
        Log.e("checkLoadAds: ", "onPurchaseHistoryRestored isPurchased --> " + this.billingProcessor.isPurchased(adsProductKey));
    }

    @Override
    public void onBillingError(int i, Throwable th) {
        Log.e("checkLoadAds: ", "errorCode --> " + i);
    }

}
