/*
 * A picture is shrunk in two stages. First it is downsampled by powers of two until its longer
 * side is at most MAX_SIDE. Then it is JPEG-encoded at falling quality until it fits maxKb or
 * quality reaches 10.
 */
package com.dw.dwssp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture to about maxKb kilobytes before upload.
 */
public class ChangeBitmap {

    private static final int MAX_SIDE = 1280;

    /**
     * Returns a new JPEG in the temp (cache) directory, or the original file when it is already
     * small enough or cannot be decoded.
     */
    public static File scal(String path, int maxKb) {
        File source = new File(path);
        // The compare uses bytes: maxKb 200 allows files up to 204800 bytes.
        if (source.length() <= maxKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // For example, for a 4000x3000 image: 4000/1 and 4000/2 are both over 1280, and 4000/4 =
        // 1000 is not. So inSampleSize is 4 and the image decodes at 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps through 90, 80 and so on down to 10. The loop stops at 10 even if the
        // output is still larger than maxKb.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        // The name carries the current milliseconds, so each call writes a new file.
        File target = new File(System.getProperty("java.io.tmpdir"), "scal" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        }
        return target;
    }
}
