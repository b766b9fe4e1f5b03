/*
 * Seek bar listener that sets the opacity of DrawActivity's selected effect view and echoes the
 * value in displayProgressText.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.widget.SeekBar;
import android.widget.Toast;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final DrawActivity activity;

    OpacitySeekListener(DrawActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // The float division maps 0..100 to 0..1: progress 50 becomes 0.5f.
            this.activity.selectedEffectView.setOpacity(progress / 100.0f);
            DrawActivity.displayProgressText.setText("" + progress);
        } catch (Exception e) {
            Toast.makeText(this.activity.getApplicationContext(), "Touch effect to change opacity", Toast.LENGTH_SHORT).show();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
