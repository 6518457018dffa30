/*
 * Loads the image file of a Node or a Content item on a background thread, decodes it to the
 * requested width and height, and shows it in an ImageView. Each constructor stores one of node or
 * content. doInBackground resolves that item's file and decodes it. onPostExecute then updates the
 * view on the main thread if the view still exists.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;

public class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
    private final WeakReference<ImageView> imageViewReference;
    private int width;
    private int height;
    private File image;
    private Context context;
    private Content content = null;
    private Node node = null;

    public BitmapWorkerTask(Context context, Content content, ImageView imageView, int width, int height) {
        // Use a WeakReference to ensure the ImageView can be garbage collected
        imageViewReference = new WeakReference<ImageView>(imageView);
        this.width = width;
        this.height = height;
        this.content = content;
        this.context = context;
    }

    public BitmapWorkerTask(Context context, Node node, ImageView imageView, int width, int height) {
        // Use a WeakReference to ensure the ImageView can be garbage collected
        imageViewReference = new WeakReference<ImageView>(imageView);
        this.width = width;
        this.height = height;
        this.node = node;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    // Decode image in background.
    @Override
    protected Bitmap doInBackground(Void... params) {
        Bitmap bitmap = null;
        // Each constructor sets only one of node and content, so just one branch runs; a null file
        // leaves the result null.
        if (node != null) {
            image = node.getImageFile(context);
        }
        if (content != null) {
            image = content.getImageFile(context);
        }
        if (image != null)
            bitmap = BitmapDecoder.decodeSampledBitmapFromResource(image, width, height);
        return bitmap;
    }

    // Once complete, see if ImageView is still around and set bitmap.
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (imageViewReference != null) {
            ImageView imageView = imageViewReference.get();
            if (imageView != null) {
                // The old drawable is cleared first so a stale image is not left showing; a null
                // bitmap then hides the view with GONE instead of showing it.
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                imageView.invalidate();
            }
        }
    }
}
