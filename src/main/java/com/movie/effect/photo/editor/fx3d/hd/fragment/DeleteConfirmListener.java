/*
 * Handles the confirming click of a delete dialog: deletes each file held in
 * MyPhotosFragment.photoFiles, empties that list, refreshes dbHelper, and switches the screen to
 * its empty state when the count reaches zero, then reloads photos and the grid.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MyPhotosFragment listFragment;

    DeleteConfirmListener(MyPhotosFragment listFragment) {
        this.listFragment = listFragment;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        for (int j = 0; j < listFragment.photoFiles.size(); j++) {
            // Each entry is turned back into a path string and wrapped in a new File, and both
            // that copy and the entry itself get delete(); the delete() results are ignored, so a
            // failed deletion goes unreported.
            File file = new File(String.valueOf(listFragment.photoFiles.get(j)));


            Log.e("images file 12345 :  ", " ==============" + String.valueOf(listFragment.photoFiles.get(j)) +
                    "  -----------" + file.toString());


            file.delete();
            listFragment.photoFiles.get(j).delete();

        }
        listFragment.photoFiles.clear();
        listFragment.dbHelper.refresh();

        Log.e("count", "" + listFragment.dbHelper.getCount());
        // A zero count after refresh greys the delete-all button to half opacity, disables it and
        // swaps the photo layout for the no-photos layout.
        if (listFragment.dbHelper.getCount() == 0L) {
            Log.e("count1", "" + listFragment.dbHelper.getCount());
            listFragment.deleteAllButton.setAlpha(0.5f);
            listFragment.deleteAllButton.setEnabled(false);
            listFragment.photosLayout.setVisibility(View.GONE);
            listFragment.noPhotosLayout.setVisibility(View.VISIBLE);
        }




        if (listFragment.photoFiles.size() == 0) {

            listFragment.deleteAllButton.setAlpha(0.5f);
            listFragment.deleteAllButton.setEnabled(false);
            listFragment.photosLayout.setVisibility(View.GONE);
            listFragment.noPhotosLayout.setVisibility(View.VISIBLE);
        }

        listFragment.loadPhotos();
        listFragment.gridAdapter.notifyDataSetChanged();
        listFragment.photoFiles.clear();
        dialogInterface.cancel();
    }
}
