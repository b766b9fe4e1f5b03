/*
 * Logs the error code under NativeAdHelper's shared tag when a native ad request fails to load.
 */
package com.movie.effect.photo.editor.fx3d.hd.custom;

import android.util.Log;

final class AdFailedListener extends com.google.android.gms.ads.AdListener {

    @Override
    public void onAdFailedToLoad(int i) {
        Log.i(NativeAdHelper.TAG, "onAdFailedToLoad: "+i);
    }
}
