// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): VideoController.
package com.google.android.gms.ads;

/**
 * The video controller of an ad without video: the callbacks never run.
 */
public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    /**
     * The callbacks are dropped here, while the SDK keeps them for ads with video.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
