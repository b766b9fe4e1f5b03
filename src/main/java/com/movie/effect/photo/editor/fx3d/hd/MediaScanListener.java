/*
 * Media scanner client created for a SaveImageTask; both callbacks have empty bodies, so scanner
 * connection and scan completion start no work here.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    final DrawActivity.SaveImageTask task;

    MediaScanListener(DrawActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
