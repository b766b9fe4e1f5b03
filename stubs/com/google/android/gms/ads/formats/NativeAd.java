// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): NativeAd.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Here only the holder of its Image type.
 */
public class NativeAd {

    public abstract static class Image {

        /**
         * Only getDrawable exists here; the SDK's Image also has getUri and getScale.
         */
        public abstract Drawable getDrawable();
    }
}
