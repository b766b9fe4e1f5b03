/*
 * Gives the menu's rating or exit dialog a way out that leaves the menu and the app running.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.view.View;

/**
 * The "no" button of the menu's rating/exit dialog: only closes the dialog, the menu stays.
 */
class RatingDialogNoListener implements View.OnClickListener {
    final Splash_MenuActivity activity;
    final Dialog dialog;

    RatingDialogNoListener(Splash_MenuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; no activity is finished.
        this.dialog.dismiss();
    }
}
