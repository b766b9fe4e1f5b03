/*
 * Keeps the favourite buttons of a FullScreenImageActivity in step with the database after a
 * dialog button is pressed, by looking up AppState.selectedImagePath and then logging how many
 * favourites are stored.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class DbCheckDialogListener implements DialogInterface.OnClickListener
{
    final FullScreenImageActivity activity;

    DbCheckDialogListener(FullScreenImageActivity fullScreenImageActivity)
    {
        this.activity = fullScreenImageActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        String entry = activity.dbHelper.getFavouritePath(AppState.selectedImagePath);
        // equalsIgnoreCase returns false when the lookup gives null, so a path with no stored
        // entry takes the else branch; either way exactly one of the two buttons ends up visible.
        if (AppState.selectedImagePath.equalsIgnoreCase(entry))
        {
            activity.favButton.setVisibility(View.VISIBLE);
            activity.unfavButton.setVisibility(View.GONE);
        } else
        {
            activity.favButton.setVisibility(View.GONE);
            activity.unfavButton.setVisibility(View.VISIBLE);
        }
        Log.e("dbhelper", "" + activity.dbHelper.getFavouriteCount());
    }
}
