/*
 * Tests of the full-screen viewer: paging, the page indicator, deleting, favourites and sharing
 * through the file provider. save writes a small PNG into the images folder and is reused by the
 * other screen tests. reset runs before and after each test so that static AppState and the
 * provider cache start fresh. open builds the activity, and page, click and answer each idle the
 * main looper after acting, so posted work completes before the next assertion; answer presses a
 * button on the latest dialog, so it must follow the click that showed it.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    ActivityController<FullScreenImageActivity> c;
    FullScreenImageActivity a;

    /**
     * Writes a decodable 4 by 3 PNG and returns its File; saving a name that already exists
     * overwrites that file.
     */
    static File save(String name) throws Exception {
        File d = new File(Environment.getExternalStorageDirectory(), "MovieFxEffect/Images");
        d.mkdirs();
        File f = new File(d, name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    @Before
    @After
    public void reset() throws Exception {
        // FileProvider keeps the storage roots of its first call in a static cache, but each test has its own
        // roots: cleared before and after each test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The default case is the viewer opened from the photos list at position 0, with no ad
        // showing.
        AppState.currentFragment = "MyPhotosFragment";
        AppState.myPhotosPosition = 0;
        AppState.favouritePosition = 0;
        AppState.isAdShowing = false;
    }

    void open(Intent i) {
        c = Robolectric.buildActivity(FullScreenImageActivity.class, i).setup();
        a = c.get();
        ShadowLooper.idleMainLooper();
    }

    String indicator() {
        // Joins the current and total page labels, giving for example "01 / 03" for the first of
        // three pages.
        return "" + ((TextView) a.findViewById(R.id.tv_current_page)).getText() + ((TextView) a.findViewById(R.id.tv_total_page)).getText();
    }

    void page(int i) {
        // Passing false turns off smooth scrolling, so the page changes at once instead of
        // animating.
        a.viewPager.setCurrentItem(i, false);
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedImagesNewestFirstThenDeleteSecond() throws Exception {
        save("20240101_000001.png");
        File second = save("20240101_000002.png");
        save("20240101_000003.png");
        // A non-image file sits in the folder, and the total of 03 shows the viewer leaves it out.
        new File(second.getParentFile(), "notes.txt").createNewFile();
        // The stored position is 2, yet the viewer opens on page 01 with this extra, so the extra
        // makes it start at the first image.
        AppState.myPhotosPosition = 2;
        open(new Intent().putExtra("avairy", "avairy"));
        assertEquals("01 / 03", indicator());
        assertEquals("20240101_000003.png", a.imageList.get(0).getName());
        assertEquals("20240101_000001.png", a.imageList.get(2).getName());
        page(1);
        assertEquals("02 / 03", indicator());
        click(R.id.iv_delete_pager_items);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(second.exists());
        click(R.id.iv_delete_pager_items);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertEquals(2, a.viewPager.getAdapter().getCount());
        // Deleting page 2 of 3 leaves two pages, and the indicator then shows the first of them.
        assertEquals("01 / 02", indicator());
        new File(a.getCacheDir(), "shared.png").createNewFile();
        c.pause().stop().destroy();
        // A file placed in the cache directory is gone after destroy, so teardown empties that
        // directory.
        assertEquals(0, a.getCacheDir().list().length);
    }

    @Test
    public void noSavedFolderYetOpensEmptyWithAdsRemoved() {
        // Ads are removed here, so the test covers only the empty folder, whose total shows as the
        // two-digit "00".
        PrefsHelper.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "is_ads_removed", true);
        open(new Intent());
        assertEquals("00", ((TextView) a.findViewById(R.id.tv_total_page)).getText().toString());
    }

    @Test
    public void lastDeleteClosesAndDropsFavourite() throws Exception {
        File f = save("20240101_000001.png");
        open(new Intent());
        // Favouriting the image first means deleting it must also drop its database row; deleting
        // the only image closes the viewer.
        click(R.id.iv_unfav);
        click(R.id.iv_delete_pager_items);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(f.exists());
        assertEquals(0, new DatabaseHelper(a).getFavouriteCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void favouriteRoundTripsThroughDatabase() throws Exception {
        save("20240101_000001.png");
        String path = save("20240101_000002.png").getPath();
        open(new Intent());
        DatabaseHelper db = new DatabaseHelper(a);
        // iv_unfav is shown for an image that is not a favourite; tapping it stores the path and
        // swaps in iv_fav.
        click(R.id.iv_unfav);
        assertEquals(path, db.getFavouritePath(path));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_fav).getVisibility());
        page(1);
        // The icon follows each page: the other image is not a favourite, so iv_unfav shows again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_unfav).getVisibility());
        page(0);
        // From the photos list, unfavouring removes the row without a dialog and keeps the viewer
        // open.
        click(R.id.iv_fav);
        assertNull(db.getFavouritePath(path));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_unfav).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void favouritesListAsksBeforeUnfavouringAndClosesWhenEmpty() throws Exception {
        String older = save("20240101_000001.png").getPath(), newer = save("20240101_000002.png").getPath();
        DatabaseHelper db = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        db.addFavourite(null, older);
        db.addFavourite(null, newer);
        AppState.currentFragment = "FavouriteFragment";
        AppState.favouritePosition = 1;
        open(new Intent());
        // Position 1 lands on the older file, so the favourites list puts the newer favourite
        // first.
        assertEquals(older, a.imageList.get(a.viewPager.getCurrentItem()).getPath());
        // Delete is disabled in the favourites list.
        assertFalse(a.findViewById(R.id.iv_delete_pager_items).isEnabled());
        click(R.id.iv_fav);
        // Cancelling keeps both the favourite icon and the database row.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_fav).getVisibility());
        assertEquals(2, db.getFavouriteCount());
        click(R.id.iv_fav);
        answer(DialogInterface.BUTTON_POSITIVE);
        // After one favourite is removed a single page remains and the viewer stays open; removing
        // the last one finishes it.
        assertEquals("01 / 01", indicator());
        assertFalse(a.isFinishing());
        click(R.id.iv_fav);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getFavouriteCount());
        assertTrue(a.isFinishing());
    }

    @Test
    public void whatsAppShareNeedsTheApp() throws Exception {
        save("20240101_000001.png");
        open(new Intent());
        click(R.id.iv_whatsup_share);
        assertEquals("Whatsapp have not been installed", ShadowToast.getTextOfLatestToast());
        // Without the target package installed, the button only shows a toast and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        PackageInfo p = new PackageInfo();
        p.packageName = "com.whatsapp";
        // Installing a package of that name in the shadow package manager is enough for the check
        // to pass.
        shadowOf(a.getPackageManager()).installPackage(p);
        click(R.id.iv_whatsup_share);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("com.whatsapp", i.getPackage());
        Uri u = i.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI is built from the provider authority and its images root; reset clearing
        // the provider cache is what makes this root match this test's storage.
        assertEquals("content://com.movie.effect.photo.editor.fx3d.hd.provider/images/20240101_000001.png", u.toString());
    }

    @Test
    public void otherSharesWithoutTheirApps() throws Exception {
        save("20240101_000001.png");
        open(new Intent());
        click(R.id.iv_instagram_share);
        // With neither app installed, each of these buttons opens that app's store page instead of
        // sharing.
        assertEquals("https://play.google.com/store/apps/details?id=com.instagram.android", shadowOf(a).getNextStartedActivity().getDataString());
        click(R.id.iv_facebook_share);
        assertEquals("market://details?id=com.facebook.katana", shadowOf(a).getNextStartedActivity().getDataString());
        click(R.id.iv_email_share);
        // Email and the general share go through a chooser, so the real intent sits in
        // EXTRA_INTENT and carries the same content URI.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("content://com.movie.effect.photo.editor.fx3d.hd.provider/images/20240101_000001.png", mail.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        click(R.id.iv_share_image);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.movie.effect.photo.editor.fx3d.hd.provider/images/20240101_000001.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
