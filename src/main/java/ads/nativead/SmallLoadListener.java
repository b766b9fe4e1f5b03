package ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j;

/**
 * Builds the small native view when the request succeeds; the slot stays hidden until
 * SmallAdListener shows it.
 */
final class SmallLoadListener implements j.b_2 {
    final Activity activity;
    final FrameLayout layout;

    SmallLoadListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(j ad) {
        // Release the previously shown ad before replacing it
        if (NativeAdHelper.nativeAd != null)
            NativeAdHelper.nativeAd.a();
        // The slot is static and shared with the large and banner listeners, so whichever ad loads
        // last owns it.
        NativeAdHelper.nativeAd = ad;
        // The layout root must be a UnifiedNativeAdView or this cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layout_native_small, null);

        NativeAdHelper.populateAdView(ad, adView);

        layout.removeAllViews();
        layout.addView(adView);
    }
}
