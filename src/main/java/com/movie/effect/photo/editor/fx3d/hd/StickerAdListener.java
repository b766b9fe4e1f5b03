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
     * firstLoad is true after a close and false after a load, and close calls showAd again. Every
     * outcome hides both buttons.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("ad cloced", "ad closed");
        activity.blastButton.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
        activity.firstLoad = true;
        activity.showAd();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("loaded", "loaded");
        activity.firstLoad = false;
        activity.blastButton.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int arg0) {
        super.onAdFailedToLoad(arg0);
        Log.e("fail", "fail");
        activity.blastButton.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
    }
}
