// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): UnifiedNativeAd.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.l;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad of text assets only: no icon, no images, no video.
 */
public class j {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final l videoController = new l();

    public j(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /**
     * destroy: the ad holds nothing to release.
     */
    public void a() {
    }

    /**
     * getBody.
     */
    public String c() {
        return body;
    }

    /**
     * getCallToAction.
     */
    public String d() {
        return callToAction;
    }

    /**
     * getHeadline.
     */
    public String e() {
        return headline;
    }

    /**
     * getIcon.
     */
    public com.google.android.gms.ads.formats.b_2.b_3 f() {
        return null;
    }

    /**
     * getImages.
     */
    public List<com.google.android.gms.ads.formats.b_2.b_3> g() {
        return new ArrayList<>();
    }

    /**
     * getVideoController.
     */
    public l k() {
        return videoController;
    }

    /**
     * UnifiedNativeAd.OnUnifiedNativeAdLoadedListener.
     */
    public interface b_2 {
        void a(j ad);
    }
}
