package com.movie.effect.photo.editor.fx3d.hd;

import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class DrawStartClickListener implements View.OnClickListener {
    final DrawActivity activity;

    DrawStartClickListener(DrawActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the shared drawStartPending flag, then applies the stored colors.
     */
    public void onClick(View v) {
        AppState.drawStartPending = false;
        this.activity.applyStoredColors();
    }
}
