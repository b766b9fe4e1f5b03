package ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j;

/**
 * Builds the banner-style native view when the request succeeds; the slot stays hidden until
 * BannerAdListener shows it.
 */
final class BannerLoadListener implements j.b_2 {
    final Activity activity;
    final FrameLayout layout;

    BannerLoadListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(j ad) {
        // Release the ad this slot showed before replacing it; other slots keep theirs.
        if (layout.getTag() instanceof j)
            ((j) layout.getTag()).a();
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
