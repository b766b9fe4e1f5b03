package com.movie.effect.photo.editor.fx3d.hd.custom;

/**
 * Nothing is done on video end beyond the superclass call.
 */
final class VideoEndListener extends com.google.android.gms.ads.l.a_2 {
    @Override
    public void a() {
        super.a();
    }
}
