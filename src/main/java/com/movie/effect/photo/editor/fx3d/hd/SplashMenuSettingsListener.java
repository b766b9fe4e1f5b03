/*
 * Dialog button handler for Splash_MenuActivity's permission prompt that opens the system details
 * screen for this app.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class SplashMenuSettingsListener implements DialogInterface.OnClickListener {
    final Splash_MenuActivity activity;

    SplashMenuSettingsListener(Splash_MenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's system settings page. Clearing
     * permissionDialogShown lets the prompt show again.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.permissionDialogShown = false;
        // The "package" URI built from getPackageName selects this app's entry on that settings
        // screen.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null));
        // NEW_TASK starts the settings screen in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
