/*
 * Lists photo albums, one row per section, showing the section title and a cover image that
 * Universal Image Loader loads from the section's description, used as a file path. Tapping a row
 * runs AlbumClickListener, which fills this adapter's imagePaths with the section's item values
 * and opens the album's image screen. imagePaths stays empty until such a tap.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.model.SectionModel;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoPagerAdapter.PhotoViewHolder> {
    Context context;
    private DisplayImageOptions displayOptions;
    /**
     * Scratch list reused by every AlbumClickListener of this adapter, which clears and refills it
     * on each tap.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    List<SectionModel> sections = new ArrayList<>();

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        TextView albumName;
        ImageView albumImage;

        public PhotoViewHolder(View view) {
            super(view);
            this.albumName = (TextView) view.findViewById(R.id.tv_album_name);
            this.albumImage = (ImageView) view.findViewById(R.id.iv_album_image);
        }
    }

    public PhotoPagerAdapter(Context context, Vector<SectionModel> vector) {
        this.context = context;
        this.sections = vector;
        // The display options are built once and shared by all rows: a progress animation while
        // loading, caching in memory and on disk, and RGB_565 decoding, which uses 2 bytes per
        // pixel instead of the 4 of ARGB_8888.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.progress_animation);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        this.displayOptions = builder.build();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder photoViewHolder, int i) {
        photoViewHolder.setIsRecyclable(false);
        com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        imageLoader.displayImage("file:///" + this.sections.get(i).getDescription(), photoViewHolder.albumImage, this.displayOptions);
        // Cover height is a third of the stored screen height, the same rule as in
        // AlbumImageAdapter.
        photoViewHolder.albumImage.getLayoutParams().height = PrefsHelper.getInt(this.context, "screen_height") / 3;
        photoViewHolder.albumName.setText(this.sections.get(i).getTitle());
        photoViewHolder.itemView.setOnClickListener(new AlbumClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }
}
