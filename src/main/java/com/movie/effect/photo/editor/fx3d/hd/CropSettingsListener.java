/*
 * Dialog button handler for CropActivity's permission prompt that sends the user to the system
 * details screen for this app.
 */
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
     * Opens this app's system settings page. The cleared flag
     * lets the prompt reappear later.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.permissionDialogShown = false;
        // The "package" URI built from this activity's package name selects this app's page on the
        // settings screen.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null));
        // NEW_TASK makes the settings screen start in a task of its own instead of on top of the
        // crop screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
