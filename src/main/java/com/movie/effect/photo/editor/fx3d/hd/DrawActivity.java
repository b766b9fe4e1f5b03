/*
 * Runs a photo editor screen where a background image is overlaid with stacked EffectView layers
 * inside editorLayout, and the result can be saved as a PNG. Taps go through onClick, which
 * switches between the main menu and sliding bottom panels for stickers, colors and opacity.
 * Per-layer color choices live in the static effectColorMap keyed by view id, and
 * applyStoredColors restores the selection highlight from it. Saving captures mainLayout on the UI
 * thread, writes the file on a background thread, then reports the outcome. The photo source goes
 * through camera or storage permission checks, with onRequestPermissionsResult resuming the chosen
 * action. Startup order is onCreate, then initViews, which calls loadDefaultEffect and addEffect.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.movie.effect.photo.editor.fx3d.hd.widget.EffectView;
import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;
import com.movie.effect.photo.editor.fx3d.hd.share.ScreenHelper;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Many views and lists are static, so they hold whatever the most recently run initViews found,
 * and listener classes reach them without a reference to this activity.
 */
public class DrawActivity extends
        ProgressDialogActivity implements
        View.OnClickListener {
    /**
     * Filled in SaveImageTask.onPreExecute from a copy of mainLayout's drawing cache, then
     * written, recycled and set back to null in doInBackground.
     */
    Bitmap savedBitmap = null;
    private FirebaseAnalytics analytics;
    private ImageView galleryButton, stickerButton, colorButton, opacityButton, exitButton, morePicsButton, frameBgView, dragonPreview;
    private Button retryButton;
    private RelativeLayout mainLayout, backgroundLayout, cancelLayout, mainView;
    private AssetManager assets;
    static String TAG = "DrawActivity";
    private File imageDir;
    /**
     * effectCounter is incremented before each use in addEffect, so the first effect gets id 1,
     * the next id 2, and so on; each id is both the view id and the effectColorMap key.
     */
    private int effectCounter, cameraRequestCode = 23, storageRequestCode = 101;
    private String lastImagePath = "";
    private List<String> imagePaths = new ArrayList<>();
    private LayoutInflater inflater;
    public static LinearLayout menuLayout, stickerRowLayout, colorRowLayout, opacityLayout;
    private HorizontalScrollView stickerScroll, colorScroll;
    public static Drawable selectedDrawable;
    public static List<Drawable> drawables = new ArrayList<>();
    public static List<Integer> effectIds = new ArrayList<>();
    public static List<Integer> effectPositions = new ArrayList<>();
    public static FrameLayout editorLayout;
    public static TextView progressText, displayProgressText;
    public static SeekBar opacitySeekBar;
    private Animation animation;
    /**
     * Set only when an effect is tapped, through EffectClickListener, and stays null until then.
     */
    EffectView selectedEffectView = null;
    /**
     * Key is an effect view id, value is an index into colorCodes, or -1 when the effect has no
     * color.
     */
    public static HashMap<Integer, Integer> effectColorMap = new HashMap<Integer, Integer>();
    public static ImageView saveButton, noColorButton;
    public static ImageView noColorTrueButton;
    public com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
    /**
     * Key into effectColorMap for the current effect; applyStoredColors overwrites it with the id
     * of the last EffectView child it visits.
     */
    public static int selectedEffectId;


    /**
     * Hex strings for Color.parseColor; a stored color in effectColorMap is an index into this
     * array.
     */
    public String colorCodes[];

    /**
     * populateStickers builds one row item per entry here, in this order, and hands the item's
     * index to StickerItemClickListener.
     */
    public Integer[] stickerDrawableIds = {
            R.drawable.ic_dragon,
            R.drawable.ic_animal,
            R.drawable.ic_fire,
            R.drawable.ic_vehicle,
            R.drawable.ic_ghost,
            R.drawable.ic_other

    };

    public String stickerNames[] = {
            "Dragon", "Animal", "Fire", "Vehicle",
            "Ghost", "Other"
    };
    /**
     * While permissionDialogShown is true, both openGalleryIfPermitted and openPhotoPickup do
     * nothing; onRequestPermissionsResult sets it when it shows the settings dialog.
     */
    private boolean cameraDenied = false, storageDenied = false;
    boolean permissionDialogShown = false;

    /**
     * Message text shown in the "Permissions Required" dialog for permanently denied permissions.
     */
    String permissionMessage = "please allow permission for storage";

    // get resouces
    private void initViews() {
        // findViewById only works after setContentView in onCreate, which is why initViews is
        // called last there.
        assets = getAssets();
        retryButton = (Button) findViewById(R.id.btn_retry);
        progressText = (TextView) findViewById(R.id.tv_progress);
        displayProgressText = (TextView) findViewById(R.id.tv_display_progress);
        editorLayout = (FrameLayout) findViewById(R.id.fl_Editor);
        frameBgView = (ImageView) findViewById(R.id.img_frame_bg);
        galleryButton = (ImageView) findViewById(R.id.iv_gallery);
        stickerButton = (ImageView) findViewById(R.id.iv_hairstyle);
        colorButton = (ImageView) findViewById(R.id.iv_color);
        opacityButton = (ImageView) findViewById(R.id.iv_opesity);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        exitButton = (ImageView) findViewById(R.id.iv_more);
        morePicsButton = (ImageView) findViewById(R.id.iv_more_pics);
        noColorButton = (ImageView) findViewById(R.id.iv_no_color);
        noColorTrueButton = (ImageView) findViewById(R.id.iv_no_color_true);
        menuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        stickerRowLayout = (LinearLayout) findViewById(R.id.ll_row_hair);
        colorRowLayout = (LinearLayout) findViewById(R.id.ll_row_color);
        opacityLayout = (LinearLayout) findViewById(R.id.ll_opesity);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rl_background);
        cancelLayout = (RelativeLayout) findViewById(R.id.iv_cancel);
        mainView = (RelativeLayout) findViewById(R.id.rv_main);
        stickerScroll = (HorizontalScrollView) findViewById(R.id.hv_scroll_hair);
        colorScroll = (HorizontalScrollView) findViewById(R.id.hv_scroll_color);
        opacitySeekBar = (SeekBar) findViewById(R.id.sb_opesity);


        // All of these controls share onClick, which tells them apart by comparing the view
        // reference.
        galleryButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        morePicsButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        noColorButton.setOnClickListener(this);
        editorLayout.setOnClickListener(this);
        // The background image has its own listener rather than going through onClick.
        frameBgView.setOnClickListener(new DrawStartClickListener(this));

        // Runs after every view lookup because addEffect adds to editorLayout and highlightColor
        // walks colorRowLayout. colorCodes is only read by populateColors, so filling it
        // afterwards is fine.
        loadDefaultEffect();
        colorCodes = getApplicationContext().getResources().getStringArray(R.array.al_color);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent values) {
        // Only a RESULT_OK result that ImagePicker turns into a non-null Uri goes on; the Uri is
        // handed to CropActivity through the shared AppState field, not through the intent.
        super.onActivityResult(requestCode, resultCode, values);
        Log.e(TAG, "onActivityResult");
        if (resultCode == RESULT_OK) {
            Uri pendingUri = lib.image.picker.ImagePicker.getUriFromResult(this, requestCode, resultCode, values);
            if (pendingUri != null) {
                AppState.selectedImageUri = null;
                AppState.selectedImageUri = pendingUri;
                startActivity(new Intent(this, CropActivity.class));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Does not call super, so Back never finishes the activity directly; it shows the exit
        // dialog and leaves each choice to its listener, which receives the dialog.
        Log.e(TAG, "onBackPressed");
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_editing);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button rate = (Button) dialog.findViewById(R.id.rate_app);
        Button no = (Button) dialog.findViewById(R.id.btnNo);
        Button yes = (Button) dialog.findViewById(R.id.btnYes);
        no.setOnClickListener(new DrawDismissListener(this, dialog));
        yes.setOnClickListener(new DrawClearListener(this, dialog));
        rate.setOnClickListener(new RateAppClickListener(this, dialog));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 90% of the screen width
        int width = (int)(ScreenHelper.getScreenWidth()*0.90);
        window.setLayout(width,ActionBar.LayoutParams.WRAP_CONTENT);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the bare editor area leaves edit mode and reapplies stored color highlights to
        // every layer.
        if (view == editorLayout) {
            AppState.editMode = false;
            applyStoredColors();
        } else if (view == galleryButton) {
            showImageSourceDialog();

        } else if (view == noColorButton) {

            // highlightColor(-1) matches no swatch index, so every checkmark is hidden, and -1 is
            // stored as the selected effect's color.
            highlightColor(-1);
            effectColorMap.put(selectedEffectId, -1);
            selectedEffectView.resetEffect();

        } else if (view == stickerButton) {

            // Panel switching follows the same steps in every branch: show one content view and
            // hide the other two, slide the panel and cancel bar up, and slide the main menu down.
            stickerScroll.setVisibility(View.VISIBLE);
            colorScroll.setVisibility(View.GONE);
            opacityLayout.setVisibility(View.GONE);

            populateStickers();
            backgroundLayout.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
            backgroundLayout.startAnimation(animation);

            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
            menuLayout.startAnimation(animation);
            menuLayout.setVisibility(View.GONE);

            cancelLayout.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
            cancelLayout.startAnimation(animation);

        } else if (view == colorButton) {
            // Color and opacity panels open only in edit mode; otherwise the toast asks the user
            // to add an effect when editorLayout is empty, or to touch one when it is not.
            if (AppState.editMode) {
                colorScroll.setVisibility(View.VISIBLE);
                stickerScroll.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                populateColors();

                backgroundLayout.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
                backgroundLayout.startAnimation(animation);

                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
                menuLayout.startAnimation(animation);
                menuLayout.setVisibility(View.GONE);

                cancelLayout.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
                cancelLayout.startAnimation(animation);
            } else {
                if (editorLayout.getChildCount() == 0) {
                    Toast.makeText(this, "Add effect to change color", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Touch effect to change color", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view == opacityButton) {
            if (AppState.editMode) {
                opacityLayout.setVisibility(View.VISIBLE);
                stickerScroll.setVisibility(View.GONE);
                colorScroll.setVisibility(View.GONE);

                backgroundLayout.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
                backgroundLayout.startAnimation(animation);

                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
                menuLayout.startAnimation(animation);
                menuLayout.setVisibility(View.GONE);

                cancelLayout.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
                cancelLayout.startAnimation(animation);
                // progressText is always set to "100", while displayProgressText shows the seek
                // bar's current progress.
                progressText.setText("100");
                displayProgressText.setText("" + opacitySeekBar.getProgress());

                // The listener is replaced each time the panel opens, so only one
                // OpacitySeekListener is active.
                opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));

            } else {
                if (editorLayout.getChildCount() == 0) {
                    Toast.makeText(this, "Add effect to change opacity", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Touch effect to change opacity", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view == saveButton) {
            AppState.editMode = false;
            // Disabled so a second tap cannot start another save; it is re-enabled here for an
            // empty editor, or by onPostExecute when the write fails.
            saveButton.setEnabled(false);
            if (editorLayout.getChildCount() != 0) {
                // Layers are refreshed before saving because execute runs onPreExecute, which
                // captures mainLayout, on this thread before returning; the panel changes below
                // happen after that capture.
                applyStoredColors();
                saveImage();
                AppState.photoDirty = false;
                AppState.restoreEffect = false;
                menuLayout.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.GONE);
                cancelLayout.setVisibility(View.INVISIBLE);
            } else {
                saveButton.setEnabled(true);
                Toast.makeText(this, "Can not save blank image.", Toast.LENGTH_SHORT).show();
            }

        } else if (view == exitButton) {
            onBackPressed();
        } else if (view == morePicsButton) {
            AppState.selectedPhotos.clear();
            // Online, MorePicsActivity opens here only when showAd returns false; otherwise
            // DrawAdCallback is attached to the interstitial and this branch starts nothing.
            // Offline, it always opens at once.
            if(AppState.isOnline(DrawActivity.this)) {

                if(!MainApplication.getInstance().showAd()) {

                    startActivity(new Intent(this, MorePicsActivity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }else{

                    MainApplication.getInstance().interstitialAd.setAdListener(new DrawAdCallback(this));
                }
            }else{

                startActivity(new Intent(this, MorePicsActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else if (view == cancelLayout) {

            // Reverses the panel-opening animation: the menu slides up, and the panel and cancel
            // bar slide down.
            menuLayout.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
            menuLayout.startAnimation(animation);

            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
            backgroundLayout.startAnimation(animation);
            backgroundLayout.setVisibility(View.GONE);

            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
            cancelLayout.startAnimation(animation);
            cancelLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reached from SaveImageTask.onPostExecute after a successful write when no ad is shown; it
     * records the fragment and preference flag before opening FullScreenImageActivity with an
     * empty "avairy" extra.
     */
    final void onSaveSuccess(){
        Toast.makeText(this, "Save photo successfully.", Toast.LENGTH_LONG).show();
        AppState.currentFragment = "MyPhotosFragment";
        PrefsHelper.putString(DrawActivity.this, "MY_PHOTO_FLAG", "false");
        Intent intent = new Intent(this, FullScreenImageActivity.class);
        intent.putExtra("avairy", "");
        startActivity(intent);
    }

    private void saveImage() {
        try {
            // Requests garbage collection before the task copies the drawing cache into a new
            // bitmap.
            System.gc();

            new SaveImageTask().execute();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Split across threads: onPreExecute reads views on the UI thread, doInBackground only touches
     * the file and the bitmap, and onPostExecute updates the UI again.
     */
    class SaveImageTask extends AsyncTask<Void, Void, Void> {
        final DrawActivity drawActivity = DrawActivity.this;
        /**
         * Set once the file is written; onPostExecute reports success only then.
         */
        boolean saved;

        private SaveImageTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The name is the time to the second, so two saves in the same second share a name;
            // exists() then skips createNewFile and FileOutputStream overwrites the earlier file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            try {
                if (savedBitmap != null) {

                    // imageDir is created in onCreate under external storage.
                    final File imageFile = new File(imageDir, timeStamp + ".png");
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }

                    FileOutputStream fout = null;
                    try {
                        fout = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                        fout.close();
                        // Asks the media scanner to index the new file; MediaScanListener receives
                        // this task.
                        MediaScannerConnection.scanFile(getApplicationContext(),
                                new String[]{imageFile.getAbsolutePath()}, null,
                                new MediaScanListener(this));
                        // Set only after compress, close and the scan request all finish without
                        // throwing.
                        saved = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fout != null) {
                                fout.flush();
                                fout.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Recycled whether or not the write succeeded, so each capture is used for a
                    // single attempt.
                    if (savedBitmap != null && !savedBitmap.isRecycled()) {
                        savedBitmap.recycle();
                        savedBitmap = null;
                    }
                    System.gc();

                } else {
                    // No drawing cache was available, so saved stays false and onPostExecute
                    // reports failure.
                    Log.e("TAG", "Not Saved Image------------------------------------------------------->");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The cache is copied with createBitmap before being disabled, so the saved bitmap
            // outlives the cache. Views are read here, on the UI thread; without a cache,
            // savedBitmap stays null and nothing is saved.
            mainLayout.setDrawingCacheEnabled(true);
            Bitmap cache = mainLayout.getDrawingCache();
            savedBitmap = cache == null ? null : Bitmap.createBitmap(cache);

            mainLayout.setDrawingCacheEnabled(false);

            // Stays up until onPostExecute calls dismissProgress.
            showProgress(DrawActivity.this, "Please wait...");

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // doInBackground catches its own exceptions, so this runs after every attempt,
            // whatever its outcome. A failed save is told and the save button turned back on.
            dismissProgress();
            if (!saved) {
                Toast.makeText(DrawActivity.this, getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
                saveButton.setEnabled(true);
                return;
            }

            // Same ad branching as the more-pictures button: when an ad is shown, onSaveSuccess is
            // not called here, and DrawAdListener is attached with this task.
            if(AppState.isOnline(DrawActivity.this)) {

                if(!MainApplication.getInstance().showAd()) {

                    onSaveSuccess();
                }else{

                    MainApplication.getInstance().interstitialAd.setAdListener(new DrawAdListener(this));
                }
            }else{

                onSaveSuccess();
            }

        }

    }

    private void showImageSourceDialog() {
        // Both options get the dialog, so their listeners can close it; the camera text goes to
        // CameraPermissionDialogListener and the gallery text to StoragePermissionDialogListener.
        final Dialog dialog = new Dialog(DrawActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_camera_gallery);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View cameraTextView = dialog.findViewById(R.id.tv_camera);
        View galleryTextView = dialog.findViewById(R.id.tv_gallery);
        cameraTextView.setOnClickListener(new CameraPermissionDialogListener(this, dialog));
        galleryTextView.setOnClickListener(new StoragePermissionDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Rebuilds the sticker row from scratch and resets AppState.stickerIndex to 0.
     */
    private void populateStickers() {

        AppState.stickerIndex = 0;
        stickerRowLayout.removeAllViews();
        // Sizes are worked out again on each call from the theme, telephony and display density.
        int actionBarHeight = 0;
        int symbolHeight = 0;
        int symbolWidth = 0;

        TypedValue tv = new TypedValue();
        // The action bar height is the default item width when the density matches none of the
        // buckets below.
        if (this.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        symbolWidth = actionBarHeight;
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A device with no phone radio is treated as a tablet.
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {

            Log.e("TAG", "Tablet");
            AppState.isTablet = true;
        } else {
            Log.e("TAG", "Mobile");
            AppState.isTablet = false;
        }

        // For example, a screen 1080 px wide gives items 270 px wide at MDPI and 180 px at HDPI,
        // XHDPI or XXHDPI.
        if (ScreenHelper.getDensity().equals("MDPI")) {
            symbolWidth = SharedData.screenWidth / 4;
        }
        if (ScreenHelper.getDensity().equals("HDPI")) {
            symbolWidth = SharedData.screenWidth / 6;
            AppState.isHdpi = true;
        }
        if (ScreenHelper.getDensity().equals("XHDPI")) {
            symbolWidth = SharedData.screenWidth / 6;
        }
        if (ScreenHelper.getDensity().equals("XXHDPI")) {
            symbolWidth = SharedData.screenWidth / 6;
        }

        // isTablet and isHdpi are reset right after they are read, so they only carry a signal
        // within this call. On a 1920 px tall screen, tablets and HDPI get 6% (115 px) and all
        // others get 9% (172 px).
        if (AppState.isTablet) {
            AppState.isTablet = false;
            symbolHeight = (int) (getResources().getDisplayMetrics().heightPixels * .06);
        } else if (!AppState.isHdpi) {
            symbolHeight = (int) (getResources().getDisplayMetrics().heightPixels * .09);
        } else {
            AppState.isHdpi = false;
            symbolHeight = (int) (getResources().getDisplayMetrics().heightPixels * .06);
        }

        for (int i = 0; i < stickerDrawableIds.length; i++) {
            View itemView = getLayoutInflater().inflate(R.layout.row_sticker_symbol, null);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_row_sticker_layout);

            linearLayout.getLayoutParams().width = symbolWidth;
            ImageView itemImage = (ImageView) itemView.findViewById(R.id.iv_row_sticker_item);
            itemImage.setImageResource(stickerDrawableIds[i]);
            itemImage.getLayoutParams().height = symbolHeight;

            // Each item's listener gets its position, which is the index into stickerDrawableIds.
            itemView.setOnClickListener(new StickerItemClickListener(this, i));

            stickerRowLayout.addView(itemView);
        }
    }

    /**
     * Walks editorLayout's children in order, refreshes each EffectView and highlights its stored
     * color. Because highlightColor redraws every swatch, the highlight and selectedEffectId end
     * up showing the last EffectView child, which is the topmost layer.
     */
    final void applyStoredColors() {
        for (int j = 0; j < editorLayout.getChildCount(); j++) {
            if (editorLayout.getChildAt(j) instanceof EffectView) {
                selectedEffectId = editorLayout.getChildAt(j).getId();

                ((EffectView) findViewById(editorLayout.getChildAt(j).getId())).refresh();

                if (effectColorMap.containsKey(selectedEffectId)) {
                    highlightColor(effectColorMap.get(selectedEffectId));
                }

            }
        }
    }

    private void loadDefaultEffect() {
        try {
            // Takes the first file in the "dragon" assets folder as the default layer; an empty
            // folder makes effects[0] throw, the outer catch takes it, and no default effect is
            // added.
            String[] effects = assets.list("dragon");

            InputStream previewStream = assets.open("dragon" + "/" + effects[0]);
            Bitmap bitmap = BitmapFactory.decodeStream(previewStream);
            previewStream.close();

            dragonPreview = new ImageView(DrawActivity.this);
            dragonPreview.setImageBitmap(bitmap);
            LinearLayout.LayoutParams dragonPreviewParams = new LinearLayout.LayoutParams(
                    150, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            dragonPreviewParams.setMargins(10, 0, 0, 0);
            dragonPreview.setLayoutParams(dragonPreviewParams);

            try {
                // The same asset is opened a second time as a Drawable; addEffect uses
                // selectedDrawable as the loading image for the new layer.
                InputStream effectStream = getAssets().open("dragon" + "/" + effects[0]);
                Drawable d = Drawable.createFromStream(effectStream, null);
                effectStream.close();
                selectedDrawable = d;
                addEffect(new Intent());

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void populateColors() {
        // Rebuilt on every open, one swatch per colorCodes entry, with the entry's index as its
        // position.
        colorRowLayout.removeAllViews();
        for (int i = 0; i < colorCodes.length; i++) {
            addColorOption(colorCodes[i], i);
        }
    }

    private void addColorOption(String hexCode, int position) {

        inflater = LayoutInflater.from(getApplicationContext());
        final View itemView = inflater.inflate(R.layout.background_color_row, null);

        try {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_color_select);
            ImageView colorCircle = (ImageView) itemView.findViewById(R.id.iv_color_circle);
            // setBackgroundResource replaces this plain background, and the visible color comes
            // from tinting the circle's GradientDrawable below.
            colorCircle.setBackgroundColor(Color.parseColor(hexCode));
            colorCircle.setBackgroundResource(R.drawable.custom_circle);

            GradientDrawable bgShape = (GradientDrawable) colorCircle.getBackground().getCurrent();
            bgShape.setColor(Color.parseColor(hexCode));

            // Shows the checkmark when the selected effect's stored index equals this position. If
            // selectedEffectId has no entry, get returns null, unboxing it throws, and the empty
            // catch swallows it; a bad hex string is swallowed the same way, and the swatch is
            // still added.
            if (effectColorMap.size() > 0) {
                if (effectColorMap.get(selectedEffectId) == position) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
        }

        // The listener gets both the hex string and the index, which is the value kept in
        // effectColorMap.
        itemView.setOnClickListener(new ColorSwatchClickListener(this, hexCode, position));
        colorRowLayout.addView(itemView);

    }

    void highlightColor(int position) {
        // Only the child at position shows its checkmark; -1 or any index past the end hides them
        // all. For example, position 2 with five swatches leaves only the third marked.
        for (int i = 0; i < colorRowLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) colorRowLayout.getChildAt(i).findViewById(R.id.iv_color_select);

            if (position == i) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When canProceed returns false, no layout is set and no views are initialized.
        if (AppState.canProceed(this)) {
            setContentView(R.layout.activity_draw);
            analytics = FirebaseAnalytics.getInstance(this);

            // Stored in SharedData, where populateStickers reads the width to size sticker items.
            SharedData.screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
            SharedData.screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

            // Created once if absent; SaveImageTask writes its PNG files here.
            imageDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "MovieFxEffect" + File.separator + "Images");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            initViews();
        }
    }

    /**
     * Returns false and fires a request when not granted; the flow resumes in
     * onRequestPermissionsResult with requestCode.
     */
    private boolean hasCameraPermission(int requestCode) {
        boolean granted = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            granted = false;
            ActivityCompat.requestPermissions(DrawActivity.this, new String[]{Manifest.permission.CAMERA}, requestCode);
        }
        return granted;
    }

    /**
     * Requests both storage permissions and returns false only when neither is granted; if either
     * one is granted, it returns true.
     */
    private boolean hasStoragePermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }

    final void openGalleryIfPermitted() {
        try {

            // Request code 1 matches the branch in onRequestPermissionsResult that calls this
            // method again once the permission is granted.
            if (!permissionDialogShown && hasCameraPermission(1)) {
                if(!cameraDenied) {

                    lib.image.picker.ImagePicker.pickImage(this, "Select your image:");
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    final void openPhotoPickup() {
        try {

            // Request code 2 leads back here from onRequestPermissionsResult after a grant; the
            // intent carries "first_time" as the string "true".
            if (!permissionDialogShown && hasStoragePermission(2)) {
                if(!storageDenied) {

                    Intent pickupIntent = new Intent(DrawActivity.this, PhotoPickupActivity.class);
                    pickupIntent.putExtra("first_time", "true");
                    startActivity(pickupIntent);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {

        // Android delivers empty arrays when the request is interrupted, so nothing is done.
        if(permissions.length == 0){
            return ;
        }

        boolean allPermissionsGranted = true;

        // A single denied result marks the whole request as not granted; an empty results array
        // counts as granted.
        if(grantResults.length > 0){

            for(int grantResult : grantResults){

                if(grantResult != PackageManager.PERMISSION_GRANTED){

                    allPermissionsGranted = false;
                    break;
                }
            }

        }else{

            allPermissionsGranted = true;
        }

        if(!allPermissionsGranted) {

            boolean somePermissionsForeverDenied = false;
            for(String permission: permissions){

                // A rationale means the user denied but can still be asked, so the same request
                // is repeated right away, once.
                if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){

                    Log.e("denied", permission);
                    ActivityCompat.requestPermissions(this, permissions, requestCode);
                    break;

                }else{

                    // Without a rationale, a permission that is still not granted is treated as
                    // permanently denied.
                    if(ContextCompat.checkSelfPermission(this,permission)== PackageManager.PERMISSION_GRANTED){
                        Log.e("allowed", permission);
                    } else {
                        Log.e("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }

                }
            }

            // The settings dialog appears only while permissionDialogShown is false, and this
            // method sets that flag once the dialog is shown.
            if(somePermissionsForeverDenied){
                if(!permissionDialogShown) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DrawActivity.this);
                    alertDialogBuilder.setTitle("Permissions Required");
                    alertDialogBuilder.setMessage(permissionMessage);
                    alertDialogBuilder.setPositiveButton("Ok", new AppSettingsDialogListener(this));
                    alertDialogBuilder.setNegativeButton("Cancel", new CancelFlagDialogListener(this));
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.create().show();
                    permissionDialogShown = true;
                }
            }

        }else{

            // After a full grant, the action is resumed by request code: 1 reruns
            // openGalleryIfPermitted and 2 reruns openPhotoPickup, and both check the permission
            // again.
            if (requestCode == 1) {

                openGalleryIfPermitted();

            } else if (requestCode == 2) {

                openPhotoPickup();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ads are initialized again on each resume while MainApplication reports none loaded.
        if(!MainApplication.getInstance().isAdLoaded()) {

            MainApplication.getInstance().initAds();
        }
        Log.e("TAG", "Share.resume_flag =>"+AppState.resumeFlag);

        // When resumeFlag is false, the shared AppState bitmap becomes the background, and a
        // pending cachedDrawable is added as a new layer if restoreEffect is set.
        if(!AppState.resumeFlag){
            AppState.resumeFlag = false;
            if (AppState.cachedBitmap != null) {
                frameBgView.setImageBitmap(AppState.cachedBitmap);
                // The shared reference is dropped only when the bitmap is not recycled; the
                // ImageView keeps its own reference.
                if (AppState.cachedBitmap != null && !AppState.cachedBitmap.isRecycled()) {
                    AppState.cachedBitmap = null;
                }
            }

            if(AppState.restoreEffect){
                AppState.restoreEffect = false;

                try {
                    selectedDrawable = AppState.cachedDrawable;
                    addEffect(new Intent());


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks for finalization and garbage collection each time the screen is paused.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppState.resumeFlag = false;

    }

    public void addEffect(Intent intent) {
        // Each call initializes the ImageLoader singleton again with this configuration before
        // building the display options for the new layer.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        // 50 * 1024 * 1024 is 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());

        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder optionsBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.showImageOnLoading(selectedDrawable);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        optionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
        displayOptions = optionsBuilder.build();
        // For example, the third call gives the new layer id 3 and adds key 3 to effectColorMap.
        effectCounter++;
        EffectView effectView = new EffectView(DrawActivity.this, displayOptions, "nam");

        effectView.setOpacity(100);
        effectView.setId(effectCounter);

        // -1 marks the new layer as having no color chosen.
        effectColorMap.put(effectCounter, -1);
        editorLayout.addView(effectView);

        // The new view is the last child, so this call leaves selectedEffectId on the new layer's
        // id.
        applyStoredColors();

        effectView.setOnClickListener(new EffectClickListener(this,effectView));

        // setOnClickListener turns clickable on, so these false settings must come after it to
        // take effect.
        effectView.setClickable(false);
        editorLayout.setClickable(false);
    }

    /**
     * Makes the tapped layer the current one: it syncs the opacity seek bar, raises the layer and
     * restores its color highlight.
     */
    class EffectClickListener implements View.OnClickListener {
        final DrawActivity owner;

        final EffectView effectView;
        EffectClickListener(DrawActivity owner, EffectView effectView) {
            this.owner = owner;
            this.effectView = effectView;
        }
        @Override
        public void onClick(View v) {
            owner.selectedEffectView = effectView;
            // The opacity is scaled by 100 for the seek bar, and the cast truncates: 0.75 gives
            // 75, and 0.999 gives 99.
            int opacity = (int) (owner.selectedEffectView.getOpacity() * 100);
            opacitySeekBar.setProgress(opacity);
            // bringToFront moves this view to the end of editorLayout's children, so the
            // applyStoredColors call below ends on it and sets selectedEffectId to its id.
            effectView.bringToFront();
            DrawActivity.this.applyStoredColors();
        }
    }

}
