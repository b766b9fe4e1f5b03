/*
 * Draws one effect as an image on the editor canvas. It is centred in its FrameLayout parent, made
 * selectable by touch and moved by drag through its translation. Opacity, a multiply tint and a
 * reset of that tint act on the view itself. A touch also sets AppState.editMode, which other
 * screens read.
 */
package com.movie.effect.photo.editor.fx3d.hd.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * One effect on the editor canvas: shows the Drawable that DrawActivity put into the display
 * options, centred over the photo. Touching it selects it (edit mode, then its click listener)
 * and dragging moves it.
 */
public class EffectView extends ImageView {
    /**
     * Raw screen coordinates of the previous touch event, used to work out each drag step.
     */
    private float lastX, lastY;

    public EffectView(Context context, DisplayImageOptions options, String name) {
        super(context);
        // addEffect puts the effect's Drawable in the options' loading-image slot.
        setImageDrawable(options.getImageOnLoading(context.getResources()));
        setContentDescription(name);
        // FrameLayout params with CENTER gravity, so the parent must be a FrameLayout for the
        // centring to apply.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 0 is invisible and 1 opaque; larger values (addEffect passes 100) count as opaque.
     */
    public void setOpacity(float opacity) {
        // Clamped to 1: setOpacity(100) sets an alpha of 1.
        setAlpha(Math.min(1f, opacity));
    }

    public float getOpacity() {
        return getAlpha();
    }

    public void setColor(int color) {
        // MULTIPLY tints the image while keeping its transparent areas transparent.
        setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void resetEffect() {
        // Removes the tint that setColor applied.
        clearColorFilter();
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Raw coordinates are used for dragging because the view itself moves under the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The starting point of a drag is recorded on the first touch.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Edit mode is set before performClick, so the click listener already sees it.
                AppState.editMode = true;
                performClick();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds only the change since the last event: lastX at 100 and a raw x of
                // 130 moves the view 30 pixels right.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        // Returning true for every action keeps the move events coming after the down event. Up
        // and cancel change nothing.
        return true;
    }
}
