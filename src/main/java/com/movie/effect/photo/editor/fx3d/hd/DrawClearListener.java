/*
 * Confirm handler that wipes all static editing state held by DrawActivity and AppState, resets
 * its counters and flags, and then finishes DrawActivity.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Dialog;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class DrawClearListener implements View.OnClickListener {
    final Dialog dialog;
    final DrawActivity owner;

    DrawClearListener(DrawActivity activity, Dialog dialog) {
        this.owner = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The activity's lists and AppState's saved copies are cleared together, so the next
        // editing session starts with no leftover effects or positions.
        DrawActivity.drawables.clear();
        DrawActivity.effectIds.clear();
        DrawActivity.effectPositions.clear();
        AppState.savedEffects.clear();
        AppState.savedEffectPositions.clear();
        AppState.effectCount = 0;
        AppState.isEdited = false;
        AppState.myPhotosPosition = 0;
        this.owner.finish();
    }
}
