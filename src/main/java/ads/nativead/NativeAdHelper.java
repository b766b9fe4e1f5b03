/*
 * Loads native ads from the Google Mobile Ads SDK into a FrameLayout slot, in one of three
 * layouts. loadAd picks a loader by its size string. Each loader hides the slot, builds an
 * AdLoader with a load listener and an ad listener for that size, and sends one request. On load,
 * the load listener inflates that size's layout, calls populateAdView to bind the ad's assets, and
 * swaps the result into the slot. The ad listener shows the slot when an ad loads, and on failure
 * schedules the same loader again after RETRY_DELAY_MS.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class NativeAdHelper {
    /**
     * Used as the Log tag by all the ad listeners.
     */
    public static String TAG = "Ads_123";

    /**
     * loadAd compares its size argument against these values with equals. Any value other than
     * SIZE_SMALL or SIZE_LARGE, including SIZE_BANNER, falls through to loadBanner.
     */
    public static String SIZE_SMALL = "small";
    public static String SIZE_LARGE = "large";
    public static String SIZE_BANNER = "banner";

    /**
     * How long a failed request waits before it is sent again.
     */
    static final long RETRY_DELAY_MS = 30000;

    /**
     * Written by every load listener. It holds whichever ad loaded last from any slot. Earlier ads
     * are destroyed through each slot's own tag, not through this field.
     */
    public static UnifiedNativeAd nativeAd;

    /**
     * The view must hold children with the six ad_ ViewIds. The headline and body must be
     * TextViews, the call to action a Button and the icon an ImageView; otherwise the casts below
     * throw ClassCastException. The same method serves all three layouts.
     */
    static void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(ViewIds.ad_media);
        ImageView imageView = adView.findViewById(ViewIds.ad_image);
        VideoController vc = ad.getVideoController();
        // A new VideoCallback is attached each time an ad is populated.
        vc.setVideoLifecycleCallbacks(new VideoCallback());
        // Show the media view for video ads, otherwise the first image
        if (vc.hasVideoContent()) {
            // Only one of the media and image views is registered with the ad view; the other is
            // set to GONE, so exactly one of them shows.
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Only the first image is shown. With an empty list the image view stays registered
            // but is left blank.
            List<NativeAd.Image> images = ad.getImages();
            if (images.size() != 0) imageView.setImageDrawable(images.get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

        // When the ad has no icon, the icon view is hidden. Otherwise the icon is drawn and the
        // view is set visible.
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled in.
        adView.setNativeAd(ad);
    }

    /**
     * The slot stays hidden until NativeAdListener.onAdLoaded runs. On a failed load,
     * NativeAdListener calls this method again, which builds a fresh loader and fresh listeners.
     */
    public static void loadLarge(Activity activity, FrameLayout layout) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(StringIds.native_ad_id));
        layout.setVisibility(View.GONE);
        builder.forUnifiedNativeAd(new NativeLoadListener(activity, layout));
        builder.withAdListener(new NativeAdListener(activity, layout));
        // Nothing here keeps the loader or the listeners; the listeners hold the activity and the
        // layout themselves.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadLarge, but with SmallLoadListener and SmallAdListener, which inflate and
     * retry the small layout.
     */
    public static void loadSmall(Activity activity, FrameLayout layout) {
        layout.setVisibility(View.GONE);
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(StringIds.native_ad_id));
        builder.forUnifiedNativeAd(new SmallLoadListener(activity, layout));
        builder.withAdListener(new SmallAdListener(activity, layout));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadLarge, but with BannerLoadListener and BannerAdListener, which inflate and
     * retry the banner layout.
     */
    public static void loadBanner(Activity activity, FrameLayout layout) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(StringIds.native_ad_id));
        layout.setVisibility(View.GONE);
        builder.forUnifiedNativeAd(new BannerLoadListener(activity, layout));
        builder.withAdListener(new BannerAdListener(activity, layout));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * layoutId must name a FrameLayout in the activity's current view tree. For example, "small"
     * goes to loadSmall, "large" to loadLarge, and "banner" or any other string to loadBanner. A
     * null size throws NullPointerException at equals.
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
