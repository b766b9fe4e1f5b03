/*
 * Interstitial listener for DrawActivity. When the ad closes, it drops the shared interstitial
 * held by MainApplication, asks initAds for a fresh one and opens MorePicsActivity with a slide
 * transition. Load and load-failure events are only logged.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Intent;
import android.util.Log;

class DrawAdCallback extends com.google.android.gms.ads.AdListener {
    final DrawActivity activity;

    DrawAdCallback(DrawActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        super.onAdClosed();
        // The listener is detached before the ad is nulled, so the discarded ad no longer calls
        // back into this activity.
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd = null;
        MainApplication.getInstance().adRequest = null;
        MainApplication.getInstance().initAds();
        // Navigation waits until the ad has closed, so MorePicsActivity opens only after the user
        // has dismissed it.
        this.activity.startActivity(new Intent(this.activity, MorePicsActivity.class));
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "without add== 0");
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("TAG", "fail add==");
    }
}
