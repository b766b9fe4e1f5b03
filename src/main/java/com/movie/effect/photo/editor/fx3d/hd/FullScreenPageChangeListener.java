package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class FullScreenPageChangeListener implements ViewPager.OnPageChangeListener {
    final FullScreenImageActivity activity;

    FullScreenPageChangeListener(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    public void a(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        Log.e("TAG", "onPageScrolled");
        this.activity.setCurrentPosition(i);
        this.activity.refreshFavouriteIcon();

    }

    public void b(int i) {
    }
}
