/*
 * On click, cancels the dialog, sets DrawActivity's permissionMessage to the camera text and then
 * calls openGalleryIfPermitted, so that call runs with the message already set.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.view.View;

class CameraPermissionDialogListener implements View.OnClickListener {
    final DrawActivity drawActivity;
    final Dialog dialog;

    CameraPermissionDialogListener(DrawActivity drawActivity, Dialog dialog) {
        this.drawActivity = drawActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        drawActivity.permissionMessage = "please allow permission for camera";
        drawActivity.openGalleryIfPermitted();
    }
}
