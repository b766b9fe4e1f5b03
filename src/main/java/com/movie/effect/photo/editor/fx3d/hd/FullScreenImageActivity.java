/*
 * Shows saved images full screen in a ViewPager and lets the user share, favourite or delete the
 * current one. onCreate runs setup, which loads imageList from the images folder or from the
 * favourites table, depending on AppState.currentFragment. It then builds the views and adapter
 * over that list, wires every button to onClick and shows or hides the banner. imageList,
 * viewPager, pagerAdapter, dbHelper and the two favourite icons are package-private so the dialog
 * and pager listeners can change them, and every action indexes imageList with the pager's current
 * item. Favourite state lives in the database and is mirrored by which of favButton and
 * unfavButton is visible.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.NativeAdHelper;

import com.movie.effect.photo.editor.fx3d.hd.adapter.FullScreenPagerAdapter;
import com.movie.effect.photo.editor.fx3d.hd.database.DatabaseHelper;
import com.movie.effect.photo.editor.fx3d.hd.fragment.PhotoFileFilter;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class FullScreenImageActivity extends Activity implements View.OnClickListener {
    /**
     * Built over imageList in initViews; the delete and unfavourite listeners call
     * notifyDataSetChanged and set it on the pager again after removing a page.
     */
    FullScreenPagerAdapter pagerAdapter;
    private ImageView facebookButton;
    private ImageView instagramButton;
    private ImageView emailButton;
    private ImageView shareButton;
    ViewPager viewPager;
    private ImageView deleteButton;
    private ImageView closeButton;
    private TextView currentPageText;
    private TextView totalPageText;
    /**
     * Pages in display order. Every share, favourite and delete action reads the file at
     * viewPager.getCurrentItem(), so any removal must keep this list in step with the adapter.
     */
    ArrayList<File> imageList = new ArrayList<>();
    private RelativeLayout indicatorLayout;
    private File[] imageFiles;
    private LinearLayout favouriteLayout;
    /**
     * Visible when the current page is a favourite; tapping it starts a removal.
     */
    ImageView favButton;
    private Cursor cursor;
    DatabaseHelper dbHelper;
    private String imagePath;
    /**
     * Files in cursor row order, collected by loadFromDatabase before it copies them backwards
     * into imageList.
     */
    private ArrayList<File> cursorFiles = new ArrayList<>();
    /**
     * Visible when the current page is not a favourite; tapping it adds one.
     */
    ImageView unfavButton;
    private ImageView whatsappButton;
    /**
     * Receives the share dialog's results through onActivityResult.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private FirebaseAnalytics analytics;

    /**
     * Appends every file PhotoFileFilter accepts, then sorts by File order reversed. File compares
     * pathnames, so "img_2.jpg" comes before "img_1.jpg".
     */
    private void loadFromStorage() {
        // The folder is the external storage root plus MovieFxEffect/Images.
        File imgDir = new File(
                Environment.getExternalStorageDirectory().getPath() + java.io.File.separator + "MovieFxEffect" + java.io.File.separator + "Images");
        Log.e("TAG", "PATH ===>" + imgDir);
        if (imgDir.exists()) {
            imageFiles = imgDir.listFiles(new PhotoFileFilter(FullScreenImageActivity.this));
        }
        // A missing or unreadable folder leaves imageFiles null and the list empty.
        if (imageFiles != null && imageFiles.length > 0) {
            for (int i = 0; i < imageFiles.length; i++) {
                imageList.add(imageFiles[i]);
            }
            Collections.sort(imageList, Collections.reverseOrder());
        }
        System.gc();
    }

    /**
     * Routes all nine buttons to onClick, which tells them apart by identity. It reads fields set
     * by initViews, so it must run after it.
     */
    private void setClickListeners() {
        closeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        unfavButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);

    }

    /**
     * Finds the views and sizes the two bars. It prepares the SDK share dialog, attaches the
     * adapter over imageList and picks the starting page and total label.
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        deleteButton = (ImageView) findViewById(R.id.iv_delete_pager_items);
        closeButton = (ImageView) findViewById(R.id.iv_close_pager);
        currentPageText = (TextView) findViewById(R.id.tv_current_page);
        totalPageText = (TextView) findViewById(R.id.tv_total_page);
        // The adapter gets the imageList object that loadImages has already filled.
        pagerAdapter = new FullScreenPagerAdapter(FullScreenImageActivity.this, imageList);


        indicatorLayout = (RelativeLayout) findViewById(R.id.ll_pager_indicator);
        favouriteLayout = (LinearLayout) findViewById(R.id.favorite_layout);
        favButton = (ImageView) findViewById(R.id.iv_fav);
        unfavButton = (ImageView) findViewById(R.id.iv_unfav);
        int screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        // Both bars take 11% of screen height, truncated: a 1920 px screen gives 211 px.
        int height = (int) (screenHeight * 0.11);

        indicatorLayout.getLayoutParams().height = height;
        favouriteLayout.getLayoutParams().height = height;

        facebookButton = (ImageView) findViewById(R.id.iv_facebook_share);
        instagramButton = (ImageView) findViewById(R.id.iv_instagram_share);
        emailButton = (ImageView) findViewById(R.id.iv_email_share);
        whatsappButton = (ImageView) findViewById(R.id.iv_whatsup_share);
        shareButton = (ImageView) findViewById(R.id.iv_share_image);

        // ShareDialog's class needs an initialized SDK; the app id comes from the manifest.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        // Share results reach callbackManager through onActivityResult, which passes them on to
        // the FacebookShareCallback registered here.
        shareDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();
        shareDialog.registerCallback(callbackManager, new FacebookShareCallback(this));


        viewPager.setAdapter(pagerAdapter);
        // An "avairy" extra opens the first page. Otherwise the index saved in AppState for the
        // calling list is restored: myPhotosPosition for "MyPhotosFragment", favouritePosition for
        // anything else.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("avairy")) {
            viewPager.setCurrentItem(0);
        } else {
            if (AppState.currentFragment.equalsIgnoreCase("MyPhotosFragment")) {
                viewPager.setCurrentItem(AppState.myPhotosPosition);
            } else {
                viewPager.setCurrentItem(AppState.favouritePosition);
            }

            Log.e("TAG", "Share.my_photos_position=>" + AppState.myPhotosPosition);

        }

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        indicatorLayout.startAnimation(anim);

        // Totals below ten get a leading zero: 7 shows as "07", 12 as "12", and an empty list as
        // "00".
        if (imageList.size() < 10) {
            totalPageText.setText("0" + String.valueOf(imageList.size()));
        } else {
            totalPageText.setText(String.valueOf(imageList.size()));
        }

        // Added after setCurrentItem, so the starting page selection is not reported to this
        // listener.
        viewPager.addOnPageChangeListener(new FullScreenPageChangeListener(this));
        System.gc();
    }



    /**
     * Forwarded to callbackManager so the SDK share dialog can deliver its outcome to the
     * registered callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both branches finish the activity after the default back handling; with the "avairy" extra
     * the exit also uses the left_in/right_out transition. The delete and unfavourite listeners
     * call this when the last page is removed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("avairy")) {
            Log.e("ATG", "back in draw");
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else {
            Log.e("ATG", "back in menu");
            FullScreenImageActivity.this.finish();
        }

    }

    /**
     * Dispatches on the tapped view. The share branches turn the current page's file into a
     * content URI through FileProvider under the app's provider authority, and put it in
     * EXTRA_STREAM with a link to the app's store page as text.
     */
    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (view == deleteButton) {
            // Clicks arrive here only in "MyPhotosFragment", since setup disables the button
            // elsewhere.
            confirmDelete(viewPager.getCurrentItem());
        } else if (view == instagramButton) {
            // When the target package is not installed, its store page opens instead of a share.
            boolean isAppInstalled = isAppInstalled("com.instagram.android");
            Uri uri = FileProvider.getUriForFile(this, "com.movie.effect.photo.editor.fx3d.hd.provider", imageList.get(viewPager.getCurrentItem()));
            if (isAppInstalled) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Make magic pic with \n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")));
                }
            }

        } else if (view == facebookButton) {

            // Sends straight to the target package with read permission on the URI. Otherwise it
            // tries the market: scheme and falls back to the web store page when nothing handles
            // it.
            if (isAppInstalled("com.facebook.katana")) {
                try {
                    Uri uri = FileProvider.getUriForFile(this, "com.movie.effect.photo.editor.fx3d.hd.provider", imageList.get(viewPager.getCurrentItem()));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Make magic pic with \n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(shareIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.facebook.katana")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.facebook.katana")));
                }
            }
        } else if (view == emailButton) {
            Uri uri = FileProvider.getUriForFile(this, "com.movie.effect.photo.editor.fx3d.hd.provider", imageList.get(viewPager.getCurrentItem()));
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
            // subject is the app name.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Make magic pic with \n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(FullScreenImageActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();

            }
        } else if (view == whatsappButton) {
            try {
                // Here a missing app only shows a toast; no store page is opened.
                boolean isAppInstalled = isAppInstalled("com.whatsapp");
                if (isAppInstalled) {
                    Uri uri = FileProvider.getUriForFile(this, "com.movie.effect.photo.editor.fx3d.hd.provider", imageList.get(viewPager.getCurrentItem()));
                    Log.e("TAG", "iv_whatsup_share");
                    Intent whatsApp = new Intent(Intent.ACTION_SEND);
                    whatsApp.setType("image/jpeg");
                    whatsApp.setPackage("com.whatsapp");
                    whatsApp.putExtra(Intent.EXTRA_TEXT, "Try this awesome app to change your look using " + getApplicationContext().getResources().getString(R.string.app_name) + "\n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
                    whatsApp.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(whatsApp);
                } else {
                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (view == shareButton) {

            try {
                // No package is set, so the chooser lists any app that accepts image/jpeg.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Make magic pic with \n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.movie.effect.photo.editor.fx3d.hd.provider", imageList.get(viewPager.getCurrentItem())));
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (view == favButton) {
            try {
                // Flipping the icons before updateFavouriteState makes it act on the new state:
                // hiding favButton asks for a removal.
                favButton.setVisibility(View.GONE);
                unfavButton.setVisibility(View.VISIBLE);
                updateFavouriteState();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (view == unfavButton) {
            try {
                // Showing favButton again makes updateFavouriteState add the page as a favourite.
                favButton.setVisibility(View.VISIBLE);
                unfavButton.setVisibility(View.GONE);
                updateFavouriteState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_full_screen_image);

            // Both branches of this MY_PHOTO_FLAG test are identical. The layout is set again and
            // setup runs only when AppState.canProceed allows it; otherwise the screen keeps the
            // bare layout with no adapter or listeners.
            if (PrefsHelper.getPref(FullScreenImageActivity.this, "MY_PHOTO_FLAG").equals("false")) {
                if (AppState.canProceed(this)) {
                    setContentView(R.layout.activity_full_screen_image);
                    setup();
                }
            } else {
                if (AppState.canProceed(this)) {
                    setContentView(R.layout.activity_full_screen_image);
                    setup();
                }
            }
        }
    }

    /**
     * Every close deletes the whole app cache directory and resets AppState.isAdShowing for the next
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppState.isAdShowing = false;
        try {
            clearCache(FullScreenImageActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The favourite icons are re-read from the database here only when no banner is allowed,
        // adShown is false and there is a page to read them for.
        if (AppState.shouldShowAds(this)) {
            NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
        } else {
            // If setup was skipped, imageList is empty, so this branch never reaches the unset
            // dbHelper. Because onResume also follows onCreate, this is where the icons first get
            // set when no ads are shown.
            if (!AppState.isAdShowing && !imageList.isEmpty()) {
                AppState.isAdShowing = false;
                refreshFavouriteIcon();
            }
        }
    }


    //If return true that means app is installed otherwise app is not installed
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Builds imageList from every image_path row of dbHelper.getImageCursor(), reversing the
     * cursor order: rows A, B, C become pages C, B, A.
     */
    private void loadFromDatabase() {
        imageList.clear();
        // The new object is the one initViews later passes to the adapter.
        imageList = new ArrayList<>();
        cursor = dbHelper.getImageCursor();

        // An empty cursor skips everything and leaves imageList empty; the cursor is still closed
        // below.
        if (cursor.moveToFirst()) {
            if (cursor.getCount() != 0) {

                if (cursor.moveToFirst()) {

                    do {
                        imagePath = cursor.getString(cursor.getColumnIndex("image_path"));
                        Log.e("PATH------", "" + cursor.getString(cursor.getColumnIndex("image_path")));

                        File file = new File(imagePath).getAbsoluteFile();
                        // A path with no file gets an empty file created there before it is
                        // listed. Creation failures are only logged, and the entry is listed
                        // anyway.
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        cursorFiles.add(file);
                    } while (cursor.moveToNext());
                }

                // newest entries first
                for (int i = cursorFiles.size() - 1; i >= 0; i--) {
                    imageList.add(cursorFiles.get(i));
                }
            }
        }
        cursor.close();
    }

    /**
     * Chooses the source from AppState.currentFragment. This must run before initViews, which
     * hands imageList to FullScreenPagerAdapter.
     */
    private void loadImages() {
        if (AppState.currentFragment.equalsIgnoreCase("MyPhotosFragment")) {
            loadFromStorage();
        } else {
            loadFromDatabase();
        }
    }

    /**
     * Order matters: dbHelper and the images must exist before initViews builds the adapter, and
     * the views must exist before setClickListeners and the delete-button state.
     */
    private void setup() {
        System.gc();
        Runtime.getRuntime().gc();
        dbHelper = new DatabaseHelper(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // Re-enables DrawActivity's static save button when it is set.
        if (DrawActivity.saveButton != null)
            DrawActivity.saveButton.setEnabled(true);
        loadImages();
        initViews();
        setClickListeners();
        analytics = FirebaseAnalytics.getInstance(this);

        // The banner frame is hidden when no ad may be shown; onResume makes the same
        // AppState.shouldShowAds check.
        if (AppState.shouldShowAds(this)) {
            NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
        } else {
            findViewById(R.id.flBanner).setVisibility(View.GONE);
        }

        // Deleting is offered only for the on-disk list; in favourites the button is dimmed to
        // half opacity and disabled.
        if (AppState.currentFragment.equalsIgnoreCase("MyPhotosFragment")) {
            deleteButton.setEnabled(true);
        } else {
            deleteButton.setAlpha(0.5f);
            deleteButton.setEnabled(false);
        }
    }


    /**
     * Adding a favourite also decodes the full image into AppState.cachedBitmap. In the
     * favourites view, removal waits for the dialog, and UnfavoriteConfirmListener performs it.
     * Elsewhere removal happens at once, the icons are re-read from the database, and the screen
     * closes once no favourites remain outside "MyPhotosFragment".
     */
    public void updateFavouriteState() {
        try {
            // onClick has already flipped the icons: a visible favButton means add, a visible
            // unfavButton means remove.
            if (favButton.getVisibility() == View.VISIBLE) {
                AppState.selectedImagePath = String.valueOf(imageList.get(viewPager.getCurrentItem()));
                AppState.cachedBitmap = BitmapFactory.decodeFile(String.valueOf(imageList.get(viewPager.getCurrentItem())));
                dbHelper.addFavourite(null, AppState.selectedImagePath);
                Log.e("count", "" + dbHelper.getFavouriteCount());
            } else {
                AppState.selectedImagePath = String.valueOf(imageList.get(viewPager.getCurrentItem()));
                if (AppState.currentFragment.equalsIgnoreCase("FavouriteFragment")) {
                    if (unfavButton.getVisibility() == View.VISIBLE) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenImageActivity.this, R.style.MyAlertDialog);
                        builder.setMessage("Are you sure you want to unfavorite it ?");
                        // Not cancelable, so the user must answer Yes or No.
                        builder.setCancelable(false);
                        builder.setPositiveButton("Yes", new UnfavoriteConfirmListener(FullScreenImageActivity.this));
                        builder.setNegativeButton("No", new DbCheckDialogListener(FullScreenImageActivity.this));
                        builder.create().show();
                    }

                } else {
                    if (unfavButton.getVisibility() == View.VISIBLE) {
                        dbHelper.removeFavourite(AppState.selectedImagePath);
                        // The row is looked up again after removal, so the icons follow what the
                        // database now holds.
                        String favouritePath = dbHelper.getFavouritePath(AppState.selectedImagePath);

                        if (AppState.selectedImagePath.equalsIgnoreCase(favouritePath)) {
                            favButton.setVisibility(View.VISIBLE);
                            unfavButton.setVisibility(View.GONE);
                        } else {
                            favButton.setVisibility(View.GONE);
                            unfavButton.setVisibility(View.VISIBLE);
                        }
                        long favouriteCount = dbHelper.getFavouriteCount();
                        if (!AppState.currentFragment.equalsIgnoreCase("MyPhotosFragment")) {
                            if (favouriteCount == 0) {
                                FullScreenImageActivity.this.finish();
                            }
                        }


                        Log.e("dbhelper", "" + favouriteCount);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the icons for the current page from the database and stores the page's path in
     * AppState.selectedImagePath. A stored path equal to the page's path, ignoring case, shows
     * favButton; anything else, including a null lookup, shows unfavButton. The list must not be
     * empty.
     */
    final void refreshFavouriteIcon() {
        AppState.selectedImagePath = String.valueOf(imageList.get(viewPager.getCurrentItem()));
        String favouritePath = dbHelper.getFavouritePath(AppState.selectedImagePath);
        if (AppState.selectedImagePath.equalsIgnoreCase(favouritePath)) {
            favButton.setVisibility(View.VISIBLE);
            unfavButton.setVisibility(View.GONE);
        } else {
            favButton.setVisibility(View.GONE);
            unfavButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a zero-based page index and shows it one-based, padded to two digits: index 8 gives
     * "09 / ", index 9 gives "10 / ". The total is re-read from imageList, so it reflects
     * removals.
     */
    void updatePageIndicator(int i) {

        if (i < 9) {
            currentPageText.setText("0" + (i + 1) + " / ");
        } else {
            currentPageText.setText((i + 1) + " / ");
        }
        Log.e("TAG", "al_my phots==>" + imageList.size());
        if (imageList.size() < 10) {
            totalPageText.setText("0" + String.valueOf(imageList.size()));
        } else {
            totalPageText.setText(String.valueOf(imageList.size()));
        }
    }

    /**
     * The position is captured when the dialog opens, and DeleteConfirmListener deletes that
     * index; No goes to DeleteCancelListener.
     */
    private void confirmDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenImageActivity.this, R.style.MyAlertDialog);
        builder.setMessage("Are you sure want to delete photo ?");

        builder.setPositiveButton(getResources().getString(R.string.yes), new DeleteConfirmListener(FullScreenImageActivity.this, position));


        builder.setNegativeButton(getResources().getString(R.string.no), new DeleteCancelListener(FullScreenImageActivity.this));

        builder.show();
    }

    /**
     * Removes the app's cache directory with everything in it; failures are logged, not thrown.
     */
    public static void clearCache(final Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteRecursively(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first, and a plain file is deleted directly. At the first entry that can't be
     * deleted it returns false, leaving the rest in place. For cache/a/b.png it deletes b.png,
     * then a, then cache itself.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


}
