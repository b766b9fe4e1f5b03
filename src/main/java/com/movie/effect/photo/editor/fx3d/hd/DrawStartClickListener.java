package com.movie.effect.photo.editor.fx3d.hd;

import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class DrawStartClickListener implements View.OnClickListener {
    final DrawActivity activity;

    DrawStartClickListener(DrawActivity activity) {
        this.activity = activity;
    }

    /**
     * A tap on the bare canvas (the photo under the effects) leaves edit mode, then applies the
     * stored colors.
     */
    public void onClick(View v) {
        AppState.editMode = false;
        this.activity.applyStoredColors();
    }
}
