/*
 * Runs the main menu, which opens the camera picker, the gallery picker or the saved-photos
 * screen, plus a "more" action. Each photo action first checks a runtime permission; if a request
 * has to be sent, onRequestPermissionsResult routes on the request code (1 camera, 2 gallery, 3
 * albums) and calls the same open method again once everything is granted. Buttons are disabled
 * when they launch something and re-enabled in onPause, so repeated taps cannot start a screen
 * twice. A camera or picker result arrives in onActivityResult, which stores the Uri in AppState
 * and opens the crop screen. The permissionMessage text and the permissionDialogShown flag are
 * shared between onClick, the open methods and the permission callback.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hsalf.smilerating.SmileRating;
import com.movie.effect.photo.editor.fx3d.hd.custom.NativeAdHelper;
import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;
import lib.image.picker.ImagePicker;

public class Splash_MenuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag, taken from the class's simple name.
     */
    private static final String TAG = Splash_MenuActivity.class.getSimpleName();
    /**
     * Request code for the camera; the storage requests use the literals 2 (gallery) and 3
     * (albums), and onRequestPermissionsResult tells the three apart by these values.
     */
    private static final int CAMERA_REQUEST = 1;
    /**
     * A one-entry array; developerUrl below reads index 0 when the class is initialised.
     */
    public static String[] developerUrls = new String[]{"https://play.google.com/store/apps/developer?id=Background+Changer,+Eraser+%26+Booth+Photo+Editor"};
    public static String developerUrl = developerUrls[0];
    private RelativeLayout cameraLayout;
    private RelativeLayout galleryLayout;
    private RelativeLayout albumsLayout;
    private RelativeLayout moreLayout;
    private ImageView logoImage;
    private ImageView appCenterImage;
    FrameLayout adPlaceholder;
    private String message = "";
    private boolean cameraBlocked = false;
    private boolean galleryBlocked = false;
    private boolean albumsBlocked = false;
    /**
     * Set to true once the "Permissions Required" dialog is shown; while it is true, none of the
     * three open methods does anything, and the dialog is not built again.
     */
    boolean permissionDialogShown = false;
    /**
     * Message for the settings dialog; onClick overwrites it before each action so the text
     * matches the permission that was refused.
     */
    private String permissionMessage = "Please allow permission for storage.";
    private FirebaseAnalytics analytics;

    /**
     * Returns true only if the permission is already granted. Otherwise it sends a request with
     * requestCode and returns false, and the action waits for onRequestPermissionsResult.
     */
    private boolean checkCameraPermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }

    /**
     * Uses request code 3, so a granted storage request comes back through
     * onRequestPermissionsResult into this same method. Any exception is printed and swallowed.
     */
    private void openMyPhotos() {
        try {
            if (!permissionDialogShown) {
                if (checkStoragePermission(3)) {
                    if (!albumsBlocked) {
                        // Disabled so a second tap cannot open the screen twice; onPause enables
                        // it again.
                        albumsLayout.setEnabled(false);
                        PrefsHelper.putString(this, "MY_PHOTO_FLAG", "true");
                        startActivity(new Intent(this, MyPhotosActivity.class));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because findViewById returns views from the inflated layout.
     * The activity is the click listener for the four menu layouts and the ad placeholder.
     */
    private void initViews() {
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        cameraLayout = (RelativeLayout) findViewById(R.id.splash_camera);
        galleryLayout = (RelativeLayout) findViewById(R.id.splash_gallery);
        albumsLayout = (RelativeLayout) findViewById(R.id.splash_albums);
        moreLayout = (RelativeLayout) findViewById(R.id.splash_more);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        appCenterImage = (ImageView) findViewById(R.id.iv_apppcenter);
        cameraLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        albumsLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        // The placeholder matches no branch in onClick, so a click on it does nothing here.
        adPlaceholder.setOnClickListener(this);
        logoImage.setOnClickListener(new OpenNextUrlListener(this));

    }

    /**
     * Uses CAMERA_REQUEST, so a granted request re-enters here through onRequestPermissionsResult.
     * The image picked through ImagePicker is read back in onActivityResult.
     */
    private void openCamera() {
        try {
            if (!permissionDialogShown) {
                if (checkCameraPermission(CAMERA_REQUEST)) {
                    if (!cameraBlocked) {
                        cameraLayout.setEnabled(false);
                        ImagePicker.pickImage(this, "Select your image:");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets AppState.fromSplash and the SPLASH_GALLERY_FLAG pref before starting
     * PhotoPickupActivity. The "first_time" extra is passed as the string "true", not a boolean.
     */
    private void openGallery() {
        try {
            if (!permissionDialogShown) {
                if (checkStoragePermission(2)) {
                    if (!galleryBlocked) {
                        AppState.fromSplash = true;
                        PrefsHelper.putString(this, "SPLASH_GALLERY_FLAG", "true");
                        galleryLayout.setEnabled(false);
                        Intent intent = new Intent(this, PhotoPickupActivity.class);
                        intent.putExtra("first_time", "true");
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Either storage permission being granted is enough to proceed
    private boolean checkStoragePermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Both storage permissions go in one request with the caller's code, so the result is
        // routed back to the action that asked for them.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    /**
     * Each photo branch sets permissionMessage before calling its open method, so a refusal that
     * ends in the settings dialog shows the matching text.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view == cameraLayout) {
            permissionMessage = "Please allow permission for camera";
            openCamera();
        } else if (view == galleryLayout) {
            permissionMessage = "Please allow permission for storage";
            openGallery();
        } else if (view == albumsLayout) {
            permissionMessage = "Please allow permission for storage";
            openMyPhotos();
        } else if (view == moreLayout) {
            // Online with at least one app list non-empty: HomePageActivity opens with CLEAR_TOP
            // and this activity finishes. Online with both lists empty: nothing happens. Offline:
            // the share sheet opens.
            if (AppState.isOnline(this)) {
                if (AppState.moreApps.size() > 0 || SharedData.featuredApps.size() > 0) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                // This return keeps shareApp to the offline case.
                return;

            }
            shareApp();
        }
    }

    /**
     * Online: if showAd returns false the activity finishes at once; otherwise
     * SplashMenuAdListener is attached to the interstitial and handles what follows. Offline: the
     * rating dialog is shown and the activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        if (AppState.isOnline(getApplicationContext())) {
            if (!MainApplication.getInstance().showAd()) {
                finish();
            } else {
                MainApplication.getInstance().interstitialAd.setAdListener(new SplashMenuAdListener(this));
            }
        } else {
            showRatingDialog();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu_splash);

        analytics = FirebaseAnalytics.getInstance(this);

        // getHeight and getWidth give the default display size in pixels. The values are saved
        // both in SharedData and in prefs so other screens can read them.
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        SharedData.screenHeight = defaultDisplay.getHeight();
        SharedData.screenWidth = defaultDisplay.getWidth();
        // Each time the menu is created, the showface flag is reset and any saved background_image
        // is removed.
        PrefsHelper.putString(this, "showface", "false");
        PrefsHelper.removeValue(this, "background_image");
        PrefsHelper.putInt(this, "screen_height", SharedData.screenHeight);
        PrefsHelper.putInt(this, "screen_width", SharedData.screenWidth);
        initViews();
        // Stays disabled until onResume decides whether it may be used.
        moreLayout.setEnabled(false);
        Log.e(TAG, "onCreate:Splash_MenuActivity " + SharedData.splashFlag + "--GlobalData.is_button_click--." + SharedData.isButtonClick);
        // Online shows the "more apps" icon and offline the share icon, matching what onClick does
        // for moreLayout; onResume repeats this choice.
        if (AppState.isOnline(getApplicationContext())) {
            appCenterImage.setImageResource(R.drawable.ic_more_center);
        } else {
            appCenterImage.setImageResource(R.drawable.ic_share_apps);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Re-enables the buttons that the open methods disabled, so they work again when the user
     * comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        galleryLayout.setEnabled(true);
        albumsLayout.setEnabled(true);
        cameraLayout.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty permissions array means the request was interrupted, so there is nothing to
        // handle.
        if (permissions.length == 0) {
            return;
        }
        int allGranted;
        // allGranted becomes 0 if any permission was refused. An empty results array counts as
        // all granted.
        if (grantResults.length > 0) {
            allGranted = 1;
            for (int result : grantResults) {
                // For example, grantResults {0, -1}: -1 is PERMISSION_DENIED, so allGranted ends
                // as 0.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = 0;
                }
            }
        } else {
            allGranted = 1;
        }
        // For each permission: if a rationale may be shown (denied but still askable), the same
        // set is requested again with the same code. If it is granted, it is only logged. If it is
        // neither, it counts as "never ask again".
        if (allGranted == 0) {
            boolean neverAskAgain = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.e("denied", permission);
                    if (requestCode == CAMERA_REQUEST) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    } else if (requestCode == 2) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    } else if (requestCode == 3) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    }
                } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("allowed", permission);
                } else {
                    Log.e("set to never ask again", permission);
                    neverAskAgain = true;
                }
            }
            // Shown at most once because of the flag. It cannot be cancelled, so the user must
            // pick Ok or Cancel, which are handled by the two listener classes.
            if (neverAskAgain && !permissionDialogShown) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permissions Required");
                builder.setMessage(permissionMessage);
                builder.setPositiveButton("Ok", new SplashMenuSettingsListener(this));
                builder.setNegativeButton("Cancel", new SplashMenuCancelListener(this));
                builder.setCancelable(false);
                builder.create().show();
                permissionDialogShown = true;
            }
        } else if (requestCode == CAMERA_REQUEST) {
            openCamera();
        } else if (requestCode == 2) {
            openGallery();
        } else if (requestCode == 3) {
            openMyPhotos();
        }
    }

    /**
     * Starts ad loading if it has not happened yet. Online: a native ad is loaded into the
     * placeholder, and "more" is enabled only if SharedData.isButtonClick is set. Offline: the
     * placeholder is hidden and "more" is enabled so it can act as share.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isAdLoaded())
            MainApplication.getInstance().initAds();

        if (AppState.isOnline(getApplicationContext())) {
            appCenterImage.setImageResource(R.drawable.ic_more_center);
            NativeAdHelper.loadNativeAd(this, adPlaceholder);
            if (!SharedData.isButtonClick) {
                moreLayout.setEnabled(false);
            } else {
                moreLayout.setEnabled(true);
            }
        } else {
            appCenterImage.setImageResource(R.drawable.ic_share_apps);
            adPlaceholder.setVisibility(View.GONE);
            moreLayout.setEnabled(true);
        }
    }

    /**
     * Tries the market: scheme first; if no app handles it, ActivityNotFoundException is thrown
     * and the same details page is opened as an https link instead.
     */
    final void openAppStorePage() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * A title-less custom dialog with a transparent window background. The No button, the Yes
     * button and the smiley selection each hand off to their own listener class, which is given
     * this activity (and the dialog for the buttons).
     */
    private void showRatingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.choose_category_alert1);
        SmileRating smileRating = (SmileRating) dialog.findViewById(R.id.smile_rating);
        Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button noButton = (Button) dialog.findViewById(R.id.btn_no);
        noButton.setOnClickListener(new RatingDialogNoListener(this, dialog));
        yesButton.setOnClickListener(new ExitDialogListener(this, dialog));
        smileRating.setOnSmileySelectionListener(new SplashMenuSmileRatingListener(this));
        dialog.show();
    }

    /**
     * Sends a plain-text share through a chooser. The text holds the app name in lower case and a
     * store link built from getPackageName(); any failure is printed and ignored.
     */
    private void shareApp() {
        Log.e("click", "share_app: ");
        Intent intent = new Intent("android.intent.action.SEND");
        try {
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "Download this amazing " + getString(R.string.app_name).toLowerCase() + " app from play store\n\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");

            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelled or failed results do nothing, and a null Uri from ImagePicker.getUriFromResult
     * does nothing either.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "resultCode :" + resultCode);

        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            Uri uri = ImagePicker.getUriFromResult(this, requestCode, resultCode, data);
            Log.e("TAG", "Camera uri==>" + uri);

            if (uri != null) {
                // Sets the same AppState and pref flags as the gallery path, so CropActivity gets
                // the same state whichever way the image arrived.
                AppState.selectedImageUri = null;
                AppState.fromSplash = true;
                PrefsHelper.putString(this, "SPLASH_GALLERY_FLAG", "true");
                AppState.selectedImageUri = uri;
                startActivity(new Intent(this, CropActivity.class));
            }
        }
    }

}
