/*
 * Opens DrawActivity with a 40x30 bitmap in AppState.cachedBitmap, no effect to restore, edit mode
 * off and an empty effect colour map, then idles the main looper so posted setup work finishes.
 * Tests act through clicks and hand-built touch events. They check the static views that
 * DrawActivity exposes, such as editorLayout, colorRowLayout, opacitySeekBar and saveButton.
 * Saving finishes some time after the click, so the save tests poll with short sleeps and looper
 * idles until a started activity or a toast appears.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.widget.EffectView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The editor as CropActivity opens it: the cropped bitmap is the background, the first dragon effect over it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    DrawActivity draw;
    /**
     * The background is checked to be this same Bitmap instance.
     */
    Bitmap crop = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    @Before
    public void open() {
        TestStore.register();
        // DrawActivity keeps its state in statics, so each test resets that state before the
        // activity is built. Leftover effect colours or edit mode from an earlier test would
        // change the results.
        AppState.cachedBitmap = crop;
        AppState.restoreEffect = false;
        AppState.editMode = false;
        DrawActivity.effectColorMap.clear();
        draw = Robolectric.buildActivity(DrawActivity.class).setup().visible().get();
        idle();
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A down and an up at the same point with the same timestamp make a tap. The coordinates are
     * in v's own space.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * File.listFiles returns null, not an empty array, when the path is missing or is not a
     * directory.
     */
    File[] saved() {
        return new File(Environment.getExternalStorageDirectory(), "MovieFxEffect/Images").listFiles();
    }

    @Test
    public void touchDragLeaveColourOpacity() {
        ImageView bg = draw.findViewById(R.id.img_frame_bg);
        assertSame(crop, ((BitmapDrawable) bg.getDrawable()).getBitmap());
        assertEquals(1, DrawActivity.editorLayout.getChildCount());
        EffectView fx = (EffectView) DrawActivity.editorLayout.getChildAt(0);
        View canvas = draw.findViewById(R.id.rl_main);
        draw.findViewById(R.id.iv_color).performClick();
        assertEquals("Touch effect to change color", ShadowToast.getTextOfLatestToast());

        // The effect's centre, taken from its layout bounds. The drag below moves it by 30 and 10
        // pixels.
        float x = fx.getLeft() + fx.getWidth() / 2f, y = fx.getTop() + fx.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 30, y + 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 30, y + 10, 0));
        // Touching the effect selects it and turns edit mode on. The drag shows up as translation,
        // not as new layout bounds.
        assertTrue(AppState.editMode);
        assertSame(fx, draw.selectedEffectView);
        assertEquals(30f, fx.getTranslationX(), 0.01);
        assertEquals(10f, fx.getTranslationY(), 0.01);

        // the bare canvas leaves edit mode
        tap(canvas, 2, 2);
        assertFalse(AppState.editMode);

        // Tapping where the moved effect now sits, its old centre plus 30 and 10, selects it
        // again, so that colour and opacity act on it.
        tap(canvas, x + 30, y + 10);
        draw.findViewById(R.id.iv_color).performClick();
        // Child index 2 is the third swatch, which matches entry 2 of R.array.al_color read below.
        View swatch = DrawActivity.colorRowLayout.getChildAt(2);
        swatch.performClick();
        // Idling lets the swatch lay out, so its circle has a width before the check.
        idle();
        assertTrue(swatch.findViewById(R.id.iv_color_circle).getWidth() > 0);
        String hex = draw.getResources().getStringArray(R.array.al_color)[2];
        // The colour is applied as a MULTIPLY filter on the effect. It is compared by equals with
        // a new filter of the same colour.
        assertEquals(new PorterDuffColorFilter(Color.parseColor(hex), PorterDuff.Mode.MULTIPLY), fx.getColorFilter());
        assertEquals(View.VISIBLE, swatch.findViewById(R.id.iv_color_select).getVisibility());
        // Only the chosen swatch shows its selection mark; the neighbouring swatch at index 1
        // stays hidden.
        assertEquals(View.GONE, DrawActivity.colorRowLayout.getChildAt(1).findViewById(R.id.iv_color_select).getVisibility());
        // The no-colour button removes both the filter and the mark.
        draw.findViewById(R.id.iv_no_color).performClick();
        assertNull(fx.getColorFilter());
        assertEquals(View.GONE, swatch.findViewById(R.id.iv_color_select).getVisibility());

        draw.findViewById(R.id.iv_opesity).performClick();
        // Progress 40 gives opacity 0.4, so the bar's progress is read as a percentage.
        DrawActivity.opacitySeekBar.setProgress(40);
        assertEquals(0.4f, fx.getOpacity(), 0.001);
    }

    @Test
    public void saveWritesCanvasPngThenViewerAfterAd() throws Exception {
        View canvas = draw.findViewById(R.id.rl_main);
        // The viewer is expected to open after the ad, so an ad must already be loaded.
        assertTrue(MainApplication.getInstance().isAdLoaded());
        draw.findViewById(R.id.iv_save).performClick();
        Intent next = null;
        // Up to 250 rounds of 20 ms, about 5 seconds, of sleeping and idling. If the viewer never
        // starts, next stays null and the assertion below throws.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            idle();
            next = shadowOf(draw).getNextStartedActivity();
        }
        assertEquals(FullScreenImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("avairy"));
        File[] files = saved();
        assertEquals(1, files.length);
        // The name is eight digits, an underscore, six digits and then .png.
        assertTrue(files[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        byte[] png = Files.readAllBytes(files[0].toPath());
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The decoded PNG has the canvas's own width and height.
        assertEquals(canvas.getWidth(), b.getWidth());
        assertEquals(canvas.getHeight(), b.getHeight());
    }

    /** Taps save and gives the toast that the save ends with. */
    String saveToast() throws Exception {
        // Clearing the last toast makes the poll wait for one from this save. After about 5
        // seconds it gives up and returns null.
        ShadowToast.reset();
        draw.findViewById(R.id.iv_save).performClick();
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void failedSaveIsToldAndOpensNothing() throws Exception {
        String failed = draw.getString(R.string.something_wrong);
        // A canvas that gives no drawing cache
        draw.findViewById(R.id.rl_main).layout(0, 0, 0, 0);
        assertEquals(failed, saveToast());
        // A folder that cannot be written
        File dir = new File(Environment.getExternalStorageDirectory(), "MovieFxEffect/Images");
        // The images folder is replaced by a plain file with the same name. File.delete fails on a
        // missing or non-empty folder, so the folder must exist and be empty at this point.
        assertTrue(dir.delete() && dir.createNewFile());
        assertEquals(failed, saveToast());
        // After either failure, the save button is enabled again and no viewer has been started.
        assertTrue(DrawActivity.saveButton.isEnabled());
        assertNull(shadowOf(draw).getNextStartedActivity());
    }

    @Test
    public void blankSaveRefused() {
        // With no effect in the editor, the save is refused before anything is written, so the
        // folder holds no file.
        DrawActivity.editorLayout.removeAllViews();
        draw.findViewById(R.id.iv_save).performClick();
        assertEquals("Can not save blank image.", ShadowToast.getTextOfLatestToast());
        assertTrue(DrawActivity.saveButton.isEnabled());
        assertEquals(0, saved().length);
    }

    @Test
    public void exitDialogKeepThenDiscard() {
        // One null entry in each list makes both non-empty, so the discard below can be seen to
        // clear them.
        DrawActivity.drawables.add(null);
        AppState.savedEffects.add(null);
        // The more button and the back press both open the exit dialog. No keeps the editor open;
        // Yes clears the lists and finishes.
        draw.findViewById(R.id.iv_more).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnNo).performClick();
        assertFalse(d.isShowing());
        assertFalse(draw.isFinishing());
        draw.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(DrawActivity.drawables.isEmpty());
        assertTrue(AppState.savedEffects.isEmpty());
        assertTrue(draw.isFinishing());
    }

    @Test
    public void photoButtonAsksThenOpensAlbums() {
        draw.findViewById(R.id.iv_gallery).performClick();
        // Choosing camera in the photo dialog asks for CAMERA alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(draw).getLastRequestedPermission().requestedPermissions);
        // Refused once, with a rationale: the camera is asked for again, for the camera path.
        shadowOf(draw.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        draw.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(draw).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(draw).getLastRequestedPermission().requestCode);
        // With storage granted, choosing gallery starts the album picker without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        draw.findViewById(R.id.iv_gallery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        Intent next;
        // Intents without a component are skipped. If the queue runs out first, next is null and
        // the loop throws NullPointerException.
        do {
            next = shadowOf(draw).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(PhotoPickupActivity.class.getName(), next.getComponent().getClassName());
    }
}
