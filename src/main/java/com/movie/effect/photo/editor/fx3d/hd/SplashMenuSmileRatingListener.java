/*
 * Maps a smiley picked in the menu's rating dialog to a response on the menu activity: a toast for
 * the low and middle faces, and the store page for the top two.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.widget.Toast;

import com.hsalf.smilerating.SmileRating;

class SplashMenuSmileRatingListener implements SmileRating.OnSmileySelectionListener {
    final Splash_MenuActivity activity;

    SplashMenuSmileRatingListener(Splash_MenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Smiley 0 to 2 only shows a thank-you toast, and 3 or 4 opens the store page. Other values do
     * nothing, and reselected is ignored.
     */
    @Override
    public void onSmileySelected(int smiley, boolean reselected) {
        // For example, smiley 1 shows the toast and smiley 4 calls openAppStorePage, while a value
        // such as 5 matches no case and does nothing.
        switch (smiley) {
            case 0:
                Toast.makeText(activity,"Thanks for review",Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity,"Thanks for review",Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity,"Thanks for review",Toast.LENGTH_SHORT).show();
                break;

            case 3:
                activity.openAppStorePage();
                break;
            case 4:
                activity.openAppStorePage();
                break;



        }
    }
}
