/*
 * Handler for the smiley rating widget on SplashHomeActivity. It maps the chosen level to a
 * response.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.widget.Toast;

import com.hsalf.smilerating.SmileRating;

class SmileRatingListener implements SmileRating.OnSmileySelectionListener {
    final SplashHomeActivity activity;

    SmileRatingListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmileySelected(int level, boolean reselected) {
        // Levels 0 to 2 only show a thanks toast, levels 3 and 4 call rateApp, and any other level
        // does nothing. The reselected flag is ignored.
        switch (level) {
            case 0:
                Toast.makeText(this.activity, "Thanks for review", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(this.activity, "Thanks for review", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(this.activity, "Thanks for review", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                this.activity.rateApp();
                return;
            case 4:
                this.activity.rateApp();
                return;
            default:
                return;
        }
    }
}
