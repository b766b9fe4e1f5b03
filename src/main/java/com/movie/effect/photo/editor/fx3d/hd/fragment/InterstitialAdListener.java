/*
 * Interstitial ad listener that, once the ad is closed, resets the shared ad state in
 * MainApplication and then opens the photo that was tapped.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.util.Log;

import com.movie.effect.photo.editor.fx3d.hd.MainApplication;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {

    final ItemClickHandler owner ;
    final int index ;
    InterstitialAdListener(ItemClickHandler owner , int index){

        this.owner = owner;
        this.index = index ;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The listener is detached and the ad and request are nulled before initAds(), so the next
        // setup starts from empty fields.
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd = null;
        MainApplication.getInstance().adRequest = null;
        MainApplication.getInstance().initAds();
        // index is the grid position captured when this listener was attached.
        owner.listFragment.selectedPosition = index;
        owner.listFragment.openFullScreen();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "without add== 0");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.e("TAG", "fail add==");
    }
}
