/*
 * Handles the shared interstitial shown from Splash_screen. On close it detaches itself, drops the
 * ad and its request, and asks MainApplication to set up a new one. It then starts
 * SplashHomeActivity. Load and failure only log under the activity's TAG.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

class SplashScreenAdListener extends AdListener {
    final Splash_screen activity;

    SplashScreenAdListener(Splash_screen activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd=null;
        MainApplication.getInstance().adRequest=null;
        MainApplication.getInstance().initAds();
        activity.startActivity(new Intent(activity, SplashHomeActivity.class));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e(activity.TAG, "onAdLoaded: ");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.e(activity.TAG, "onAdFailedToLoad: ");
    }
}
