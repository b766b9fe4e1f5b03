/*
 * Confirms a photo deletion from the full-screen pager. It drops the favourite row for the current
 * page, then deletes the file at the position captured when the dialog opened. After that it
 * removes that page from the activity's list and rebuilds the pager one page back.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final FullScreenImageActivity activity;
    final int position;

    DeleteConfirmListener(FullScreenImageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The favourite row goes first, whether or not the file delete below succeeds.
        activity.dbHelper.removeFavourite(String.valueOf(activity.imageList.get(activity.viewPager.getCurrentItem())));
        Log.e("TAG", "al_my_photos.size():" + activity.imageList.size());

        if (activity.imageList.size() > 0) {
            boolean isDeleted = activity.imageList.get(position).delete();

            Log.e("TAG", "isDeleted:" + isDeleted);
            // The list and pager change only when the file was really deleted; on failure the
            // dialog just closes.
            if (isDeleted) {
                if (activity.imageList.get(activity.viewPager.getCurrentItem()).exists()) {
                    activity.imageList.get(activity.viewPager.getCurrentItem()).delete();
                }

                File img = new File(String.valueOf(activity.imageList.get(activity.viewPager.getCurrentItem())));
                if (img.exists()) {
                    Log.e("TAG", "img:" + img);
                    img.delete();
                }
                // Removal happens after the file checks, because those checks read the list at the
                // current item.
                activity.imageList.remove(position);

                if (activity.imageList.size() == 0) {
                    activity.onBackPressed();
                }
                activity.pagerAdapter.notifyDataSetChanged();
                activity.viewPager.setAdapter(activity.pagerAdapter);

                // Deleting index 3 lands on index 2, and the indicator is redrawn from the page
                // the pager actually selected.
                activity.viewPager.setCurrentItem(position - 1);
                activity.updatePageIndicator(activity.viewPager.getCurrentItem());
            }
        }


        dialog.cancel();
    }
}
