/*
 * Dialog button handler that only sets Splash_MenuActivity.permissionDialogShown back to false, so
 * that dialog may appear again.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.DialogInterface;

class SplashMenuCancelListener implements DialogInterface.OnClickListener {
    final Splash_MenuActivity activity;

    SplashMenuCancelListener(Splash_MenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.permissionDialogShown = false;
    }
}
