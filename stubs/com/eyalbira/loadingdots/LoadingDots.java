/*
 * Stand-in for the LoadingDots library view (com.eyalbira.loadingdots): a row of three dots that
 * light up one after another while the view is attached to a window.
 */
package com.eyalbira.loadingdots;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class LoadingDots extends LinearLayout implements Runnable {
    private static final int COUNT = 3;
    private static final long STEP_MS = 300;
    private int step;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Count, size and colour of the dots are fixed here, and the library's own XML attributes
        // in attrs have no effect; the dots fade in turn instead of jumping as in the library.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.GRAY);
            View view = new View(context);
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
        run();
    }

    /** Brightens the dot of the current step and dims the others, then schedules the next step. */
    @Override
    public void run() {
        for (int i = 0; i < COUNT; i++) {
            getChildAt(i).setAlpha(i == step % COUNT ? 1f : 0.3f);
        }
        step++;
        if (isAttachedToWindow()) {
            postDelayed(this, STEP_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(this);
        postDelayed(this, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
