/*
 * Crop-library callback that calls CropFragment.onCropDone on both success and error, so the
 * fragment proceeds the same way whatever the crop outcome.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

class CropCallback implements com.isseiaoki.simplecropview.callback.CropCallback {


    final CropFragment cropFragment;

    CropCallback(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void onSuccess() {
       cropFragment.onCropDone();

    }

    @Override
    public void onError() {
       cropFragment.onCropDone();

    }
}
