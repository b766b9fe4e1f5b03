/*
 * Streams the asset database to its final path in 8 KB chunks. It depends on Splash_screen having
 * set instance and databaseStream before the call. A failure while reading or writing throws
 * IOException to the caller after both streams are closed.
 */
package com.movie.effect.photo.editor.fx3d.hd.database;

import com.movie.effect.photo.editor.fx3d.hd.Splash_screen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled database into place.
 */
public class DatabaseUtils {

    /**
     * Writes Splash_screen.databaseStream (the asset FlowerCrowndb.sql) to the app's database path,
     * using Splash_screen.instance as the context, and closes the stream.
     */
    public static void copyDatabase() throws IOException {
        File file = DatabaseHelper.getDatabaseFile(Splash_screen.instance);
        file.getParentFile().mkdirs();
        InputStream inputStream = Splash_screen.databaseStream;
        OutputStream outputStream = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            outputStream.close();
            inputStream.close();
        }
    }
}
