/*
 * Handles the shared interstitial shown while DrawActivity saves. On close it detaches itself and
 * discards the ad and its request. It then has MainApplication set up a fresh ad and calls
 * onSaveSuccess. Load and failure are only logged.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class DrawAdListener extends AdListener {
    final DrawActivity.SaveImageTask task;

    DrawAdListener(DrawActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Detached before the field is nulled, so the old ad object no longer holds this listener
        // or the task it refers to.
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd=null;
        MainApplication.getInstance().adRequest=null;
        MainApplication.getInstance().initAds();
        task.drawActivity.onSaveSuccess();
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
