/*
 * Hosts CropFragment and a banner ad, and receives the cropped bitmap back through
 * onBitmapSelected. The fragment is added only on a fresh start. Storage permission results are
 * handled in three ways: the request is repeated while a rationale applies, a granted permission
 * is logged, and a permanent denial opens a settings dialog, at most once per instance. A selected
 * bitmap is cached in AppState. Then either DrawActivity opens, when the "SPLASH_GALLERY_FLAG"
 * preference is "true", or the activity simply finishes.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.movie.effect.photo.editor.fx3d.hd.fragment.CropFragment;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import ads.nativead.NativeAdHelper;

public class CropActivity extends AppCompatActivity {
    /**
     * Keeps the never-ask-again dialog to at most one showing per instance of this activity.
     */
    boolean permissionDialogShown = false;
    CropActivity activityInstance;
    private FirebaseAnalytics analytics;

    private void showInitialFragment(Bundle bundle) {

        // After recreation the fragment manager restores the existing fragment, so adding another
        // one would leave two in the container.
        if (bundle == null) {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, CropFragment.newInstance());
            transaction.commit();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        this.analytics = FirebaseAnalytics.getInstance(this);

        this.activityInstance = this;
        showInitialFragment(savedInstanceState);
        if (AppState.shouldShowAds(this)) {
            NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
        } else {
            findViewById(R.id.flBanner).setVisibility(View.GONE);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty permissions array, which arrives when the request was interrupted, is ignored.
        if (permissions.length != 0) {
            boolean allGranted = true;
            for (int result : grantResults) {
                // Any result other than PERMISSION_GRANTED counts as a denial.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                // A fully granted result always returns here, and only request code 1 logs it.
                if (requestCode == 1) {
                    Log.e("TAG", "Permission Allowed");
                }
                return;
            }
            boolean neverAskAgain = false;
            int index = 0;
            // Checks each permission in turn. A new request for both storage permissions with code
            // 1 is issued for every permission that still has a rationale, so two such permissions
            // trigger two requests.
            while (index < permissions.length) {
                String permission = permissions[index];
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.e("denied", permission);
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    // No rationale and not granted means the user chose never to be asked again.
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", permission);
                    } else {
                        Log.e("set to never ask again", permission);
                        neverAskAgain = true;
                    }
                }
                index++;
            }
            // The dialog needs at least one permanently denied permission and no earlier showing
            // of the dialog.
            if (neverAskAgain && !this.permissionDialogShown) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle("Permissions Required");
                builder.setMessage("Please allow permission for " + AppState.appLabel);
                builder.setPositiveButton("Ok", new CropSettingsListener(this));
                builder.setNegativeButton("Cancel", new CropCancelListener(this));
                builder.setCancelable(false);
                builder.create().show();
                this.permissionDialogShown = true;
            }
        }
    }

    public void onBitmapSelected(Bitmap bitmap) {
        // A null bitmap changes nothing and leaves the activity open.
        if (bitmap != null) {
            AppState.cachedBitmap = bitmap;
            if (PrefsHelper.getString(this, "SPLASH_GALLERY_FLAG").equals("true")) {
                AppState.galleryRequested = false;
                // Resets the one-shot flag before DrawActivity starts, and marks AppState.fromCrop
                // so that the next screen can tell where it was launched from.
                PrefsHelper.putString(this, "SPLASH_GALLERY_FLAG", "false");
                AppState.fromCrop = true;
                startActivity(new Intent(this, DrawActivity.class));
                finish();
                return;
            }
            // Without the splash gallery flag, the bitmap stays cached and control returns to the
            // previous screen.
            finish();
        }
    }
}
