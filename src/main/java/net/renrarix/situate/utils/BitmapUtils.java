/*
 * Downloads a URL to a file, either on the caller's thread through ForegroundDownloader or off the
 * main thread through BackgroundDownloader. Both go through download, which can first wipe the
 * destination's parent directory. It then reads the whole response into memory and writes it out
 * in one call. Any failure during the transfer reaches the wrappers as an IOException, and each
 * wrapper turns it into a false result.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import net.renrarix.situate.SplashActivity;

public class BitmapUtils {
    private static final String LOG_TAG = BitmapUtils.class.getName();

    public static void download(String source, File destination, boolean cleanup) throws IOException {
        Log.v(LOG_TAG, "Downloading file from " + source + " to " + destination.getAbsolutePath());

        // Cleanup deletes the entire parent directory, including any other files in it, before the
        // download starts; mkdirs then recreates it.
        if ((destination.getParentFile().exists()) && (cleanup))
            deleteDirectory(destination.getParentFile());

        destination.getParentFile().mkdirs();

        InputStream input = null;
        FileOutputStream output = null;
        try {
            URL url = new URL(source);
            URLConnection connection = url.openConnection();
            connection.connect();

            int lengthOfFile = connection.getContentLength();
            input = connection.getInputStream();

            InputStream inputStream = new BufferedInputStream(input);
            // With a known length the array is sized up front and filled by the loop below. With
            // an unknown length of -1, readAll consumes the stream here and the loop is skipped
            // because 0 < -1 is false.
            byte[] data = lengthOfFile >= 0 ? new byte[lengthOfFile] : readAll(inputStream);
            int inWriteBuff = 0;
            while (inWriteBuff < lengthOfFile) {
                // read may return fewer bytes than asked for, so the offset advances until the
                // declared length is reached or the stream ends.
                int read = inputStream.read(data, inWriteBuff, data.length - inWriteBuff);
                if (read == -1) {
                    break;
                }
                inWriteBuff += read;
            }
            inputStream.close();

            output = new FileOutputStream(destination);

            // The whole body is held in memory before it is written, which is why the background
            // task also catches OutOfMemoryError.
            output.write(data);
            output.flush();
            output.close();

        } catch (Exception e) {
            // Wraps every exception, such as a malformed URL, so callers handle a single type.
            throw new IOException(e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        // Copies in 8192-byte chunks until the end of the stream, so the result holds the rest of
        // the stream whatever its size.
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }

    /**
     * Deletes depth-first, children before their directory, since File.delete fails on a directory
     * that is not empty.
     */
    private static void deleteDirectory(File path) {
        if (path.exists()) {
            if (path.isDirectory()) {
                File[] files = path.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
            path.delete();
        }
    }

    public static class BackgroundDownloader extends AsyncTask<Void, Void, Boolean> {

        String mUrl, mError;
        Context mContext;
        File mDestination;

        public BackgroundDownloader(String url, File destination, Context context) {
            this.mUrl = url;
            this.mDestination = destination;
            this.mContext = context;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Always cleans the destination's parent directory first.
                download(mUrl, mDestination,true);
                return true;
            } catch (OutOfMemoryError | IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only failure is handled: the context must be a SplashActivity, which is sent to its
            // app list. Success does nothing here.
            if (!result) {
                if (mContext != null) {
                    SplashActivity sa = (SplashActivity) mContext;
                    sa.goToAppList();
                }
            }
        }
    }

    public static class ForegroundDownloader {

        String mUrl;
        Context mContext;
        File mDestination;
        Boolean cleanup;

        public ForegroundDownloader(String url, File destination, Context context, Boolean mClean) {
            this.mUrl = url;
            this.mDestination = destination;
            this.mContext = context;
            this.cleanup = mClean;
        }

        /**
         * Runs on the calling thread and blocks until done; unlike BackgroundDownloader it does
         * not catch OutOfMemoryError.
         */
        public Boolean execute() {
            try {
                download(this.mUrl, this.mDestination, cleanup);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
