/*
 * Dialog button handler that only sets CropActivity.permissionDialogShown back to false, so the
 * activity may show that dialog again.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

class CropCancelListener implements DialogInterface.OnClickListener {
    final CropActivity activity;

    CropCancelListener(CropActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.permissionDialogShown = false;
    }
}
