/*
 * Dialog button handler for PhotoPickupActivity: it cancels the clicked dialog and closes the
 * activity's loadingDialog.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

class PhotoPickupCancelListener implements DialogInterface.OnClickListener {
    final PhotoPickupActivity activity;

    PhotoPickupCancelListener(PhotoPickupActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // The dialog is dismissed only when it exists and is currently showing.
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
