/*
 * Handles a loaded native ad: it retires the ad held in NativeAdHelper, stores the new one there,
 * inflates the native ad layout, fills it, and makes it the container's only child.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.movie.effect.photo.editor.fx3d.hd.R;

final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FrameLayout container;
    final Context context;

    NativeAdLoadedListener(Context context, FrameLayout frameLayout) {
        this.context = context;
        this.container = frameLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Destroys the previously held ad before the static reference is overwritten, since
        // nothing else keeps it.
        if (NativeAdHelper.nativeAd != null) {
            NativeAdHelper.nativeAd.destroy();
        }
        NativeAdHelper.nativeAd = unifiedNativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView)
                ((Activity)context).getLayoutInflater().inflate(R.layout.layout_nativead, null);
        NativeAdHelper.populateAdView(unifiedNativeAd, adView);
        // Clearing first leaves only the newest ad view in the container.
        container.removeAllViews();
        container.addView(adView);
    }
}
