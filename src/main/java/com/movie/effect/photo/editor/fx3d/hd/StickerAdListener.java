/*
 * Handles StickerActivity's interstitial and keeps its blast and more-apps buttons hidden whatever
 * the ad does. A close starts a new request right away. A failed load is not retried here, so no
 * request follows a failure until something else calls loadInterstitialAd.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class StickerAdListener extends AdListener {
    final StickerActivity activity;

    StickerAdListener(StickerActivity activity) {
        this.activity = activity;
    }

    /**
     * shouldLoadAd is true after a close and false after a load, and close calls
     * loadInterstitialAd again. Every outcome hides both buttons.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("ad cloced", "ad closed");
        activity.blastButton.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
        // Set before loadInterstitialAd runs, so the flag is already true for the whole of that
        // call.
        activity.shouldLoadAd = true;
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("loaded", "loaded");
        activity.shouldLoadAd = false;
        activity.blastButton.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int arg0) {
        // A failure leaves shouldLoadAd unchanged and starts no new request.
        super.onAdFailedToLoad(arg0);
        Log.e("fail", "fail");
        activity.blastButton.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
    }
}
