/*
 * Opens the sticker chooser for one category. Each listener holds an index into DrawActivity's
 * stickerNames, and a click stores that name before starting StickerActivity.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Intent;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class StickerItemClickListener implements View.OnClickListener {
    final DrawActivity drawActivity;
    final int index;

    StickerItemClickListener(DrawActivity drawActivity, int index) {
        this.drawActivity = drawActivity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // StickerPickListener builds asset paths from AppState.selectedCategory, so it must be set
        // before StickerActivity starts.
        AppState.selectedCategory = drawActivity.stickerNames[index];
        Intent intent = new Intent(drawActivity, StickerActivity.class);
        drawActivity.startActivity(intent);
    }
}
