/*
 * Holds a native ad's media view, video controller, extras and two override flags, each written by
 * a setter and read back unchanged by its getter. The tracking, click and impression methods do
 * nothing here, so any real behaviour must come from a subclass. Nothing is validated or copied,
 * and both flags stay false until set.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;

import java.util.Map;

@Deprecated
public class NativeAdMapper {
    private View mediaView;
    private VideoController videoController;
    private boolean hasVideoContent;
    /**
     * Starts as an empty Bundle, but setExtras stores whatever it is given, so after
     * setExtras(null) getExtras returns null.
     */
    protected Bundle extras = new Bundle();
    protected boolean overrideImpressionRecording = false;
    protected boolean overrideClickHandling = false;
    protected View adChoicesContent = null;

    public final void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    public final void setOverrideClickHandling(boolean value) {
        this.overrideClickHandling = value;
    }

    public final void setOverrideImpressionRecording(boolean value) {
        this.overrideImpressionRecording = value;
    }

    public final boolean getOverrideImpressionRecording() {
        return this.overrideImpressionRecording;
    }

    public final VideoController getVideoController() {
        return this.videoController;
    }

    public boolean hasVideoContent() {
        return this.hasVideoContent;
    }

    public void recordImpression() {
    }

    public final View getMediaView() {
        return this.mediaView;
    }

    public View getAdChoicesContent() {
        return this.adChoicesContent;
    }

    public void setAdChoicesContent(View view) {
        this.adChoicesContent = view;
    }

    public final boolean getOverrideClickHandling() {
        return this.overrideClickHandling;
    }

    public final void setVideoController(VideoController value) {
        this.videoController = value;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public void setMediaView(View view) {
        this.mediaView = view;
    }

    /**
     * This method is empty, as are handleClick, trackView and untrackView below, so calling any of
     * them on this class has no effect.
     */
    public void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
    }

    public void handleClick(View view) {
    }

    @Deprecated
    public void trackView(View view) {
    }

    public void untrackView(View view) {
    }

    /**
     * Independent of videoController: setting one leaves the other as it was.
     */
    public void setHasVideoContent(boolean value) {
        this.hasVideoContent = value;
    }
}
