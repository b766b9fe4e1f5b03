/*
 * Click handler that closes its dialog on SplashHomeActivity and then opens the next link through
 * AdLinkLauncher.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.view.View;

class SplashDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final SplashHomeActivity owner;

    SplashDialogListener(SplashHomeActivity activity, Dialog dialog) {
        this.owner = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Any exception, including one from openNextLink, is printed and not passed on.
        try {
            this.dialog.dismiss();
            AdLinkLauncher.openNextLink(this.owner);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
