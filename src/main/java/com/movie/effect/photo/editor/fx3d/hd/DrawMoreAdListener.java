/*
 * Handles DrawMoreSubActivity's interstitial; every outcome hides blastImage and moreAppImage. A
 * load clears shouldLoadAd. A close sets it and requests another ad at once through
 * loadInterstitialAd. A failure changes neither the flag nor the request state.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class DrawMoreAdListener extends AdListener {
    final DrawMoreSubActivity activity;

    DrawMoreAdListener(DrawMoreSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("ad cloced", "ad closed");
        activity.blastImage.setVisibility(View.GONE);
        activity.moreAppImage.setVisibility(View.GONE);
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
        activity.blastImage.setVisibility(View.GONE);
        activity.moreAppImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int arg0) {
        super.onAdFailedToLoad(arg0);
        Log.e("fail", "fail");
        activity.blastImage.setVisibility(View.GONE);
        activity.moreAppImage.setVisibility(View.GONE);
    }
}
