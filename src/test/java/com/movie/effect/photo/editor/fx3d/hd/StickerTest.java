/*
 * Runs the draw screen, picks a sticker category from its row, completes the pick in the sticker
 * screen, and checks that the sticker lands on top of the existing effect. It then checks that
 * touching the lower effect brings it to the front and updates the opacity seek bar. DrawActivity
 * holds the sticker row, editor layout and seek bar in static fields, which the test reads
 * directly.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.widget.EffectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    @Test
    public void pickedStickerBecomesSecondEffect() throws Exception {
        TestStore.register();
        // Cleared so the editor starts from its single default effect; the later count of two
        // children relies on that.
        AppState.restoreEffect = false;
        ActivityController<DrawActivity> c = Robolectric.buildActivity(DrawActivity.class).setup().visible();
        DrawActivity draw = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        draw.findViewById(R.id.iv_hairstyle).performClick();
        assertEquals(6, DrawActivity.stickerRowLayout.getChildCount());
        // The row has six entries and the one at index 2 is the Fire category, which the click
        // stores in AppState.selectedCategory.
        DrawActivity.stickerRowLayout.getChildAt(2).performClick();
        Intent open = shadowOf(draw).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Fire", AppState.selectedCategory);

        // The draw screen is paused while the picker is on top and resumed afterwards, when it
        // adds the chosen sticker.
        c.pause();
        StickerActivity s = Robolectric.buildActivity(StickerActivity.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = s.findViewById(R.id.rv_stickerview);
        // The grid shows one cell per file in the "fire" assets folder.
        assertEquals(s.getAssets().list("fire").length, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        // the interstitial shows first; its close finishes the picker with the sticker chosen
        assertFalse(s.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(s.isFinishing());
        c.resume();
        FrameLayout editor = DrawActivity.editorLayout;
        assertEquals(2, editor.getChildCount());
        EffectView first = (EffectView) editor.getChildAt(0), second = (EffectView) editor.getChildAt(1);
        // The new top effect shows AppState.cachedDrawable, the drawable the picker left behind.
        assertSame(AppState.cachedDrawable, second.getDrawable());

        // touching the effect underneath brings it to the front, the seek bar showing its opacity
        second.setTranslationX(200);
        first.setOpacity(0.5f);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        assertSame(first, editor.getChildAt(1));
        assertSame(first, draw.selectedEffectView);
        // An opacity of 0.5 reads as progress 50, so the bar maps 0 to 1 onto 0 to 100.
        assertEquals(50, DrawActivity.opacitySeekBar.getProgress());
    }
}
