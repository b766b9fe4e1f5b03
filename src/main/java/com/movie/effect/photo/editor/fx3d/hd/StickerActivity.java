/*
 * Shows a three-column grid of sticker bitmaps decoded from the asset folder named by
 * AppState.selectedCategory, plus ad UI when AppState.shouldShowAds allows it. onCreate wires the
 * views and calls loadStickers, which fills the adapter and hands the file names to
 * StickerPickListener. The more-apps button appears once MainApplication's shared interstitial has
 * loaded. A tap on it plays the blast animation, shows the ad and clears shouldLoadAd, so onResume
 * stops re-checking the interstitial.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.adapter.ItemPicker;
import com.movie.effect.photo.editor.fx3d.hd.model.BitmapHolder;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

import ads.nativead.NativeAdHelper;

import java.io.InputStream;
import java.util.ArrayList;

public class StickerActivity extends AppCompatActivity implements View.OnClickListener
{
	private ImageView backButton;
	private TextView titleView;
	ImageView moreAppButton;
	ImageView blastButton;
	private RecyclerView recyclerView;
	private AssetManager assets;
	/**
	 * One BitmapHolder per asset file, in the same order as the file-name array, so an adapter
	 * position matches the name index given to StickerPickListener.
	 */
	private ArrayList<BitmapHolder> stickers = new ArrayList<>();
	StickerActivity self;
	/**
	 * Checked in onResume. It stays true until the more-apps button is tapped.
	 */
	Boolean shouldLoadAd = true;

	/**
	 * If interstitialAd.isLoaded() passes, the more-apps button is shown. Otherwise the ad and request
	 * are dropped and initAds is called. The next line needs initAds to have set interstitialAd
	 * again; if it did not, the exception is caught and printed.
	 */
	final void loadInterstitialAd()
	{
		try {
			// When no interstitial exists, nothing changes and the button keeps its current
			// visibility.
			if (MainApplication.getInstance().interstitialAd != null) {
				if (MainApplication.getInstance().interstitialAd.isLoaded()) {
					Log.e("if", "if");
					moreAppButton.setVisibility(View.VISIBLE);
				} else {
					MainApplication.getInstance().interstitialAd.setAdListener(null);
					MainApplication.getInstance().interstitialAd = null;
					MainApplication.getInstance().adRequest = null;
					MainApplication.getInstance().initAds();
					MainApplication.getInstance().interstitialAd.setAdListener(new StickerBannerAdListener(this));
				}
			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void loadStickers()
	{
		// Clearing first means a repeated call rebuilds the list instead of appending duplicates.
		this.stickers.clear();
		try
		{
			// The folder is the lowercased category, so a category "Fire" reads files from
			// "fire/".
			String[] fileNames = this.assets.list(AppState.selectedCategory.toLowerCase());
			int i = 0;
			while (true)
			{
				// The adapter and its pick listener are attached only after every file has been
				// decoded.
				if (i >= fileNames.length)
				{
					ItemPicker itemPicker = new ItemPicker(this, this.stickers);
					this.recyclerView.setAdapter(itemPicker);
					itemPicker.setOnItemPickListener(new StickerPickListener(this, fileNames));
					return;
				}
				InputStream stickerStream = this.assets.open(AppState.selectedCategory.toLowerCase() + "/" + fileNames[i]);
				// A stream that fails to decode still adds a holder, so positions stay aligned
				// with file names.
				Bitmap bitmap = BitmapFactory.decodeStream(stickerStream);
				stickerStream.close();
				BitmapHolder bitmapHolder = new BitmapHolder();
				bitmapHolder.setBitmap(bitmap);
				this.stickers.add(bitmapHolder);
				i++;
			}
		}
		catch (Exception e)
		{
			// A failure in list or open stops the loop, and no adapter is set by this call.
			e.printStackTrace();
		}
	}

	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}

	public void onClick(View view) {
		if (view == this.backButton) {
			finish();
		}
		else if (view == moreAppButton) {
			// After a tap, onResume no longer calls loadInterstitialAd.
			shouldLoadAd = false;
			moreAppButton.setVisibility(View.GONE);
			blastButton.setVisibility(View.VISIBLE);
			AnimationDrawable animFilling = (AnimationDrawable) blastButton.getBackground();
			animFilling.start();
			// A StickerAdListener is attached only when showAd reports success. Otherwise both
			// buttons are hidden, and the blast animation is hidden with them.
			if (MainApplication.getInstance().showAd()) {
				MainApplication.getInstance().interstitialAd.setAdListener(new StickerAdListener(this));
			} else {
				Log.e("else", "else");
				blastButton.setVisibility(View.GONE);
				moreAppButton.setVisibility(View.GONE);
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker);
		self = this;

		this.assets = getAssets();
		this.backButton = ((ImageView)findViewById(R.id.iv_back));
		this.titleView = ((TextView)findViewById(R.id.tv_title));
		this.recyclerView = ((RecyclerView)findViewById(R.id.rv_stickerview));
		// Three stickers per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		this.recyclerView.setLayoutManager(gridLayoutManager);
		moreAppButton = findViewById(R.id.iv_more_app);
		blastButton = findViewById(R.id.iv_blast);

		// The background is set before getBackground so the cast gets the animation list. The
		// button stays hidden until loadInterstitialAd reveals it.
		if (AppState.shouldShowAds(this)) {
			moreAppButton.setVisibility(View.GONE);
			moreAppButton.setBackgroundResource(R.drawable.animation_list_filling);
			AnimationDrawable animFilling = (AnimationDrawable) moreAppButton.getBackground();
			animFilling.start();
			loadInterstitialAd();
		}

		this.backButton.setOnClickListener(this);
		this.moreAppButton.setOnClickListener(this);
		this.titleView.setText(AppState.selectedCategory);
		// The banner is requested here, and again in every onResume while ads are shown.
		if (AppState.shouldShowAds(this))
		{
			NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
		}
		loadStickers();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared flag when this screen is destroyed.
		AppState.stickerScreenActive = false;
	}

	protected void onResume() {
		super.onResume();
		if (AppState.shouldShowAds(this))
		{
			// On first start, loadInterstitialAd runs here as well as in onCreate.
			if (shouldLoadAd)
				loadInterstitialAd();
			NativeAdHelper.loadAd(this, R.id.flBanner, NativeAdHelper.SIZE_BANNER);
		}
		else
		{
			// With ads turned off, the more-apps button and the banner container are hidden on
			// every resume.
			moreAppButton.setVisibility(View.GONE);
			findViewById(R.id.flBanner).setVisibility(View.GONE);
		}
	}
}
