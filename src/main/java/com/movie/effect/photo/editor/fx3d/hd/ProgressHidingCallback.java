/*
 * Picasso load callback that hides the given progress bar once the image has loaded; on error the
 * bar stays visible.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

class ProgressHidingCallback implements Callback {
    final MorePicsActivity activity;
    final ProgressBar progressBar;

    ProgressHidingCallback(MorePicsActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
    }
}
