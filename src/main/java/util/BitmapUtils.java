/*
 * Encodes a bitmap into a file in the given format and quality, and returns that same file.
 */
package util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static File saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        // Opening creates or truncates the file, so a failure leaves an empty or partial file; the
        // stream is closed either way.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false rather than throwing, so the false is
            // turned into an IOException naming the file.
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Could not encode " + file);
            }
        }
        return file;
    }
}
