/*
 * Checks the screens built from the more-apps list: the more-pics rows, the app detail page, the
 * home page list and slider, the full-screen page and the link in the back dialog. Each test
 * resets the static lists and flags in AppState and SharedData. Most tests then load the list by
 * opening MorePicsActivity while the local feed server runs, waiting for its background task to
 * end. Turning on checkActivities with no activity registered for a link is how the tests make a
 * tap open nothing.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.custom.SliderLayout;
import com.movie.effect.photo.editor.fx3d.hd.custom.SliderView;
import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import feed.MoreAppsFeedServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Web store prefix; each app's page is this prefix plus a short name such as comicface.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestStore.register();
        AppState.moreApps.clear();
        SharedData.adModelHistory.clear();
        SharedData.featuredApps.clear();
        SharedData.itemList.clear();
        SharedData.photoFiles.clear();
        SharedData.isButtonClick = false;
    }

    /** Opens the more-pics screen and waits until its feed task has ended; serve: the feed server runs meanwhile. */
    MorePicsActivity openMorePics(boolean serve) throws Exception {
        MoreAppsFeedServer server = null;
        if (serve) {
            server = new MoreAppsFeedServer(new File(getClass().getResource("/feed/apps.json").toURI()));
            server.start();
        }
        try {
            MorePicsActivity a = Robolectric.buildActivity(MorePicsActivity.class).setup().get();
            CountDownLatch done = new CountDownLatch(1);
            // SERIAL_EXECUTOR runs one task at a time in order, so a countdown queued behind the
            // feed task runs only after that task has ended. The wait is limited to 20 seconds.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            assertTrue(done.await(20, TimeUnit.SECONDS));
            // Idling runs what the task posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } finally {
            // The server is stopped even when the wait fails, so it does not keep running into the
            // next test.
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * Takes the next started intent and returns its data as a string. It throws if nothing was
     * started.
     */
    String next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    @Test
    public void feedRowsOpenDetailWhoseGetItOpensTheStore() throws Exception {
        ViewGroup rows = openMorePics(true).findViewById(R.id.ll_more_apps);
        // The feed gives three rows, and filling them sets SharedData.isButtonClick.
        assertEquals(3, rows.getChildCount());
        assertTrue(SharedData.isButtonClick);
        // The second row starts the detail page. Its intent is taken from the application and used
        // to build that page.
        rows.getChildAt(1).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        DrawMoreSubActivity detail = Robolectric.buildActivity(DrawMoreSubActivity.class, open).setup().get();
        assertEquals("Comic Face", ((TextView) detail.findViewById(R.id.tv_appname)).getText().toString());
        View getIt = detail.findViewById(R.id.ibtn_getinplay);
        getIt.performClick();
        assertEquals("market://details?id=com.example.comicface", next(detail));
        // No store app: only a browser handles the web page.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a resolver. With checkActivities on, get it therefore ends on that
        // page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "comicface")), browser);
        getIt.performClick();
        assertEquals(STORE + "comicface", next(detail));
    }

    @Test
    public void serverDownLeavesListEmpty() throws Exception {
        ViewGroup rows = openMorePics(false).findViewById(R.id.ll_more_apps);
        // With no server, the task ends with nothing loaded: no rows, the flag stays false and the
        // list stays empty.
        assertEquals(0, rows.getChildCount());
        assertFalse(SharedData.isButtonClick);
        assertTrue(AppState.moreApps.isEmpty());
    }

    @Test
    public void removeAdsTakesFailurePathAndStoresNothing() throws Exception {
        MorePicsActivity a = openMorePics(false);
        View remove = a.findViewById(R.id.btn_remove_ads);
        remove.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.progressDialog.isShowing());
        assertFalse(PrefsHelper.getBoolean(a, "is_ads_removed"));
        assertEquals(View.VISIBLE, remove.getVisibility());
    }

    @Test
    public void linkRotationAndFullScreenPageFollowTheFeed() throws Exception {
        openMorePics(true);
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        // Each back press opens the dialog, and its more link moves on to the next feed app. After
        // the third app it wraps to the first.
        String[] apps = {"sunsetframes", "comicface", "neonsketch", "sunsetframes"};
        for (String name : apps) {
            home.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_home_more).performClick();
            assertEquals(STORE + name, next(home));
        }
        // pageCount selects the page: 2 shows the third app, Neon Sketch.
        SharedData.pageCount = 2;
        FullScreenAdActivity page = Robolectric.buildActivity(FullScreenAdActivity.class).setup().get();
        assertEquals("Neon Sketch", ((TextView) page.findViewById(R.id.tv_full_ad_name)).getText().toString());
        page.firstView.performClick();
        assertEquals(STORE + "neonsketch", next(page));
        // With checkActivities on and no activity for the link, the first view opens nothing. The
        // second view finishes the page.
        shadowOf(app).checkActivities(true);
        page.firstView.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        page.secondView.performClick();
        assertTrue(page.isFinishing());
        // With pageCount 3, the page finishes as soon as it is set up.
        SharedData.pageCount = 3;
        assertTrue(Robolectric.buildActivity(FullScreenAdActivity.class).setup().get().isFinishing());
    }

    @Test
    public void homeListAndSliderCycleRestartAndOpen() throws Exception {
        openMorePics(true);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_more_apps);
        assertEquals(3, list.getAdapter().getItemCount());
        // The image at position 2 links to the third app.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_ad_image).performClick();
        assertEquals(STORE + "neonsketch", next(home));

        SliderView pager = (SliderView) ((SliderLayout) home.findViewById(R.id.slider_featured)).getChildAt(0);
        // These sleeps use real time. The main looper is only idled after each sleep, never
        // advanced.
        Thread.sleep(5000);
        // The cycle's move is due; a touch restarts the cycle, so it does not happen yet.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        Thread.sleep(5000);
        shadowOf(Looper.getMainLooper()).idle();
        // After another 5 seconds with no touch, the pager moves to page 1.
        assertEquals(1, pager.getCurrentItem());
        // The slide shown is the child laid out at the pager's current page.
        View slide = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page's child is laid out at its page index times the pager width, so page 1's
            // child starts at the pager's width.
            if (pager.getChildAt(i).getLeft() == pager.getWidth()) {
                slide = pager.getChildAt(i).findViewById(R.id.iv_slide);
            }
        }
        slide.performClick();
        // Slide 1 links to the second app, Comic Face.
        assertEquals(STORE + "comicface", next(home));
        // With no app for the links, the taps open nothing.
        shadowOf(app).checkActivities(true);
        slide.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_ad_image).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void detailWithoutItsAppOrOfflineOpensNothing() {
        // Built without extras, the detail page starts nothing from get it. Offline, the button is
        // not in the layout at all.
        DrawMoreSubActivity detail = Robolectric.buildActivity(DrawMoreSubActivity.class).setup().get();
        detail.findViewById(R.id.ibtn_getinplay).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        detail = Robolectric.buildActivity(DrawMoreSubActivity.class).setup().get();
        assertNull(detail.findViewById(R.id.ibtn_getinplay));
    }

    @Test
    public void photoPageImageArrivingDuringTheEntranceLeavesItToPlay() throws Exception {
        // The page is given one photo file and page 0.
        SharedData.photoFiles.add(ViewerTest.save("20240101_000001.png"));
        SharedData.pageCount = 0;
        // Frames wait for the clock, so the entrance is still running when the image arrives.
        ShadowChoreographer.setPaused(true);
        FullScreenAdActivity page = Robolectric.buildActivity(FullScreenAdActivity.class).setup().get();
        Animation entrance = page.animatedView.getAnimation();
        ImageView image = page.findViewById(R.id.iv_full_ad);
        // Each round sleeps 50 ms and idles the looper by one frame delay, for up to about 5
        // seconds, until the image is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertNotNull(image.getDrawable());
        // The same Animation object is still on the view, so setting the image neither cleared nor
        // replaced the entrance.
        assertSame(entrance, page.animatedView.getAnimation());
    }
}
