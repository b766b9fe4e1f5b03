/*
 * On click, cancels the dialog, sets DrawActivity's permissionMessage to the storage text and
 * calls openPhotoPickup. It follows CameraPermissionDialogListener with a different message and
 * action.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.view.View;

class StoragePermissionDialogListener implements View.OnClickListener {
    final DrawActivity drawActivity;
    final Dialog dialog;

    StoragePermissionDialogListener(DrawActivity drawActivity, Dialog dialog) {
        this.drawActivity = drawActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        drawActivity.permissionMessage = "please allow permission for storage";
        drawActivity.openPhotoPickup();
    }
}
