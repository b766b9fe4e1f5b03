package ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j;

/**
 * Builds the large native view when the request succeeds; the slot stays hidden until
 * NativeAdListener shows it.
 */
final class NativeLoadListener implements j.b_2 {
    final Activity activity;
    final FrameLayout layout;

    NativeLoadListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(j ad) {
        // Release the previously shown ad before replacing it
        if (NativeAdHelper.nativeAd != null)
            NativeAdHelper.nativeAd.a();
        // The slot is static and shared with the small and banner listeners, so whichever ad loads
        // last owns it.
        NativeAdHelper.nativeAd = ad;
        // The layout root must be a UnifiedNativeAdView or this cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layout_nativead, null);

        NativeAdHelper.populateAdView(ad, adView);

        layout.removeAllViews();
        layout.addView(adView);
    }
}
