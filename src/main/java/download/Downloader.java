/*
 * Copies the body at a URL into a local file, blocking the calling thread.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class Downloader {
    private Downloader() {
    }

    /** GETs url (HTTP) into file on the calling thread; false (and no file) when the fetch fails. */
    public static boolean fetch(String url, File file) {
        // The input opens first, so a failed connection throws before the output file is created.
        // Both streams are closed before the catch runs, so delete acts on a closed file.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}
