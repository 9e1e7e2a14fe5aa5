/*
 * Stand-in for the file helper that AppUtils.getPathFromUri copies picked content with: a file name
 * for a URI, and a fresh file of that name in a folder.
 */
package files;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class UriFileHelper {
    private UriFileHelper() {
    }

    /** The URI's last path segment, or a generated name when it has none. */
    public static String getFileName(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            return "file_" + System.currentTimeMillis();
        }
        return new File(name).getName();
    }

    /** Makes the file in dir, or empties it when it exists; null when that fails. */
    public static File createFile(File dir, String name) {
        File file = new File(dir, name);
        try {
            dir.mkdirs();
            new FileOutputStream(file).close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
