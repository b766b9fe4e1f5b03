/*
 * Restarts the slider's auto-cycle whenever a touch ends, so sliding by hand resets the timer.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.view.MotionEvent;
import android.view.View;

class SliderTouchListener implements View.OnTouchListener {
    final SliderLayout slider;

    SliderTouchListener(SliderLayout slider) {
        this.slider = slider;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                slider.restartAutoCycle();
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles swipes and clicks
        // itself.
        return false;
    }
}
