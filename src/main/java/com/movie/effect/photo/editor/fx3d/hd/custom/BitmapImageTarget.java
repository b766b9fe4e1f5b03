package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

/**
 * Shows a loaded bitmap in a slider item; the progress bar is hidden only on success.
 */
class BitmapImageTarget extends d.b.a.h.b.g<Bitmap> {

    final SliderView.SliderAdapter adapter;
    final SliderView.SliderAdapter.SliderViewHolder holder;
    BitmapImageTarget(SliderView.SliderAdapter sliderAdapter, SliderView.SliderAdapter.SliderViewHolder sliderViewHolder) {
        this.adapter = sliderAdapter;
        this.holder = sliderViewHolder;
    }

    @Override
    public void a(Exception exception, Drawable drawable) {
        // On failure the progress bar stays visible and the image is left unchanged.
        super.a(exception, drawable);
    }

    @Override
    public void a(Bitmap resource, d.b.a.h.a.c_2<? super Bitmap> transition) {
        Log.e("bmp size", " Height => " + resource.getHeight() + " Width => " + resource.getWidth());
        holder.imageView.setImageBitmap(resource);
        holder.progressBar.setVisibility(View.GONE);
    }
}
