/*
 * Dialog button handler for MorePicsActivity: it cancels the clicked dialog and closes the
 * activity's progressDialog too.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

class MorePicsCancelListener implements DialogInterface.OnClickListener {
    final MorePicsActivity activity;

    MorePicsCancelListener(MorePicsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Dismissal happens only when progressDialog exists and is still showing.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
