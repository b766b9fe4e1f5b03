/*
 * Shows the images of one album in a three-column grid and offers an in-app purchase that removes
 * ads. The image paths come from the launching intent under "image_list" and the title under
 * "album_name". onCreate does nothing unless AppState.canProceed allows it, and it must set the
 * static instance before initViews, which hands that instance to the BillingProcessor. The
 * remove-ads button opens a confirmation dialog, and this activity receives the BillingProcessor's
 * callbacks. A completed purchase stores "is_ads_removed" and hides both the button and the
 * banner, while onResume loads the banner ad again each time ads should show.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.movie.effect.photo.editor.fx3d.hd.adapter.AlbumImageAdapter;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import ads.nativead.NativeAdHelper;

import java.util.ArrayList;

public class AlbumImagesActivity extends AppCompatActivity implements View.OnClickListener, com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler {
    /**
     * Static and reassigned on every initViews call, so it holds the button of the most recently
     * initialised instance of this activity.
     */
    public static ImageView removeAdsImage;
    /**
     * Assigned in onCreate before initViews, because the billing processor and
     * AppState.showMessage both receive this reference.
     */
    public static AlbumImagesActivity instance;
    public static Boolean isAdsEnabled = true;
    String adProductKey = "";
    com.anjlab.android.iab.v3.BillingProcessor billingProcessor;
    private RecyclerView albumRecyclerView;
    private AlbumImageAdapter albumAdapter;
    private GridLayoutManager gridLayoutManager;
    private FirebaseAnalytics firebaseAnalytics;
    String licenseKey = "";
    Animation shakeAnimation;
    ProgressDialog progressDialog;

    private void initViews() {
        this.adProductKey = getString(R.string.ads_product_key);
        this.licenseKey = getString(R.string.licenseKey);
        // Passes this activity as the IBillingHandler, so onProductPurchased, onBillingInitialized
        // and onBillingError are called on it.
        this.billingProcessor = new com.anjlab.android.iab.v3.BillingProcessor(instance, this.licenseKey, this);
        this.billingProcessor.initialize();
        this.albumRecyclerView = (RecyclerView) findViewById(R.id.rcv_album_images);
        this.gridLayoutManager = new GridLayoutManager(this, 3);
        this.albumRecyclerView.setLayoutManager(this.gridLayoutManager);
        removeAdsImage = (ImageView) findViewById(R.id.iv_remove_Ads);
        // getStringArrayListExtra returns null when the extra is absent, and the adapter receives
        // that value as it is.
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("image_list");
        this.albumAdapter = new AlbumImageAdapter(this, imagePaths);
        this.albumRecyclerView.setAdapter(this.albumAdapter);
        // The button is visible, and shakes once, only while ads are to be shown, but the click
        // listener is attached in both cases.
        if (AppState.shouldShowAds(this)) {
            removeAdsImage.setVisibility(View.VISIBLE);
            this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
            this.shakeAnimation.setRepeatCount(0);
            removeAdsImage.startAnimation(this.shakeAnimation);
        } else {
            removeAdsImage.setVisibility(View.GONE);
        }
        removeAdsImage.setOnClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_remove_Ads :
                showRemoveAdsDialog();
                return;
            default :
                return;
        }
    }

    private void showRemoveAdsDialog() {
      
        // With no billing processor, any showing progress dialog is closed and an error message
        // appears instead of the purchase prompt.
        if (this.billingProcessor == null) {
            Log.e("TAG", "onClick: billPr == null");
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            AppState.showMessage(instance, getString(R.string.app_name), getString(R.string.something_wrong));
            return;
        }
       
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        // Not cancelable, so the dialog closes only through Yes or No, and each of these is
        // handled by a listener that holds this activity.
        builder.setTitle(R.string.app_name).setMessage(getString(R.string.remove_ad_msg)).setPositiveButton(getString(R.string.yes), new AlbumPurchaseListener(this)).setNegativeButton(getString(R.string.no), new AlbumCancelListener(this)).setCancelable(false);
        builder.create().show();
    }

    /**
     * Runs after a successful purchase. It closes the progress dialog, saves is_ads_removed as
     * true, hides the ad views and then shows a confirmation.
     */
    public void onProductPurchased(String str, com.anjlab.android.iab.v3.TransactionDetails details) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        Log.e("onProductPurchased", "Purchased");
        PrefsHelper.putBoolean(this, "is_ads_removed", true);
        hideAds();
        AppState.showMessage(instance, getString(R.string.app_name), getString(R.string.remove_ads_msg));
    }

    private void hideAds() {
        removeAdsImage.setVisibility(View.GONE);
        findViewById(R.id.flBanner).setVisibility(View.GONE);
    }

    public void onPurchaseHistoryRestored() {
    }

    /**
     * No action is taken when billing becomes ready or reports an error.
     */
    public void onBillingInitialized() {
    }

    public void onBillingError(int i, Throwable th) {
    }

    protected void onActivityResult(int i, int i2, Intent intent) {
        // The billing processor gets the first chance at the result, and the default handling runs
        // only when the processor is null or does not consume it.
        if (this.billingProcessor == null || !this.billingProcessor.handleActivityResult(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide-out transition after the default back handling.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    private void setupToolbar() {
        // Any exception, such as a null getExtras() when the intent has no extras, is printed and
        // skipped, so the title and back button can stay unset.
        try {
            String albumName = getIntent().getExtras().getString("album_name");
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            ((TextView) findViewById(R.id.tv_album_title)).setText(albumName);
            ImageView backButton = (ImageView) findViewById(R.id.iv_back);
            setSupportActionBar(toolbar);
            backButton.setOnClickListener(new AlbumBackClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When canProceed is false, no layout is set and the activity stays uninitialised.
        if (AppState.canProceed(this)) {
            setContentView(R.layout.activity_albumimages);
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            setupToolbar();
            instance = this;
            initViews();
            AppState.shouldShowAds(this);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared ad flag, then requests finalization and a garbage collection.
        AppState.isAdShowing = false;
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    protected void onResume() {
        super.onResume();
        // Reloads the banner on every resume while ads should show, and otherwise hides the banner
        // container.
        if (AppState.shouldShowAds(this)) {
            NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
        } else {
            findViewById(R.id.flBanner).setVisibility(View.GONE);
        }
        if (!AppState.isAdShowing) {
            AppState.isAdShowing = false;
        }
    }
}
