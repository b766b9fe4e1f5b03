/*
 * Turns a picked sticker index into a drawable for the editor. It opens the asset in the selected
 * category's lowercased folder, stores it in AppState.cachedDrawable, sets restoreEffect and
 * finishes StickerActivity. When ads apply and showAd returns true, that work moves to a
 * StickerAssetAdListener and runs when the ad closes. Otherwise it runs at once.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import com.movie.effect.photo.editor.fx3d.hd.adapter.ItemPicker.ItemPickerListener;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class StickerPickListener implements ItemPickerListener {
    final StickerActivity activity;
    final String[] assets;

    StickerPickListener(StickerActivity activity, String[] assets) {
        this.activity = activity;
        this.assets = assets;
    }

    @Override
    public void onItemPicked(int index) {
        if (AppState.shouldShowAds(activity)) {
            // A false result from showAd takes the immediate path, the same steps as when ads do
            // not apply at all.
            if(!MainApplication.getInstance().showAd()){

                try {
                    AppState.restoreEffect = true;
                    InputStream stickerStream = activity.getAssets().open(AppState.selectedCategory.toLowerCase()+"/"+assets[index]);
                    AppState.cachedDrawable = Drawable.createFromStream(stickerStream, null);
                    stickerStream.close();

                    activity.finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else {
                // Attached only after showAd returns true. It receives this listener and the index
                // so it can rebuild the same asset path when the ad closes.
                MainApplication.getInstance().interstitialAd.setAdListener(new StickerAssetAdListener(this,index));

            }

        } else {
            try {
                AppState.restoreEffect = true;
                InputStream stickerStream = activity.getAssets().open(AppState.selectedCategory.toLowerCase()+"/"+assets[index]);
                AppState.cachedDrawable = Drawable.createFromStream(stickerStream, null);
                stickerStream.close();

                activity.finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
