package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class DrawMoreBannerListener extends AdListener {
    final DrawMoreSubActivity activity;

    DrawMoreBannerListener(DrawMoreSubActivity activity) {
        this.activity = activity;
    }

    /**
     * When the interstitial fails to load, hide the more-apps image and load it again. When it
     * loads, show the image.
     */
    @Override
    public void onAdFailedToLoad(int arg0) {
        super.onAdFailedToLoad(arg0);
        Log.e("fail", "fail");
        activity.moreAppImage.setVisibility(View.GONE);

        activity.loadInterstitialAd();

    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("load", "load");
        activity.moreAppImage.setVisibility(View.VISIBLE);
    }
}
