/*
 * Robolectric tests of the saved-photos screen. Each test writes PNGs into the images folder
 * through ViewerTest.save, builds the activity with open, and then drives its grid, its delete-all
 * button and its tabs. Static AppState fields carry the fragment name and list positions from this
 * screen to the full-screen viewer, so start resets them before every test. idle advances the main
 * looper by whole seconds, which lets delayed fragment swaps and loads finish before the
 * assertions run.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper;
import com.movie.effect.photo.editor.fx3d.hd.fragment.MyPhotosFragment;
import com.movie.effect.photo.editor.fx3d.hd.fragment.PhotoCache;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {
    ActivityController<MyPhotosActivity> c;
    MyPhotosActivity a;

    @Before
    public void start() {
        // Static AppState outlives each test, so a previous test's fragment name or position could
        // otherwise decide which list the screen or viewer uses.
        AppState.currentFragment = null;
        AppState.myPhotosPosition = -1;
        AppState.favouritePosition = -1;
        // The write permission is granted up front so the screen can list and delete files without
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    void open() {
        c = Robolectric.buildActivity(MyPhotosActivity.class).setup();
        a = c.get();
        // idle(0) runs only the tasks already due, flushing work posted during setup without
        // moving the clock.
        idle(0);
    }

    /**
     * Moves the main looper clock forward by s seconds and runs every task scheduled inside that
     * window.
     */
    static void idle(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    RecyclerView grid() {
        return a.findViewById(R.id.rcv_images);
    }

    Object fragment() {
        return a.getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout);
    }

    @Test
    public void gridNewestFirstAndTapOpensViewerOnThatPhoto() throws Exception {
        ViewerTest.save("20240101_000001.png");
        ViewerTest.save("20240101_000002.png");
        open();
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(1f, a.findViewById(R.id.iv_all_delete).getAlpha(), 0f);
        assertTrue(a.findViewById(R.id.iv_all_delete).isEnabled());
        // Both files were saved in ascending name order, and the one ending in 000002 comes first,
        // so the shared list is newest first.
        assertEquals("20240101_000002.png", AppState.photoList.get(0).getName());
        // Child 1 is the second cell, which in newest-first order holds the 000001 file; the
        // viewer must open on that same file.
        grid().getChildAt(1).performClick();
        idle(1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), i.getComponent().getClassName());
        // The viewer is built from the captured intent to check the position handed over through
        // AppState, not only that an activity started.
        FullScreenImageActivity v = Robolectric.buildActivity(FullScreenImageActivity.class, i).setup().get();
        assertEquals("20240101_000001.png", v.imageList.get(v.viewPager.getCurrentItem()).getName());
    }

    @Test
    public void deleteAllEmptiesFolderAndFavourites() throws Exception {
        File f = ViewerTest.save("20240101_000001.png");
        ViewerTest.save("20240101_000002.png");
        // This favourite row points at a file the delete-all must remove, so the database has to
        // be emptied along with the folder.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addFavourite(null, f.getPath());
        open();
        a.findViewById(R.id.iv_all_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(f.exists());
        a.findViewById(R.id.iv_all_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The whole folder must be empty, not only the images the grid showed.
        assertEquals(0, f.getParentFile().list().length);
        assertEquals(0, new DatabaseHelper(a).getFavouriteCount());
        assertEquals(0, grid().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_photos).getVisibility());
        assertFalse(a.findViewById(R.id.iv_all_delete).isEnabled());
    }

    @Test
    public void noPhotosShowsEmptyState() {
        open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_photos).getVisibility());
        assertFalse(a.findViewById(R.id.iv_all_delete).isEnabled());
        assertEquals(0.5f, a.findViewById(R.id.iv_all_delete).getAlpha(), 0f);
    }

    @Test
    public void favouritesTabListsStoredFavouriteAndOpensViewer() throws Exception {
        ViewerTest.save("20240101_000001.png");
        File fav = ViewerTest.save("20240101_000002.png");
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addFavourite(null, fav.getPath());
        open();
        a.findViewById(R.id.tvFav).performClick();
        // One second after the tab tap the old fragment is still shown; the favourites fragment
        // only replaces it after two more seconds, so the wait is split to observe both states.
        idle(1);
        assertTrue(fragment() instanceof MyPhotosFragment);
        idle(2);
        assertTrue(fragment() instanceof PhotoCache);
        assertEquals(1, grid().getAdapter().getItemCount());
        grid().getChildAt(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The tap records FavouriteFragment in AppState, which is how the viewer knows to page
        // through favourites instead of all photos.
        assertEquals("FavouriteFragment", AppState.currentFragment);
        FullScreenImageActivity v = Robolectric.buildActivity(FullScreenImageActivity.class, i).setup().get();
        // The File itself is compared, so the viewer must open on the exact path stored in the
        // database.
        assertEquals(fav, v.imageList.get(v.viewPager.getCurrentItem()));
        a.findViewById(R.id.tvAll).performClick();
        idle(3);
        assertTrue(fragment() instanceof MyPhotosFragment);
    }

    @Test
    public void leavingWhileLoadingCancelsTheLoad() {
        open();
        a.findViewById(R.id.tvFav).performClick();
        // Pausing inside the delay before the swap: after three more seconds the old fragment must
        // still be there and the loading dialog must be closed.
        c.pause();
        idle(3);
        assertTrue(fragment() instanceof MyPhotosFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
