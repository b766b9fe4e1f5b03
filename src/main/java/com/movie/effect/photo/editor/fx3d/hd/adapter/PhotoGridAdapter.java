/*
 * Supplies the saved-photo grid. onCreateViewHolder inflates the shared album row, and
 * onBindViewHolder sizes its image, loads the file with Glide and wires the click. getItemCount
 * follows the caller's list. Clicks go to the ItemClickListener given at construction, which
 * receives the tapped view and the row's position at the moment of the tap.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.movie.effect.photo.editor.fx3d.hd.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Three-column grid of saved photos (my photos and favourites). The list given here is used as it
 * is; a tap reports the row's view and position to the ItemClickListener.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoGridViewHolder> {
    Context context;
    ArrayList<File> files;
    /**
     * Called on every tap without a null check, so a listener must be passed to the constructor.
     */
    ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class PhotoGridViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public PhotoGridViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.tv_album_name);
            this.image = (ImageView) view.findViewById(R.id.iv_album_image);
        }
    }

    public PhotoGridAdapter(Context context, ArrayList<File> files, ItemClickListener itemClickListener) {
        this.context = context;
        this.files = files;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PhotoGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so RecyclerView adds the row itself
        // and the layout's parameters still apply.
        return new PhotoGridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final PhotoGridViewHolder holder, int i) {
        // The row layout is shared with the album grid; photos show no name.
        holder.name.setVisibility(View.GONE);
        // Square tiles: a third of the screen width each.
        holder.image.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 3;
        // Glide replaces any earlier request on this recycled ImageView, so a fast scroll does not
        // leave a stale photo in the tile.
        Glide.with(context).load(files.get(i)).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
