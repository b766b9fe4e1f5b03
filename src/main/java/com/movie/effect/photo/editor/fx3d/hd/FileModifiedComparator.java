/*
 * Comparator that orders files by lastModified, oldest first. compare never reads the stored
 * SplashHomeActivity.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {
    final SplashHomeActivity activity;

    FileModifiedComparator(SplashHomeActivity activity) {
        this.activity = activity;
    }

    public int compare(File f1, File f2) {
        long file1 = f1.lastModified();
        long file2 = f2.lastModified();
        // Explicit comparisons avoid narrowing a long difference to int. Times 100 and 200 give
        // -1, and equal times give 0.
        if (file1 < file2) {
            return -1;
        }
        if (file1 > file2) {
            return 1;
        }
        return 0;
    }
}
