// Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): MediaView.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where a video ad plays; the stand-in's ads have none.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        // Shows nothing here, while the SDK's MediaView draws the ad's main image or video.
        super(context, attrs);
    }
}
