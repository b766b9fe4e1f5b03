/*
 * Robolectric tests for picking a photo through the albums. They cover the way from album list to
 * album to crop, refusal of missing or corrupt images, the remove-ads flow, forwarding of an
 * activity result to a fragment, and a purchase answer whose signature does not verify. A small
 * content provider registered under the media authority serves the image rows the album list
 * queries. Each test image is a real PNG file.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickTest {
    /** The device's image store as the album list reads it: path and folder name of each image. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows in insertion order: path first, then folder name.
         */
        final ArrayList<Object[]> rows = new ArrayList<>();

        public boolean onCreate() { return true; }
        /**
         * Every argument is ignored: each query returns all rows in the order they were inserted.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Media.DATA, Media.BUCKET_DISPLAY_NAME});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }
        public Uri insert(Uri u, ContentValues v) { rows.add(new Object[]{v.get(Media.DATA), v.get(Media.BUCKET_DISPLAY_NAME)}); return u; }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app;

    @Before
    public void setUp() {
        TestStore.register();
        app = RuntimeEnvironment.getApplication();
        // Stored as false so the banners and the remove-ads button appear.
        PrefsHelper.putBoolean(app, "is_ads_removed", false);
        PrefsHelper.putInt(app, "screen_height", 900);
        AppState.selectedImageUri = null;
        // Registered under the "media" authority, so queries on MediaStore's image URI reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private String image(String folder, String name) throws Exception {
        // Files go under the app's files directory, in a subfolder named after the album, so each
        // album has its own parent directory.
        File file = new File(app.getFilesDir(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 PNG, so screens that decode the file succeed.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(Media.DATA, file.getPath());
        values.put(Media.BUCKET_DISPLAY_NAME, folder);
        // The row's folder name is also the title the album list shows.
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    private static void idle() {
        // Advances the clock two seconds while running due tasks, so delayed work also completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent album(String... paths) {
        // "image_list" is the extra that carries an album's paths to AlbumImagesActivity.
        return new Intent().putStringArrayListExtra("image_list", new ArrayList<>(Arrays.asList(paths)));
    }

    @Test
    public void albumsThenAlbumThenImageOpensCrop() throws Exception {
        // Holiday's first image is inserted before Pets', so Holiday is the first album and holds
        // a1 then a2.
        String a1 = image("Holiday", "a1.png"), a2 = image("Holiday", "a2.png");
        image("Pets", "p1.png");
        PhotoPickupActivity picker = Robolectric.buildActivity(PhotoPickupActivity.class).setup().get();
        ViewGroup grid = (ViewGroup) picker.getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout).getView();
        assertEquals(2, grid.getChildCount());
        assertEquals("Holiday", text(grid.getChildAt(0), R.id.tv_album_name));
        assertEquals("Pets", text(grid.getChildAt(1), R.id.tv_album_name));

        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(AlbumImagesActivity.class.getName(), intent.getComponent().getClassName());
        // The album's paths arrive in insertion order.
        assertEquals(Arrays.asList(a1, a2), intent.getStringArrayListExtra("image_list"));

        AlbumImagesActivity images = Robolectric.buildActivity(AlbumImagesActivity.class, intent).setup().get();
        assertEquals("Holiday", text(images.getWindow().getDecorView(), R.id.tv_album_title));
        ViewGroup imageGrid = images.findViewById(R.id.rcv_album_images);
        assertEquals(2, imageGrid.getChildCount());
        // Tapping the second image opens the crop with a2 as the selected image.
        imageGrid.getChildAt(1).performClick();
        assertEquals(CropActivity.class.getName(), shadowOf(images).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a2, new File(AppState.selectedImageUri.getPath()).getPath());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void missingOrCorruptImageRefusesCrop() throws Exception {
        File corrupt = new File(app.getFilesDir(), "corrupt.jpg");
        try (FileOutputStream out = new FileOutputStream(corrupt)) {
            out.write("plain text, no image".getBytes());
        }
        AlbumImagesActivity images = Robolectric.buildActivity(AlbumImagesActivity.class,
                album(new File(app.getFilesDir(), "gone.png").getPath(), corrupt.getPath())).setup().get();
        for (int r = 0; r < 2; r++) {
            View row = ((ViewGroup) images.findViewById(R.id.rcv_album_images)).getChildAt(r);
            // Polls until the row has a tag, for at most 50 rounds of a short sleep and an idle.
            for (int i = 0; i < 50 && row.getTag() == null; i++) {
                try { Thread.sleep(100); } catch (InterruptedException e) { }
                idle();
            }
            row.performClick();
            // Neither row opens the crop or sets an image; each shows the image error instead.
            assertNull(shadowOf(images).getNextStartedActivity());
            assertNull(AppState.selectedImageUri);
            assertEquals(app.getString(R.string.image_failed_error), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
            // Cleared so the next round reads its own dialog rather than this one.
            ShadowDialog.reset();
        }
    }

    @Test
    public void removeAdsYesLeavesAdsOnUntilAPurchaseArrives() {
        for (Class<? extends Activity> screen : Arrays.asList(PhotoPickupActivity.class, AlbumImagesActivity.class)) {
            // Both screens are built from the same intent with an empty image list.
            Activity activity = Robolectric.buildActivity(screen, album()).setup().get();
            idle();
            View button = activity.findViewById(R.id.iv_remove_Ads);
            button.performClick();
            // Confirming alone stores nothing; the button and the banner stay visible.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(PrefsHelper.getBoolean(app, "is_ads_removed"));
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.flBanner).getVisibility());
        }
        ActivityController<PhotoPickupActivity> controller = Robolectric.buildActivity(PhotoPickupActivity.class).setup();
        idle();
        // Only a purchase of the ads product stores the removal, and the app says so in a message.
        controller.get().onProductPurchased(app.getString(R.string.ads_product_key), null);
        assertTrue(PrefsHelper.getBoolean(app, "is_ads_removed"));
        assertEquals(app.getString(R.string.remove_ads_msg), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // The button and banner are hidden once the screen resumes after the purchase.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.iv_remove_Ads).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.flBanner).getVisibility());
    }

    /** A fragment that counts the results it is handed. */
    public static class ResultCounter extends Fragment {
        int results;
        /**
         * Registered as a field so the launcher exists before the fragment is created, as AndroidX
         * requires.
         */
        final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> results++);
    }

    @Test
    public void resultReachesTheFragmentOnce() {
        PhotoPickupActivity pickup = Robolectric.setupActivity(PhotoPickupActivity.class);
        ResultCounter fragment = new ResultCounter();
        pickup.getSupportFragmentManager().beginTransaction().add(fragment, "counter").commitNow();
        fragment.launcher.launch(new Intent(Intent.ACTION_GET_CONTENT));
        // The result is delivered through the activity; the count of 1 shows it is forwarded to
        // the fragment exactly once.
        shadowOf(pickup).receiveResult(shadowOf(pickup).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(1, fragment.results);
    }

    @Test
    public void unsignedPurchaseAnswerKeepsAds() {
        ActivityController<PhotoPickupActivity> controller = Robolectric.buildActivity(PhotoPickupActivity.class).setup();
        idle();
        // A success code and purchase data for the ads product, with a signature that does not
        // verify.
        Intent answer = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVk")
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + app.getString(R.string.ads_product_key) + "\",\"purchaseToken\":\"t\"}");
        // Passed straight to onActivityResult, so the answer reaches the purchase handling
        // directly.
        controller.get().onActivityResult(32459, Activity.RESULT_OK, answer);
        idle();
        // The removal is not stored and the remove-ads button stays visible.
        assertFalse(PrefsHelper.getBoolean(app, "is_ads_removed"));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.iv_remove_Ads).getVisibility());
    }
}
