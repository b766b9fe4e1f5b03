/*
 * Drives CropActivity over a 400x300 PNG that setUp writes to the app's files folder, with storage
 * permission granted and the gallery flag reset to "false". Each test clicks ratio, rotate, fit
 * and done buttons in order. It then reads the result from AppState.cachedBitmap, or from the
 * DrawActivity that done starts when the flag is "true". The last test denies storage and feeds
 * permission results by hand, to check the request code and that only one dialog is shown.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    /**
     * Both storage permissions: setUp grants them, and the permission test denies them and passes
     * them back as the result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Application app;

    @Before
    public void setUp() throws Exception {
        TestStore.register();
        app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // AppState is static and outlives a test in the same JVM, so each test sets the source
        // image and clears the cached crop. The permission test relies on the crop being null.
        AppState.selectedImageUri = Uri.fromFile(file);
        AppState.cachedBitmap = null;
        PrefsHelper.putString(app, "SPLASH_GALLERY_FLAG", "false");
        shadowOf(app).grantPermissions(STORAGE);
    }

    /**
     * Builds and sets up a fresh CropActivity, then clicks the given view ids in order. Every id
     * must exist in its layout; otherwise findViewById returns null and the click throws.
     */
    private CropActivity crop(int... buttons) {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
        for (int id : buttons) {
            activity.findViewById(id).performClick();
        }
        return activity;
    }

    /**
     * Comparing one "WxH" string shows both sizes in a single failure message.
     */
    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void squareCropBecomesEditorBackground() {
        PrefsHelper.putString(app, "SPLASH_GALLERY_FLAG", "true");
        // With the flag "true", 1:1 followed by done starts DrawActivity and resets the flag to
        // "false". A 1:1 crop of the 400x300 source keeps its shorter side, which gives the
        // 300x300 background.
        Intent next = shadowOf(crop(R.id.button1_1, R.id.buttonDone)).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("false", PrefsHelper.getString(app, "SPLASH_GALLERY_FLAG"));
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, next).setup().get();
        assertSize(300, 300, ((BitmapDrawable) ((ImageView) draw.findViewById(R.id.img_frame_bg)).getDrawable()).getBitmap());
    }

    @Test
    public void ratioAndRotationShapeTheCrop() {
        // 16:9 on 400x300 keeps the full width, and 400 * 9 / 16 = 225 rows.
        CropActivity activity = crop(R.id.button16_9, R.id.buttonDone);
        assertSize(400, 225, AppState.cachedBitmap);
        assertTrue(activity.isFinishing());
        // The chosen ratio button gets the primary colour as its background, and the other buttons
        // are transparent.
        assertEquals(app.getColor(R.color.colorPrimary), ((ColorDrawable) activity.findViewById(R.id.button16_9).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.findViewById(R.id.buttonFitImage).getBackground()).getColor());
        // Rotating right first turns 400x300 into 300x400, and fit then keeps the whole rotated
        // image.
        crop(R.id.buttonRotateRight, R.id.buttonFitImage, R.id.buttonDone);
        assertSize(300, 400, AppState.cachedBitmap);
    }

    @Test
    public void withoutPermissionDoneAsksAndNeverAskAgainShowsSettingsOnce() {
        shadowOf(app).denyPermissions(STORAGE);
        CropActivity activity = crop(R.id.buttonDone);
        // Done without permission asks with request code 23 and makes no crop.
        assertEquals(23, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(AppState.cachedBitmap);
        // -1 is PackageManager.PERMISSION_DENIED. After two denials in a row, exactly one dialog
        // must have been shown, and it must still be showing.
        activity.onRequestPermissionsResult(23, STORAGE, new int[]{-1, -1});
        activity.onRequestPermissionsResult(23, STORAGE, new int[]{-1, -1});
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
