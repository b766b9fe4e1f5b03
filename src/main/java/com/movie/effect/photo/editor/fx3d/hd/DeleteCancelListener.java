/*
 * Dismisses the full-screen viewer's delete confirmation without deleting anything.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

/**
 * The "no" answer of the viewer's delete dialog: only cancels the dialog.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
    final FullScreenImageActivity activity;

    DeleteCancelListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel also runs the dialog's cancel listener, if one is set, before dismissing it.
        dialog.cancel();
    }
}
