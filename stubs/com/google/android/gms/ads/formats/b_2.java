// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): NativeAd.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * NativeAd, here only the holder of its Image type.
 */
public class b_2 {

    /**
     * NativeAd.Image.
     */
    public abstract static class b_3 {

        /**
         * getDrawable.
         */
        public abstract Drawable a();
    }
}
