/*
 * Dialog button handler for AlbumImagesActivity: it cancels the clicked dialog, then closes the
 * activity's progressDialog as well.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

class AlbumCancelListener implements DialogInterface.OnClickListener {
    final AlbumImagesActivity activity;

    AlbumCancelListener(AlbumImagesActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // progressDialog may never have been created or may already be closed, so it is dismissed
        // only when it exists and is showing.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
