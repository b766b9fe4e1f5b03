/*
 * Routes each button on the crop screen to CropFragment by view id. The done button either starts
 * the crop or, when hasPermissions() is false, asks the activity for the fragment's listed
 * permissions. Each crop-mode button follows one pattern: resetCropModeButtons, then tint the
 * pressed button with colorPrimary, then change the CropImageView mode. The two rotate buttons
 * only turn the image by 90 degrees and leave the highlighted mode button unchanged. Ids not
 * matched by any case fall through the switch and do nothing.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.isseiaoki.simplecropview.CropImageView;
import com.movie.effect.photo.editor.fx3d.hd.R;

class CropModeClickListener implements View.OnClickListener {

    final CropFragment cropFragment;

    CropModeClickListener(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buttonDone:


                // Cropping happens only when hasPermissions() is true; otherwise this click only
                // requests permissions, and the user has to press done again after granting them.
                if (cropFragment.hasPermissions()) {
                    cropFragment.performCrop();
                } else {
                    // The permission list is copied into an array sized to the list, and the
                    // outcome is delivered to the activity's permission-result callback under
                    // request code 23.
                    ActivityCompat.requestPermissions(cropFragment.getActivity(), cropFragment.permissions.toArray(new String[cropFragment.permissions.size()]),
                            23);
                }



                break;

            case R.id.buttonFitImage:

                // Reset runs before the new tint, so the pressed button's colour is the last one
                // applied.
                cropFragment.resetCropModeButtons();
                cropFragment.fitImageButton.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);

                break;
            case R.id.button1_1:


                cropFragment.resetCropModeButtons();
                // This case looks its button up in rootView by id instead of through a stored
                // field, so rootView must already be set.
                cropFragment.rootView.findViewById(R.id.button1_1).setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);

                break;

            case R.id.button3_4:


                cropFragment.resetCropModeButtons();
                cropFragment.ratio3x4Button.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);


                break;

            case R.id.button4_3:


                cropFragment.resetCropModeButtons();
                cropFragment.ratio4x3Button.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);

                break;


            case R.id.button9_16:


                cropFragment.resetCropModeButtons();
                cropFragment.ratio9x16Button.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);

                break;


            case R.id.button16_9:


                cropFragment.resetCropModeButtons();
                cropFragment.ratio16x9Button.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);

                break;


            case R.id.buttonCustom:


                // Unlike the other mode buttons, this one calls setCustomRatio rather than
                // setCropMode.
                cropFragment.resetCropModeButtons();
                cropFragment.customButton.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                // custom 7:5 aspect ratio
                cropFragment.cropImageView.setCustomRatio(7, 5);

                break;


            case R.id.buttonFree:


                cropFragment.resetCropModeButtons();
                cropFragment.freeButton.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.FREE);


                break;


            case R.id.buttonCircle:


                cropFragment.resetCropModeButtons();
                cropFragment.circleButton.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);


                break;


            case R.id.buttonRotateLeft:

                // Rotation changes only the image, not the selected crop mode or button tints;
                // ROTATE_M90D turns it 90 degrees counter-clockwise.
                cropFragment.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonShowCircleButCropAsSquare:

                cropFragment.resetCropModeButtons();
                cropFragment.circleSquareButton.setBackgroundColor(cropFragment.getResources().getColor(R.color.colorPrimary));
                // CIRCLE_SQUARE draws a circular guide while the library still crops a square
                // area.
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);

                break;
            case R.id.buttonRotateRight:
                cropFragment.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);


                break;



        }

    }
}
