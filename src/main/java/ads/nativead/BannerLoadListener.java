package ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Builds the banner-style native view when the request succeeds; the slot stays hidden until
 * BannerAdListener shows it.
 */
final class BannerLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity activity;
    final FrameLayout layout;

    BannerLoadListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Release the ad this slot showed before replacing it; other slots keep theirs.
        if (layout.getTag() instanceof UnifiedNativeAd)
            ((UnifiedNativeAd) layout.getTag()).destroy();
        layout.setTag(ad);
        // The static field is shared with the large and small listeners, so whichever ad loads
        // last is held there.
        NativeAdHelper.nativeAd = ad;
        // The layout root must be a UnifiedNativeAdView or this cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layout_native_banner, null);

        NativeAdHelper.populateAdView(ad, adView);

        layout.removeAllViews();
        layout.addView(adView);
    }
}
