/*
 * Feeds the sticker grid by turning each BitmapHolder into a fixed-height ImageView tile built in
 * code and binding it to its bitmap. A tap passes the tile's current adapter position to the
 * single ItemPickerListener set through setOnItemPickListener. The list is the caller's own, so
 * the caller changes its contents and then notifies the adapter.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.model.BitmapHolder;

import java.util.ArrayList;

/**
 * Sticker grid of StickerActivity: one image tile per BitmapHolder; a tap reports its position.
 */
public class ItemPicker extends RecyclerView.Adapter<ItemPicker.ItemHolder> {
    private final Context context;
    private final ArrayList<BitmapHolder> items;
    private ItemPickerListener listener;

    public interface ItemPickerListener {
        void onItemPicked(int index);
    }

    public ItemPicker(Context context, ArrayList<BitmapHolder> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemPickListener(ItemPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tile height is 100 dp converted to pixels; at a density of 3.0 that is 300 px, and the
        // padding is a tenth of it, 30 px.
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        int padding = size / 10;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ItemHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(items.get(position).getBitmap());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before a listener is set are ignored; the position is read at
                // click time, so it follows later moves of the row.
                if (listener != null) {
                    listener.onItemPicked(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
