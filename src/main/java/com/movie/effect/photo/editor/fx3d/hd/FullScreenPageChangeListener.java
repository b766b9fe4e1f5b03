package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class FullScreenPageChangeListener implements ViewPager.OnPageChangeListener {
    final FullScreenImageActivity activity;

    FullScreenPageChangeListener(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        Log.e("TAG", "onPageScrolled");
        this.activity.updatePageIndicator(i);
        this.activity.refreshFavouriteIcon();

    }

    @Override
    public void onPageSelected(int i) {
    }
}
