// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): AdListener.
package com.google.android.gms.ads;

/**
 * Ad events, delivered on the main looper. Subclasses override what they need.
 */
public abstract class AdListener {

    /**
     * Only three of the SDK's callbacks exist here; onAdOpened and onAdClicked are missing.
     */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
