package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.util.Log;

/**
 * Failures are only logged with their code; the container is left unchanged.
 */
final class AdFailedListener extends com.google.android.gms.ads.b_2 {

    @Override
    public void a(int i) {
        Log.i(NativeAdHelper.TAG, "onAdFailedToLoad: "+i);
    }
}
