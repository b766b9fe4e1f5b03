/*
 * Tap handler for one item in the MorePicsActivity list. It opens DrawMoreSubActivity for the
 * item's position.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Intent;
import android.view.View;

class OpenSubItemListener implements View.OnClickListener {
    final int listenerPosition;
    final MorePicsActivity.LoadMoreAppsTask owner;

    OpenSubItemListener(MorePicsActivity.LoadMoreAppsTask owner, int position) {
        this.owner = owner;
        listenerPosition = position;
    }

    public void onClick(View v) {
        // The static flag is set before the launch, so it already holds when the new screen
        // starts.
        MorePicsActivity.isVisible = true;
        Intent view_intent = new Intent(this.owner.activity, DrawMoreSubActivity.class);
        // The receiving activity reads the index under the "position" key.
        view_intent.putExtra("position", this.listenerPosition);
        this.owner.activity.startActivity(view_intent);
    }
}
