/*
 * Shows the photos saved in the app's public images directory inside one fragment container, with
 * one fragment for all photos and another for favourites. onCreate binds the views, loads the
 * banner ad or hides its slot, refills the shared static photoFiles list and shows
 * MyPhotosFragment first. A tab click recolours both tabs, records the choice in currentFilter,
 * shows the loading dialog and posts a task to run two seconds later. onPause dismisses the dialog
 * and drops every pending post, and onResume then rebuilds the fragment that currentFilter names.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.movie.effect.photo.editor.fx3d.hd.fragment.MyPhotosFragment;
import com.movie.effect.photo.editor.fx3d.hd.fragment.PhotoCache;
import com.movie.effect.photo.editor.fx3d.hd.fragment.PhotoFileFilter;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen for saved photos with "all" and "fav" tabs. Views, listeners, the loading dialog and the
 * first fragment are set up only when the screen gate AppState.canProceed holds in onCreate.
 */
public class MyPhotosActivity extends AppCompatActivity implements View.OnClickListener {

    public static String lastTag = "";
    private TextView allTab, favTab;
    private ImageView backButton, deleteButton;
    /**
     * Request code that onRequestPermissionsResult compares before it reads any grant result.
     */
    private int permissionRequestCode = 23;
    /**
     * Cleared and refilled by each checkPermissions call with the permissions not yet granted.
     */
    private List<String> permissionsNeeded = new ArrayList<String>();
    private FirebaseAnalytics analytics;
    private File[] imageFiles;
 
    /**
     * Static, so the list outlives this activity and is shared with anything reading
     * MyPhotosActivity.photoFiles; loadSavedPhotos replaces its contents on each scan.
     */
    public static ArrayList<File> photoFiles = new ArrayList<File>();
    Fragment currentFragment = null;
    private Handler handler = new Handler();
    /**
     * Empty until a tab is tapped, then "photo" or "fav"; while it is empty, onResume leaves the
     * fragment from onCreate in place.
     */
    private String currentFilter = "";
    boolean dialogDismissed = false;
    MyPhotosActivity selfRef;

    /**
     * Created at the end of the gated part of onCreate, so it stays null when AppState.canProceed
     * fails; onPause checks for that.
     */
    ProgressDialog loadingDialog;
    androidx.fragment.app.FragmentTransaction fragmentTransaction;

    /**
     * Returns true only when write-storage and camera are both granted; with camera denied, for
     * example, the list becomes [CAMERA] and the result is false.
     */
    private boolean checkPermissions() {
        permissionsNeeded.clear();
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }
        Log.e("TAG", "listPermissionsNeeded===>" + permissionsNeeded);

        if (!permissionsNeeded.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Scans the saved-images directory (MovieFxEffect/Images) through PhotoFileFilter. The delete button is
     * dimmed and disabled when the directory is missing, when listFiles returns null, or when no
     * file matches.
     */
    private void loadSavedPhotos() {

        File sdCard = Environment.getExternalStoragePublicDirectory("MovieFxEffect/Images");
        File directory = new File(sdCard, "");

        // Cleared before any check, so a missing or empty directory leaves the list empty rather
        // than holding an earlier scan.
        photoFiles.clear();
        if (directory.exists()) {
            // listFiles gives null when the path cannot be listed as a directory; the next check
            // handles that the same as no matches.
            imageFiles = directory.listFiles(new PhotoFileFilter(this));
            if (imageFiles != null && imageFiles.length > 0) {
                deleteButton.setAlpha(1.0f);
                deleteButton.setEnabled(true);


                for (int i = 0; i < imageFiles.length; i++) {
                    BitmapFactory.decodeFile(String.valueOf(imageFiles[i]));
                    photoFiles.add(imageFiles[i]);
                }
                // File compares by path name, so reverse order puts names that sort later first,
                // such as IMG_2.jpg before IMG_1.jpg.
                Collections.sort(photoFiles, Collections.reverseOrder());

            } else {
                deleteButton.setAlpha(0.5f);
                deleteButton.setEnabled(false);
            }
        } else {
            deleteButton.setAlpha(0.5f);
            deleteButton.setEnabled(false);
        }
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_my_photos:
                onBackPressed();
                break;

            case R.id.tvAll:
                System.gc();
                Runtime.getRuntime().gc();
                allTab.setTextColor(getResources().getColor(R.color.white));
                allTab.setBackgroundResource(R.drawable.back_txt_left_selected);

                favTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                favTab.setBackgroundResource(R.drawable.back_txt_right_unselected);
                currentFilter = "photo";

                // Shown before the post and not cancelable, so it stays up through the two-second
                // wait.
                loadingDialog.show();

                // If the screen pauses within the two seconds, onPause removes this task before it
                // runs.
                handler.postDelayed(new MyPhotosLoadTask(this), 2000);
                break;
            case R.id.tvFav:
                System.gc();
                Runtime.getRuntime().gc();

                favTab.setTextColor(getResources().getColor(R.color.white));
                favTab.setBackgroundResource(R.drawable.back_txt_right_selected);

                allTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                allTab.setBackgroundResource(R.drawable.back_txt_left_unselected);
                currentFilter = "fav";

                loadingDialog.show();
                handler.postDelayed(new MyPhotosReloadTask(this), 2000);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the gate, so a failed AppState.canProceed leaves the layout on screen with no
        // listeners, no photo scan and no fragment.
        setContentView(R.layout.activity_my_photos);
        selfRef = this;
        analytics = FirebaseAnalytics.getInstance(this);

        if (AppState.canProceed(this)) {
            backButton = findViewById(R.id.iv_back_my_photos);
            // deleteButton must be bound before loadSavedPhotos, which sets its alpha and enabled
            // state.
            deleteButton = findViewById(R.id.iv_all_delete);

            allTab = findViewById(R.id.tvAll);
            favTab = findViewById(R.id.tvFav);

            allTab.setOnClickListener(this);
            favTab.setOnClickListener(this);

            checkPermissions();


            if (AppState.shouldShowAds(this)) {
                ads.nativead.NativeAdHelper.loadAd(this, R.id.flBanner, ads.nativead.NativeAdHelper.SIZE_BANNER);
            } else {
                findViewById(R.id.flBanner).setVisibility(View.GONE);
            }
            setClickListeners();
            analytics = FirebaseAnalytics.getInstance(this);

            // photoFiles is refilled before the first fragment transaction is committed.
            loadSavedPhotos();

            MyPhotosFragment mFragment = MyPhotosFragment.newInstance();
            showFragment(mFragment);
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Please wait...");
            loadingDialog.setCancelable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppState.isAdShowing = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing every callback with the null token cancels a pending tab task, so it cannot run
        // after this dialog is dismissed; onResume then rebuilds the chosen fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            dialogDismissed = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read; a denial shows a toast, and a grant needs no action
        // here.
        if (permissionRequestCode == this.permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the banner follows the current ad setting rather than
        // the one seen in onCreate.
        if (AppState.shouldShowAds(this)) {
            ads.nativead.NativeAdHelper.loadAd(this, R.id.flBanner, ads.nativead.NativeAdHelper.SIZE_BANNER);

        } else {
            findViewById(R.id.flBanner).setVisibility(View.GONE);
        }

        // Each resume after a tab choice builds a fresh fragment for that tab, which replaces
        // whatever the container holds.
        if (!currentFilter.equals("")) {
            if (currentFilter.equals("photo")) {
                currentFragment = MyPhotosFragment.newInstance();
                showFragment(currentFragment);

            } else {

                currentFragment = PhotoCache.newInstance();
                showFragment(currentFragment);

            }

        }
    }


    /**
     * Calls this method to show/add/replace fragment in a container
     */
    void showFragment(Fragment mFragment) {
        // replace removes any fragment already in simpleFrameLayout, and commit schedules the
        // change on the main thread instead of running it at once.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.simpleFrameLayout, mFragment);
        fragmentTransaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();


    }


}
