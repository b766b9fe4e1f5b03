// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): AdRequest.
package com.google.android.gms.ads;

/**
 * Carries nothing the stand-in looks at.
 */
public class AdRequest {

    AdRequest() {
    }

    /**
     * This Builder has none of the SDK's setters, such as addKeyword.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
