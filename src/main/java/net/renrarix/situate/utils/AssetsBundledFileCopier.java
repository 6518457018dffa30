/*
 * Copies bundled assets from the APK into the app's base storage directory, keeping their folder
 * layout. copyFileOrDir walks the asset tree recursively and creates each directory before its
 * children, so that copyFile can open its output. Subtrees under images, fonts, bundled_db and
 * augmented_reality are skipped entirely. Errors are logged, not thrown.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

public class AssetsBundledFileCopier {

    public static void copyFileOrDir(Context context, String path) {
        AssetManager assetManager = context.getAssets();
        String assets[] = null;
        try {
            assets = assetManager.list(path);
            // AssetManager.list returns no entries for a file, so an empty listing is treated as a
            // single file to copy.
            if (assets.length == 0) {
                copyFile(context, path);
            } else {
                String fullPath = DatabaseUtils.baseStorageDir(context) + "/" + path;
                File dir = new File(fullPath);
                // A failure to create the directory is only logged; copies into it will then fail
                // and be logged by copyFile.
                if (!dir.exists() && !( path.startsWith("images") || path.startsWith("fonts") || path.startsWith("bundled_db") || path.startsWith("augmented_reality") ) )
                    if (!dir.mkdirs())
                        Log.i("MyAndroidApplication", "could not create dir " + fullPath);
                for (int i = 0; i < assets.length; ++i) {
                    String p;
                    // The root path "" gets no separator, so its children become "images" rather
                    // than "/images".
                    if (path.equals(""))
                        p = "";
                    else
                        p = path + "/";

                    // A skipped prefix also stops the recursion: listing "images" copies none of
                    // its files. The root "" matches no prefix, so its children are still visited.
                    if( !( path.startsWith("images") || path.startsWith("fonts") || path.startsWith("bundled_db") || path.startsWith("augmented_reality") ) )
                        copyFileOrDir(context, p + assets[i]);
                }
            }
        } catch (IOException e) {
            Log.e("MyAndroidApplication", "I/O Exception", e);
        }

    }

    private static void copyFile(Context context, String filename) {
        AssetManager assetManager = context.getAssets();
        String toPath = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filename);
            // A file already at the target path is overwritten.
            String newFileName = DatabaseUtils.baseStorageDir(context) + "/" + filename;
            toPath = newFileName;
            out = new FileOutputStream(toPath);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;
        } catch (Exception e) {
            // toPath is still null here when opening the asset failed.
            Log.e("MyAndroidApplication", "Exception in copyFile() of " + toPath + " " + e.toString());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
