package lib.image.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the image picker library (not served). pickImage offers the gallery and the camera
 * in one chooser; the camera writes its picture to a fixed file in the app's cache, shared with the
 * camera app through the app's FileProvider ("PACKAGE.provider", cache-path "camera/").
 */
public class ImagePicker {

    private static final int PICK_IMAGE_REQUEST_CODE = 234;

    private static File getCameraFile(Context context) {
        File dir = new File(context.getCacheDir(), "camera");
        dir.mkdirs();
        return new File(dir, "camera_image.jpg");
    }

    public static void pickImage(Activity activity, String title) {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");

        Uri outputUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", getCameraFile(activity));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(galleryIntent, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST_CODE);
    }

    /**
     * The picked image: the gallery's Uri from the data, or the camera file when the data has no
     * Uri. Null for a cancelled pick or another request.
     */
    public static Uri getUriFromResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        return Uri.fromFile(getCameraFile(context));
    }
}
