/*
 * Saves a bitmap as a PNG under a fixed folder of the public external storage directory, then asks
 * the media scanner to index the new file, and reports the outcome as one of the status constants.
 */
package com.calvotor.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Storage {

    public static int RETURN_FILE_EXISTS = 1;
    public static int RETURN_IO_EXCEPTION = -1;
    public static int RETURN_FAILED = -2;
    public static int RETURN_OK = 0;

    public static String IMAGE_SUFFIX = ".png";

    public static int saveView(Context context, String fileName, Bitmap bitmap) {
        int iret;
        if (bitmap == null) {
            return RETURN_FAILED;
        }

        String path = Environment.getExternalStoragePublicDirectory("FilmApp/cinema/images")
                .getAbsolutePath();
        final String firPath = path + "/" + fileName + IMAGE_SUFFIX;

        BufferedOutputStream bos = null;
        File captureFile = null;
        try {
            File file = new File(path);
            // The folder is created if it is missing. An existing file with the same name is left
            // untouched and reported as RETURN_FILE_EXISTS.
            if (!file.exists()) {
                file.mkdirs();
            }
            captureFile = new File(firPath);
            if (captureFile.exists()) {
                iret = RETURN_FILE_EXISTS;
                return iret;
            }
            bos = new BufferedOutputStream(new FileOutputStream(captureFile));
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            iret = RETURN_OK;

        } catch (IOException e) {
            iret = RETURN_IO_EXCEPTION;
            e.printStackTrace();
            return iret;

        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a successful write: the existing-file and IOException paths return
        // earlier, and the finally block still closes the stream on those paths.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri
                .fromFile(captureFile)));
        return iret;
    }

}
