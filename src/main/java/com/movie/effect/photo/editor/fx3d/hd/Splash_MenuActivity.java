package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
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

/**
 * Menu screen with camera, gallery, saved-photos and "more" entries. Each entry first checks its
 * permission, and a granted permission result replays the same action.
 */
public class Splash_MenuActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = Splash_MenuActivity.class.getSimpleName();
    /**
     * Request code for the camera permission. The storage requests use 2 (gallery) and 3 (my
     * photos), and onRequestPermissionsResult maps each code back to its action.
     */
    private static final int CAMERA_REQUEST = 1;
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
     * Set once the "Permissions Required" dialog has been shown. While it is true, openCamera,
     * openGallery and openMyPhotos do nothing, and nothing in this class clears it.
     */
    boolean permissionDialogShown = false;
    /**
     * onClick overwrites this before each action, so the dialog names the permission the tapped
     * entry needs.
     */
    private String permissionMessage = "Please allow permission for storage.";
    private FirebaseAnalytics analytics;

    /**
     * Returns true only if the permission is already granted (0 is
     * PackageManager.PERMISSION_GRANTED). Otherwise it sends a request with code i and returns
     * false, and the action waits for onRequestPermissionsResult.
     */
    private boolean checkCameraPermission(int i) {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, i);
        return false;
    }

    private void openMyPhotos() {
        try {
            if (!permissionDialogShown) {
                if (checkStoragePermission(3)) {
                    if (!albumsBlocked) {
                        // Disabled so repeated taps do not open the screen twice; onPause enables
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
        adPlaceholder.setOnClickListener(this);
        logoImage.setOnClickListener(new OpenNextUrlListener(this));

    }

    private void openCamera() {
        try {
            if (!permissionDialogShown) {
                if (checkCameraPermission(1)) {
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

    private void openGallery() {
        try {
            if (!permissionDialogShown) {
                if (checkStoragePermission(2)) {
                    if (!galleryBlocked) {
                        AppState.fromSplash = true;
                        PrefsHelper.putString((Context) this, "SPLASH_GALLERY_FLAG", "true");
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
    private boolean checkStoragePermission(int i) {
        if (ContextCompat.checkSelfPermission(
                this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(
                this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        // Both are requested because either one is enough for the check above to pass.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, i);
        return false;
    }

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
            // Offline, this entry shares the app instead. Online, it opens HomePageActivity only
            // when at least one app list is loaded; otherwise the tap does nothing.
            if (AppState.isOnline((Context) this)) {
                if (AppState.moreApps.size() > 0 || SharedData.featuredApps.size() > 0) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    // finish() also removes this menu from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                return;

            }
            shareApp();
        }
    }

    @Override
    public void onBackPressed() {
        // Online, back shows an interstitial if one is ready, otherwise it finishes. Offline, back
        // shows the rating dialog and the activity stays open.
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
        // 1 is Window.FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN. The feature must be requested
        // before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_menu_splash);

        analytics = FirebaseAnalytics.getInstance(this);

        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        SharedData.screenHeight = defaultDisplay.getHeight();
        SharedData.screenWidth = defaultDisplay.getWidth();
        PrefsHelper.putString(this, "showface", "false");
        PrefsHelper.removeValue(this, "background_image");
        PrefsHelper.putInt((Context) this, "screen_height", SharedData.screenHeight);
        PrefsHelper.putInt((Context) this, "screen_width", SharedData.screenWidth);
        initViews();
        // "more" starts disabled. onResume enables it when offline, or when online once
        // SharedData.isButtonClick is set.
        moreLayout.setEnabled(false);
        Log.e(TAG, "onCreate:Splash_MenuActivity " + SharedData.splashFlag + "--GlobalData.is_button_click--." + SharedData.isButtonClick);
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

    @Override
    public void onPause() {
        super.onPause();
        // Re-enables the entries disabled on tap, so they work again when the user comes back.
        galleryLayout.setEnabled(true);
        albumsLayout.setEnabled(true);
        cameraLayout.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // An empty permissions array means the request was interrupted, so there is nothing to act
        // on.
        if (strArr.length == 0) {
            return;
        }
        int i2;
        // i2 becomes 0 if any permission was refused. An empty results array counts as all
        // granted.
        if (iArr.length > 0) {
            i2 = 1;
            for (int i3 : iArr) {
                if (i3 != 0) {
                    i2 = 0;
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            boolean z = false;
            for (String str : strArr) {
                // A rationale means the user refused without "never ask again", so the same
                // request is sent again at once. No rationale and no grant is treated as
                // permanently refused.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                    Log.e("denied", str);
                    if (i == CAMERA_REQUEST) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
                    } else if (i == 2) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 2);
                    } else if (i == 3) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 3);
                    }
                } else if (ContextCompat.checkSelfPermission((Context) this, str) == 0) {
                    Log.e("allowed", str);
                } else {
                    Log.e("set to never ask again", str);
                    z = true;
                }
            }
            // Shown at most once. The flag set below also blocks every later action on this
            // screen.
            if (z && !permissionDialogShown) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permissions Required");
                builder.setMessage(permissionMessage);
                builder.setPositiveButton("Ok", new SplashMenuSettingsListener(this));
                builder.setNegativeButton("Cancel", new SplashMenuCancelListener(this));
                builder.setCancelable(false);
                builder.create().show();
                permissionDialogShown = true;
            }
        } else if (i == CAMERA_REQUEST) {
            openCamera();
        } else if (i == 2) {
            openGallery();
        } else if (i == 3) {
            openMyPhotos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads start loading here if they are not loaded yet, so each return to the menu retries.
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

    final void openAppStorePage() {
        try {
            // Opens the store app. If no app handles market: links, the same page opens in a
            // browser.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void showRatingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.choose_category_alert1);
        SmileRating smileRating = (SmileRating) dialog.findViewById(R.id.smile_rating);
        Button button = (Button) dialog.findViewById(R.id.btn_yes);
        Button button2 = (Button) dialog.findViewById(R.id.btn_no);
        button2.setOnClickListener(new RatingDialogNoListener(this, dialog));
        button.setOnClickListener(new ExitDialogListener(this, dialog));
        smileRating.setOnSmileySelectionListener(new SplashMenuSmileRatingListener(this));
        dialog.show();
    }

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

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Log.e(TAG, "resultCode :" + i2);

        // -1 is Activity.RESULT_OK; cancelled or failed picks are ignored.
        if (i2 == -1) {
            Uri uri = ImagePicker.getUriFromResult(this, i, i2, intent);
            Log.e("TAG", "Camera uri==>" + uri);

            if (uri != null) {
                AppState.selectedImageUri = null;
                AppState.fromSplash = true;
                PrefsHelper.putString(this, "SPLASH_GALLERY_FLAG", "true");
                // The image is passed to CropActivity through the AppState static field, not as an
                // intent extra.
                AppState.selectedImageUri = uri;
                startActivity(new Intent(this, CropActivity.class));
            }
        }
    }

}
