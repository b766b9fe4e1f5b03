// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): AdRequest.
package com.google.android.gms.ads;

/**
 * AdRequest: carries nothing the stand-in looks at.
 */
public class d_2 {

    d_2() {
    }

    /**
     * AdRequest.Builder.
     */
    public static class a_2 {

        /**
         * build.
         */
        public d_2 a() {
            return new d_2();
        }
    }
}
