/*
 * Scales a bitmap so that its longer side equals targetMaxDimensionSize and the aspect ratio is
 * kept.
 */
package net.renrarix.situate.utils;

import android.graphics.Bitmap;

public class ImageUtils {

    public static Bitmap resizeImage(final Bitmap bitmap, final int targetMaxDimensionSize) {

        final int bitmapWidth = (bitmap != null) ? bitmap.getWidth() : 0;
        final int bitmapHeight = (bitmap != null) ? bitmap.getHeight() : 0;

        int targetWidth = -1;
        int targetHeight = -1;

        if (bitmapHeight > bitmapWidth) // portrait
        {
            // The shorter side is scaled by the ratio and truncated by the int cast: a 600x800
            // bitmap with target 400 gives (int)(400*0.75) = 300, so the result is 300x400.
            targetWidth = (int)(targetMaxDimensionSize*((float)bitmapWidth / (float)bitmapHeight));
            targetHeight = targetMaxDimensionSize;
        }
        else if (bitmapWidth > bitmapHeight) // landscape
        {
            targetWidth = targetMaxDimensionSize;
            targetHeight = (int)(targetMaxDimensionSize*((float)bitmapHeight / (float)bitmapWidth));
        }
        else if (bitmapHeight == bitmapWidth) // square
        {
            targetWidth = targetMaxDimensionSize;
            targetHeight = targetMaxDimensionSize;
        }

        // Passing false for the filter argument scales without bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
    }
}
