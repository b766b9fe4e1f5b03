/*
 * Applies one palette colour when its swatch is tapped. It stores the colour string in AppState
 * and hides DrawActivity's no-colour button. It then sets the colour on the selected effect view,
 * stores and highlights the index, and records the index against the selected effect id.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

class ColorSwatchClickListener implements View.OnClickListener {
    final DrawActivity drawActivity;
    final String color;
    final int index;

    ColorSwatchClickListener(DrawActivity drawActivity, String color, int index) {
        this.drawActivity = drawActivity;
        this.color = color;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AppState.selectedColor = color;
        Log.e(DrawActivity.TAG, "AppState.selectedColor : "+AppState.selectedColor);
        DrawActivity.noColorTrueButton.setVisibility(View.GONE);
        try {
            // Any exception here, such as parseColor rejecting the string, skips the remaining
            // steps and shows the toast; AppState.selectedColor was already assigned above either
            // way.
            drawActivity.selectedEffectView.setColor(Color.parseColor(AppState.selectedColor));
            AppState.selectedColorIndex = index;
                    drawActivity.highlightColor(index);
            // The index is stored only when the map already holds at least one entry, so an empty
            // map stays empty after this tap.
            if (DrawActivity.effectColorMap.size() != 0) {
                DrawActivity.effectColorMap.put(DrawActivity.selectedEffectId, index);
            }
        } catch (Exception e) {
            Toast.makeText(drawActivity.getApplicationContext(), "Touch effect to change color", Toast.LENGTH_SHORT).show();
        }
    }
}
