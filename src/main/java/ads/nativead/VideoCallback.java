/*
 * Video lifecycle callback that populateAdView attaches; it only forwards onVideoEnd.
 */
package ads.nativead;

import com.google.android.gms.ads.VideoController;

final class VideoCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
