/*
 * Robolectric tests for the ad behaviour seen from the screens. They cover banner slots filled
 * with the test ad, a different image height per layout size, and a failed load retried after a
 * pause only while its screen lives. They also cover the menu placeholder online and offline, back
 * on the menu going through an interstitial, and no ads once removal is stored.
 * AdLoader.failNextLoads sets how many of the next loads fail, and idling the main looper delivers
 * the queued load answers.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.nativead.NativeAdHelper;
import ads.nativead.ViewIds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainApplication app;

    @Before
    public void setUp() {
        app = MainApplication.getInstance();
        // Clears any failure count left by an earlier test, so loads succeed unless a test asks
        // otherwise.
        AdLoader.failNextLoads(0);
        AppState.selectedImageUri = null;
        TestStore.register();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper; that is where the load answer reaches the
        // slot.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads size into a bare slot; gives the slot after the stand-in answered. */
    private static FrameLayout load(String size) {
        // A bare activity whose only view is a FrameLayout with the banner id, so the helper finds
        // its slot by id alone.
        Activity a = Robolectric.setupActivity(Activity.class);
        FrameLayout slot = new FrameLayout(a);
        slot.setId(R.id.flBanner);
        a.setContentView(slot);
        NativeAdHelper.loadAd(a, R.id.flBanner, size);
        // The slot stays hidden until the answer has been delivered.
        assertEquals(View.GONE, slot.getVisibility());
        idle();
        assertEquals(View.VISIBLE, slot.getVisibility());
        return slot;
    }

    private static int imageHeight(View slot) {
        return slot.findViewById(ViewIds.ad_image).getLayoutParams().height;
    }

    @Test
    public void screenBannerShowsTestAd() {
        // The crop screen fills its own banner during setup; no extra idling is needed before
        // checking it.
        CropActivity crop = Robolectric.setupActivity(CropActivity.class);
        View slot = crop.findViewById(R.id.flBanner);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Test Ad", ((TextView) slot.findViewById(ViewIds.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) slot.findViewById(ViewIds.ad_call_to_action)).getText().toString());
        assertEquals(View.GONE, slot.findViewById(ViewIds.ad_app_icon).getVisibility());
        assertEquals(View.GONE, slot.findViewById(ViewIds.ad_media).getVisibility());
        assertEquals(View.VISIBLE, slot.findViewById(ViewIds.ad_image).getVisibility());
    }

    @Test
    public void eachSizeInflatesItsLayout() {
        // Small gives an image height of 80 and large 150; any other size string gives 40.
        assertEquals(80, imageHeight(load(NativeAdHelper.SIZE_SMALL)));
        assertEquals(150, imageHeight(load(NativeAdHelper.SIZE_LARGE)));
        assertEquals(40, imageHeight(load("other")));
    }

    @Test
    public void failedLoadRetriesSameSizeAfterAPauseWhileTheScreenLives() {
        // A controller rather than setupActivity, so the screen can be destroyed partway through.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout slot = new FrameLayout(screen.get());
        slot.setId(R.id.flBanner);
        screen.get().setContentView(slot);
        // Round 0 fails once with the screen alive; round 1 fails once and then destroys the
        // screen before the clock moves on.
        for (int round = 0; round < 2; round++) {
            AdLoader.failNextLoads(1);
            NativeAdHelper.loadAd(screen.get(), R.id.flBanner, NativeAdHelper.SIZE_SMALL);
            idle();
            assertEquals(View.GONE, slot.getVisibility());
            if (round == 1)
                screen.pause().stop().destroy();
            // Moving the clock 30 seconds runs the delayed retry, if one was scheduled.
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            // Retried while the screen lived; once it is gone, no retry comes.
            assertEquals(round == 0 ? View.VISIBLE : View.GONE, slot.getVisibility());
        }
        // The slot ends with one child using the small layout: the retry kept the size, and
        // loading again did not stack views.
        assertEquals(80, imageHeight(slot));
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void menuSlotFilledOnlineAndBackClosesThroughInterstitial() {
        Splash_MenuActivity menu = Robolectric.setupActivity(Splash_MenuActivity.class);
        idle();
        FrameLayout slot = menu.findViewById(R.id.fl_adplaceholder);
        assertEquals("Test Ad", ((TextView) slot.findViewById(ViewIds.ad_headline)).getText().toString());
        // Kept to check below that a different interstitial replaces it after it is shown.
        InterstitialAd shown = app.interstitialAd;
        assertTrue(app.isAdLoaded());
        // Back does not finish the menu at once; it finishes only after the queued tasks run, and
        // a fresh interstitial is then loaded.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        idle();
        assertTrue(menu.isFinishing());
        assertNotSame(shown, app.interstitialAd);
        assertTrue(app.isAdLoaded());
    }

    @Test
    public void menuSlotHiddenOffline() {
        // With no active network the menu leaves its placeholder hidden and empty.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash_MenuActivity menu = Robolectric.setupActivity(Splash_MenuActivity.class);
        idle();
        FrameLayout slot = menu.findViewById(R.id.fl_adplaceholder);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void removedAdsShowNoInterstitialAndHideSlots() {
        PrefsHelper.putBoolean(app, "is_ads_removed", true);
        // Ads are set up again after the removal is stored. Loading still reports success, but
        // showAd refuses and banners stay hidden.
        app.initAds();
        idle();
        assertTrue(app.isAdLoaded());
        assertFalse(app.showAd());
        CropActivity crop = Robolectric.setupActivity(CropActivity.class);
        idle();
        assertEquals(View.GONE, crop.findViewById(R.id.flBanner).getVisibility());
    }
}
