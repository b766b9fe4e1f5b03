/*
 * Dialog button handler that only dismisses its dialog. onClick does not use the stored
 * DrawActivity.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.view.View;

class DrawDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final  DrawActivity owner;

    DrawDismissListener(DrawActivity activity, Dialog dialog) {
        this.owner = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
