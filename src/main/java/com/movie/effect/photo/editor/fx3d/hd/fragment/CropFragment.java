/*
 * Builds the crop screen in onCreateView. It looks up the mode buttons, gives them and the done
 * and rotate buttons one shared CropModeClickListener, loads the chosen image and starts in
 * fit-image mode. CropModeClickListener and CropCallback both receive this fragment, which is why
 * hasPermissions, performCrop, resetCropModeButtons, onCropDone and the button fields are
 * package-private.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.isseiaoki.simplecropview.CropImageView;
import com.movie.effect.photo.editor.fx3d.hd.CropActivity;
import com.movie.effect.photo.editor.fx3d.hd.R;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Crop screen of CropActivity: shows AppState.selectedImageUri and crops it with the mode chosen
 * through the buttons (CropModeClickListener). The result goes to CropActivity.onBitmapSelected.
 */
public class CropFragment extends Fragment {

    /**
     * Kept so that resetCropModeButtons can reach the 1:1 button, which has no field of its own.
     */
    View rootView;
    CropImageView cropImageView;
    Button fitImageButton;
    Button ratio3x4Button;
    Button ratio4x3Button;
    Button ratio9x16Button;
    Button ratio16x9Button;
    Button customButton;
    Button freeButton;
    Button circleButton;
    Button circleSquareButton;
    /** Storage permissions needed before cropping; asked with request code 23 when missing. */
    List<String> permissions = new ArrayList<>(Arrays.asList(
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"));

    /**
     * Takes no arguments; the image comes from AppState when the view is created.
     */
    public static CropFragment newInstance() {
        return new CropFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_crop, container, false);
        cropImageView = rootView.findViewById(R.id.cropImageView);
        fitImageButton = rootView.findViewById(R.id.buttonFitImage);
        ratio3x4Button = rootView.findViewById(R.id.button3_4);
        ratio4x3Button = rootView.findViewById(R.id.button4_3);
        ratio9x16Button = rootView.findViewById(R.id.button9_16);
        ratio16x9Button = rootView.findViewById(R.id.button16_9);
        customButton = rootView.findViewById(R.id.buttonCustom);
        freeButton = rootView.findViewById(R.id.buttonFree);
        circleButton = rootView.findViewById(R.id.buttonCircle);
        circleSquareButton = rootView.findViewById(R.id.buttonShowCircleButCropAsSquare);

        // A single listener instance is shared by all buttons. A button missing from this array
        // gets no click handling, and an id that is not in the layout makes findViewById return
        // null in the loop below.
        CropModeClickListener clickListener = new CropModeClickListener(this);
        int[] buttonIds = {R.id.buttonDone, R.id.buttonFitImage, R.id.button1_1, R.id.button3_4, R.id.button4_3,
                R.id.button9_16, R.id.button16_9, R.id.buttonCustom, R.id.buttonFree, R.id.buttonCircle,
                R.id.buttonShowCircleButCropAsSquare, R.id.buttonRotateLeft, R.id.buttonRotateRight};
        for (int id : buttonIds) {
            rootView.findViewById(id).setOnClickListener(clickListener);
        }

        loadImage();
        // The frame starts on the whole image, with its button highlighted.
        resetCropModeButtons();
        fitImageButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
        return rootView;
    }

    /** Decodes the image to crop at its full pixel size. */
    private void loadImage() {
        // With no image chosen, the view is left without a bitmap.
        if (AppState.selectedImageUri == null) {
            return;
        }
        // try-with-resources closes the stream whether or not decoding succeeds; a missing file or
        // a refused permission is logged rather than shown.
        try (InputStream stream = requireContext().getContentResolver().openInputStream(AppState.selectedImageUri)) {
            // decodeStream gives null for data it cannot read, which leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap != null) {
                cropImageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            Log.e("CropFragment", "loadImage: " + AppState.selectedImageUri, e);
        }
    }

    boolean hasPermissions() {
        // Every listed permission must be granted; a single refusal makes the result false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    void performCrop() {
        // startCrop reports through CropCallback, which is given this fragment.
        cropImageView.startCrop(new CropCallback(this));
    }

    /** Ends a crop, failed or not; a failed crop hands null, which CropActivity ignores. */
    void onCropDone() {
        ((CropActivity) getActivity()).onBitmapSelected(cropImageView.getCroppedBitmap());
    }

    /** Clears the highlight of every crop-mode button. */
    void resetCropModeButtons() {
        // Every mode button is cleared, including 1:1, so only the one highlighted next stays
        // marked.
        fitImageButton.setBackgroundColor(Color.TRANSPARENT);
        rootView.findViewById(R.id.button1_1).setBackgroundColor(Color.TRANSPARENT);
        ratio3x4Button.setBackgroundColor(Color.TRANSPARENT);
        ratio4x3Button.setBackgroundColor(Color.TRANSPARENT);
        ratio9x16Button.setBackgroundColor(Color.TRANSPARENT);
        ratio16x9Button.setBackgroundColor(Color.TRANSPARENT);
        customButton.setBackgroundColor(Color.TRANSPARENT);
        freeButton.setBackgroundColor(Color.TRANSPARENT);
        circleButton.setBackgroundColor(Color.TRANSPARENT);
        circleSquareButton.setBackgroundColor(Color.TRANSPARENT);
    }
}
