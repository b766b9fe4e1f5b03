/*
 * Glide target for an ad thumbnail: on success it sets the bitmap, shows the image area and app
 * name, and hides the progress bar. A failed load only runs the base handler, so the row keeps its
 * bind-time state with the image area invisible.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

class AdImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final AdAdapter adapter;
    final AdAdapter.AdViewHolder holder;

    AdImageTarget(AdAdapter adapter, AdAdapter.AdViewHolder adViewHolder) {
        this.adapter = adapter;
        this.holder = adViewHolder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
        this.holder.adImage.setImageBitmap(bitmap);
        System.gc();
        this.holder.adImageLayout.setVisibility(View.VISIBLE);
        this.holder.progressBar.setVisibility(View.INVISIBLE);
        this.holder.appName.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(Exception exc, Drawable drawable) {
        super.onLoadFailed(exc, drawable);
    }
}
