/*
 * Tests of the launcher splash, which checks billing, may show an interstitial ad, and after a
 * delay opens the home screen or, when offline, the menu. setUp registers the billing service
 * through TestStore, so every launch sees an empty purchase list unless a test adds a purchase.
 * after advances the main looper and reports the next started screen, so one call both waits and
 * checks where the splash went.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.vending.billing.StoreBillingService;
import com.google.android.gms.ads.InterstitialAd;
import com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestStore.register();
    }

    /**
     * Starting with the MAIN action and LAUNCHER category makes the activity behave as if opened
     * from the device launcher.
     */
    private ActivityController<Splash_screen> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(Splash_screen.class, intent).setup();
    }

    /** Waits s seconds of the main looper and gives the class of the screen opened meanwhile, or null. */
    private String after(long s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The short class name is relative to the package, which is why the assertions compare
        // against strings such as ".SplashHomeActivity".
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void unpaidOnlineShowsInterstitialThenHomeAfter8s() {
        launch();
        InterstitialAd shown = MainApplication.getInstance().interstitialAd;
        // Nothing starts within 7 seconds and home starts within the next one, so when unpaid and
        // online the delay is 8 seconds in total.
        assertNull(after(7));
        assertEquals("false", PrefsHelper.getString(app, "is_ads_removed"));
        assertEquals(".SplashHomeActivity", after(1));
        // After moving on, a new interstitial replaces the one that was shown and has already
        // loaded.
        assertNotSame(shown, MainApplication.getInstance().interstitialAd);
        assertTrue(MainApplication.getInstance().isAdLoaded());
    }

    @Test
    public void offlineOpensMenu() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertEquals(".Splash_MenuActivity", after(8));
    }

    @Test
    public void storedRemovalMovesOnAfter1sWithoutAd() {
        // With removal already stored, the splash skips the ad and moves on within one second.
        PrefsHelper.putBoolean(app, "is_ads_removed", true);
        launch();
        assertEquals(".SplashHomeActivity", after(1));
    }

    @Test
    public void unverifiedPurchaseDoesNotRemoveAds() {
        // A purchase under the ads product key whose data and signature are not accepted: removal
        // stays "false" and the splash follows the full 8 second path (1 + 7).
        StoreBillingService.addPurchase(app.getString(R.string.ads_product_key), "{}", "c2ln");
        launch();
        assertNull(after(1));
        assertEquals("false", PrefsHelper.getString(app, "is_ads_removed"));
        assertEquals(".SplashHomeActivity", after(7));
    }

    @Test
    public void pauseCancelsTimerAndResumeMovesOn() {
        ActivityController<Splash_screen> c = launch();
        c.pause();
        // While paused, 9 seconds pass with no screen started, so pause cancels the timer; resume
        // then moves on at once, which after(0) checks.
        assertNull(after(9));
        c.resume();
        assertEquals(".SplashHomeActivity", after(0));
    }

    @Test
    public void firstResumeCopiesDatabase() {
        launch();
        // The first resume puts the database file in place, and the helper can then write a
        // favourite and read it back.
        assertTrue(app.getDatabasePath("FlowerCrowndb.sql").exists());
        DatabaseHelper db = new DatabaseHelper(app);
        db.addFavourite(null, "/x.png");
        assertEquals("/x.png", db.getFavouritePath("/x.png"));
    }
}
