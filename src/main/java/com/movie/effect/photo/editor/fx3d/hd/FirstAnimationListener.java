/*
 * When the animation it listens to ends, starts FullScreenAdActivity's firstAnimation on firstView
 * again. If that is the same animation carrying this listener, the view animates in an endless
 * loop. Start and repeat are ignored.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.view.animation.Animation;

class FirstAnimationListener implements Animation.AnimationListener {
    final FullScreenAdActivity activity;

    FirstAnimationListener(FullScreenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.firstView.startAnimation(activity.firstAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
