/*
 * Handles the shared interstitial shown from Splash_MenuActivity. On close it detaches itself,
 * drops the ad and its request, and has MainApplication set up a new ad. It then finishes the
 * activity. Load and failure are only logged.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class SplashMenuAdListener extends AdListener {
    final Splash_MenuActivity activity;

    SplashMenuAdListener(Splash_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd=null;
        MainApplication.getInstance().adRequest=null;
        MainApplication.getInstance().initAds();
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "without add== 0");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.e("TAG", "fail add==" );
    }
}
