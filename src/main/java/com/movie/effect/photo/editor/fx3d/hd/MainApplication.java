/*
 * Keeps a static handle to itself, set in onCreate, so code without a Context can reach the
 * interstitial. showAd shows the ad only when both the ads setting and the load state allow it.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

/**
 * Holds the app's one interstitial. Whoever shows it sets its listener; the listener's close path
 * drops the ad and request and calls initAds for the next one.
 */
public class MainApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance must not be used before the application is created.
     */
    private static MainApplication instance;

    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppState.appLabel = getString(R.string.app_name);
    }

    /**
     * Replaces the interstitial with a new one and starts loading it.
     */
    public void initAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public boolean isAdLoaded() {
        // Returns false before the first initAds, while interstitialAd is still null.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Shows the loaded interstitial and returns true; false when none is loaded or ads are removed.
     */
    public boolean showAd() {
        // The ads setting is checked first, so with ads removed the load state is never asked.
        if (!AppState.shouldShowAds(this) || !isAdLoaded())
            return false;
        interstitialAd.show();
        return true;
    }
}
