/*
 * Builds the full-screen viewer's pages on demand. ViewPager asks instantiateItem for a page,
 * which decodes that file into a new ImageView and adds it to the container, and destroyItem
 * removes the view once the page leaves the pager's window. The view itself serves as the page
 * key, which is why isViewFromObject compares by identity.
 */
package com.movie.effect.photo.editor.fx3d.hd.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The viewer's pages: one ImageView per file, showing the whole image. The list given here is used
 * as it is, so removals by the caller show after notifyDataSetChanged or a new setAdapter.
 */
public class FullScreenPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<File> files;

    public FullScreenPagerAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The decode uses default options, so the bitmap has the image's full pixel size; a file
        // that cannot be decoded yields null and the page shows nothing.
        imageView.setImageBitmap(BitmapFactory.decodeFile(files.get(position).getPath()));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
