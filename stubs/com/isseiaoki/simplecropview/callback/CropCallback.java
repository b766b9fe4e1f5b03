package com.isseiaoki.simplecropview.callback;

/**
 * Stand-in for the SimpleCropView library (not served): the crop callback that
 * CropImageView.startCrop reports to. The cropped bitmap is then read with
 * CropImageView.getCroppedBitmap().
 */
public interface CropCallback {

    /**
     * These take no arguments here, while the library's onSuccess receives the cropped Bitmap and
     * onError a Throwable.
     */
    void onSuccess();

    void onError();
}
