package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.File;

/**
 * Replaces the row's spinner with either the loaded bitmap or the corrupt-image placeholder.
 */
class AlbumImageLoadListener implements com.bumptech.glide.request.RequestListener<File, Bitmap> {
    final AlbumImageAdapter adapter;
    final AlbumImageAdapter.AlbumViewHolder holder;
    final int position;

    AlbumImageLoadListener(AlbumImageAdapter albumImageAdapter, int i, AlbumImageAdapter.AlbumViewHolder albumViewHolder) {
        this.adapter = albumImageAdapter;
        this.position = i;
        this.holder = albumViewHolder;
    }

    @Override
    public boolean onException(Exception exc, File file, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirst) {
        // On failure the image is hidden, the placeholder is shown, and the row is tagged
        // "failed". AlbumImageClickListener reads that tag to refuse cropping.
        // Glide 3 hands a null exception when a decode gives nothing (a corrupt file).
        if (exc != null) exc.printStackTrace();
        Log.e("onException: ", "onPath ==> " + this.adapter.imagePaths.get(this.position));
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.image.setVisibility(View.GONE);
        this.holder.corruptImage.setVisibility(View.VISIBLE);
        this.holder.itemView.setTag("failed");
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, File file, com.bumptech.glide.request.target.Target<Bitmap> target, boolean fromCache, boolean isFirst) {
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.corruptImage.setVisibility(View.GONE);
        this.holder.image.setVisibility(View.VISIBLE);
        this.holder.image.setImageBitmap(bitmap);
        return true;
    }
}
