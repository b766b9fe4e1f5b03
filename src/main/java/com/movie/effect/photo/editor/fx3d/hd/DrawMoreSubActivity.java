/*
 * Shows one entry of AppState.moreApps, chosen by the "position" intent extra, with a button that
 * opens its store page and an animated teaser that triggers an interstitial ad. onCreate returns
 * early when offline; otherwise it runs initViews, setClickListeners and bindAppDetails in that
 * order, because the later two use the views that initViews finds. Whether the teaser is shown
 * depends on loadInterstitialAd, which reads and replaces the interstitial held by
 * MainApplication. Tapping the teaser clears shouldLoadAd, so later onResume calls stop reloading
 * the ad.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.NativeAdHelper;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

public class DrawMoreSubActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener
{

    private ImageView appIconImage, backImage;
    /**
     * Index into AppState.moreApps, used both for display and for the store link.
     */
    int itemPosition;
    private ImageButton getInPlayButton;
    private TextView titleText, appNameView;
    private Boolean adLoaded = false;
    ImageView moreAppImage, blastImage;
    /**
     * Starts true and is set false only when the teaser is tapped, which keeps onResume from
     * calling loadInterstitialAd again.
     */
    Boolean shouldLoadAd = true;
    DrawMoreSubActivity activity;

    private void bindAppDetails()
    {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        ViewGroup.LayoutParams layoutParams = getInPlayButton.getLayoutParams();
        // the button takes two thirds of the screen width and keeps its 646x250 aspect
        double buttonWidth = width / 1.5;
        double buttonHeight = 250.0 * buttonWidth / 646.0;
        // The int casts truncate: a 1080 px wide screen gives 720.0 by 278.6, so the button is 720
        // by 278.
        layoutParams.height = (int) buttonHeight;
        layoutParams.width = (int) buttonWidth;
        getInPlayButton.setLayoutParams(layoutParams);
        Log.e("width", "width" + buttonWidth + "//" + buttonHeight);
        Intent detailsIntent = getIntent();
        if (detailsIntent != null)
        {
            // A missing extra leaves the default 0, so the first app in the list is shown.
            itemPosition = detailsIntent.getIntExtra("position", 0);
        }

        // A position past the end of the list, or an empty list, lands in the catch; the name and
        // icon then stay unset.
        try
        {
            appNameView.setText(AppState.moreApps.get(itemPosition).getName());
            com.bumptech.glide.Glide.with(getApplicationContext()).load(AppState.moreApps.get(itemPosition).getThumbImage()).into(appIconImage);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initViews()
    {
        appIconImage = findViewById(R.id.iv_appicon);
        moreAppImage = findViewById(R.id.iv_more_app);
        appNameView = findViewById(R.id.tv_appname);
        getInPlayButton = findViewById(R.id.ibtn_getinplay);
        titleText = findViewById(R.id.tv_menu_titleDrawMore);
        backImage = findViewById(R.id.ivBack);
        blastImage = findViewById(R.id.iv_blast);
        // Offline, the teaser is never set up and no ad load is attempted.
        if (AppState.isOnline(this))
        {

            // The teaser starts hidden and animating. loadInterstitialAd makes it visible only
            // when interstitialAd.isLoaded() returns true.
            moreAppImage.setVisibility(View.GONE);
            moreAppImage.setBackgroundResource(R.drawable.animation_list_filling);
            ((AnimationDrawable) moreAppImage.getBackground()).start();
            loadInterstitialAd();
        }

        backImage.setOnClickListener(new CloseButtonListener(this));
    }

    /**
     * If the shared interstitial exists and is loaded, the teaser appears. If it exists but is not
     * loaded, the method drops it with its request, calls initAds and attaches
     * DrawMoreBannerListener to the new instance. If there is no shared interstitial, nothing
     * changes.
     */
    final void loadInterstitialAd()
    {

        try
        {
            if (MainApplication.getInstance().interstitialAd != null)
            {
                if (MainApplication.getInstance().interstitialAd.isLoaded())
                {
                    Log.e("if", "if");
                    moreAppImage.setVisibility(View.VISIBLE);
                } else
                {
                    // The old ad's listener is removed before the reference is dropped, so that ad
                    // no longer calls back into this screen.
                    MainApplication.getInstance().interstitialAd.setAdListener(null);
                    MainApplication.getInstance().interstitialAd = null;
                    MainApplication.getInstance().adRequest = null;
                    MainApplication.getInstance().initAds();
                    // If initAds leaves interstitialAd null, this throws NullPointerException,
                    // which the catch below prints.
                    MainApplication.getInstance().interstitialAd.setAdListener(new DrawMoreBannerListener(this));
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }


    }


    private void setClickListeners()
    {
        moreAppImage.setOnClickListener(this);
        getInPlayButton.setOnClickListener(this);
    }


    public void onBackPressed()
    {
        finish();
    }

    public void onClick(View view)
    {
        if (view == moreAppImage)
        {
            // The ad is used once per visit; onResume checks this flag before reloading.
            shouldLoadAd = false;
            moreAppImage.setVisibility(View.GONE);

            blastImage.setVisibility(View.VISIBLE);
            ((AnimationDrawable) blastImage.getBackground()).start();
            // When showAd returns true, DrawMoreAdListener is attached to the interstitial.
            // Otherwise the blast and the teaser are both hidden straight away.
            if (MainApplication.getInstance().showAd())
            {
                MainApplication.getInstance().interstitialAd.setAdListener(new DrawMoreAdListener(this));
            } else
            {
                Log.e("else", "else");
                blastImage.setVisibility(View.GONE);
                moreAppImage.setVisibility(View.GONE);
            }
        } else if (view == getInPlayButton)
        {
            try
            {
                Log.e("url", "url" + "market://details?id=" + AppState.moreApps.get(itemPosition).getPackageName());
                // The market: scheme is tried first; if no activity handles it, the
                // ActivityNotFoundException branch opens the same package's store page over https.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppState.moreApps.get(itemPosition).getPackageName())));
            } catch (ActivityNotFoundException e)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppState.moreApps.get(itemPosition).getPackageName())));
            } catch (IndexOutOfBoundsException e)
            {
                // The list no longer holds this position: there is no app to open.
                e.printStackTrace();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Returning before setContentView leaves every view field null; onResume's null check on
        // moreAppImage then skips its ad work.
        if (!AppState.isOnline(this))
        {
            return;
        }
        setContentView(R.layout.draw_more_sub);
        activity = this;
        initViews();
        setClickListeners();
        bindAppDetails();
        if (AppState.isOnline(this))
        {
            NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
        } else
        {
            findViewById(R.id.flBanner).setVisibility(View.GONE);
        }
    }

    public void onDestroy()
    {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPause()
    {
        super.onPause();
    }

    public void onResume()
    {
        super.onResume();
        // Resume reloads ads only while AppState.skipResume is false and onCreate set the views up.
        if (!AppState.skipResume && moreAppImage != null)
        {
            AppState.skipResume = false;

            // Offline, the teaser and the banner container are hidden instead of being loaded.
            if (AppState.isOnline(this))
            {
                if (shouldLoadAd)
                    loadInterstitialAd();

                NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
            } else
            {
                moreAppImage.setVisibility(View.GONE);
                findViewById(R.id.flBanner).setVisibility(View.GONE);
            }
        }
    }

    public void onStop()
    {
        super.onStop();
    }

}
