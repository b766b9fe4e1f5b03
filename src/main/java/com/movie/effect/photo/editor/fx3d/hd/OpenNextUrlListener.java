/*
 * Opens developer URLs in turn. Each click reads URL_INDEX through PrefsHelper and opens
 * developerUrls at that position with a VIEW intent. It then advances the stored index, wrapping
 * to zero after the last entry. Successive clicks therefore cycle through the array, and
 * developerUrl keeps the URL last chosen.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

class OpenNextUrlListener implements android.view.View.OnClickListener {
    final Splash_MenuActivity activity;

    OpenNextUrlListener(Splash_MenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            Intent browserIntent;
            try {
                // An index at or past the array length opens nothing. For example, index 5 with
                // five URLs fails this test, and the wrap step below then stores 0.
                if (PrefsHelper.getInt(activity, "URL_INDEX")< Splash_MenuActivity.developerUrls.length) {
                    Splash_MenuActivity.developerUrl = Splash_MenuActivity.developerUrls[PrefsHelper.getInt(activity, "URL_INDEX")];

                    browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(Splash_MenuActivity.developerUrl));
                    activity.startActivity(browserIntent);
                }
                // Advance to the next URL, wrapping back to the first one
                if (PrefsHelper.getInt(activity, "URL_INDEX")< Splash_MenuActivity.developerUrls.length -1) {
                    // With three URLs, index 0 becomes 1 and 1 becomes 2. Index 2 fails the test
                    // against length minus one (2), so it resets to 0.
                    PrefsHelper.putInt(activity, "URL_INDEX", PrefsHelper.getInt(activity, "URL_INDEX")+1);
                } else {
                    PrefsHelper.putInt(activity, "URL_INDEX", 0);
                }
            } catch (ActivityNotFoundException e) {
                // Reached when no app handles the VIEW intent. It retries with developerUrl, which
                // holds the URL just tried. The index is not advanced on this path, and a second
                // failure falls to the outer catch, which prints it.
                browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(Splash_MenuActivity.developerUrl));
                activity.startActivity(browserIntent);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
