/*
 * Measures the ad image area once it is laid out, stores its width in the shared
 * AdAdapter.imageSize and resizes the row. It unregisters itself first, so it runs once per
 * registration, using removeOnGlobalLayoutListener from API 16 and the older
 * removeGlobalOnLayoutListener below that.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.os.Build;
import android.view.ViewTreeObserver;

class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AdAdapter adapter;
    final AdAdapter.AdViewHolder holder;

    AdLayoutListener(AdAdapter adapter, AdAdapter.AdViewHolder adViewHolder) {
        this.adapter = adapter;
        this.holder = adViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.holder.imageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.holder.imageLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        AdAdapter.imageSize = this.holder.imageLayout.getMeasuredWidth();
        this.adapter.resizeViews(this.holder);
    }
}
