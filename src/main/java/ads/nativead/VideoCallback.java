package ads.nativead;

import com.google.android.gms.ads.l;

/**
 * Adds nothing to its parent; populateAdView registers a new instance for every ad.
 */
final class VideoCallback extends l.a_2 {
    @Override
    public void a() {
        super.a();
    }
}
