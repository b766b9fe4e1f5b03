/*
 * Holds static fields that screens use to hand values to one another, such as which list and
 * position the viewer opens on, the image being cropped and the sticker being added. Whoever sets
 * a field must do so before starting the screen that reads it. Alongside them sit small checks the
 * screens run: the launch gate, whether ads show, connectivity, storage permission. It also offers
 * a plain message dialog.
 */
package com.movie.effect.photo.editor.fx3d.hd.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.movie.effect.photo.editor.fx3d.hd.MainApplication;
import com.movie.effect.photo.editor.fx3d.hd.model.AdModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Process-wide state shared by the screens, and the checks they run. Its values last only as long
 * as the process does.
 */
public class AppState {

    /**
     * "MyPhotosFragment" or "FavouriteFragment": which list the viewer opens on.
     */
    public static String currentFragment;
    /**
     * Position in the saved-photos list the viewer opens on when currentFragment is
     * "MyPhotosFragment".
     */
    public static int myPhotosPosition;
    /**
     * Set by the favourites grid to the tapped position, in its newest-first order.
     */
    public static int favouritePosition;
    public static String selectedImagePath;
    /**
     * The image handed to the crop.
     */
    public static Uri selectedImageUri;
    /**
     * The crop result, shown as the editor's background on its next resume.
     */
    public static Bitmap cachedBitmap;
    /**
     * The sticker picked in StickerActivity; the editor adds it on resume while restoreEffect is
     * set.
     */
    public static Drawable cachedDrawable;
    /**
     * Read together with cachedDrawable: while it is set, the editor adds the cached sticker when
     * it resumes.
     */
    public static boolean restoreEffect;
    /**
     * The sticker category, which is also its asset folder once lowercased.
     */
    public static String selectedCategory;
    public static String selectedColor;
    public static int selectedColorIndex;
    public static boolean editMode;
    public static boolean isEdited;
    public static boolean photoDirty;
    public static int effectCount;
    public static int stickerIndex;
    public static ArrayList<View> savedEffects = new ArrayList<>();
    public static ArrayList<Integer> savedEffectPositions = new ArrayList<>();
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    public static ArrayList<File> photoList = new ArrayList<>();
    public static ArrayList<File> photoCache = new ArrayList<>();
    public static ArrayList<AdModel> moreApps = new ArrayList<>();
    public static boolean isAdShowing;
    public static boolean resumeFlag;
    public static boolean skipResume;
    public static boolean fromSplash;
    public static boolean fromCrop;
    public static boolean galleryRequested;
    public static boolean stickerScreenActive;
    public static boolean isTablet;
    public static boolean isHdpi;
    public static String appLabel;

    /**
     * The screen gate: true while the application set up at launch is there, which holds on every
     * normal way into a screen, whether ads were removed or not.
     */
    public static boolean canProceed(Activity activity) {
        // The activity argument is not used; the result depends only on the application instance
        // being set.
        return MainApplication.getInstance() != null;
    }

    /**
     * The ad check: false once the removal of ads is stored.
     */
    public static boolean shouldShowAds(Context context) {
        // A missing key reads as false, so ads are shown until the removal has been stored as
        // true.
        return !PrefsHelper.getBoolean(context, "is_ads_removed");
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which reads as offline; a network that exists but is not
        // connected also gives false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Either storage permission lets the saved photos be read.
     */
    public static boolean hasStoragePermission(Context context) {
        // Granting either permission is enough; only when both are denied is the result false.
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An alert with the title, the message and an OK button that closes it.
     */
    public static void showMessage(Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // With a null listener the OK button just closes the dialog.
        builder.setPositiveButton("OK", null);
        // Builds and shows the dialog at once, so the activity must still be alive when this is
        // called.
        builder.show();
    }
}
