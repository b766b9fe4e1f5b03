/*
 * Chains two animations in FullScreenAdActivity: when the watched animation ends, the activity's
 * nextAnimation starts on its animatedView, and start and repeat events are ignored.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.view.animation.Animation;

class FullScreenAdListener implements Animation.AnimationListener {
    final  FullScreenAdActivity activity;

    FullScreenAdListener(FullScreenAdActivity fullScreenAdActivity) {
        this.activity = fullScreenAdActivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
       activity.animatedView.startAnimation(this.activity.nextAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
