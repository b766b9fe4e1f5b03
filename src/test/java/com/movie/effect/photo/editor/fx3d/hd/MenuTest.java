/*
 * Exercises Splash_MenuActivity one button or back press per test: camera, gallery, my photos,
 * more apps, the logo, and back both online and offline. Each test starts with cleared static app
 * lists and no selected image. It builds the menu with or without an active network and idles the
 * main looper so posted work runs. Permissions are granted on the application shadow, and results
 * go back through onRequestPermissionsResult by hand. The assertions show request code 1 for
 * camera and 3 for storage.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.model.AdModel;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Written out as literal strings; they equal the Manifest.permission constants.
     */
    static final String CAM = "android.permission.CAMERA", WR = "android.permission.WRITE_EXTERNAL_STORAGE", RD = "android.permission.READ_EXTERNAL_STORAGE";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a test. moreApps must start empty so that the more-apps test sees
        // the not-loaded case first.
        AppState.moreApps.clear();
        SharedData.featuredApps.clear();
        AppState.selectedImageUri = null;
    }

    /**
     * When online is false, the active network is cleared before the activity is built, so its
     * setup sees no connection.
     */
    Splash_MenuActivity menu(boolean online) {
        if (!online)
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash_MenuActivity a = Robolectric.buildActivity(Splash_MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Takes the next started intent and returns its component class name, or null if nothing was
     * started. An intent without a component would throw here.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void cameraPickOpensCrop() {
        shadowOf(app).grantPermissions(CAM);
        Splash_MenuActivity a = menu(true);
        // Setup copies the screen size from SharedData into the screen_width and screen_height
        // preferences.
        assertEquals(SharedData.screenWidth, PrefsHelper.getInt(a, "screen_width"));
        assertEquals(SharedData.screenHeight, PrefsHelper.getInt(a, "screen_height"));
        a.findViewById(R.id.splash_camera).performClick();
        // The camera button starts a chooser for a result. Its request code is replayed below.
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // After this clear, any later started intent can only come from the results fed in below.
        shadowOf(a).clearNextStartedActivities();
        // A cancelled result opens nothing. An OK result with a data Uri stores the Uri in
        // AppState and opens CropActivity.
        shadowOf(a).callOnActivityResult(chooser.requestCode, Activity.RESULT_CANCELED, null);
        assertNull(next(a));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).callOnActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(CropActivity.class.getName(), next(a));
        assertEquals(picked, AppState.selectedImageUri);
    }

    @Test
    public void galleryOpensAlbumPicker() {
        shadowOf(app).grantPermissions(WR, RD);
        Splash_MenuActivity a = menu(true);
        a.findViewById(R.id.splash_gallery).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoPickupActivity.class.getName(), next.getComponent().getClassName());
        // Gallery sets the first_time extra and the SPLASH_GALLERY_FLAG preference, both to the
        // string "true". CropTest shows that this flag makes done open the editor.
        assertEquals("true", next.getStringExtra("first_time"));
        assertEquals("true", PrefsHelper.getString(a, "SPLASH_GALLERY_FLAG"));
    }

    @Test
    public void myPhotosAsksStorageThenOpens() {
        Splash_MenuActivity a = menu(true);
        a.findViewById(R.id.splash_albums).performClick();
        // Without storage permission, the albums button asks with request code 3 and opens nothing
        // until the result arrives.
        assertEquals(3, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a).clearNextStartedActivities();
        shadowOf(app).grantPermissions(WR, RD);
        // 0 is PERMISSION_GRANTED. The permissions are granted on the shadow before the result is
        // delivered, so any check made while handling it passes.
        a.onRequestPermissionsResult(3, new String[]{WR, RD}, new int[]{0, 0});
        assertEquals(MyPhotosActivity.class.getName(), next(a));
    }

    @Test
    public void moreOnlineNeedsLoadedListAndSlotIsFilled() {
        Splash_MenuActivity a = menu(true);
        // Online, setup puts one child into the ad placeholder.
        assertEquals(1, ((FrameLayout) a.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // While moreApps is empty, more does nothing. Once the list holds an entry, more opens
        // HomePageActivity and finishes the menu.
        a.findViewById(R.id.splash_more).performClick();
        assertNull(next(a));
        AppState.moreApps.add(new AdModel());
        a.findViewById(R.id.splash_more).performClick();
        assertEquals(HomePageActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void moreOfflineSharesAppAndSlotIsHidden() {
        Splash_MenuActivity a = menu(false);
        assertEquals(View.GONE, a.findViewById(R.id.fl_adplaceholder).getVisibility());
        a.findViewById(R.id.splash_more).performClick();
        // Offline, more starts a chooser whose EXTRA_INTENT is a send intent. It carries the app
        // name and a store link that contains the package name.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(a.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + a.getPackageName()));
    }

    @Test
    public void backOnlineFinishesWhenAdCloses() {
        Splash_MenuActivity a = menu(true);
        // Online, back does not finish the activity at once; it finishes only after the main
        // looper has run.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOfflineDialogNoStaysYesExits() {
        Splash_MenuActivity a = menu(false);
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        // No dismisses the dialog and keeps the activity running.
        d.findViewById(R.id.btn_no).performClick();
        assertFalse(d.isShowing() || a.isFinishing());
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        // Yes calls System.exit(0). A SecurityManager that throws from checkExit turns this into
        // an exception the test can catch, instead of the JVM ending. checkPermission is
        // overridden to allow everything else, including putting the old manager back in finally.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission p) {
            }
        });
        try {
            d.findViewById(R.id.btn_yes).performClick();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // The home-category intent is still recorded, so Yes starts it before calling exit.
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void refusalReasksOrShowsSettingsDialogOnce() {
        Splash_MenuActivity a = menu(true);
        String[] cam = {CAM};
        int[] denied = {-1};
        // With a rationale shown, a denied camera result asks again with code 1, starts the
        // request intent and shows no dialog.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(CAM, true);
        shadowOf(a).clearNextStartedActivities();
        a.onRequestPermissionsResult(1, cam, denied);
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNotNull(shadowOf(a).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        // Without a rationale, a denial shows a dialog. A second denial while that dialog is
        // showing keeps the same dialog.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(CAM, false);
        a.onRequestPermissionsResult(1, cam, denied);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        a.onRequestPermissionsResult(1, cam, denied);
        assertSame(d, ShadowDialog.getLatestDialog());
        // While the dialog is up, the camera button starts nothing.
        a.findViewById(R.id.splash_camera).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // After the negative button closes the dialog, the next denial builds a new one. Its
        // positive button opens this app's details page in system settings.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.onRequestPermissionsResult(1, cam, denied);
        // assertNotSame reads the old d before the assignment replaces it with the new dialog.
        assertNotSame(d, d = (AlertDialog) ShadowDialog.getLatestDialog());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }

    @Test
    public void logoOpensDeveloperPage() {
        Splash_MenuActivity a = menu(true);
        a.findViewById(R.id.iv_logo).performClick();
        // The logo opens the first entry of developerUrls.
        assertEquals(Splash_MenuActivity.developerUrls[0], shadowOf(a).getNextStartedActivity().getDataString());
    }
}
