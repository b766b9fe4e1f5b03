/*
 * Turns the three possible ends of a Facebook share into log lines and, for success or error, a
 * short toast on the viewer activity.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Outcome of the viewer's Facebook share dialog, delivered through its CallbackManager: logged,
 * with a toast for success and failure.
 */
class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    final FullScreenImageActivity activity;

    FacebookShareCallback(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        Log.e("TAG", "facebook share done: " + result.getPostId());
        // The viewer activity serves as the toast's Context.
        Toast.makeText(activity, "Shared on Facebook", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        // A cancel is only logged, and the user gets no toast.
        Log.e("TAG", "facebook share cancelled");
    }

    @Override
    public void onError(FacebookException error) {
        // The exception's message goes into the log, while the toast stays generic.
        Log.e("TAG", "facebook share failed: " + error.getMessage());
        Toast.makeText(activity, "Facebook share failed", Toast.LENGTH_SHORT).show();
    }
}
