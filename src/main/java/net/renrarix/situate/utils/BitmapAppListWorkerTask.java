/*
 * Sets an already decoded application image on a list row's ImageView once the task has run; the
 * ImageView is held weakly so a recycled row can be garbage collected.
 */
package net.renrarix.situate.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class BitmapAppListWorkerTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private final WeakReference<ImageView> imageViewReference;

    public BitmapAppListWorkerTask(ImageView imageView) {
        // Use a WeakReference to ensure the ImageView can be garbage collected
        imageViewReference = new WeakReference<ImageView>(imageView);
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        return params[0];
    }

    // Once complete, see if ImageView is still around and set bitmap.
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        if (imageView != null) {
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
