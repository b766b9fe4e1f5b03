/*
 * Click handler that finishes DrawMoreSubActivity, closing that screen so the activity below it in
 * the back stack shows again.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final DrawMoreSubActivity activity;

    CloseButtonListener(DrawMoreSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
