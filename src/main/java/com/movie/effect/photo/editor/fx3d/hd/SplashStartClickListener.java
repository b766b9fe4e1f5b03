/*
 * Start-button handler on SplashHomeActivity. It reads a rotating index from PrefsHelper under
 * "ad_index", publishes it as SharedData.pageCount and saves the next value. It then opens
 * Splash_MenuActivity, and opens FullScreenAdActivity on top of it when photoFiles or
 * adModelHistory holds any entries.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

class SplashStartClickListener implements View.OnClickListener {
    final SplashHomeActivity activity;

    SplashStartClickListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        int index = 0;
        try {
			// If the read throws, index stays 0.
			index = PrefsHelper.getInt(this.activity.getApplicationContext(), "ad_index");
        } catch (Exception e) {
        }
        // The index resets only when it is past the end of both lists. With sizes 3 and 5, an
        // index of 4 is kept, because it is still valid for the second list, while an index of 5
        // becomes 0.
        if (index >= SharedData.photoFiles.size() && index >= SharedData.adModelHistory.size()) {
			PrefsHelper.putInt(this.activity.getApplicationContext(), "ad_index", 0);
            index = 0;
        }
        Log.e("index", "index" + index);
        SharedData.pageCount = index;
		// The value saved here is the one the next tap will use, so successive taps walk 0, 1, 2
		// and so on.
		PrefsHelper.putInt(this.activity.getApplicationContext(), "ad_index", index + 1);
        Intent intentToView = new Intent(SplashHomeActivity.instance, Splash_MenuActivity.class);
        this.activity.startActivity(intentToView);
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
		// FullScreenAdActivity is started after the menu, so it lands on top of it.
		if (SharedData.photoFiles.size() > 0) {
			Intent i = new Intent(SplashHomeActivity.instance, FullScreenAdActivity.class);
			this.activity.startActivity(i);
		} else if (SharedData.adModelHistory.size() > 0) {
			Intent i = new Intent(SplashHomeActivity.instance, FullScreenAdActivity.class);
			this.activity.startActivity(i);
		}
    }
}
