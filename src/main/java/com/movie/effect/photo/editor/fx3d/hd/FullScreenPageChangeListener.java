/*
 * Keeps FullScreenImageActivity's page indicator and favourite icon in step with its ViewPager by
 * updating both from the scroll callback, and ignores scroll-state changes and page selections.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class FullScreenPageChangeListener implements ViewPager.OnPageChangeListener {
    final FullScreenImageActivity activity;

    FullScreenPageChangeListener(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("TAG", "onPageScrolled");
        this.activity.updatePageIndicator(position);
        this.activity.refreshFavouriteIcon();

    }

    @Override
    public void onPageSelected(int position) {
    }
}
