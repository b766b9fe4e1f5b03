/*
 * Hosts the photo picker fragment and sells removal of ads through a BillingProcessor. When
 * AppState.canProceed holds, onCreate sets the layout and toolbar, publishes the activity in the
 * static instance, creates and initializes the billing processor and shows PhotoPickupFragment.
 * Tapping the remove-ads button opens a confirmation dialog whose buttons are handled by separate
 * listener classes. A purchase reported to onProductPurchased stores is_ads_removed and hides the
 * banner and button, and onActivityResult offers each result to the billing processor before the
 * superclass.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.movie.effect.photo.editor.fx3d.hd.fragment.PhotoPickupFragment;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * Picker screen with a remove-ads purchase. Of the BillingProcessor.IBillingHandler callbacks, only onProductPurchased does
 * anything.
 */
public class PhotoPickupActivity extends AppCompatActivity implements View.OnClickListener, BillingProcessor.IBillingHandler {

    /**
     * Points at this same activity; passed wherever an activity context is needed, such as to
     * BillingProcessor and AppState.showMessage.
     */
    PhotoPickupActivity selfRef;
    private ImageView closeButton;

    private TextView titleView;
    private FirebaseAnalytics analytics;
    /**
     * Static, so it is shared by all instances and holds whichever activity last passed the gate.
     */
    public static PhotoPickupActivity instance;

    private FrameLayout frameLayout;
    public static Boolean isAdsVisible = true;

    BillingProcessor billingHelper;
    String adsProductKey = "";
    String licenseKey = "";
    /**
     * Static and rebound by each initViews call; onResume and hideAds hide it when ads are off or
     * have been bought.
     */
    public static ImageView removeAdsButton;

    Animation shakeAnimation;
    ProgressDialog loadingDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // tv_title is looked up within the toolbar rather than the whole layout.
        titleView = (TextView) toolbar.findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.Photo));
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike MyPhotosActivity, the content view itself is set only when the gate passes.
        if (AppState.canProceed(this)) {
            setContentView(R.layout.activity_photo_pickup);

            analytics = FirebaseAnalytics.getInstance(this);
            setupToolbar();
            instance = this;
            selfRef = this;
            initViews();
            showMainFragment();
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        frameLayout = findViewById(R.id.simpleFrameLayout);
        instance = this;
        removeAdsButton = findViewById(R.id.iv_remove_Ads);
        // Both keys come from string resources; licenseKey is passed to BillingProcessor below.
        adsProductKey = getString(R.string.ads_product_key);
        licenseKey = getString(R.string.licenseKey);
        // BillingProcessor is built with selfRef, so initViews has to run after onCreate assigns selfRef.
        billingHelper = new BillingProcessor(selfRef, licenseKey, this);
        billingHelper.initialize();

        // The button appears and shakes once only while ads are shown; its click listener is
        // attached either way.
        if (AppState.shouldShowAds(this)) {
            removeAdsButton.setVisibility(View.VISIBLE);
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
            shakeAnimation.setRepeatCount(0);
            removeAdsButton.startAnimation(shakeAnimation);
        } else {
            removeAdsButton.setVisibility(View.GONE);
        }

        removeAdsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_remove_Ads) {
            showRemoveAdsDialog();
        }
    }

    private void showMainFragment() {
        PhotoPickupFragment mainFragment = PhotoPickupFragment.newInstance();
        showFragment(mainFragment);

        // Each call replaces the container's fragment, so the second fresh instance is the one
        // left showing.
        mainFragment = PhotoPickupFragment.newInstance();
        showFragment(mainFragment);
    }

    private void showFragment(Fragment mFragment) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.simpleFrameLayout, mFragment);
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    private void showRemoveAdsDialog() {
            // The dialog is not cancelable, so it closes only through its yes or no listener;
            // without a billing processor, an open loading dialog is closed and an error message
            // is shown instead.
            if (billingHelper != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(R.string.app_name).setMessage(getString(R.string.remove_ad_msg))
                        .setPositiveButton(getString(R.string.yes), new PhotoPickupPurchaseListener(this))
                        .setNegativeButton(getString(R.string.no), new PhotoPickupCancelListener(this)).setCancelable(false);
                AlertDialog alert11 = builder.create();
                alert11.show();
            } else {
                Log.e("TAG", "onClick: billPr == null");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppState.showMessage(selfRef, getString(R.string.app_name), getString(R.string.something_wrong));
            }

    }

    /**
     * Same exit as the back button, slide-out animation included.
     */
    public void onCloseFace(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppState.isAdShowing) {
            AppState.isAdShowing = false;
        }

        // Runs on every resume, so the banner and button follow the current AppState.shouldShowAds
        // result, not the one seen in onCreate.
        if (AppState.shouldShowAds(this)) {
            ads.nativead.NativeAdHelper.loadAd(this, R.id.flBanner, ads.nativead.NativeAdHelper.SIZE_BANNER);
        } else {
            removeAdsButton.setVisibility(View.GONE);
            findViewById(R.id.flBanner).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppState.isAdShowing = false;
        // These calls only ask the runtime to finalize and collect garbage; it may ignore them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onProductPurchased(String s, TransactionDetails purchaseDetails) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Log.e("onProductPurchased", "Purchased");
        PrefsHelper.putBoolean(this, "is_ads_removed", true);
        hideAds();
        AppState.showMessage(selfRef, getString(R.string.app_name), getString(R.string.remove_ads_msg));
    }

    private void hideAds() {
        findViewById(R.id.flBanner).setVisibility(View.GONE);
        removeAdsButton.setVisibility(View.GONE);
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the billing library consumed the result, and the
        // empty statement then skips the superclass; the superclass sees only results the library
        // did not take, or every result when billingHelper is null.
        if (billingHelper != null && billingHelper.handleActivityResult(requestCode, resultCode, data))
            ;
        else
            super.onActivityResult(requestCode, resultCode, data);
    }


}
