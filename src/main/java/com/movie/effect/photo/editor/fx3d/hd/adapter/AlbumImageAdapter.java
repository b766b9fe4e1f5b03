/*
 * Shows the images of one album as rows, each loaded straight from its file by Glide with the app
 * icon as placeholder and with no disk or memory cache. AlbumImageLoadListener decides what the
 * row shows when the load ends and tags failed rows. On tap, AlbumImageClickListener reads that
 * tag to either open cropping or show an error.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.AlbumViewHolder> {
    Activity activity;
    List<String> imagePaths = new ArrayList<>();

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        TextView albumName;
        ImageView image;
        ImageView corruptImage;
        ProgressBar progressBar;

        public AlbumViewHolder(View view) {
            super(view);
            this.albumName = (TextView) view.findViewById(R.id.tv_album_name);
            this.image = (ImageView) view.findViewById(R.id.iv_album_image);
            this.corruptImage = (ImageView) view.findViewById(R.id.iv_corrupt_image);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    public AlbumImageAdapter(Activity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.imagePaths = arrayList;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone_photo, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(AlbumViewHolder albumViewHolder, int i) {
        albumViewHolder.setIsRecyclable(false);
        // PhotoPagerAdapter uses the same row layout and puts the album title in this label, but
        // individual images carry no label.
        albumViewHolder.albumName.setVisibility(View.GONE);
        com.bumptech.glide.BitmapRequestBuilder<File, android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this.activity).load(new File(this.imagePaths.get(i))).asBitmap();
        requestBuilder.placeholder(R.drawable.appicon);
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        requestBuilder.skipMemoryCache(true);
        // The listener returns true from both callbacks, so Glide leaves the target alone and the
        // listener itself either sets the bitmap or shows the corrupt-image marker.
        requestBuilder.listener(new AlbumImageLoadListener(this, i, albumViewHolder));
        requestBuilder.into(albumViewHolder.image);
        // Image height is a third of the stored screen height; for example, 1920 gives 640.
        albumViewHolder.image.getLayoutParams().height = PrefsHelper.getInt(this.activity, "screen_height") / 3;

        albumViewHolder.itemView.setOnClickListener(new AlbumImageClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }
}
