/*
 * Sends a tap to AlbumImagesActivity.onBackPressed, so this view and the system back key take the
 * same path.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.view.View;

class AlbumBackClickListener implements View.OnClickListener {
    final AlbumImagesActivity activity;

    AlbumBackClickListener(AlbumImagesActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
