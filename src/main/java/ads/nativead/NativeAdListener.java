package ads.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

final class NativeAdListener extends AdListener {
    final Activity activity;
    final FrameLayout layout;

    NativeAdListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Each failure calls loadLarge again after RETRY_DELAY_MS, unless the activity is gone by
        // then; that call hides the layout and sends a new request with new listeners.
        Log.i(NativeAdHelper.TAG, "on Native AdFailedToLoad:   errorCode: " + errorCode);
        // Retry loading the same ad size
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed())
                    NativeAdHelper.loadLarge(activity, layout);
            }
        }, NativeAdHelper.RETRY_DELAY_MS);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i(NativeAdHelper.TAG, "on Native AdLoaded: ");
        // The only place this slot becomes visible again after loadLarge hid it.
        layout.setVisibility(View.VISIBLE);
    }
}
