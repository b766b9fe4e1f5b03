/*
 * Closes the dialog, clears DrawActivity's permissionDialogShown flag, and opens the system
 * app-details settings screen for this app.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    final DrawActivity drawActivity;

    AppSettingsDialogListener(DrawActivity drawActivity) {
        this.drawActivity = drawActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        drawActivity.permissionDialogShown = false;
        // The "package" URI built from getPackageName() points the settings screen at this app's
        // own details page rather than a general list.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", drawActivity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        drawActivity.startActivity(intent);
    }
}
