/*
 * When the animation it listens to ends, starts FullScreenAdActivity's secondAnimation on
 * secondView again. If that is the same animation carrying this listener, the view animates in an
 * endless loop. Start and repeat are ignored.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.view.animation.Animation;

class SecondAnimationListener implements Animation.AnimationListener {
    final FullScreenAdActivity activity;

    SecondAnimationListener(FullScreenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.secondView.startAnimation(activity.secondAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
