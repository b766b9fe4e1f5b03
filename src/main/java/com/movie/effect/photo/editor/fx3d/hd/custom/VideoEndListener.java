/*
 * Video lifecycle callback for native ads whose end handler only defers to the base class.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import com.google.android.gms.ads.VideoController;

final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
