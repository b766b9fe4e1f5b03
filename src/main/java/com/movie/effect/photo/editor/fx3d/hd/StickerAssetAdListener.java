/*
 * Completes a sticker pick that was waiting on an interstitial. When the ad closes it detaches
 * itself, discards the shared ad and request, and has MainApplication set up a new ad. It then
 * loads the picked asset into AppState.cachedDrawable and finishes StickerActivity. Load and
 * failure are only logged.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import com.google.android.gms.ads.AdListener;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class StickerAssetAdListener extends AdListener {
    final StickerPickListener parent;
    final int index;

    StickerAssetAdListener(StickerPickListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd=null;
        MainApplication.getInstance().adRequest=null;
        MainApplication.getInstance().initAds();

        try {
            // Set before the asset is opened, so restoreEffect stays true even if opening the file
            // throws.
            AppState.restoreEffect = true;
            // The path is the lowercased category folder plus the file name; for example, category
            // "Fire" with asset "a.png" gives "fire/a.png".
            InputStream stickerStream = parent.activity.getAssets().open(AppState.selectedCategory.toLowerCase()+"/"+parent.assets[index]);
            AppState.cachedDrawable = Drawable.createFromStream(stickerStream, null);
            stickerStream.close();

            // Finishing happens only after the drawable is stored; on an IOException the stack
            // trace is printed and StickerActivity stays open.
            parent.activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "without add== 0");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.e("TAG", "fail add==" );
    }
}
