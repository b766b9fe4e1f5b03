/*
 * Mutable wrapper around one Bitmap reference. It stays null until setBitmap is called and holds
 * the same object it was given.
 */
package com.movie.effect.photo.editor.fx3d.hd.model;

import android.graphics.Bitmap;

public class BitmapHolder {
    Bitmap bitmap;

    public BitmapHolder() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
