/*
 * Dialog button handler that only dismisses its dialog. The stored MorePicsActivity is not used.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

class MorePicsDismissListener implements DialogInterface.OnClickListener {
    final MorePicsActivity activity;

    MorePicsDismissListener(MorePicsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
