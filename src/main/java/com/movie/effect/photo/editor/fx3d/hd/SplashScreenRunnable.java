/*
 * Wraps Splash_screen.navigateNext in a Runnable so the step can be scheduled; it runs the same
 * call as SplashScreenRetryRunnable.
 */
package com.movie.effect.photo.editor.fx3d.hd;

class SplashScreenRunnable implements Runnable {
    final Splash_screen activity;

    SplashScreenRunnable(Splash_screen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}
