package com.isseiaoki.simplecropview.b;

/**
 * Stand-in for the SimpleCropView library (not served): the crop callback that
 * CropImageView.startCrop reports to. The cropped bitmap is then read with
 * CropImageView.getCroppedBitmap().
 */
public interface c_2 {

    void onSuccess();

    void onError();
}
