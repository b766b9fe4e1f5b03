// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): VideoController.
package com.google.android.gms.ads;

/**
 * VideoController of an ad without video: the callbacks never run.
 */
public final class l {

    /**
     * hasVideoContent.
     */
    public boolean a() {
        return false;
    }

    /**
     * setVideoLifecycleCallbacks.
     */
    public void a(a_2 callbacks) {
    }

    /**
     * VideoController.VideoLifecycleCallbacks.
     */
    public abstract static class a_2 {

        /**
         * onVideoEnd.
         */
        public void a() {
        }
    }
}
