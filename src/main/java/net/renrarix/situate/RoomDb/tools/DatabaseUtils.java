/*
 * Static helpers for stored files and remote resources: the app's storage root, a UTC timestamp
 * string, recursive folder deletion, file names taken from URLs, readable byte sizes and an
 * http/https URL check. The helpers keep no state, and deleteDirectory and deleteFileDirectory
 * call each other to walk a folder tree.
 */
package net.renrarix.situate.RoomDb.tools;

import android.content.Context;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DatabaseUtils {

    // Root folder of every downloaded or bundled file (nodes/, contents/, page/, applications/ ...)
    public static String baseStorageDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    // Same layout as Settings.A_LONG_TIME_AGO: "yyyy-MM-dd+HH:mm:ss+UTC"
    public static String currentDateToString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd+HH:mm:ss", Locale.UK);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date()) + "+UTC";
    }

    // Deletes the folder and everything below it
    public static void deleteDirectory(File path) {
        if (path.exists()) {
            deleteFileDirectory(path);
            // File.delete does not remove a folder that still has entries, so the folder is
            // emptied on the line above before it is deleted here.
            path.delete();
        }
    }

    // Deletes what the folder holds but keeps the folder; a plain file is deleted
    public static void deleteFileDirectory(File path) {
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Each entry goes through deleteDirectory, so a subfolder is emptied before it
                    // is removed; when listFiles returns null, the folder is left as it is.
                    deleteDirectory(file);
                }
            }
        } else if (path.exists()) {
            path.delete();
        }
    }

    /**
     * Drops any query string and returns the text after the last "/", so "dir/img.png?x=1" gives
     * "img.png". Text with no "/" comes back whole, and a trailing "/" gives "".
     */
    public static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Uses steps of 1000 when si is true and 1024 otherwise; any value below one step, negative
     * ones included, is shown in plain bytes.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // The exponent is the whole number of steps the value spans: 1536 with si false gives
        // log(1536)/log(1024) ≈ 1.06, so 1, the prefix "Ki" and then "1.5 KiB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.UK, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Accepts only http or https URLs that have a non-empty host; null and anything URL cannot
     * parse give false.
     */
    public static boolean validUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            URL parsed = new URL(url);
            return (parsed.getProtocol().equals("http") || parsed.getProtocol().equals("https")) && !parsed.getHost().isEmpty();
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
