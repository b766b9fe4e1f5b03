/*
 * Decides whether a file is a saved photo: only regular files whose name ends in .png, .jpg or
 * .jpeg are accepted, for use with File.listFiles and similar calls.
 */
package com.movie.effect.photo.editor.fx3d.hd.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts the saved image files of a folder: plain files whose name ends in an image extension.
 * The owner given to the constructors is not needed to judge a file.
 */
public class PhotoFileFilter implements FileFilter {

    private static final String[] EXTENSIONS = {".png", ".jpg", ".jpeg"};

    public PhotoFileFilter(Context context) {
    }

    public PhotoFileFilter(Fragment fragment) {
    }

    @Override
    public boolean accept(File file) {
        // Directories and paths that do not exist are rejected before the name is looked at.
        if (!file.isFile()) {
            return false;
        }
        // Locale.ROOT makes the match independent of the device language, so "PIC.JPG" is accepted
        // everywhere.
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            // Only the end of the name counts: "a.jpeg" matches, "a.jpg.txt" does not.
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
