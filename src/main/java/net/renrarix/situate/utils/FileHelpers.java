/*
 * File name and storage folder helpers for downloaded files: the name is the last path segment of
 * the URL, and the folder follows the <base storage>/<folder>/<remote id> layout the entities use.
 */
package net.renrarix.situate.utils;

import android.content.Context;

import java.io.File;

import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

public class FileHelpers {

    /**
     * Returns the text after the last "/", so a plain file name such as "font_title.ttf" comes
     * back unchanged and "" stays "".
     */
    public static String getFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Returns <base storage>/<folder>/<remoteId>/<file name of url>, or the folder itself when url
     * is null.
     */
    public static File getFolder(String url, Context context, Long remoteId, String folder) {
        File dir = new File(DatabaseUtils.baseStorageDir(context) + File.separator + folder
                + File.separator + remoteId);
        if (url != null) {
            dir = new File(dir.getAbsolutePath() + File.separator + getFileNameFromURL(url));
        }
        return dir;
    }
}
