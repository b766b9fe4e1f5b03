/*
 * Drives the home from three callbacks. onCreate wires the start button and, when online, starts
 * the feed task without a list, so it only fills the shared lists. onResume rebuilds
 * SharedData.photoFiles each time the home comes back, and onBackPressed builds a fresh dialog
 * with a smiley rating, a more button and an exit.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.hsalf.smilerating.SmileRating;
import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

import java.io.File;
import java.util.Collections;

/**
 * Home shown after the splash: its start button opens the menu (and the full-screen page over it).
 * Online, it loads the more-apps feed that the menu, the full-screen page and the link rotation
 * read. Back asks for a rating, offers the next app link, or exits.
 */
public class SplashHomeActivity extends AppCompatActivity {
    /**
     * Both point at the latest home; the menu's exit finishes it through activity.
     */
    public static SplashHomeActivity activity;
    public static SplashHomeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_home);
        // Set on every create, so a later home replaces the earlier one in both fields.
        activity = this;
        instance = this;
        findViewById(R.id.btn_start).setOnClickListener(new SplashStartClickListener(this));
        if (AppState.isOnline(this)) {
            // A null list layout means no rows are built here; the menu and full-screen page read
            // what the task stores.
            new MorePicsActivity.LoadMoreAppsTask(this, null).execute(getString(R.string.more_apps_url));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so images saved while another screen was open are listed on
        // return.
        loadPhotoFiles();
    }

    /**
     * Lists the saved images (MovieFxEffect/Images) into SharedData.photoFiles, oldest first.
     */
    private void loadPhotoFiles() {
        // Cleared first, so a missing folder leaves an empty list rather than stale files.
        SharedData.photoFiles.clear();
        File directory = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "MovieFxEffect" + File.separator + "Images");
        File[] files = directory.listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, and the list
        // then stays empty.
        if (files != null) {
            Collections.addAll(SharedData.photoFiles, files);
            Collections.sort(SharedData.photoFiles, new FileModifiedComparator(this));
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press, and the back press itself does not leave the
        // home.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_splash_home);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SmileRating smileRating = (SmileRating) dialog.findViewById(R.id.smile_rating_home);
        smileRating.setOnSmileySelectionListener(new SmileRatingListener(this));
        dialog.findViewById(R.id.btn_home_more).setOnClickListener(new SplashDialogListener(this, dialog));
        dialog.findViewById(R.id.btn_home_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Also closes the splash screen below, which would otherwise open this home again.
                finishAffinity();
            }
        });
        dialog.show();
    }

    /**
     * Opens this app's store page, in the browser when no store app handles market: links.
     */
    void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Runs only when no app handles the market: link; the same package id goes into the
            // web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
