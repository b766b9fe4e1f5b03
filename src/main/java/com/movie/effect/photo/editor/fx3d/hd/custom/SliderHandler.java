/*
 * Advances the slider by one slide for each message it receives, so a timer thread can trigger
 * movement on the handler's own thread.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.os.Handler;
import android.os.Message;

class SliderHandler extends Handler {
    final SliderLayout slider;

    SliderHandler(SliderLayout sliderLayout) {
        this.slider = sliderLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        slider.moveToNextSlide(true);
    }
}
