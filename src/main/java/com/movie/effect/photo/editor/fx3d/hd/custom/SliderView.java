/*
 * Extends ViewPager with no behaviour of its own. Its nested SliderAdapter builds each slide from
 * item_slider and starts a Glide bitmap load of the item's thumbnail into a BitmapImageTarget that
 * gets the adapter and the slide's holder. It also attaches a UrlClickListener that gets the
 * slide's position. Slides are created and removed as ViewPager needs them, and the inflated view
 * is the page key.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.model.LinkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager of SliderLayout: one slide per LinkModel, showing its thumbnail; a tap opens its URL.
 */
public class SliderView extends ViewPager {

    public SliderView(Context context) {
        super(context);
    }

    /**
     * Slides of LinkModel items. The image arrives through BitmapImageTarget, which hides the
     * slide's spinner.
     */
    public static class SliderAdapter extends PagerAdapter {
        final Context context;
        final List<LinkModel> items;

        public static class SliderViewHolder {
            final View itemView;
            final ImageView imageView;
            final ProgressBar progressBar;

            SliderViewHolder(View view) {
                this.itemView = view;
                this.imageView = (ImageView) view.findViewById(R.id.iv_slide);
                this.progressBar = (ProgressBar) view.findViewById(R.id.pb_slide);
            }
        }

        public SliderAdapter(Context context, List<LinkModel> items) {
            this.context = context;
            // Copied, so later changes to the caller's list do not shift positions the pager
            // already uses.
            this.items = new ArrayList<>(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching; the view is added to the container explicitly below, as
            // PagerAdapter requires.
            View view = LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
            SliderViewHolder holder = new SliderViewHolder(view);
            Glide.with(context).load(items.get(position).getThumbnail()).asBitmap().into(new BitmapImageTarget(this, holder));
            // The tap target is the image, not the whole slide; the listener receives this adapter
            // and the slide's position.
            holder.imageView.setOnClickListener(new UrlClickListener(this, position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
