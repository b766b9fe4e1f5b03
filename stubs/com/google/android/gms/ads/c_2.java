// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): AdLoader.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.j;

/**
 * AdLoader for native ads. A request answers later on the main looper with a test ad made of
 * text assets, then onAdLoaded.
 */
public class c_2 {
    /**
     * Error code 3 (no fill), the only failure; it comes only from a test's failNextLoads.
     */
    static final int ERROR_CODE_NO_FILL = 3;

    private static int failuresLeft;

    private final j.b_2 loadListener;
    private final AdListener adListener;

    c_2(j.b_2 loadListener, AdListener adListener) {
        this.loadListener = loadListener;
        this.adListener = adListener;
    }

    /**
     * Test hook: the next n requests fail with onAdFailedToLoad(3).
     */
    public static void failNextLoads(int n) {
        failuresLeft = n;
    }

    /**
     * loadAd.
     */
    public void a(d_2 request) {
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
                    loadListener.a(new j("Test Ad", "This is a test ad.", "Install"));
                if (adListener != null)
                    adListener.onAdLoaded();
            }
        });
    }

    /**
     * AdLoader.Builder.
     */
    public static class a_2 {
        private j.b_2 loadListener;
        private AdListener adListener;

        public a_2(Context context, String adUnitId) {
        }

        /**
         * forUnifiedNativeAd.
         */
        public a_2 a(j.b_2 listener) {
            this.loadListener = listener;
            return this;
        }

        /**
         * withAdListener.
         */
        public a_2 a(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * build.
         */
        public c_2 a() {
            return new c_2(loadListener, adListener);
        }
    }
}
