package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

/**
 * Stand-in for the SimpleCropView library's CropImageView (not served). Shows the image with the
 * crop frame drawn over it. The frame is the largest centred rectangle of the mode's ratio inside
 * the (rotated) image, and the crop cuts that rectangle out of the image at its own pixel size.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    /** The image as shown: the loaded bitmap turned by every rotateImage call so far. */
    private Bitmap imageBitmap;
    private Bitmap croppedBitmap;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    /** Frame ratio of the custom mode; 0 while a CropMode is in use. */
    private int customRatioX;
    private int customRatioY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Every way of setting the image ends here; a bitmap image becomes the one to crop.
        imageBitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        super.setImageDrawable(drawable);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        customRatioX = 0;
        customRatioY = 0;
        invalidate();
    }

    /** Custom frame ratio x:y (e.g. 7:5). */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (imageBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        Bitmap rotated = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
        // The bitmap turns at once with no animation, while the library's rotateImage animates the
        // turn.
        setImageBitmap(rotated);
    }

    /**
     * Crops the image to the frame and reports to the callback before returning: onSuccess once
     * getCroppedBitmap() holds the result, onError when there is no image.
     */
    public void startCrop(CropCallback callback) {
        // The crop runs and reports on the calling thread before startCrop returns, while the
        // library crops in the background and calls back later.
        croppedBitmap = null;
        if (imageBitmap == null) {
            callback.onError();
            return;
        }
        // The frame is always the fixed, centred one. The library lets the user move and resize
        // it, and here FREE never gives anything but the whole image. For example, a 4000x3000
        // image in SQUARE gives 4000*1 >= 3000*1, so the frame is 3000x3000 at left 500, top 0.
        Rect frame = getFrameRect(imageBitmap.getWidth(), imageBitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(imageBitmap, frame.left, frame.top, frame.width(), frame.height());
        if (cropMode == CropMode.CIRCLE && customRatioX == 0) {
            cropped = maskCircle(cropped);
        }
        croppedBitmap = cropped;
        callback.onSuccess();
    }

    /** The result of the last startCrop; null before one succeeded. */
    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    /** Largest rectangle of the frame ratio centred in an image of the given size. */
    private Rect getFrameRect(int width, int height) {
        int ratioX;
        int ratioY;
        if (customRatioX > 0 && customRatioY > 0) {
            ratioX = customRatioX;
            ratioY = customRatioY;
        } else {
            switch (cropMode) {
                case SQUARE:
                case CIRCLE:
                case CIRCLE_SQUARE:
                    ratioX = 1;
                    ratioY = 1;
                    break;
                case RATIO_3_4:
                    ratioX = 3;
                    ratioY = 4;
                    break;
                case RATIO_4_3:
                    ratioX = 4;
                    ratioY = 3;
                    break;
                case RATIO_9_16:
                    ratioX = 9;
                    ratioY = 16;
                    break;
                case RATIO_16_9:
                    ratioX = 16;
                    ratioY = 9;
                    break;
                default:
                    // FIT_IMAGE and FREE take the whole image.
                    ratioX = width;
                    ratioY = height;
                    break;
            }
        }
        int frameWidth;
        int frameHeight;
        if ((long) width * ratioY >= (long) height * ratioX) {
            frameHeight = height;
            frameWidth = Math.max(1, Math.min(width, Math.round((float) height * ratioX / ratioY)));
        } else {
            frameWidth = width;
            frameHeight = Math.max(1, Math.min(height, Math.round((float) width * ratioY / ratioX)));
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /** Keeps the circle inscribed in the bitmap; the corners become transparent. */
    private static Bitmap maskCircle(Bitmap square) {
        Bitmap output = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, square.getWidth(), square.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBitmap == null) {
            return;
        }
        // The frame is mapped from image pixels to the view the same way the image is drawn.
        RectF frame = new RectF(getFrameRect(imageBitmap.getWidth(), imageBitmap.getHeight()));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        boolean circle = customRatioX == 0 && (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE);
        if (circle) {
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }
}
