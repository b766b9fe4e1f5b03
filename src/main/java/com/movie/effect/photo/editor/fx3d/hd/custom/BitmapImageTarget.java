/*
 * Receives a bitmap loaded for one slider item and shows it in that item's view holder, hiding the
 * holder's progress bar once the image is in place.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

class BitmapImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final SliderView.SliderAdapter adapter;
    final SliderView.SliderAdapter.SliderViewHolder holder;
    BitmapImageTarget(SliderView.SliderAdapter sliderAdapter, SliderView.SliderAdapter.SliderViewHolder sliderViewHolder) {
        this.adapter = sliderAdapter;
        this.holder = sliderViewHolder;
    }

    @Override
    public void onLoadFailed(Exception exception, Drawable drawable) {
        super.onLoadFailed(exception, drawable);
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
        // Logs the bitmap's dimensions at error level, then sets the image before hiding the
        // progress bar, so the spinner stays visible until a bitmap is actually shown.
        Log.e("bmp size", " Height => " + resource.getHeight() + " Width => " + resource.getWidth());
        holder.imageView.setImageBitmap(resource);
        holder.progressBar.setVisibility(View.GONE);
    }
}
