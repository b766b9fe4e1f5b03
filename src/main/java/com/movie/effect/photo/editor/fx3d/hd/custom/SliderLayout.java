/*
 * Hosts a SliderView and advances it on its own. A daemon Timer runs SliderTimerTask every
 * CYCLE_DELAY ms, and the task posts to handler, so the slide changes on the UI thread through
 * moveToNextSlide. setItems and the touch listener restart the cycle. stopAutoCycle cancels both
 * the timer and any message already posted, and it also runs on detach.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.movie.effect.photo.editor.fx3d.hd.model.LinkModel;

import java.util.List;
import java.util.Timer;

/**
 * Featured slider: a SliderView that moves to the next slide every CYCLE_DELAY ms and wraps after
 * the last one. Lifting a finger from it restarts the cycle.
 */
public class SliderLayout extends FrameLayout {
    static final long CYCLE_DELAY = 4000L;

    final SliderView sliderView;
    /**
     * SliderTimerTask posts here from the timer thread; SliderHandler then moves the slide.
     */
    final Handler handler = new SliderHandler(this);
    private Timer timer;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderView = new SliderView(context);
        addView(sliderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sliderView.setOnTouchListener(new SliderTouchListener(this));
    }

    /**
     * Shows the items from the first slide and starts cycling.
     */
    public void setItems(List<LinkModel> items) {
        sliderView.setAdapter(new SliderView.SliderAdapter(getContext(), items));
        restartAutoCycle();
    }

    void moveToNextSlide(boolean smooth) {
        // Nothing moves while there is no adapter or no slide; this check also keeps the modulo
        // below from dividing by zero.
        if (sliderView.getAdapter() == null || sliderView.getAdapter().getCount() == 0) {
            return;
        }
        // Wraps by modulo: with 3 slides, current slide 2 moves to (2+1)%3 = 0.
        int next = (sliderView.getCurrentItem() + 1) % sliderView.getAdapter().getCount();
        sliderView.setCurrentItem(next, smooth);
    }

    public void restartAutoCycle() {
        stopAutoCycle();
        // A daemon timer, so a slider left behind never keeps the process alive.
        timer = new Timer(true);
        timer.schedule(new SliderTimerTask(this), CYCLE_DELAY, CYCLE_DELAY);
    }

    public void stopAutoCycle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Removes messages the timer posted before it was cancelled, so no late step moves the
        // slide after a stop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
