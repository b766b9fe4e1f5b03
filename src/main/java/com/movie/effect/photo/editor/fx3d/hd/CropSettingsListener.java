package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CropSettingsListener implements DialogInterface.OnClickListener {
    final CropActivity activity;

    CropSettingsListener(CropActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's system settings page. 268435456 is FLAG_ACTIVITY_NEW_TASK. The cleared flag
     * lets the prompt reappear later.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.permissionDialogShown = false;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null));
        intent.addFlags(268435456);
        this.activity.startActivity(intent);
    }
}
