package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

/**
 * On a dialog click, shows the saved or unsaved icon depending on whether the database holds the
 * current image.
 */
class DbCheckDialogListener implements DialogInterface.OnClickListener
{
    final FullScreenImageActivity activity;

    DbCheckDialogListener(FullScreenImageActivity fullScreenImageActivity)
    {
        this.activity = fullScreenImageActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        String entry = activity.dbHelper.findEntry(AppState.currentImage);
        // The comparison ignores case. A null entry compares false, so the unsaved icon is shown.
        if (AppState.currentImage.equalsIgnoreCase(entry))
        {
            activity.savedIcon.setVisibility(View.VISIBLE);
            activity.unsavedIcon.setVisibility(View.GONE);
        } else
        {
            activity.savedIcon.setVisibility(View.GONE);
            activity.unsavedIcon.setVisibility(View.VISIBLE);
        }
        Log.e("dbhelper", "" + activity.dbHelper.getRecords());
    }
}
