/*
 * Runs on the timer's thread and only posts an empty message; the slider's handler does the move.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import java.util.TimerTask;

class SliderTimerTask extends TimerTask {

  final SliderLayout slider;

  SliderTimerTask(SliderLayout sliderLayout) {
    this.slider = sliderLayout;
  }

  @Override
  public void run() {
    slider.handler.sendEmptyMessage(0);
  }
}
