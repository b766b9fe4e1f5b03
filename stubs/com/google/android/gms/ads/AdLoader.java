// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): AdLoader.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads. A request answers later on the main looper with a test ad made of
 * text assets, then onAdLoaded.
 */
public class AdLoader {
    /**
     * Error code 3 (no fill), the only failure; it comes only from a test's failNextLoads.
     */
    static final int ERROR_CODE_NO_FILL = 3;

    private static int failuresLeft;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadListener;
    private final AdListener adListener;

    AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadListener, AdListener adListener) {
        this.loadListener = loadListener;
        this.adListener = adListener;
    }

    /**
     * Test hook: the next n requests fail with onAdFailedToLoad(3).
     */
    public static void failNextLoads(int n) {
        failuresLeft = n;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = failuresLeft > 0;
        if (fail)
            failuresLeft--;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    if (adListener != null)
                        adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                    return;
                }
                if (loadListener != null)
                    loadListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test Ad", "This is a test ad.", "Install"));
                if (adListener != null)
                    adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadListener;
        private AdListener adListener;

        /**
         * Context and adUnitId are ignored here, while the SDK uses the ad unit id to choose which
         * ads it requests.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(loadListener, adListener);
        }
    }
}
