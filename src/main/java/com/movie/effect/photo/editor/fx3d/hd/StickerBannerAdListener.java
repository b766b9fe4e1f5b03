package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class StickerBannerAdListener extends AdListener {
    final StickerActivity activity;

    StickerBannerAdListener(StickerActivity activity) {
        this.activity = activity;
    }

    /**
     * When the interstitial fails to load, hide the more-apps button and load it again through
     * loadInterstitialAd. When it loads, show the button.
     */
    @Override
    public void onAdFailedToLoad(int arg0) {
        super.onAdFailedToLoad(arg0);

        Log.e("fail", "fail");
        activity.moreAppButton.setVisibility(View.GONE);

        activity.loadInterstitialAd();

    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("load", "load");
        activity.moreAppButton.setVisibility(View.VISIBLE);

    }
}
