/*
 * Stand-in for the SmileRating library view (com.hsalf.smilerating): five smileys in a row, from
 * the saddest (level 0) to the happiest (level 4). A tap on a smiley selects it and calls the
 * listener with its level.
 */
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {

    /** Called with the tapped level (0..4); reselected is true when it was already selected. */
    public interface OnSmileySelectionListener {
        void onSmileySelected(int level, boolean reselected);
    }

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mouth = new RectF();
    private int selected = -1;
    private OnSmileySelectionListener listener;

    public SmileRating(Context context) {
        super(context);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (250 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float r = Math.min(cell, getHeight()) * 0.4f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == selected ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            // The mouth bends from a frown (level 0) through flat (level 2) to a smile (level 4).
            float bend = (i - 2) * r * 0.15f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.1f);
            if (bend == 0) {
                canvas.drawLine(cx - r * 0.4f, cy + r * 0.35f, cx + r * 0.4f, cy + r * 0.35f, paint);
            } else {
                mouth.set(cx - r * 0.4f, cy + r * 0.35f - Math.abs(bend), cx + r * 0.4f, cy + r * 0.35f + Math.abs(bend));
                canvas.drawArc(mouth, bend > 0 ? 0 : 180, 180, false, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A smiley is selected only when the finger lifts, with no sliding or animation as in the
        // library; the level comes from x, e.g. x=120 on a 250-pixel-wide view gives 120*5/250=2.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int level = Math.min(COUNT - 1, Math.max(0, (int) (event.getX() * COUNT / getWidth())));
            boolean reselected = level == selected;
            selected = level;
            invalidate();
            if (listener != null) {
                listener.onSmileySelected(level, reselected);
            }
        }
        return true;
    }
}
