/*
 * Dialog button handler that does nothing but reset DrawActivity's permissionDialogShown flag to
 * false; unlike AppSettingsDialogListener it opens no screen.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

class CancelFlagDialogListener implements DialogInterface.OnClickListener {
    final DrawActivity drawActivity;

    CancelFlagDialogListener(DrawActivity drawActivity) {
        this.drawActivity = drawActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        drawActivity.permissionDialogShown = false;
    }
}
