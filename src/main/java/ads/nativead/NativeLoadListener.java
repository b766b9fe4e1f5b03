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
        // Release the ad this slot showed before replacing it; other slots keep theirs.
        if (layout.getTag() instanceof j)
            ((j) layout.getTag()).a();
        layout.setTag(ad);
        // The static field is shared with the small and banner listeners, so whichever ad loads
        // last is held there.
        NativeAdHelper.nativeAd = ad;
        // The layout root must be a UnifiedNativeAdView or this cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layout_nativead, null);

        NativeAdHelper.populateAdView(ad, adView);

        layout.removeAllViews();
        layout.addView(adView);
    }
}
