/*
 * Opens DrawMoreSubActivity for the item at the position bound at construction, passing it as the
 * "position" extra after setting the shared MorePicsActivity.isVisible flag.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Intent;
import android.view.View;

class PicItemClickListener implements View.OnClickListener {
    final MorePicsActivity activity;
    final int position;

    PicItemClickListener(MorePicsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MorePicsActivity.isVisible = true;
        Intent intent = new Intent(activity, DrawMoreSubActivity.class);
        intent.putExtra("position", this.position);
        activity.startActivity(intent);
    }
}
