/*
 * Exit button handler for Splash_MenuActivity's dialog. It dismisses the dialog, finishes the held
 * SplashHomeActivity if there is one, starts the home screen in a new, cleared task, and ends the
 * process with System.exit.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ExitDialogListener implements View.OnClickListener {
    final Splash_MenuActivity splashActivity;
    final Dialog dialog;

    ExitDialogListener(Splash_MenuActivity splashActivity, Dialog dialog) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The static reference can be null, so it is checked before finish is called.
        if (SplashHomeActivity.activity != null) SplashHomeActivity.activity.finish();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        splashActivity.startActivity(homeIntent);
        System.exit(0);
        splashActivity.finish();
    }
}
