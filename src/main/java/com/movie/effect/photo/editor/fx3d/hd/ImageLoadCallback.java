/*
 * Picasso load callback that hides the progress bar shown for an image once that image has loaded.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.view.View;
import android.widget.ProgressBar;

class ImageLoadCallback implements com.squareup.picasso.Callback {
    final MorePicsActivity.LoadMoreAppsTask owner;
    final ProgressBar callbackProgressBar;

    ImageLoadCallback(MorePicsActivity.LoadMoreAppsTask owner, ProgressBar progressBar) {
        this.owner = owner;
        this.callbackProgressBar = progressBar;
    }

    public void onSuccess() {
        this.callbackProgressBar.setVisibility(View.GONE);
    }

    /**
     * On error nothing changes, so the progress bar stays visible.
     */
    public void onError() {
    }
}
