/*
 * Tests of the home screen reached after the splash: the start button, the dialog shown on back,
 * and the rating control inside that dialog. setUp makes the device offline so no feed is fetched,
 * and clears the ad history held in static SharedData that would otherwise carry over between
 * tests. next pops the next activity started from home, so successive calls must follow the order
 * in which the screen launched them.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.model.ItemModel;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {
    SplashHomeActivity home;

    @Before
    public void setUp() {
        // Offline, so the home does not load the feed.
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the screen sees that it is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SharedData.adModelHistory.clear();
    }

    String next() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensMenuAndFullScreenPageInTurn() throws Exception {
        // The same images folder that ViewerTest.save writes into.
        File dir = new File(Environment.getExternalStorageDirectory(), "MovieFxEffect/Images");
        dir.mkdirs();
        File newer = new File(dir, "a.png"), older = new File(dir, "b.png");
        newer.createNewFile();
        older.createNewFile();
        newer.setLastModified(2000000000000L);
        // The larger lastModified value marks the newer file, yet the older one is expected at
        // index 0, so SharedData.photoFiles is ordered oldest first.
        older.setLastModified(1000000000000L);
        home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        assertSame(home, SplashHomeActivity.activity);
        assertEquals(older, SharedData.photoFiles.get(0));
        // Three presses expect pageCount 0, 1, 0 and a stored ad_index of 1, 2, 1, so the index
        // always runs one ahead of the page and both wrap after two pages.
        int[] pages = {0, 1, 0};
        for (int page : pages) {
            home.findViewById(R.id.btn_start).performClick();
            assertEquals(page, SharedData.pageCount);
            assertEquals(page + 1, PrefsHelper.getInt(home, "ad_index"));
            // The page is started last, over the menu.
            assertEquals(FullScreenAdActivity.class.getName(), next());
            assertEquals(Splash_MenuActivity.class.getName(), next());
        }
    }

    @Test
    public void aSingleLinkOpensEachTime() {
        ItemModel item = new ItemModel();
        item.setLink("https://example.com/app");
        // Only one item is in the list, and the loop expects its link on both back presses, so
        // picking it neither removes it nor runs past the end.
        SharedData.itemList.clear();
        SharedData.itemList.add(item);
        home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            home.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_home_more).performClick();
            assertEquals("https://example.com/app", shadowOf(home).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void withNothingToShowStartOpensMenuOnlyAndBackRatesOrExits() {
        home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        assertEquals(Splash_MenuActivity.class.getName(), next());
        // With no feed and no photos, start opens the menu alone and no full-screen page follows.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out so the rating control has a width before the touches are
        // computed from it.
        shadowOf(Looper.getMainLooper()).idle();
        View smile = d.findViewById(R.id.smile_rating_home);
        // An up touch at 70% of the width picks a high rating, which opens this app's market
        // details page; the touch at x = 1 picks the lowest rating and only shows a toast.
        smile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, smile.getWidth() * 0.7f, 1, 0));
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        smile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("Thanks for review", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.btn_home_exit).performClick();
        // The exit button finishes the home activity rather than only closing the dialog.
        assertTrue(home.isFinishing());
    }
}
