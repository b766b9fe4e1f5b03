package ads.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.b_2;
import com.google.android.gms.ads.formats.j;
import com.google.android.gms.ads.l;

import java.util.List;

public class NativeAdHelper {
    public static String TAG = "Ads_123";

    public static String SIZE_SMALL = "small";
    public static String SIZE_LARGE = "large";
    public static String SIZE_BANNER = "banner";

    /**
     * How long a failed request waits before it is sent again.
     */
    static final long RETRY_DELAY_MS = 30000;

    /**
     * Shared by all three sizes, so it holds only the most recently loaded ad, even when several
     * slots are on screen.
     */
    public static j nativeAd;

    /**
     * The view must contain all six ad_ ids with the types cast below; a missing id gives null and
     * a crash here.
     */
    static void populateAdView(j ad, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(ViewIds.ad_media);
        ImageView imageView = adView.findViewById(ViewIds.ad_image);
        l vc = ad.k();
        vc.a(new VideoCallback());
        // Show the media view for video ads, otherwise the first image
        if (vc.a()) {
            adView.setMediaView(mediaView);
            // Exactly one of the media and image views stays visible.
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            List<b_2.b_3> images = ad.g();
            // With an empty image list the image view stays visible but shows nothing.
            if (images.size() != 0) imageView.setImageDrawable(images.get(0).a());
        }
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(ad.e());
        ((TextView) adView.getBodyView()).setText(ad.c());
        ((Button) adView.getCallToActionView()).setText(ad.d());

        // The icon view is hidden rather than left with a stale drawable when the ad has none.
        if (ad.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Comes last, after every asset view has been assigned and filled.
        adView.setNativeAd(ad);
    }

    public static void loadLarge(Activity activity, FrameLayout layout) {
        c_2.a_2 builder = new c_2.a_2(activity, activity.getString(StringIds.native_ad_id));
        // Hidden here and shown only by the success callback, so the slot stays hidden through
        // failed attempts.
        layout.setVisibility(View.GONE);
        builder.a(new NativeLoadListener(activity, layout));
        builder.a(new NativeAdListener(activity, layout));
        builder.a().a(new d_2.a_2().a());
    }

    public static void loadSmall(Activity activity, FrameLayout layout) {
        layout.setVisibility(View.GONE);
        c_2.a_2 builder = new c_2.a_2(activity, activity.getString(StringIds.native_ad_id));
        builder.a(new SmallLoadListener(activity, layout));
        builder.a(new SmallAdListener(activity, layout));
        builder.a().a(new d_2.a_2().a());
    }

    public static void loadBanner(Activity activity, FrameLayout layout) {
        c_2.a_2 builder = new c_2.a_2(activity, activity.getString(StringIds.native_ad_id));
        layout.setVisibility(View.GONE);
        builder.a(new BannerLoadListener(activity, layout));
        builder.a(new BannerAdListener(activity, layout));
        builder.a().a(new d_2.a_2().a());
    }

    /**
     * size must not be null. Any value other than SIZE_SMALL or SIZE_LARGE, typos included, loads
     * a banner. layoutId must name a FrameLayout in the activity's current content, or the loaders
     * fail on a null layout.
     */
    public static void loadAd(Activity activity, int layoutId, String size) {
        FrameLayout layout = activity.findViewById(layoutId);
        if (size.equals(SIZE_SMALL))
            loadSmall(activity, layout);
        else if (size.equals(SIZE_LARGE))
            loadLarge(activity, layout);
        else loadBanner(activity, layout);
    }

}
