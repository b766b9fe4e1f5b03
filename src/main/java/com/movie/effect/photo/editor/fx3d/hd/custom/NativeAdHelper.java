/*
 * Requests one native ad for a given container and binds its content into an inflated ad view.
 * loadNativeAd returns at once when offline; otherwise it requests an ad with the unit id from
 * string resources. A loaded-listener inflates and fills the layout, and a failure listener only
 * logs. populateAdView maps the layout's child views onto the ad and chooses media or image by
 * video content. The static nativeAd holds the ad on screen so the loaded-listener can destroy it
 * when a newer one arrives.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.content.Context;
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
import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

import java.util.List;

public class NativeAdHelper {

    /**
     * Ad currently shown, written only by the loaded-listener after it destroys the previous one.
     */
    public static UnifiedNativeAd nativeAd;
    public static String TAG = "Ads_123";

    static void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoEndListener());

        // When the ad has video content the media view is used and the image view is hidden; otherwise the
        // reverse.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Only the first image is shown; with an empty list the image view keeps whatever the
            // layout gave it.
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images.size() != 0)
                mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The icon is optional, so its view is hidden when absent and set visible otherwise, so
        // its state never depends on the layout default.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last so the ad is attached only after every asset view has been registered and
        // filled.
        adView.setNativeAd(nativeAd);
    }

    public static void loadNativeAd(Context context, FrameLayout frameLayout) {
        // With no connection no request is made and the container is left as it was.
        if (!AppState.isOnline(context)) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(context,frameLayout));
        builder.withAdListener(new AdFailedListener());
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
