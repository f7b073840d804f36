/*
 * Resolves a named directory under the app's internal files directory and creates it when needed.
 */
package util;

import android.content.Context;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** The named directory in the app's internal files, made when missing. */
    public static File getInternalDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        // The mkdirs result is not checked: it is false both when the directory already exists and
        // when creation fails, and the File is returned in every case.
        dir.mkdirs();
        return dir;
    }
}
