/*
 * Carries out an unfavourite confirmed in the favourites view. It removes the database row for
 * AppState.selectedImagePath, drops the current page and rebuilds the pager one page back. It then
 * resets the icons from the database and closes the screen once no favourites remain outside
 * "MyPhotosFragment".
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class UnfavoriteConfirmListener implements DialogInterface.OnClickListener {

    final FullScreenImageActivity activity;

    UnfavoriteConfirmListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dbHelper.removeFavourite(AppState.selectedImagePath);
        if (activity.imageList.size() > 0) {
            activity.imageList.remove(activity.viewPager.getCurrentItem());
            // The pager still reports the old index here, so removing index 2 moves it to index 1.
            int index = activity.viewPager.getCurrentItem();
            if (activity.imageList.size() == 0) {
                // Removing the last page leaves the screen; the remaining steps still run.
                activity.onBackPressed();
            }
            activity.pagerAdapter.notifyDataSetChanged();
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.viewPager.setCurrentItem(index - 1);
            activity.updatePageIndicator(activity.viewPager.getCurrentItem());
        }
        // A null lookup compares unequal, which gives the not-favourite icon.
        String favouritePath = activity.dbHelper.getFavouritePath(AppState.selectedImagePath);
        if (AppState.selectedImagePath.equalsIgnoreCase(favouritePath)) {
            activity.favButton.setVisibility(View.VISIBLE);
            activity.unfavButton.setVisibility(View.GONE);
        } else {
            activity.favButton.setVisibility(View.GONE);
            activity.unfavButton.setVisibility(View.VISIBLE);
        }
        long favouriteCount = activity.dbHelper.getFavouriteCount();
        if (!AppState.currentFragment.equalsIgnoreCase("MyPhotosFragment")) {
            if (favouriteCount == 0) {
                activity.finish();
            }
        }


        Log.e("dbhelper", "" + favouriteCount);
    }
}
